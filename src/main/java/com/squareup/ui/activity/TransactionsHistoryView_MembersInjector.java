/*
 * Fills the injected fields of TransactionsHistoryView, one Provider per field. The constructor or
 * create stores the eight providers. injectMembers then calls get() on each, in the order the
 * fields are declared, and passes the result to a static setter that assigns the package-private
 * field directly. The view triggers this from its constructor through its screen component, so
 * every field is set before inflation finishes. Whether a get() returns a shared or a new instance
 * depends on how each provider was bound, not on this class.
 */
package com.squareup.ui.activity;

import com.squareup.applet.ActionBarNavigationHelper;
import com.squareup.applet.AppletSelection;
import com.squareup.applet.BadgePresenter;
import com.squareup.common.teammanagementupsell.UpsellManager;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.Features;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements MembersInjector so a component can inject an already built view instance, since the
 * view is created by layout inflation rather than by the injector.
 */
public final class TransactionsHistoryView_MembersInjector
    implements MembersInjector<TransactionsHistoryView> {
  /**
   * Providers are kept rather than their values, so each injectMembers call fetches fresh values
   * from them.
   */
  private final Provider<BadgePresenter> badgePresenterProvider;

  private final Provider<TransactionHistoryPresenter> presenterProvider;

  private final Provider<LegacyTransactionsHistoryPresenter> legacyPresenterProvider;

  private final Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider;

  private final Provider<AppletSelection> appletSelectionProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<RootContainerConfiguration> containerConfigProvider;

  private final Provider<UpsellManager> upsellManagerProvider;

  public TransactionsHistoryView_MembersInjector(
      Provider<BadgePresenter> badgePresenterProvider,
      Provider<TransactionHistoryPresenter> presenterProvider,
      Provider<LegacyTransactionsHistoryPresenter> legacyPresenterProvider,
      Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider,
      Provider<AppletSelection> appletSelectionProvider,
      Provider<Features> featuresProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<UpsellManager> upsellManagerProvider) {
    this.badgePresenterProvider = badgePresenterProvider;
    this.presenterProvider = presenterProvider;
    this.legacyPresenterProvider = legacyPresenterProvider;
    this.actionBarNavigationHelperProvider = actionBarNavigationHelperProvider;
    this.appletSelectionProvider = appletSelectionProvider;
    this.featuresProvider = featuresProvider;
    this.containerConfigProvider = containerConfigProvider;
    this.upsellManagerProvider = upsellManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. It returns the interface type
   * so callers don't depend on this class.
   */
  public static MembersInjector<TransactionsHistoryView> create(
      Provider<BadgePresenter> badgePresenterProvider,
      Provider<TransactionHistoryPresenter> presenterProvider,
      Provider<LegacyTransactionsHistoryPresenter> legacyPresenterProvider,
      Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider,
      Provider<AppletSelection> appletSelectionProvider,
      Provider<Features> featuresProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<UpsellManager> upsellManagerProvider) {
    return new TransactionsHistoryView_MembersInjector(
        badgePresenterProvider,
        presenterProvider,
        legacyPresenterProvider,
        actionBarNavigationHelperProvider,
        appletSelectionProvider,
        featuresProvider,
        containerConfigProvider,
        upsellManagerProvider);
  }

  /**
   * Each provider is read once per call, and the results are assigned in field declaration order.
   * The view then reads these fields in its constructor-driven setup.
   */
  @Override
  public void injectMembers(TransactionsHistoryView instance) {
    injectBadgePresenter(instance, badgePresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLegacyPresenter(instance, legacyPresenterProvider.get());
    injectActionBarNavigationHelper(instance, actionBarNavigationHelperProvider.get());
    injectAppletSelection(instance, appletSelectionProvider.get());
    injectFeatures(instance, featuresProvider.get());
    injectContainerConfig(instance, containerConfigProvider.get());
    injectUpsellManager(instance, upsellManagerProvider.get());
  }

  /**
   * Static setters assign fields directly. They work only because this class shares the view's
   * package and the injected fields are package-private.
   */
  public static void injectBadgePresenter(
      TransactionsHistoryView instance, BadgePresenter badgePresenter) {
    instance.badgePresenter = badgePresenter;
  }

  public static void injectPresenter(
      TransactionsHistoryView instance, TransactionHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLegacyPresenter(
      TransactionsHistoryView instance, LegacyTransactionsHistoryPresenter legacyPresenter) {
    instance.legacyPresenter = legacyPresenter;
  }

  public static void injectActionBarNavigationHelper(
      TransactionsHistoryView instance, ActionBarNavigationHelper actionBarNavigationHelper) {
    instance.actionBarNavigationHelper = actionBarNavigationHelper;
  }

  public static void injectAppletSelection(
      TransactionsHistoryView instance, AppletSelection appletSelection) {
    instance.appletSelection = appletSelection;
  }

  /**
   * Features is assigned without any check, yet the view reads it as soon as inflation finishes,
   * so this provider must supply a value.
   */
  public static void injectFeatures(TransactionsHistoryView instance, Features features) {
    instance.features = features;
  }

  public static void injectContainerConfig(
      TransactionsHistoryView instance, RootContainerConfiguration containerConfig) {
    instance.containerConfig = containerConfig;
  }

  public static void injectUpsellManager(
      TransactionsHistoryView instance, UpsellManager upsellManager) {
    instance.upsellManager = upsellManager;
  }
}
