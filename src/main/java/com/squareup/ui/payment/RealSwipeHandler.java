/*
 * Turns magnetic-stripe swipe events into payment actions. onSuccessfulSwipe and onFailedSwipe
 * first check each event against foreground state, merchant eligibility, sale mode, API card
 * support and tender state. A successful swipe that passes those checks, and has enough track
 * data, reaches processSwipedCard. That method cancels contactless payments, vibrates and hands
 * the card to the current SwipedCardHandler. A screen can install its own handler with
 * setSwipeHandler for the life of a Mortar scope. Otherwise DefaultSwipeHandler puts the card on
 * the shared Transaction and calls authorize, which advances through TenderStarter by either the
 * split-tender path or the CardSellerWorkflow path.
 */
package com.squareup.ui.payment;

import android.app.Application;

import com.squareup.Card;
import com.squareup.api.ApiTransactionState;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.container.GlassConfirmController;
import com.squareup.gen2.Gen2DenialDialog;
import com.squareup.giftcard.GiftCardSettings;
import com.squareup.giftcard.GiftCards;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.onboarding.OnboardingStarter;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.BillPayment;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseTender;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.swipe.SwipeValidator;
import com.squareup.tenderpayment.CardSellerWorkflow;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.UserInteraction;
import com.squareup.ui.main.BadKeyboardHider;
import com.squareup.ui.seller.SwipedCardHandler;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.Device;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.util.Preconditions;
import com.squareup.util.Views;
import com.squareup.wavpool.swipe.SwipeEvents;

import flow.Flow;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

public class RealSwipeHandler implements SwipeHandler {

  private final Application application;
  private final NfcProcessor nfcProcessor;
  private final GiftCardSettings giftCardSettings;
  private final OnboardingDiverter onboardingDiverter;
  private final Flow flow;
  private final PaymentCounter paymentCounter;
  private final Transaction transaction;
  private final BadKeyboardHider badKeyboardHiderIsBad;
  private final LegacyOrderEntryScreenState orderEntryScreenState;
  private final CardSellerWorkflow workflow;
  private final PaymentHudToaster paymentHudToaster;
  private final AccountStatusSettings accountStatusSettings;
  /**
   * Read from Device once in the constructor, so the value stays fixed for the life of this
   * object.
   */
  private final boolean isTablet;
  private final GiftCards giftCards;
  private final ForegroundActivityProvider foregroundActivityProvider;
  private final UserInteraction userInteraction;
  private final ApiTransactionState apiTransactionState;
  private final GlassConfirmController glassConfirmController;
  private final OpenTicketsSettings openTicketsSettings;
  private final TenderCompleter tenderCompleter;
  private final TenderInEdit tenderInEdit;
  private final SwipeValidator swipeValidator;
  private final TenderStarter tenderStarter;

  // The default swipe handler is used when no screen in the given scope
  // handles a swipe event.
  private final DefaultSwipeHandler defaultSwipeHandler = new DefaultSwipeHandler();
  /**
   * The handler that receives every swipe that passes the checks. It starts as
   * defaultSwipeHandler, and setSwipeHandler and scope exit are the only places that change it.
   */
  private SwipedCardHandler swipeHandler = defaultSwipeHandler;

  @Inject RealSwipeHandler(
      Application application,
      OnboardingDiverter activationDiverter,
      Flow flow,
      PaymentCounter paymentCounter,
      Transaction transaction,
      ForegroundActivityProvider foregroundActivityProvider,
      PaymentHudToaster paymentHudToaster,
      AccountStatusSettings accountStatusSettings,
      BadKeyboardHider badKeyboardHiderIsBad,
      LegacyOrderEntryScreenState orderEntryScreenState,
      Device device,
      GiftCards giftCards,
      GlassConfirmController glassConfirmController,
      OpenTicketsSettings openTicketsSettings,
      UserInteraction userInteraction,
      NfcProcessor nfcProcessor,
      CardSellerWorkflow workflow,
      ApiTransactionState apiTransactionState,
      TenderCompleter tenderCompleter,
      TenderInEdit tenderInEdit,
      SwipeValidator swipeValidator,
      TenderStarter tenderStarter,
      GiftCardSettings giftCardSettings) {
    this.application = application;
    this.onboardingDiverter = activationDiverter;
    this.flow = flow;
    this.paymentCounter = paymentCounter;
    this.transaction = transaction;
    this.paymentHudToaster = paymentHudToaster;
    this.foregroundActivityProvider = foregroundActivityProvider;
    this.accountStatusSettings = accountStatusSettings;
    this.badKeyboardHiderIsBad = badKeyboardHiderIsBad;
    this.orderEntryScreenState = orderEntryScreenState;
    this.apiTransactionState = apiTransactionState;
    this.isTablet = device.isTablet();
    this.giftCards = giftCards;
    this.glassConfirmController = glassConfirmController;
    this.openTicketsSettings = openTicketsSettings;
    this.userInteraction = userInteraction;
    this.nfcProcessor = nfcProcessor;
    this.workflow = workflow;
    this.tenderCompleter = tenderCompleter;
    this.tenderInEdit = tenderInEdit;
    this.swipeValidator = swipeValidator;
    this.tenderStarter = tenderStarter;
    this.giftCardSettings = giftCardSettings;
  }

