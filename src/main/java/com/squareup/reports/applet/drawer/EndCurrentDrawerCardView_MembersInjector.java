/*
 * Dagger members injector that sets the presenter field of EndCurrentDrawerCardView from a
 * provider. The static injectPresenter accepts an Object and casts it to
 * EndCurrentDrawerScreen.Presenter, so any other type fails with a ClassCastException.
 * injectMembers asks the provider for a presenter each time it runs.
 */
package com.squareup.reports.applet.drawer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndCurrentDrawerCardView_MembersInjector implements MembersInjector<EndCurrentDrawerCardView> {

    private final Provider<EndCurrentDrawerScreen.Presenter> presenterProvider;

    public EndCurrentDrawerCardView_MembersInjector(Provider<EndCurrentDrawerScreen.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EndCurrentDrawerCardView> create(Provider<EndCurrentDrawerScreen.Presenter> presenterProvider) {
        return new EndCurrentDrawerCardView_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EndCurrentDrawerCardView instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(EndCurrentDrawerCardView instance, Object presenter) {
        instance.presenter = (EndCurrentDrawerScreen.Presenter) presenter;
    }
}
