/*
 * Dagger factory returning AppModule.providePaymentProcessor's result, with a NullPointerException
 * if that method returns null.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePaymentProcessorFactory implements Factory<PaymentProcessor> {
    public final AppModule module;

    public ProvidePaymentProcessorFactory(AppModule module) {
        this.module = module;
    }

    /**
     * No instance is stored: every get call invokes the module method anew.
     */
    @Override
    public PaymentProcessor get() {
        return providePaymentProcessor(module);
    }

    public static ProvidePaymentProcessorFactory create(AppModule module) {
        return new ProvidePaymentProcessorFactory(module);
    }

    public static PaymentProcessor providePaymentProcessor(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePaymentProcessor());
    }
}
