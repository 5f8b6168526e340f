/*
 * Drives the buyer screen where an order ticket name is entered before checkout continues, and may
 * start an EMV payment in the background only to read the cardholder name from an inserted card.
 * onEnterScope wires card removal handling, reader-detach listening and the
 * CardholderNameProcessor listener, then starts the name fetch. onLoad fills the view from the
 * ticket name, the customer contact, the card or the fetch status kept in nameFetchInfo. Names
 * that arrive later either fill an empty field or are offered as a clickable status. Submitting or
 * skipping stores the name on the Transaction and hands control to BuyerScopeRunner, while card or
 * reader removal resets nameFetchInfo and requests a warning screen.
 */
package com.squareup.ui.buyer.ticketname;

import android.os.Bundle;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.StandardMessageResources;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.CardReaderHubScoper;
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.cardreader.ui.api.ReaderWarningType;
import com.squareup.checkout.R;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.text.Cards;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.ui.buyer.emv.EmvPaymentStarter;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

public class BuyerOrderTicketNamePresenter extends ViewPresenter<BuyerOrderTicketNameView> implements
        CardReaderHub.CardReaderAttachListener {

    /**
     * Bundle key under which the formatted cardholder name survives view recreation, so onLoad can
     * offer it again.
     */
    private static final String CARDHOLDER_NAME_KEY = "cardholder_name_key";
    private final BuyerScopeRunner buyerScopeRunner;
    private final Transaction transaction;
    private final Res res;
    private final EmvDipScreenHandler emvDipScreenHandler;
    private final ReaderIssueScreenRequestSink readerIssueScreenRequestSink;
    private final CardholderNameProcessor cardholderNameProcessor;
    private final SmartPaymentFlowStarter smartPaymentFlowStarter;
    private final EmvPaymentStarter emvPaymentStarter;
    private final CardReaderHubScoper readerHubScoper;
    private final ActiveCardReader activeCardReader;
    private final TipDeterminerFactory tipDeterminerFactory;
    /**
     * Shared fetch state. startCardholderNameFetchIfNeeded sets its result, onLoad reads it to
     * choose a status message, and the termination and removal paths reset it.
     */
    private final CardholderNameProcessor.NameFetchInfo nameFetchInfo;
    private final BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck;
    private final BuyerAmountTextProvider buyerAmountTextProvider;
    /**
     * Formatted cardholder name received from the reader. It stays null until processNameReceived
     * runs with a view attached or a saved Bundle restores it, and onCardholderStatusClicked
     * requires it to be non-null.
     */
    private String cardholderName;

    @Inject
    public BuyerOrderTicketNamePresenter(BuyerScopeRunner buyerScopeRunner,
                                         Transaction transaction, Res res,
                                         EmvDipScreenHandler emvDipScreenHandler,
                                         ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
                                         CardholderNameProcessor cardholderNameProcessor,
                                         SmartPaymentFlowStarter smartPaymentFlowStarter,
                                         EmvPaymentStarter emvPaymentStarter,
                                         CardholderNameProcessor.NameFetchInfo nameFetchInfo,
                                         CardReaderHubScoper readerHubScoper,
                                         ActiveCardReader activeCardReader,
                                         BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck,
                                         TipDeterminerFactory tipDeterminerFactory,
                                         BuyerAmountTextProvider buyerAmountTextProvider) {
        this.buyerScopeRunner = buyerScopeRunner;
        this.transaction = transaction;
        this.res = res;
        this.emvDipScreenHandler = emvDipScreenHandler;
        this.readerIssueScreenRequestSink = readerIssueScreenRequestSink;
        this.readerHubScoper = readerHubScoper;
        this.activeCardReader = activeCardReader;
        this.smartPaymentFlowStarter = smartPaymentFlowStarter;
        this.emvPaymentStarter = emvPaymentStarter;
        this.cardholderNameProcessor = cardholderNameProcessor;
        this.nameFetchInfo = nameFetchInfo;
        this.badMaybeSquareDeviceCheck = badMaybeSquareDeviceCheck;
        this.tipDeterminerFactory = tipDeterminerFactory;
        this.buyerAmountTextProvider = buyerAmountTextProvider;
    }

    @Override
    protected void onEnterScope(MortarScope scope) {
        // Registered against the scope so that pulling the card during this screen cancels the
        // name-fetch payment and shows a warning.
        emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope,
                new WarningOnRemoveEmvInsertRemoveProcessor());

        // Tied to this scope, so onCardReaderRemoved only fires while the screen's scope is alive.
        readerHubScoper.scopeAttachListener(scope, this);

        scope.register(cardholderNameProcessor);
        // The listener is attached before startCardholderNameFetchIfNeeded, so a result from the
        // fetch it starts has a receiver.
        cardholderNameProcessor.setListener(new CardholderNameListener());

        // Runs once per scope rather than in onLoad, so reloading the view does not start a second
        // payment.
        startCardholderNameFetchIfNeeded();
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        // The name is restored first because it decides below whether a clickable status is shown.
        if (savedInstanceState != null) {
            cardholderName = savedInstanceState.getString(CARDHOLDER_NAME_KEY);
        }

        // The screen requires a cart without an open ticket and fails fast otherwise.
        if (transaction.hasTicket()) {
            throw new IllegalStateException("Should never see an order ticket name screen with "
                    + "an open ticket active for a cart!");
        }

        BuyerOrderTicketNameView view = getView();
        view.setTotal(buyerAmountTextProvider.getFormattedTotalAmount());
        view.setSubtitle(buyerAmountTextProvider.getFormattedAmountDueAutoGratuityAndTip());

        // Start from a neutral state with no clickable status and no spinner; the branches below
        // turn these on as needed.
        view.setSkipButton();
        view.setCardholderClickable(false);
        view.setProgressVisible(false);

        String name = null;
        final String orderName = RolodexContactHelper.getFullNameOrNull(
                transaction.getCustomerContact(), res);

        // A name is picked by priority: the explicit ticket name, then the contact's full name,
        // then the name on the transaction's card. When none of these exists, only a status about
        // the fetch is shown. Example: with no ticket name, no contact, no card and a result of
        // DIP_FETCHING, the field stays empty and the retrieving status appears with the spinner.
        if (transaction.hasOrderTicketName()) {
            name = transaction.getOrderTicketName();
        } else if (orderName != null) {
            name = orderName;
        } else if (transaction.hasCard()) {
            name = Cards.formattedCardOwnerName(res, transaction.getCard().getName());
        } else if (nameFetchInfo.getResult().equals(CardholderNameProcessor.Result.ABORTED_PRE_AUTH)) {
            view.setCardholderNameStatus(res.getString(R.string.kitchen_printing_cardholder_name_unavailable));
        } else if (nameFetchInfo.getResult().equals(CardholderNameProcessor.Result.DIP_FETCHING)) {
            view.setCardholderNameStatus(res.getString(R.string.kitchen_printing_cardholder_name_retrieving));
            view.setProgressVisible(true);
        }

        if (name != null) {
            view.setOrderTicketName(name);
            // Only a name that came from the customer contact is pre-selected, even when a ticket
            // name took priority.
            if (orderName != null) {
                view.selectAllText();
            }
        }

        // A restored cardholder name that is not in the field is offered again through the
        // clickable status.
        if (cardholderName != null && !cardholderName.equals(view.getOrderTicketName())) {
            view.setProgressVisible(false);
            CharSequence status = res.phrase(R.string.kitchen_printing_cardholder_name_name_order)
                    .put("name", cardholderName)
                    .format();
            view.setCardholderNameStatus(status.toString());
            view.setCardholderClickable(true);
        }

        // Initial focus is requested only on a fresh load, not when the screen is restored.
        if (savedInstanceState == null) {
            view.requestInitialFocus();
        }
    }

    @Override
    protected void onSave(Bundle outState) {
        super.onSave(outState);
        // This may store null, which onLoad reads back as no offered name.
        outState.putString(CARDHOLDER_NAME_KEY, cardholderName);
    }

    protected void processNameReceived(String name) {
        // Without a view the name is dropped and cardholderName is not updated.
        if (!hasView()) {
            return;
        }
        BuyerOrderTicketNameView view = getView();
        view.setProgressVisible(false);
        // The formatted name is kept even when it is not placed in the field, so a later click or
        // restore can apply it.
        cardholderName = Cards.formattedCardOwnerName(res, name);
        // A blank field takes the name directly. Otherwise whatever the buyer typed is kept, and
        // the name is offered through the clickable status.
        if (Strings.isBlank(view.getOrderTicketName())) {
            setNameOnTextField(cardholderName);
        } else {
            CharSequence status = res.phrase(R.string.kitchen_printing_cardholder_name_name_order)
                    .put("name", cardholderName)
                    .format();
            view.setCardholderNameStatus(status.toString());
            view.setCardholderClickable(true);
            view.hideKeyboard();
        }
    }

    /**
     * Reports a failed fetch by stopping the spinner and showing the unavailable status, with no
     * clickable name.
     */
    protected void handleCardholderError() {
        if (!hasView()) {
            return;
        }
        getView().setProgressVisible(false);
        getView().setCardholderNameStatus(res.getString(R.string.kitchen_printing_cardholder_name_unavailable));
        getView().setCardholderClickable(false);
    }

    /**
     * The reader ended the payment, so the fetch state is cleared and a payment-canceled warning
     * is requested, built from the reader's standard message resources.
     */
    private void handlePaymentTerminated(CrPaymentStandardMessage message) {
        nameFetchInfo.reset();
        ReaderWarningParameters params = new ReaderWarningParameters.Builder()
                .warningType(ReaderWarningType.PAYMENT_CANCELED)
                .messageId(StandardMessageResources.forMessage(message).messageId)
                .localizedMessage(StandardMessageResources.forMessage(message).localizedMessage)
                .titleId(StandardMessageResources.forMessage(message).titleId)
                .localizedTitle(StandardMessageResources.forMessage(message).localizedTitle)
                .glyph(StandardMessageResources.forMessage(message).glyph)
                .build();
        readerIssueScreenRequestSink.requestReaderIssueScreen(new ReaderIssueScreenRequest.ShowWarningScreen(params));
    }

    void onSkipOrderName() {
        // Skipping records an empty string as the ticket name rather than leaving it unset.
        transaction.setOrderTicketName("");
        advanceFromNameSubmission();
    }

    void onInputOrderName() {
        final BuyerOrderTicketNameView view = getView();
        // Surrounding whitespace is trimmed before the name is stored.
        transaction.setOrderTicketName(Strings.trim(view.getOrderTicketName()));
        advanceFromNameSubmission();
    }

    /**
     * Shared exit for skip and submit. Once a name is chosen the cart can no longer be renamed,
     * and then the buyer flow moves on.
     */
    private void advanceFromNameSubmission() {
        getView().hideKeyboard();
        transaction.setCanRenameCart(false);
        buyerScopeRunner.goToFirstScreenAfterTicketName();
    }

    boolean onBackPressed() {
        getView().hideKeyboard();
        // Back does not leave the screen directly. It asks to confirm cancelling the payment and
        // returns true to consume the event.
        buyerScopeRunner.confirmCancelPayment(false);
        return true;
    }

    @Override public void onCardReaderAdded(CardReader cardReader) {
        // no-op required by CardReaderAttachListener
    }

    @Override public void onCardReaderRemoved(CardReader cardReader) {
        // Any active reader is cleared on detach, whichever reader was removed.
        CardReaderId activeCardReaderId = activeCardReader.getActiveCardReaderId();
        if (activeCardReaderId != null) {
            activeCardReader.unsetActiveCardReader(activeCardReaderId);
        }
        // The transaction is dropped and a warning shown only when the removed reader still
        // reported a card present. The title differs for wireless and wired readers.
        if (cardReader.getCardReaderInfo().isCardPresent()) {
            transaction.dropPaymentOrTender(false, CancelBillRequest.CancelBillType.CANCEL_BILL_READER_INITIATED, "BuyerOrderTicketNamePresenter#onCardReaderRemoved");
            nameFetchInfo.reset();
            int titleId = cardReader.getCardReaderInfo().isWireless()
                    ? com.squareup.cardreader.R.string.contactless_reader_disconnected_title :
                    R.string.emv_reader_disconnected_title;
            ReaderWarningParameters params = new ReaderWarningParameters.Builder()
                    .warningType(ReaderWarningType.GENERIC_ERROR)
                    .titleId(titleId)
                    .messageId(R.string.emv_reader_disconnected_msg)
                    .build();
            readerIssueScreenRequestSink.requestReaderIssueScreen(new ReaderIssueScreenRequest.ShowWarningScreen(params));
        }
    }

    void onCardholderStatusClicked() {
        // The status is only made clickable after a name is stored, and this check enforces that
        // before the name is applied.
        Preconditions.nonNull(cardholderName, "cardholderName");
        setNameOnTextField(cardholderName);
    }

    /**
     * Sets up an EMV payment only to read the cardholder name. If the current tender needs a
     * pre-auth tip screen, the payment is not started and the result becomes ABORTED_PRE_AUTH,
     * which onLoad shows as unavailable. Otherwise the payment starts on the active reader and the
     * result becomes DIP_FETCHING, which onLoad shows with the spinner.
     */
    private void startCardholderNameFetchIfNeeded() {
        if (shouldStartPaymentForCardholderName()) {
            emvPaymentStarter.setUpEmvPayment(false);
            if (tipDeterminerFactory.createForCurrentTender().showPreAuthTipScreen()) {
                nameFetchInfo.setResult(CardholderNameProcessor.Result.ABORTED_PRE_AUTH);
            } else {
                emvPaymentStarter.startPaymentOnActiveReader();
                nameFetchInfo.setResult(CardholderNameProcessor.Result.DIP_FETCHING);
            }
        }
    }

    /**
     * Putting a name in the field also clears the offered status and makes it non-clickable, since
     * that name is now in use.
     */
    private void setNameOnTextField(String name) {
        getView().setOrderTicketName(name);
        getView().selectAllText();
        getView().setCardholderClickable(false);
        getView().setCardholderNameStatus(null);
        getView().hideKeyboard();
    }

    private boolean shouldStartPaymentForCardholderName() {
        // A fetch is needed only if there is no ticket name and no card yet, badIsHodorCheck
        // returns false, and the single-tender EMV buyer flow reports SUCCESS. The && chain skips
        // that last check when any earlier condition fails.
        return !transaction.hasOrderTicketName()
                && !transaction.hasCard()
                && !badMaybeSquareDeviceCheck.badIsHodorCheck()
                && smartPaymentFlowStarter.checkCanStartSingleTenderEmvInBuyerFlow()
                == SmartPaymentFlowStarter.TransitionResult.SUCCESS;
    }

    /**
     * Routes CardholderNameProcessor callbacks to the presenter; onEnterScope installs it.
     */
    private class CardholderNameListener implements CardholderNameProcessor.Listener {
        @Override
        public void onNameReceived(String name) {
            processNameReceived(name);
        }

        @Override
        public void onFailure() {
            handleCardholderError();
        }

        @Override
        public void onTerminated(CrPaymentStandardMessage message) {
            handlePaymentTerminated(message);
        }
    }

    private class WarningOnRemoveEmvInsertRemoveProcessor implements EmvCardInsertRemoveProcessor {
        @Override
        public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
            // No-op; don't action on card insertion.
        }

        @Override
        public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
            // Removal is ignored unless the reader reports that the card must stay inserted.
            if (!cardReaderInfo.isCardPresenceRequired()) {
                return;
            }

            // Any reader payment still in progress is cancelled before the transaction is touched.
            if (activeCardReader.hasActiveCardReader()) {
                CardReader cardReader = activeCardReader.getActiveCardReader();
                if (cardReader.getCardReaderInfo().isInPayment()) {
                    cardReader.cancelPayment();
                }
            }

            if (transaction.hasBillPayment()) {
                // A bill payment is dropped only when it lacks a smart-card tender with capture
                // arguments; one that has them is kept.
                if (!transaction.requireBillPayment().hasSmartCardTenderWithCaptureArgs()) {
                    transaction.dropPaymentOrTender(false,
                            CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED,
                            "BuyerOrderTicketNamePresenter#processEmvCardRemoved");
                }
            }

            // The fetch state is cleared whether or not a bill was dropped, and then the
            // card-removed warning is requested.
            nameFetchInfo.reset();

            ReaderWarningParameters params = new ReaderWarningParameters.Builder()
                    .warningType(ReaderWarningType.GENERIC_ERROR)
                    .titleId(com.squareup.cardreader.ui.R.string.emv_card_removed_title)
                    .messageId(com.squareup.cardreader.ui.R.string.emv_card_removed_msg)
                    .build();
            readerIssueScreenRequestSink.requestReaderIssueScreen(new ReaderIssueScreenRequest.ShowWarningScreen(params));
        }
    }
}
