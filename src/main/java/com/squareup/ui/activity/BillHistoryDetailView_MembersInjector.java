/*
 * Fills the five injected fields of a BillHistoryDetailView from Providers. injectMembers resolves
 * each provider once per call, in field order, and passes the result to a static setter that
 * writes the field directly; those setters can also be called on their own with ready objects.
 * Both presenters are resolved and set on every injection, even though the view attaches to only
 * one of them depending on a feature flag.
 */
package com.squareup.ui.activity;

import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.Features;
import com.squareup.util.BrowserLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillHistoryDetailView_MembersInjector
    implements MembersInjector<BillHistoryDetailView> {
  private final Provider<Features> featuresProvider;

  private final Provider<TransactionHistoryDetailPresenter> presenterProvider;

  private final Provider<LegacyBillHistoryDetailPresenter> legacyPresenterProvider;

  private final Provider<RootContainerConfiguration> containerConfigProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  /**
   * Keeps the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public BillHistoryDetailView_MembersInjector(Provider<Features> featuresProvider,
      Provider<TransactionHistoryDetailPresenter> presenterProvider,
      Provider<LegacyBillHistoryDetailPresenter> legacyPresenterProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    this.featuresProvider = featuresProvider;
    this.presenterProvider = presenterProvider;
    this.legacyPresenterProvider = legacyPresenterProvider;
    this.containerConfigProvider = containerConfigProvider;
    this.browserLauncherProvider = browserLauncherProvider;
  }

  /**
   * Returns a new injector over the given providers and does nothing else.
   */
  public static MembersInjector<BillHistoryDetailView> create(
      Provider<Features> featuresProvider,
      Provider<TransactionHistoryDetailPresenter> presenterProvider,
      Provider<LegacyBillHistoryDetailPresenter> legacyPresenterProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    return new BillHistoryDetailView_MembersInjector(featuresProvider, presenterProvider, legacyPresenterProvider, containerConfigProvider, browserLauncherProvider);
  }

  @Override
  public void injectMembers(BillHistoryDetailView instance) {
    // Each field is assigned right after its provider is called, so if a provider throws, the
    // fields before it are already set and the ones after it keep their previous values.
    injectFeatures(instance, featuresProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLegacyPresenter(instance, legacyPresenterProvider.get());
    injectContainerConfig(instance, containerConfigProvider.get());
    injectBrowserLauncher(instance, browserLauncherProvider.get());
  }

  public static void injectFeatures(BillHistoryDetailView instance, Features features) {
    instance.features = features;
  }

  public static void injectPresenter(BillHistoryDetailView instance,
      TransactionHistoryDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLegacyPresenter(BillHistoryDetailView instance,
      LegacyBillHistoryDetailPresenter legacyPresenter) {
    instance.legacyPresenter = legacyPresenter;
  }

  public static void injectContainerConfig(BillHistoryDetailView instance,
      RootContainerConfiguration containerConfig) {
    instance.containerConfig = containerConfig;
  }

  public static void injectBrowserLauncher(BillHistoryDetailView instance,
      BrowserLauncher browserLauncher) {
    instance.browserLauncher = browserLauncher;
  }
}
