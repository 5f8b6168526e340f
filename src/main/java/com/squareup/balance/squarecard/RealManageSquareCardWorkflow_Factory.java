/*
 * Wires RealManageSquareCardWorkflow from thirteen dependencies. These are settings, the device,
 * analytics, feature flags, a settings applet gateway, a card data requester, an instant deposit
 * runner, four child workflows, stored balance default settings and a CheckingRebrand. get
 * resolves nine of them at once, but wraps the checking home, home, cancel and order workflows in
 * DoubleCheck lazies. Each child workflow is therefore built only when the parent first asks for
 * it. create builds the factory from providers, and newInstance takes resolved values plus Lazy
 * wrappers.
 */
package com.squareup.balance.squarecard;

import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings;
import com.squareup.balance.core.checking.CheckingRebrand;
import com.squareup.balance.squarecard.cancel.CancelSquareCardWorkflow;
import com.squareup.balance.squarecard.home.SquareCardHomeWorkflow;
import com.squareup.balance.squarecard.home.checking.SquareCheckingHomeWorkflow;
import com.squareup.balance.squarecard.order.OrderSquareCardWorkflow;
import com.squareup.instantdeposit.InstantDepositRunner;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.SettingsAppletGateway;
import com.squareup.util.Device;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealManageSquareCardWorkflow_Factory implements Factory<RealManageSquareCardWorkflow> {
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<ManageSquareCardAnalytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<SettingsAppletGateway> settingsAppletGatewayProvider;

  private final Provider<SquareCardDataRequester> cardDataRequesterProvider;

  private final Provider<InstantDepositRunner> instantDepositRunnerProvider;

  /**
   * These four workflow providers are never resolved by this factory itself; get only hands them
   * to DoubleCheck.lazy.
   */
  private final Provider<SquareCheckingHomeWorkflow> homeCheckingWorkflowProvider;

  private final Provider<SquareCardHomeWorkflow> homeWorkflowProvider;

  private final Provider<CancelSquareCardWorkflow> cancelSquareCardWorkflowProvider;

  private final Provider<OrderSquareCardWorkflow> orderSquareCardWorkflowProvider;

  /**
   * The stored balance and checking rebrand providers are resolved eagerly on each get, unlike the
   * four workflow providers above them.
   */
  private final Provider<StoredBalanceAsDefaultSettings> storedBalanceAsDefaultSettingsProvider;

  private final Provider<CheckingRebrand> checkingRebrandProvider;

  /**
   * All thirteen providers are kept unresolved, so constructing the factory creates no
   * dependencies; a null provider fails only when get reaches it.
   */
  public RealManageSquareCardWorkflow_Factory(Provider<AccountStatusSettings> settingsProvider,
      Provider<Device> deviceProvider, Provider<ManageSquareCardAnalytics> analyticsProvider,
      Provider<Features> featuresProvider,
      Provider<SettingsAppletGateway> settingsAppletGatewayProvider,
      Provider<SquareCardDataRequester> cardDataRequesterProvider,
      Provider<InstantDepositRunner> instantDepositRunnerProvider,
      Provider<SquareCheckingHomeWorkflow> homeCheckingWorkflowProvider,
      Provider<SquareCardHomeWorkflow> homeWorkflowProvider,
      Provider<CancelSquareCardWorkflow> cancelSquareCardWorkflowProvider,
      Provider<OrderSquareCardWorkflow> orderSquareCardWorkflowProvider,
      Provider<StoredBalanceAsDefaultSettings> storedBalanceAsDefaultSettingsProvider,
      Provider<CheckingRebrand> checkingRebrandProvider) {
    this.settingsProvider = settingsProvider;
    this.deviceProvider = deviceProvider;
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
    this.settingsAppletGatewayProvider = settingsAppletGatewayProvider;
    this.cardDataRequesterProvider = cardDataRequesterProvider;
    this.instantDepositRunnerProvider = instantDepositRunnerProvider;
    this.homeCheckingWorkflowProvider = homeCheckingWorkflowProvider;
    this.homeWorkflowProvider = homeWorkflowProvider;
    this.cancelSquareCardWorkflowProvider = cancelSquareCardWorkflowProvider;
    this.orderSquareCardWorkflowProvider = orderSquareCardWorkflowProvider;
    this.storedBalanceAsDefaultSettingsProvider = storedBalanceAsDefaultSettingsProvider;
    this.checkingRebrandProvider = checkingRebrandProvider;
  }

  @Override
  public RealManageSquareCardWorkflow get() {
    // Every call creates four new Lazy wrappers. If get is called twice, each resulting workflow
    // resolves its own home workflow, while repeated get calls on one wrapper return the instance
    // resolved first. DoubleCheck memoizes with double-checked locking, so concurrent first calls
    // still resolve the provider once. No child workflow is built unless the parent calls get on
    // its Lazy. The nine eager values are resolved left to right in parameter order.
    return newInstance(settingsProvider.get(), deviceProvider.get(), analyticsProvider.get(), featuresProvider.get(), settingsAppletGatewayProvider.get(), cardDataRequesterProvider.get(), instantDepositRunnerProvider.get(), DoubleCheck.lazy(homeCheckingWorkflowProvider), DoubleCheck.lazy(homeWorkflowProvider), DoubleCheck.lazy(cancelSquareCardWorkflowProvider), DoubleCheck.lazy(orderSquareCardWorkflowProvider), storedBalanceAsDefaultSettingsProvider.get(), checkingRebrandProvider.get());
  }

  /**
   * Static entry point that forwards the thirteen providers unchanged to the constructor.
   */
  public static RealManageSquareCardWorkflow_Factory create(
      Provider<AccountStatusSettings> settingsProvider, Provider<Device> deviceProvider,
      Provider<ManageSquareCardAnalytics> analyticsProvider,
      Provider<Features> featuresProvider,
      Provider<SettingsAppletGateway> settingsAppletGatewayProvider,
      Provider<SquareCardDataRequester> cardDataRequesterProvider,
      Provider<InstantDepositRunner> instantDepositRunnerProvider,
      Provider<SquareCheckingHomeWorkflow> homeCheckingWorkflowProvider,
      Provider<SquareCardHomeWorkflow> homeWorkflowProvider,
      Provider<CancelSquareCardWorkflow> cancelSquareCardWorkflowProvider,
      Provider<OrderSquareCardWorkflow> orderSquareCardWorkflowProvider,
      Provider<StoredBalanceAsDefaultSettings> storedBalanceAsDefaultSettingsProvider,
      Provider<CheckingRebrand> checkingRebrandProvider) {
    return new RealManageSquareCardWorkflow_Factory(settingsProvider, deviceProvider, analyticsProvider, featuresProvider, settingsAppletGatewayProvider, cardDataRequesterProvider, instantDepositRunnerProvider, homeCheckingWorkflowProvider, homeWorkflowProvider, cancelSquareCardWorkflowProvider, orderSquareCardWorkflowProvider, storedBalanceAsDefaultSettingsProvider, checkingRebrandProvider);
  }

  /**
   * Resolved values and Lazy wrappers are interleaved in this signature. Their positions must
   * match both get and the RealManageSquareCardWorkflow constructor, and a plain object cannot be
   * passed where a Lazy is expected.
   */
  public static RealManageSquareCardWorkflow newInstance(AccountStatusSettings settings,
      Device device, ManageSquareCardAnalytics analytics, Features features,
      SettingsAppletGateway settingsAppletGateway,
      SquareCardDataRequester cardDataRequester,
      InstantDepositRunner instantDepositRunner,
      Lazy<SquareCheckingHomeWorkflow> homeCheckingWorkflow,
      Lazy<SquareCardHomeWorkflow> homeWorkflow,
      Lazy<CancelSquareCardWorkflow> cancelSquareCardWorkflow,
      Lazy<OrderSquareCardWorkflow> orderSquareCardWorkflow,
      StoredBalanceAsDefaultSettings storedBalanceAsDefaultSettings,
      CheckingRebrand checkingRebrand) {
    return new RealManageSquareCardWorkflow(settings, device, analytics, features, settingsAppletGateway, cardDataRequester, instantDepositRunner, homeCheckingWorkflow, homeWorkflow, cancelSquareCardWorkflow, orderSquareCardWorkflow, storedBalanceAsDefaultSettings, checkingRebrand);
  }
}
