/*
 * Injects two fields into OtherDrawersCardView after construction: the screen's presenter, then a
 * RecyclerFactory. Each injectMembers call pulls a fresh value from both providers. The static
 * inject methods let a caller set either field alone with a value it already holds.
 */
package com.squareup.reports.applet.drawer;

import com.squareup.recycler.RecyclerFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OtherDrawersCardView_MembersInjector
    implements MembersInjector<OtherDrawersCardView> {
  private final Provider<OtherDrawersScreen.Presenter> presenterProvider;

  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public OtherDrawersCardView_MembersInjector(
      Provider<OtherDrawersScreen.Presenter> presenterProvider,
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  public static MembersInjector<OtherDrawersCardView> create(
      Provider<OtherDrawersScreen.Presenter> presenterProvider,
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new OtherDrawersCardView_MembersInjector(presenterProvider, recyclerFactoryProvider);
  }

  @Override
  public void injectMembers(OtherDrawersCardView instance) {
    // The presenter is set before the recycler factory. Both fields must be non-private because
    // they are assigned directly.
    injectPresenter(instance, presenterProvider.get());
    injectRecyclerFactory(instance, recyclerFactoryProvider.get());
  }

  @InjectedFieldSignature("com.squareup.reports.applet.drawer.OtherDrawersCardView.presenter")
  public static void injectPresenter(
      OtherDrawersCardView instance, OtherDrawersScreen.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The annotation names the exact field it fills, and it must match the field in
   * OtherDrawersCardView.
   */
  @InjectedFieldSignature("com.squareup.reports.applet.drawer.OtherDrawersCardView.recyclerFactory")
  public static void injectRecyclerFactory(
      OtherDrawersCardView instance, RecyclerFactory recyclerFactory) {
    instance.recyclerFactory = recyclerFactory;
  }
}
