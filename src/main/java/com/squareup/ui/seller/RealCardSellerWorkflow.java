/*
 * Specializes the inherited seller authorization flow for cards. Any card that may be a gift card
 * gets its own rules for range checks, validation, out-of-range toasts and tender type, and every
 * other card falls back to the superclass behavior. The protected overrides are hooks into that
 * inherited flow. The two public start methods pick which payment path to show, and both check
 * onboarding before anything else.
 */
package com.squareup.ui.seller;

import com.squareup.Card;
import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.api.ApiTransactionState;
import com.squareup.cardreader.ui.R;
import com.squareup.giftcard.GiftCardSettings;
import com.squareup.giftcard.GiftCards;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.onboarding.OnboardingStarter;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.MagStripeTenderBuilder;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tenderpayment.CardSellerWorkflow;
import com.squareup.ui.library.giftcard.GiftCardWithClientId;
import com.squareup.ui.reader_deprecation.SwipeInputTypeTracker;

import javax.inject.Inject;

public class RealCardSellerWorkflow extends SellerWorkflow<Card> implements CardSellerWorkflow {
  private final SwipeInputTypeTracker swipeInputTypeTracker;
  private final GiftCards giftCards;
  private final OnboardingDiverter onboardingDiverter;
  private final ApiTransactionState apiTransactionState;
  private final OfflineModeMonitor offlineModeMonitor;
  private final Features features;
  private final GiftCardSettings giftCardSettings;

  @Inject RealCardSellerWorkflow(TenderFactory tenderFactory, Transaction transaction,
      PaymentHudToaster hudToaster,
      StoreAndForwardAnalytics storeAndForwardAnalytics,
      AccountStatusSettings settings,
      GiftCards giftCards,
      OfflineModeMonitor offlineModeMonitor,
      TenderInEdit tenderInEdit,
      SwipeInputTypeTracker swipeInputTypeTracker,
      TipDeterminerFactory tipDeterminerFactory, OnboardingDiverter onboardingDiverter,
      ApiTransactionState apiTransactionState,
      Features features,
      GiftCardSettings giftCardSettings) {
    super(tenderFactory, transaction, hudToaster, storeAndForwardAnalytics, settings,
        offlineModeMonitor, tenderInEdit, tipDeterminerFactory);

    this.swipeInputTypeTracker = swipeInputTypeTracker;
    this.giftCards = giftCards;
    this.onboardingDiverter = onboardingDiverter;
    this.apiTransactionState = apiTransactionState;
    this.offlineModeMonitor = offlineModeMonitor;
    this.features = features;
    this.giftCardSettings = giftCardSettings;
  }

  /**
   * The rule is chosen from the transaction's current card rather than the passed instrument. A
   * possible gift card is in range for any positive amount due, so 1 passes and 0 fails, and no
   * upper bound is applied here.
   */
  @Override protected boolean isInAuthRange(Transaction transaction, Card instrument) {
    if (giftCards.isPossiblyGiftCard(transaction.getCard())) {
      return transaction.getAmountDue().amount > 0;
    }

    return super.isInAuthRange(transaction, instrument);
  }

  @Override protected boolean isInstrumentReadyToAuthorize(Card card) {
    // A possible gift card can be charged regardless of onboarding; any other card needs the
    // account's onboarding settings to accept cards.
    if (giftCards.isPossiblyGiftCard(card)) return true;
    return settings.getOnboardingSettings().acceptsCards();
  }

  @Override protected boolean canProcessInstrumentOffline(Card card) {
    // Manually entered cards are refused offline; every other input type is allowed.
    return !card.isManual();
  }

  @Override protected void validateInstrument(Card card) {
    // A possible gift card with a valid third-party PAN skips the card's own validity check; every
    // other card must pass isValid or authorization stops with an exception.
    if (giftCards.isPossiblyGiftCard(card)
        && giftCards.isValidThirdPartyGiftCardPan(card.getPan())) {
      return;
    }
    if (!card.isValid()) {
      throw new IllegalStateException("Attempted to authorize invalid card.");
    }
  }

  @Override protected void onOfflineLimitExceeded() {
    // Only the card is dropped from the transaction when the offline limit is exceeded; nothing
    // else is reset here.
    transaction.setCard(null);
  }

  @Override protected boolean toastOutOfRange(Card card) {
    // Gift cards get a gift-card failure message plus a below-minimum message built from the gift
    // card transaction minimum; the returned flag is whatever the toaster returns.
    if (giftCards.isPossiblyGiftCard(card)) {
      return hudToaster.toastOutOfRangeHud(R.string.payment_failed_gift_card_not_charged,
          R.string.payment_failed_below_minimum, giftCardSettings.getGiftCardTransactionMinimum());
    } else {
      return super.toastOutOfRange(card);
    }
  }

  @Override protected BaseTender.Builder createTender(Card card) {
    // Only a GiftCardWithClientId supplies a client id, and any other card yields null. The id is
    // used only on the gift card path, so a GiftCardWithClientId that is not recognized as a
    // possible gift card becomes a credit card tender without it.
    String clientId =
        card instanceof GiftCardWithClientId ? ((GiftCardWithClientId) card).getClientId() : null;
    final MagStripeTenderBuilder builder;
    if (giftCards.isPossiblyGiftCard(card)) {
      builder = tenderFactory.createGiftCard(clientId);
    } else {
      builder = tenderFactory.createCreditCard();
    }
    builder.setCard(card);
    return builder;
  }

  @Override protected void onWillTryToAuth(Card card) {
    // Records how the card was entered just before authorization is attempted.
    swipeInputTypeTracker.noteInputType(card.getInputType());
  }

  @Override public Result startCardNotPresent() {
    // Onboarding wins over every other check. Offline mode is tested before API support, so a
    // device that is offline with card-not-present disabled gets PayCardSwipeOnly, not
    // PayCardCnpDisabled.
    if (onboardingDiverter.shouldDivertToOnboarding()) {
      onboardingDiverter.divertToOnboarding(OnboardingStarter.ActivationLaunchMode.PROMPT);
      return Result.DivertedToOnboarding;
    }

    if (offlineModeMonitor.isInOfflineMode()) {
      return Result.PayCardSwipeOnly;
    }

    if (!apiTransactionState.cardNotPresentSupported()) {
      return Result.PayCardCnpDisabled;
    }

    return Result.PayCreditCard;
  }

  @Override public Result startGiftCard() {
    // Gift cards share only the onboarding check; offline mode and card-not-present support are
    // not consulted.
    if (onboardingDiverter.shouldDivertToOnboarding()) {
      onboardingDiverter.divertToOnboarding(OnboardingStarter.ActivationLaunchMode.PROMPT);
      return Result.DivertedToOnboarding;
    }

    return Result.PayGiftCard;
  }

}
