/*
 * Builds a new jz on every get call from a Context and two en values read fresh from the three
 * providers given at construction. create and the constructor only store the providers, and
 * newInstance builds a jz directly from ready values.
 */
package app.core;

import android.content.Context;

import javax.inject.Provider;

public final class ContextDepsFactory implements bd0 {
    public final Provider contextProvider;
    public final Provider firstDepProvider;
    public final Provider secondDepProvider;

    public ContextDepsFactory(Provider provider, Provider provider2, Provider provider3) {
        this.contextProvider = provider;
        this.firstDepProvider = provider2;
        this.secondDepProvider = provider3;
    }

    public static ContextDepsFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new ContextDepsFactory(provider, provider2, provider3);
    }

    public static jz newInstance(Context context, en firstDep, en secondDep) {
        return new jz(context, firstDep, secondDep);
    }

    @Override
    public jz get() {
        return newInstance((Context) this.contextProvider.get(), (en) this.firstDepProvider.get(), (en) this.secondDepProvider.get());
    }
}
