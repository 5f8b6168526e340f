/*
 * Builds RealLoyaltyEventPublisher objects from ten injected providers, using the
 * dagger.internal.Factory contract. The providers are stored when the factory is made through
 * create or the constructor. Nothing is resolved until get() runs. get() then pulls one value from
 * each provider and passes them to newInstance, which calls the publisher constructor in a fixed
 * positional order. The factory keeps no state beyond the ten provider references, so it can be
 * called any number of times.
 */
package com.squareup.loyalty;

import com.squareup.loyalty.cardlinked.redemption.domain.LoyaltyCardLinkedRedemption;
import com.squareup.loyalty.vaspayment.AppleVasAndAddedTendersWorkflow;
import com.squareup.loyalty.vaspayment.AppleVasPaymentModeCheckInEvents;
import com.squareup.passes.AppleVasSettings;
import com.squareup.payment.CrmBillPaymentListener;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLoyaltyEventPublisher_Factory implements Factory<RealLoyaltyEventPublisher> {
  /**
   * Each provider field feeds exactly one constructor argument; the field order here matches the
   * argument order used in get() and newInstance.
   */
  private final Provider<AppleVasPaymentModeCheckInEvents> appleVasPaymentModeCheckInEventsProvider;

  private final Provider<AppleVasAndAddedTendersWorkflow> appleVasAndAddedTendersWorkflowProvider;

  private final Provider<AppleVasSettings> appleVasSettingsProvider;

  private final Provider<CrmBillPaymentListener> crmBillPaymentListenerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<LoyaltyCardLinkedRedemption> loyaltyCardLinkedRedemptionProvider;

  private final Provider<LoyaltyServiceHelper> loyaltyServiceHelperProvider;

  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  private final Provider<MissedLoyaltyEnqueuer> missedLoyaltyEnqueuerProvider;

  /**
   * Supplies the bare String that becomes the publisher's last constructor argument, the unit
   * token.
   */
  private final Provider<String> unitTokenProvider;

  /**
   * Only stores the provider references and calls none of them, so building the factory never
   * resolves a dependency.
   */
  public RealLoyaltyEventPublisher_Factory(
      Provider<AppleVasPaymentModeCheckInEvents> appleVasPaymentModeCheckInEventsProvider,
      Provider<AppleVasAndAddedTendersWorkflow> appleVasAndAddedTendersWorkflowProvider,
      Provider<AppleVasSettings> appleVasSettingsProvider,
      Provider<CrmBillPaymentListener> crmBillPaymentListenerProvider,
      Provider<Features> featuresProvider,
      Provider<LoyaltyCardLinkedRedemption> loyaltyCardLinkedRedemptionProvider,
      Provider<LoyaltyServiceHelper> loyaltyServiceHelperProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<MissedLoyaltyEnqueuer> missedLoyaltyEnqueuerProvider,
      Provider<String> unitTokenProvider) {
    this.appleVasPaymentModeCheckInEventsProvider = appleVasPaymentModeCheckInEventsProvider;
    this.appleVasAndAddedTendersWorkflowProvider = appleVasAndAddedTendersWorkflowProvider;
    this.appleVasSettingsProvider = appleVasSettingsProvider;
    this.crmBillPaymentListenerProvider = crmBillPaymentListenerProvider;
    this.featuresProvider = featuresProvider;
    this.loyaltyCardLinkedRedemptionProvider = loyaltyCardLinkedRedemptionProvider;
    this.loyaltyServiceHelperProvider = loyaltyServiceHelperProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.missedLoyaltyEnqueuerProvider = missedLoyaltyEnqueuerProvider;
    this.unitTokenProvider = unitTokenProvider;
  }

  @Override
  public RealLoyaltyEventPublisher get() {
    // Each call asks every provider for a value once, in field order, and always builds a fresh
    // publisher. Whether the dependencies themselves are shared between calls depends on how each
    // provider is bound.
    return newInstance(appleVasPaymentModeCheckInEventsProvider.get(), appleVasAndAddedTendersWorkflowProvider.get(), appleVasSettingsProvider.get(), crmBillPaymentListenerProvider.get(), featuresProvider.get(), loyaltyCardLinkedRedemptionProvider.get(), loyaltyServiceHelperProvider.get(), loyaltySettingsProvider.get(), missedLoyaltyEnqueuerProvider.get(), unitTokenProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor: it wraps the ten providers without
   * resolving any of them.
   */
  public static RealLoyaltyEventPublisher_Factory create(
      Provider<AppleVasPaymentModeCheckInEvents> appleVasPaymentModeCheckInEventsProvider,
      Provider<AppleVasAndAddedTendersWorkflow> appleVasAndAddedTendersWorkflowProvider,
      Provider<AppleVasSettings> appleVasSettingsProvider,
      Provider<CrmBillPaymentListener> crmBillPaymentListenerProvider,
      Provider<Features> featuresProvider,
      Provider<LoyaltyCardLinkedRedemption> loyaltyCardLinkedRedemptionProvider,
      Provider<LoyaltyServiceHelper> loyaltyServiceHelperProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<MissedLoyaltyEnqueuer> missedLoyaltyEnqueuerProvider,
      Provider<String> unitTokenProvider) {
    return new RealLoyaltyEventPublisher_Factory(appleVasPaymentModeCheckInEventsProvider, appleVasAndAddedTendersWorkflowProvider, appleVasSettingsProvider, crmBillPaymentListenerProvider, featuresProvider, loyaltyCardLinkedRedemptionProvider, loyaltyServiceHelperProvider, loyaltySettingsProvider, missedLoyaltyEnqueuerProvider, unitTokenProvider);
  }

  /**
   * Builds a publisher directly from already-resolved dependencies, skipping the providers. The
   * parameters are passed through to the constructor unchanged and in the same order.
   */
  public static RealLoyaltyEventPublisher newInstance(
      AppleVasPaymentModeCheckInEvents appleVasPaymentModeCheckInEvents,
      AppleVasAndAddedTendersWorkflow appleVasAndAddedTendersWorkflow,
      AppleVasSettings appleVasSettings, CrmBillPaymentListener crmBillPaymentListener,
      Features features, LoyaltyCardLinkedRedemption loyaltyCardLinkedRedemption,
      LoyaltyServiceHelper loyaltyServiceHelper, LoyaltySettings loyaltySettings,
      MissedLoyaltyEnqueuer missedLoyaltyEnqueuer, String unitToken) {
    return new RealLoyaltyEventPublisher(appleVasPaymentModeCheckInEvents, appleVasAndAddedTendersWorkflow, appleVasSettings, crmBillPaymentListener, features, loyaltyCardLinkedRedemption, loyaltyServiceHelper, loyaltySettings, missedLoyaltyEnqueuer, unitToken);
  }
}
