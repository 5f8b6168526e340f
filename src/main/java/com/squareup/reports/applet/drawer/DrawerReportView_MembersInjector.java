/*
 * Dagger members injector that sets the presenter field of DrawerReportView from a provider. The
 * static injectPresenter accepts an Object and casts it to the presenter type; any other type
 * fails with a ClassCastException.
 */
package com.squareup.reports.applet.drawer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerReportView_MembersInjector implements MembersInjector<DrawerReportView> {

    private final Provider<DrawerReportScreen.Presenter> presenterProvider;

    public DrawerReportView_MembersInjector(Provider<DrawerReportScreen.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DrawerReportView> create(Provider<DrawerReportScreen.Presenter> presenterProvider) {
        return new DrawerReportView_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DrawerReportView instance) {
        // Requests a presenter from the provider on every call.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(DrawerReportView instance, Object presenter) {
        instance.presenter = (DrawerReportScreen.Presenter) presenter;
    }
}
