package app.core;

public final class ProviderAdapter implements Provider2 {
    public final AppModule delegate;

    public ProviderAdapter(AppModule appModule) {
        this.delegate = appModule;
    }

    public static ProviderAdapter of(AppModule appModule) {
        return new ProviderAdapter(appModule);
    }

    public static DialogHelper provide(AppModule appModule) {
        return (DialogHelper) ProviderUtils.checkNotNull(appModule.provideDialogHelper());
    }

    @Override
    public DialogHelper get() {
        return provide(this.delegate);
    }
}