  /**
   * The new handler takes over at once, and a Scoped registered on the given scope hands control
   * back to the default when that scope exits.
   */
  @Override public void setSwipeHandler(MortarScope mortarScope, final SwipedCardHandler swipeHandler) {
    this.swipeHandler = Preconditions.nonNull(swipeHandler, "swipeHandler");
    mortarScope.register(new Scoped() {
      @Override
      public void onEnterScope(MortarScope scope) {
      }

      @Override
      public void onExitScope() {
        // Restores the default only if this scope's handler is still the current one. If a later
        // setSwipeHandler call from another scope replaced it, this scope's exit must not undo
        // that.
        if (RealSwipeHandler.this.swipeHandler == swipeHandler) {
          RealSwipeHandler.this.swipeHandler = defaultSwipeHandler;
        }
      }
    });
  }

  @Override public boolean onSuccessfulSwipe(SwipeEvents.SuccessfulSwipe event) {
    // Recorded before any check, so even a swipe that is ignored counts as user activity.
    userInteraction.onUserInteraction();
    if (!foregroundActivityProvider.isInForeground()) {
      // We got a card swipe while the app is not in the foreground, ignore it.
      return false;
    }
    if (!canSwipe()) {
      // Ignore card swipes while swiping is disabled or a tender is already in flight.
      return false;
    }

    // Cards read with the GEN2_TRACK2 input type never reach processing; the denial dialog is
    // shown instead and the swipe is dropped.
    if (event.card.getInputType() == Card.InputType.GEN2_TRACK2) {
      flow.set(Gen2DenialDialog.INSTANCE);
      return false;
    }

    // Any glass confirmation is cancelled only after the foreground, canSwipe and input-type
    // checks pass, so an ignored swipe leaves it in place.
    abortGlassIfPresent();

    // A card that might be a gift card skips the onboarding diversion, so it can still be
    // processed when the account would otherwise be sent to onboarding.
    if (!giftCards.isPossiblyGiftCard(event.card)
        && onboardingDiverter.shouldDivertToOnboarding()) {
      onboardingDiverter.divertToOnboarding(OnboardingStarter.ActivationLaunchMode.PROMPT);
      return false;
    }
    // Only here can the method return true, and only when processSwipedCard does. A swipe with too
    // little data just prompts a straighter swipe.
    if (swipeValidator.swipeHasEnoughData(event)) {
      return processSwipedCard(event.cardReaderId, event.card);
    } else {
      paymentHudToaster.toastSwipeStraight();
      return false;
    }
  }

  @Override public void onFailedSwipe(SwipeEvents.FailedSwipe event) {
    userInteraction.onUserInteraction();

    if (!foregroundActivityProvider.isInForeground()) {
      // We got a card swipe while the app is not in the foreground, ignore it.
      return;
    }

    // Unlike a successful swipe, this skips the tender-in-flight check and instead stays silent
    // when the payment is below the minimum. The toast depends on whether the reader flagged the
    // failure as a crooked swipe.
    if (!swipeEnabled() || transaction.paymentIsBelowMinimum()) {
      return;
    }
    abortGlassIfPresent();
    if (event.swipeStraight) {
      paymentHudToaster.toastSwipeStraight();
    } else {
      paymentHudToaster.toastTryAgain();
    }
  }

  /**
   * All three conditions must hold: card processing eligibility, SALE interaction mode and API
   * card support. DefaultSwipeHandler calls it again, so it must have no side effects.
   */
  private boolean swipeEnabled() {
    if (!(accountStatusSettings.getPaymentSettings().eligibleForSquareCardProcessing())) {
      return false;
    }
    if (orderEntryScreenState.getInteractionMode() != LegacyOrderEntryScreenState.InteractionMode.SALE) {
      return false;
    }
    if (!apiTransactionState.cardSupported()) {
      return false;
    }
    return true;
  }

  @Override public boolean readyToAuthorize() {
    // Asks CardSellerWorkflow about the card already stored on the Transaction, not about a
    // freshly swiped one.
    return workflow.readyToAuthorize(transaction.getCard());
  }

