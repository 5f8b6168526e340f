/*
 * Dagger MembersInjector that fills the presenter and recyclerFactory fields of a
 * HardwarePrinterSelectView. injectMembers reads both providers and assigns the presenter first,
 * then the recycler factory. The static inject methods let a caller set either field directly with
 * a ready value. Since they assign the fields directly from this package, those fields cannot be
 * private.
 */
package com.squareup.ui.settings.printerstations.station;

import com.squareup.recycler.RecyclerFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HardwarePrinterSelectView_MembersInjector
    implements MembersInjector<HardwarePrinterSelectView> {
  /**
   * Read again on every injectMembers call, so each injected view gets whatever the provider
   * returns at that moment.
   */
  private final Provider<HardwarePrinterSelectScreen.Presenter> presenterProvider;

  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public HardwarePrinterSelectView_MembersInjector(Provider<HardwarePrinterSelectScreen.Presenter> presenterProvider,
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  public static MembersInjector<HardwarePrinterSelectView> create(
        Provider<HardwarePrinterSelectScreen.Presenter> presenterProvider, Provider<RecyclerFactory> recyclerFactoryProvider) {
      return new HardwarePrinterSelectView_MembersInjector(presenterProvider, recyclerFactoryProvider);
  }

  @Override
  public void injectMembers(HardwarePrinterSelectView instance) {
    // The presenter is set before the recycler factory; both are plain field writes, with no
    // callback on the view.
    injectPresenter(instance, presenterProvider.get());
    injectRecyclerFactory(instance, recyclerFactoryProvider.get());
  }

  /**
   * The annotation gives the fully qualified field name that this method writes.
   */
  @InjectedFieldSignature("com.squareup.ui.settings.printerstations.station.HardwarePrinterSelectView.presenter")
  public static void injectPresenter(
      HardwarePrinterSelectView instance, HardwarePrinterSelectScreen.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the view's recyclerFactory field, in the same way as injectPresenter.
   */
  @InjectedFieldSignature("com.squareup.ui.settings.printerstations.station.HardwarePrinterSelectView.recyclerFactory")
  public static void injectRecyclerFactory(
      HardwarePrinterSelectView instance, RecyclerFactory recyclerFactory) {
    instance.recyclerFactory = recyclerFactory;
  }
}
