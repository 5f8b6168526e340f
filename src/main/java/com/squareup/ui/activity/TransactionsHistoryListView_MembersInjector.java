/*
 * Fills the four injected fields of a TransactionsHistoryListView from providers. injectMembers
 * resolves each provider once and assigns the values through static helpers, which callers can
 * also use to set a single field directly. The helpers write the view's package-private fields, so
 * this class must stay in the view's package.
 */
package com.squareup.ui.activity;

import com.squareup.settings.server.Features;
import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionsHistoryListView_MembersInjector implements MembersInjector<TransactionsHistoryListView> {
  private final Provider<TransactionHistoryListPresenter> presenterProvider;

  private final Provider<LegacyTransactionsHistoryListPresenter> legacyPresenterProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Stores the providers without calling them; values are resolved only in injectMembers.
   */
  public TransactionsHistoryListView_MembersInjector(
      Provider<TransactionHistoryListPresenter> presenterProvider,
      Provider<LegacyTransactionsHistoryListPresenter> legacyPresenterProvider,
      Provider<Device> deviceProvider, Provider<Features> featuresProvider) {
    this.presenterProvider = presenterProvider;
    this.legacyPresenterProvider = legacyPresenterProvider;
    this.deviceProvider = deviceProvider;
    this.featuresProvider = featuresProvider;
  }

  public static MembersInjector<TransactionsHistoryListView> create(
      Provider<TransactionHistoryListPresenter> presenterProvider,
      Provider<LegacyTransactionsHistoryListPresenter> legacyPresenterProvider,
      Provider<Device> deviceProvider, Provider<Features> featuresProvider) {
    return new TransactionsHistoryListView_MembersInjector(presenterProvider, legacyPresenterProvider, deviceProvider, featuresProvider);
  }

  @Override
  public void injectMembers(TransactionsHistoryListView instance) {
    // Both presenters are resolved and assigned on every call, even though the view uses only one
    // of them per attach, depending on the feature flag.
    injectPresenter(instance, presenterProvider.get());
    injectLegacyPresenter(instance, legacyPresenterProvider.get());
    injectDevice(instance, deviceProvider.get());
    injectFeatures(instance, featuresProvider.get());
  }

  public static void injectPresenter(TransactionsHistoryListView instance,
      TransactionHistoryListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLegacyPresenter(TransactionsHistoryListView instance,
      LegacyTransactionsHistoryListPresenter legacyPresenter) {
    instance.legacyPresenter = legacyPresenter;
  }

  public static void injectDevice(TransactionsHistoryListView instance, Device device) {
    instance.device = device;
  }

  public static void injectFeatures(TransactionsHistoryListView instance, Features features) {
    instance.features = features;
  }
}