  @Override public boolean authorize() {
    // With a split-tender bill payment, the tender being edited is cleared and its builder's
    // amount is charged to the stored card through TenderCompleter. Otherwise CardSellerWorkflow
    // authorizes the stored card. Either way, the boolean returned by advanceToNextFlow is
    // returned.
    if (transaction.hasSplitTenderBillPayment()) {
      BaseTender.Builder builder = tenderInEdit.clearBaseTender();
      return tenderStarter.advanceToNextFlow(
          tenderCompleter.payCardTender(transaction.getCard(), builder.getAmount()));
    } else {
      return tenderStarter.advanceToNextFlow(workflow.authorize(transaction.getCard()));
    }
  }

  /**
   * Package-private entry that skips every check in onSuccessfulSwipe and discards the result of
   * processSwipedCard.
   */
  void testProcessCard(CardReaderId cardReaderId, Card card) {
    processSwipedCard(cardReaderId, card);
  }

  /**
   * Store/process the tracks we received and move forward.
   *
   * @return True if we should keep processing this card in the payment flow.
   */
  private boolean processSwipedCard(CardReaderId cardReaderId, Card card) {
    // The installed handler can veto a card before validity is checked, so a vetoed card produces
    // no invalid-card toast.
    if (swipeHandler.ignoreSwipeFor(card)) {
      return false;
    }
    if (!card.isValid()) {
      paymentHudToaster.toastInvalidCard();
      return false;
    }
    // Starting a swipe transaction, so cancel any contactless payment in progress.
    nfcProcessor.cancelPaymentOnAllContactlessReaders();

    // Vibrates only once the card is valid and not vetoed, just before it is handed to the
    // handler.
    Views.vibrate(application);
    return swipeHandler.processSwipedCard(cardReaderId, card);
  }

  /**
   * swipeEnabled is checked before canAuthorize, so the bill payment is only looked at when
   * swiping is allowed at all.
   */
  private boolean canSwipe() {
    if (!swipeEnabled()) {
      return false;
    }

    return canAuthorize();
  }

  private boolean canAuthorize() {
    BillPayment payment = transaction.asBillPayment();
    // A transaction that is not yet a bill payment counts as free to authorize; otherwise no
    // tender may be in flight.
    return payment == null || !payment.hasTenderInFlight();
  }

  private void abortGlassIfPresent() {
    glassConfirmController.maybeCancelAndRemoveGlass();
  }

  /**
   * Fallback used whenever no screen's handler is installed. It reads and writes the shared
   * Transaction and never vetoes a card.
   */
  private class DefaultSwipeHandler implements SwipedCardHandler {

    @Override public boolean processSwipedCard(CardReaderId cardReaderId, Card card) {
      transaction.attributeChargeIfPossible();
      if (transaction.hasItems()) {
        // With items in the cart, the card is authorized only if SwipeValidator says it fits the
        // tender amount due. In that case the payment counter, the stored card and the keyboard
        // are updated before authorize runs.
        if (swipeValidator.isInAuthRange(card, transaction.getTenderAmountDue())) {
          paymentCounter.onPaymentStarted(cardReaderId);
          transaction.setCard(card);
          badKeyboardHiderIsBad.hideSoftKeyboard();
          return authorize();
        } else {
          // Clears any previously stored card so an out-of-range swipe cannot be charged later.
          transaction.setCard(null);
          toastPaymentOutOfRange(card);
          return false;
        }
      } else if (swipeEnabled()
          && !isTablet
          && !openTicketsSettings.isOpenTicketsEnabled()) {
        // On a phone with no items and open tickets off, the card is kept on the Transaction but
        // nothing is authorized. swipeEnabled is checked again because testProcessCard reaches
        // this path without the earlier checks.
        transaction.setCard(card);
        return false;
      } else {
        // Tablets, open-ticket setups or disabled swiping with an empty cart clear the card and
        // show the out-of-range toast.
        transaction.setCard(null);
        toastPaymentOutOfRange(card);
        return false;
      }
    }

    @Override
    public boolean ignoreSwipeFor(Card card) {
      // The default handler accepts every card, leaving validity to processSwipedCard.
      return false;
    }
  }

  /**
   * Cards that may be gift cards get a toast with the gift card minimum; all others get the
   * general out-of-range toast built from the Transaction.
   */
  private void toastPaymentOutOfRange(Card card) {
    if (giftCards.isPossiblyGiftCard(card)) {
      paymentHudToaster.toastOutOfRangeGiftCard(giftCardSettings.getGiftCardTransactionMinimum());
    } else {
      paymentHudToaster.toastPaymentOutOfRange(transaction);
    }
  }
}
