/*
 * Drives the order-entry charge and tickets buttons: it works out each button's state from the
 * current transaction, cash drawers and open-tickets settings, renders the copy through the
 * formatter, and handles taps. onLoad merges several update triggers (relay emissions, customer
 * changes, cart-changed events) with the Bran-disabled stream, and each combined emission
 * recomputes chargeState and then ticketState and pushes them to the view. A charge tap acts on
 * the last computed chargeState: it starts a payment, enters a two-tap no-sale confirmation, or
 * opens cash drawers and records a no-sale. A ticket tap opens a ticket screen to load or save to,
 * or saves the current ticket, printing it and resetting the transaction. onEnterScope must run
 * before onLoad so the drawer listener and screen key are in place, and onExitScope undoes both.
 */
package com.squareup.orderentry;

import android.os.Bundle;

import androidx.core.util.Preconditions;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterTapName;
import com.squareup.badbus.BadBus;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.dipper.ReaderHudManager;
import com.squareup.cashdrawer.CashDrawer;
import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.v2.analytics.CheckoutAppletAnalytics;
import com.squareup.container.GlassConfirmController;
import com.squareup.crash.Breadcrumb;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.payment.OrderSnapshot;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.prices.analytics.PricingSearchLogger;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.separatedprintouts.api.HasSeparatedPrintouts;
import com.squareup.separatedprintouts.api.SeparatedPrintoutsInput;
import com.squareup.settings.server.Features;
import com.squareup.tickets.OpenTicket;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.SmartPaymentResult;
import com.squareup.ui.main.TransactionMetrics;
import com.squareup.ui.payment.SwipeHandler;
import com.squareup.ui.seller.SellerScopeRunner;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.ui.ticket.InTicketActionScope;
import com.squareup.ui.ticket.MasterDetailTicketScreen;
import com.squareup.ui.ticket.TicketListScreen;
import com.squareup.util.Device;
import com.squareup.util.Rx2Tuples;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import flow.Flow;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

/**
 * Registered as a cash-drawer listener from onEnterScope until onExitScope, so a drawer connecting
 * or disconnecting re-renders the buttons while the scope lives.
 */
public class ChargeAndTicketButtonsPresenter extends ViewPresenter<ChargeAndTicketsButtons>
        implements CashDrawerTracker.Listener {

    /**
     * States of the charge button, each carrying the tablet text color and background given to its
     * constant; on phones every state shares the same two resources set in the constructor.
     */
    public enum ChargeState implements ButtonState {
        /**
         * Something can be tendered, so a tap starts a payment flow.
         */
        CHARGE(
                com.squareup.marin.R.color.marin_white,
                com.squareup.marin.R.drawable.marin_selector_blue
        ),
        /**
         * Chosen for an empty sale (or an empty one with nothing due and no card), so the first
         * tap asks for confirmation instead of charging.
         */
        CONFIRMABLE(
                com.squareup.marin.R.color.marin_dark_gray,
                R.drawable.selector_payment_pad_button
        ),
        /**
         * Reached only by tapping CONFIRMABLE; the next tap opens cash drawers and records a
         * no-sale, while the next button update or onCancelConfirmClicked leaves it.
         */
        CONFIRMING(
                com.squareup.marin.R.color.marin_white,
                com.squareup.marin.R.drawable.marin_selector_blue
        ),
        /**
         * Set when the Bran stream reports disabled, or when only discounts or a customer are
         * present with nothing due; a tap in this state throws.
         */
        DISABLED(
                com.squareup.marin.R.color.marin_light_gray,
                R.drawable.selector_payment_pad_button
        );

        final int tabletTextColorId;
        final int tabletBackgroundSelectorId;
        final int phoneTextColorId;
        final int phoneBackgroundSelectorId;

        /**
         * Only the tablet resources vary by constant; the phone resources are fixed here for every
         * state.
         */
        ChargeState(int tabletTextColorId, int tabletBackgroundSelectorId) {
            this.tabletTextColorId = tabletTextColorId;
            this.tabletBackgroundSelectorId = tabletBackgroundSelectorId;

            this.phoneTextColorId =
                    com.squareup.marin.R.color.marin_text_selector_white_disabled_white_translucent;
            this.phoneBackgroundSelectorId = R.drawable.selector_payment_pad_button_charge;
        }

        @Override public int getTextColorId(boolean isTablet) {
            return isTablet ? tabletTextColorId : phoneTextColorId;
        }

        @Override public int getBackgroundId(boolean isTablet) {
            return isTablet ? tabletBackgroundSelectorId : phoneBackgroundSelectorId;
        }
    }

    /**
     * States of the tickets button: TICKETS for an empty sale (tap loads a ticket), SAVE otherwise
     * (tap saves), DISABLED when the Bran stream says so.
     */
    enum TicketState implements ButtonState {
        TICKETS(
                com.squareup.marin.R.color.marin_dark_gray,
                R.drawable.selector_payment_pad_button_ticket_tickets
        ),
        SAVE(
                com.squareup.marin.R.color.marin_white,
                R.drawable.selector_payment_pad_button_ticket_save
        ),
        DISABLED(
                com.squareup.marin.R.color.marin_light_gray,
                R.drawable.selector_payment_pad_button
        );

        final int tabletTextColorId;
        final int tabletBackgroundSelectorId;
        final int phoneTextColorId;
        final int phoneBackgroundSelectorId;

        /**
         * As with ChargeState, the phone resources are the same for every constant and only the
         * tablet ones vary.
         */
        TicketState(int tabletTextColorId, int tabletBackgroundSelectorId) {
            this.tabletTextColorId = tabletTextColorId;
            this.tabletBackgroundSelectorId = tabletBackgroundSelectorId;

            this.phoneTextColorId = com.squareup.marin.R.color.marin_white;
            this.phoneBackgroundSelectorId = R.drawable.selector_payment_pad_button_ticket;
        }

        @Override public int getTextColorId(boolean isTablet) {
            return isTablet ? tabletTextColorId : phoneTextColorId;
        }

        @Override public int getBackgroundId(boolean isTablet) {
            return isTablet ? tabletBackgroundSelectorId : phoneBackgroundSelectorId;
        }
    }

    /**
     * Lets the view read text and background resource ids from either enum, given only whether the
     * device is a tablet.
     */
    interface ButtonState {
        int getTextColorId(boolean isTablet);

        int getBackgroundId(boolean isTablet);
    }

    private final ChargeAndTicketButtonFormatter chargeAndTicketButtonFormatter;
    private final Analytics analytics;
    private final BadBus badBus;
    private final LegacyOrderEntryScreenState orderEntryScreenState;
    private final Transaction transaction;
    private final SwipeHandler swipeHandler;
    private final Flow flow;
    private final TenderStarter tenderStarter;
    private final SmartPaymentFlowStarter smartPaymentFlowStarter;
    private final GlassConfirmController glassController;
    private final EmployeePermissionEnforcer employeePermissionEnforcer;
    private final OpenTicketsSettings openTicketsSettings;
    private final CashDrawerTracker cashDrawerTracker;
    private final DippedCardTracker dippedCardTracker;
    private final ReaderHudManager readerHudManager;
    private final OrderPrintingDispatcher orderPrintingDispatcher;
    private final MaybeX2SellerScreenRunner x2ScreenRunner;
    private final Device device;
    private final TransactionMetrics transactionMetrics;
    private final TenderFactory tenderFactory;
    private final VoidCompSettings voidCompSettings;
    private final HasSeparatedPrintouts hasSeparatedPrintouts;
    private final SellerScopeRunner sellerScopeRunner;
    private final Features features;
    private final KeypadLogger keypadLogger;
    private final CheckoutAppletAnalytics checkoutAppletAnalytics;
    private final PricingSearchLogger pricingSearchLogger;

    /**
     * Read from the scope in onEnterScope and handed to the fulfillment-details dialog so that
     * dialog is keyed to this screen.
     */
    private RegisterTreeKey screenKey;
    /**
     * Written by every button update and by the CONFIRMABLE tap; onChargeClicked and
     * onCancelConfirmClicked read it, so they depend on onLoad's first update having run.
     */
    private ChargeAndTicketButtonsPresenter.ChargeState chargeState;
    /**
     * Written by updateTicketStateAndButton only while open tickets are enabled, and read by
     * onTicketsClicked.
     */
    private ChargeAndTicketButtonsPresenter.TicketState ticketState;

    /**
     * Each emission triggers an update of the charge and ticket buttons; the value tells whether
     * the update is animated.
     */
    private PublishRelay<Boolean> updateWithAnimation = PublishRelay.create();

    @Inject ChargeAndTicketButtonsPresenter(
            ChargeAndTicketButtonFormatter chargeAndTicketButtonFormatter,
            Analytics analytics,
            BadBus badBus,
            LegacyOrderEntryScreenState orderEntryScreenState,
            Transaction transaction,
            SwipeHandler swipeHandler,
            Flow flow,
            TenderStarter tenderStarter,
            SmartPaymentFlowStarter smartPaymentFlowStarter,
            GlassConfirmController glassController,
            EmployeePermissionEnforcer employeePermissionEnforcer,
            OpenTicketsSettings openTicketsSettings,
            CashDrawerTracker cashDrawerTracker,
            DippedCardTracker dippedCardTracker,
            ReaderHudManager readerHudManager,
            OrderPrintingDispatcher orderPrintingDispatcher,
            MaybeX2SellerScreenRunner x2ScreenRunner,
            Device device,
            TransactionMetrics transactionMetrics,
            TenderFactory tenderFactory,
            VoidCompSettings voidCompSettings,
            HasSeparatedPrintouts hasSeparatedPrintouts,
            SellerScopeRunner sellerScopeRunner,
            Features features,
            KeypadLogger keypadLogger,
            CheckoutAppletAnalytics checkoutAppletAnalytics,
            PricingSearchLogger pricingSearchLogger
    ) {
        this.chargeAndTicketButtonFormatter = chargeAndTicketButtonFormatter;
        this.analytics = analytics;
        this.badBus = badBus;
        this.orderEntryScreenState = orderEntryScreenState;
        this.transaction = transaction;
        this.swipeHandler = swipeHandler;
        this.flow = flow;
        this.tenderStarter = tenderStarter;
        this.smartPaymentFlowStarter = smartPaymentFlowStarter;
        this.glassController = glassController;
        this.employeePermissionEnforcer = employeePermissionEnforcer;
        this.openTicketsSettings = openTicketsSettings;
        this.cashDrawerTracker = cashDrawerTracker;
        this.dippedCardTracker = dippedCardTracker;
        this.readerHudManager = readerHudManager;
        this.orderPrintingDispatcher = orderPrintingDispatcher;
        this.x2ScreenRunner = x2ScreenRunner;
        this.device = device;
        this.transactionMetrics = transactionMetrics;
        this.tenderFactory = tenderFactory;
        this.voidCompSettings = voidCompSettings;
        this.hasSeparatedPrintouts = hasSeparatedPrintouts;
        this.sellerScopeRunner = sellerScopeRunner;
        this.features = features;
        this.keypadLogger = keypadLogger;
        this.checkoutAppletAnalytics = checkoutAppletAnalytics;
        this.pricingSearchLogger = pricingSearchLogger;
    }

    /**
     * The cast assumes the scope's key is a RegisterTreeKey; a key of another type fails here with
     * a ClassCastException.
     */
    @Override public void onEnterScope(MortarScope scope) {
        cashDrawerTracker.addListener(this);
        screenKey = (RegisterTreeKey) RegisterTreeKey.get(scope);
    }

    @Override public void onLoad(Bundle savedInstanceState) {
        ChargeAndTicketsButtons view = getView();

        // Only phone portrait gets the larger charge text, and only when open tickets are off,
        // because then the tickets button is hidden.
        boolean isPhonePortrait = device.isPhone() && device.isPortrait();
        if (isPhonePortrait && !openTicketsSettings.isOpenTicketsEnabled()) {
            // Without the tickets button, the charge button uses the larger text appearance.
            view.useLargerChargeTextAppearance();
        }

        // Only phones show the "Ticket Saved" feedback, matching saveTicket, which animates only
        // on phones.
        if (device.isPhone()) {
            Rx2Views.disposeOnDetach(view, () ->
                    orderEntryScreenState.ticketSavedAlertIsPending().subscribe(showAlert -> {
                        if (showAlert) {
                            // A ticket was saved before returning here; show the
                            // "Ticket Saved" feedback on the buttons.
                            orderEntryScreenState.clearPendingTicketSavedAlert();

                            getView().initializeToTicketSavedAnimation();
                        }
                    }));
        }

        // startWith(false) renders once without animation as soon as the view loads; customer
        // changes and cart-changed events map to true, so they animate, while relay values pass
        // through as given. combineLatest re-renders on any new value from either source, but only
        // after both have emitted once, and the subscription is disposed when the view detaches.
        Rx2Views.disposeOnDetach(view, () -> Observable.combineLatest(
                updateWithAnimation
                        .mergeWith(transaction.onCustomerChanged()
                                .map(customer -> true))
                        .mergeWith(badBus.events(OrderEntryEvents.CartChanged.class)
                                .map(cartChanged -> true))
                        .startWith(false),
                isChargeDisabledByBran(),
                Rx2Tuples.toPair())
                .subscribe(Rx2Tuples.expandPair((animated, disabledByBran) -> {
                    // Both buttons are recomputed from the same emission with the same
                    // disabledByBran flag, charge first.
                    updateChargeStateAndButton(animated, disabledByBran);
                    updateTicketStateAndButton(animated, disabledByBran);
                })));
    }

    /**
     * Removes any glass left by a pending CONFIRMING state so it doesn't outlive this screen.
     */
    @Override protected void onExitScope() {
        // Remove any confirmation glass still installed when leaving.
        glassController.removeGlass();
        cashDrawerTracker.removeListener(this);
    }

    @Override public void cashDrawersOpened() {
        // Nothing to update.
    }

    /**
     * A connected or disconnected drawer can change hasAvailableCashDrawers, which decides
     * CONFIRMABLE and feeds the charge copy, so the buttons are re-rendered with animation.
     */
    @Override public void cashDrawerConnected(CashDrawer cashDrawer) {
        updateWithAnimation.accept(true);
    }

    @Override public void cashDrawerDisconnected(CashDrawer cashDrawer,
            CashDrawer.DisconnectReason reason) {
        updateWithAnimation.accept(true);
    }

    /**
     * Logs CHECKOUT_ITEMIZED at most once per call: the loop stops at the first cart item that has
     * an itemId and isn't a custom amount. For a cart of a custom amount plus one catalog item,
     * the action is logged once; for custom amounts only, it isn't logged.
     */
    private void logItemizedCheckout() {
        for (CartItem item : transaction.getItems()) {
            if (item.itemId != null
                    && item.backingType != Itemization.Configuration.BackingType.CUSTOM_AMOUNT) {
                analytics.logAction(RegisterActionName.CHECKOUT_ITEMIZED);
                break;
            }
        }
    }

    /**
     * Taps are ignored outside SALE interaction mode; otherwise itemized-checkout and keypad
     * logging run before the state switch, for every state.
     */
    void onChargeClicked() {
        if (orderEntryScreenState.getInteractionMode()
                != LegacyOrderEntryScreenState.InteractionMode.SALE) {
            return;
        }

        logItemizedCheckout();
        keypadLogger.onChargeTap();
        switch (chargeState) {
            case CHARGE:
                // Checked before beginTransaction, so a card that must be reinserted stops the tap
                // before any metrics or attribution happen.
                if (dippedCardTracker.mustReinsertDippedCard()) {
                    readerHudManager.toastReinsertChipCardToCharge();
                    return;
                }

                transactionMetrics.beginTransaction();

                analytics.logTap(RegisterTapName.PAYMENT_PAD_CHARGE_BUTTON);

                checkoutAppletAnalytics.chargeTapped(transaction.hasTicket(), true, null);
                pricingSearchLogger.chargeTapped();

                transaction.attributeChargeIfPossible();

                // When Bran is ready it takes priority over the swiped-card and EMV paths below; a
                // card still in the cart monitor blocks the tender flow until it is removed.
                if (x2ScreenRunner.isBranReady()) {
                    // Don't start the tender flow while a card is inserted on the cart monitor.
                    if (x2ScreenRunner.isCardInsertedOnCartMonitor()) {
                        readerHudManager.toastRemoveChipCard();
                        return;
                    }
                    tenderStarter.startTenderFlow();
                    return;
                }

                // A card already attached to a non-empty transaction is authorized directly,
                // without opening the tender flow.
                if (transaction.hasCard() && !transaction.isEmpty()) {
                    swipeHandler.authorize();
                    return;
                }

                // Single-tender EMV is used only when the card option is enabled and the
                // transition check returns SUCCESS; the resulting SmartPaymentResult decides where
                // to navigate.
                if (transaction.cardOptionShouldBeEnabled()
                        && smartPaymentFlowStarter.checkCanStartSingleTenderEmvInBuyerFlow()
                        == SmartPaymentFlowStarter.TransitionResult.SUCCESS) {
                    SmartPaymentResult smartPaymentResult =
                            smartPaymentFlowStarter.getSingleTenderDipWithChargeButtonResult();

                    smartPaymentFlowStarter.navigateForSmartPaymentResult(smartPaymentResult);
                    return;
                }

                // The fallback for every CHARGE case not handled above.
                tenderStarter.startTenderFlow();
                return;

            // The first tap of the no-sale confirmation: glass is installed so a tap elsewhere can
            // cancel, and the state is set to CONFIRMING and rendered directly instead of through
            // the relay, because a recomputed update would pick CONFIRMABLE again.
            case CONFIRMABLE:
                ChargeAndTicketsButtons view = getView();
                view.installGlassCancel(glassController);

                view.animateConfirmChargeBeforeSettingText();

                updateChargeButtonCopy(chargeState = ChargeState.CONFIRMING, false);
                return;

            // The second tap: the glass is removed first, then cash drawers are opened and a
            // no-sale recorded, at once if the employee may open cash drawers or after access is
            // granted. If access is denied, onCancelConfirmClicked runs, which requires
            // chargeState to still be CONFIRMING.
            case CONFIRMING:
                glassController.removeGlass();

                analytics.logTap(RegisterTapName.PAYMENT_PAD_CHARGE_BUTTON);

                if (!employeePermissionEnforcer.hasPermission(Permission.OPEN_CASH_DRAWER)) {
                    employeePermissionEnforcer.runWhenAccessGranted(Permission.OPEN_CASH_DRAWER,
                            new EmployeePermissionEnforcer.When() {
                                @Override
                                public void success() {
                                    cashDrawerTracker.openAllCashDrawers();
                                    performNoSalePaymentAndReset();
                                }

                                @Override
                                public void failure() {
                                    onCancelConfirmClicked();
                                }
                            });
                    return;
                }

                cashDrawerTracker.openAllCashDrawers();
                performNoSalePaymentAndReset();

                return;

            case DISABLED:
                throw new IllegalStateException("Um, how did you click a disabled charge button??");
        }
    }

    /**
     * Throws if open tickets are off, since updateTicketStateAndButton hides the button then; taps
     * outside SALE interaction mode are ignored.
     */
    void onTicketsClicked() {
        if (!openTicketsSettings.isOpenTicketsEnabled()) {
            throw new IllegalStateException("Cannot interact with tickets button without tickets on!");
        }
        if (orderEntryScreenState.getInteractionMode()
                != LegacyOrderEntryScreenState.InteractionMode.SALE) {
            return;
        }

        switch (ticketState) {
            // Opens the ticket screen in load mode, master-detail or list as chosen by
            // showMasterDetailTicketScreen.
            case TICKETS:
                InTicketActionScope screen;
                if (showMasterDetailTicketScreen()) {
                    screen = MasterDetailTicketScreen.forLoadTicket();
                } else {
                    screen = TicketListScreen.forLoadTicket();
                }

                flow.set(screen);
                return;
            case SAVE:
                InTicketActionScope nextTicketScreen;

                // With fulfillment creation details present, a dialog asks to clear them first;
                // saving then happens through onConfirmClearDetails(true).
                if (transaction.hasFulfillmentCreationDetails()) {
                    flow.set(new ClearFulfillmentDetailsDialogScreen(screenKey));
                } else {
                    // An existing ticket is saved in place; without one, the user picks a ticket
                    // to save to, in the same form as the load path.
                    if (transaction.hasTicket()) {
                        saveTicket();
                    } else {
                        if (showMasterDetailTicketScreen()) {
                            nextTicketScreen = MasterDetailTicketScreen.forSaveToTicket();
                        } else {
                            nextTicketScreen = TicketListScreen.forSaveToTicket();
                        }
                        flow.set(nextTicketScreen);
                    }
                }
                return;
            default:
                throw new IllegalStateException("Unexpected TicketState " + ticketState.name());
        }
    }

    /**
     * Declining does nothing, leaving the transaction and its fulfillment details as they were.
     */
    public void onConfirmClearDetails(boolean accepted) {
        if (accepted) {
            saveTicket();
        }
    }

    /**
     * Everything the printouts need (snapshot, name, ticket, unsaved voided items, unique key) is
     * captured before transaction.reset, which runs before navigation, so the later steps use
     * these locals rather than the reset transaction.
     */
    void saveTicket() {
        InTicketActionScope screen;
        if (transaction.hasTicket()) {
            if (device.isPhone()) {
                getView().animateToTicketSavedAndBack();
            }

            OrderSnapshot orderSnapshot =
                    OrderPrintingDispatcher.getSnapshotOfOrder(transaction.getOrder());
            String transactionOrderName = transaction.getDisplayNameOrDefault();
            // Throws a NullPointerException if hasTicket is true but no current ticket is
            // returned.
            OpenTicket openTicket = Preconditions.checkNotNull(transaction.getCurrentTicket());
            // Get all items in current order that were voided
            List<CartItem> unsavedVoidedItems = transaction.getUnsavedVoidedItems();
            String uniqueKey = transaction.getUniqueKey();

            // When separated printouts exist for this ticket, the regular stub and void printing
            // is skipped and the separated printouts flow receives the captured values instead.
            boolean hasPrintout =
                    hasSeparatedPrintouts.hasPrintoutsForUnsavedOpenTicket(orderSnapshot, openTicket,
                            unsavedVoidedItems);

            // The void ticket is printed only when voids are enabled, and only together with the
            // regular stub and ticket.
            if (!hasPrintout) {
                orderPrintingDispatcher.printStubAndTicket(orderSnapshot, transactionOrderName);
                // Print any voided items in current order
                if (voidCompSettings.isVoidEnabled()) {
                    orderPrintingDispatcher.printVoidTicket(orderSnapshot, openTicket,
                            unsavedVoidedItems);
                }
            }

            // Update the current ticket before the transaction is reset
            transaction.updateCurrentTicketBeforeReset();
            badBus.post(new OrderEntryEvents.TicketSaved());
            Breadcrumb.drop(OrderEntryEvents.TicketSaved.class.getSimpleName());
            transaction.reset("ChargeAndTicketButtonsPresenter#saveTicket");

            // Chooses the next screen only after the reset, using the locals captured above.
            if (hasPrintout) {
                startSeparatedPrintoutsFlow(orderSnapshot, transactionOrderName, openTicket,
                        unsavedVoidedItems, uniqueKey);
            } else {
                sellerScopeRunner.goToScreenAfterSaveOpenTicket();
            }
        } else {
            // Without a ticket, nothing is saved or reset; the user is sent to pick a ticket to
            // save to.
            if (showMasterDetailTicketScreen()) {
                screen = MasterDetailTicketScreen.forSaveToTicket();
            } else {
                screen = TicketListScreen.forSaveToTicket();
            }
            flow.set(screen);
        }
    }

    /**
     * Throws unless chargeState is CONFIRMING; otherwise it removes the glass and emits false so
     * the next update recomputes the state without animation.
     */
    void onCancelConfirmClicked() {
        if (chargeState != ChargeState.CONFIRMING) {
            throw new IllegalStateException(
                    "Cannot cancel CONFIRMING from state " + chargeState.name());
        }

        glassController.removeGlass();

        // Emits only while a view is attached, since each update calls getView().
        if (hasView()) {
            updateWithAnimation.accept(false);
        }
    }


    /**
     * Starts the separated printouts flow for the unsaved open ticket.
     */
    private void startSeparatedPrintoutsFlow(
            OrderSnapshot orderSnapshot,
            String transactionOrderName,
            OpenTicket openTicket,
            List<CartItem> unsavedVoidedItems,
            String uniqueKey) {
        SeparatedPrintoutsInput input = SeparatedPrintoutsInput.forUnsavedOpenTicket(orderSnapshot,
                transactionOrderName, openTicket, unsavedVoidedItems, uniqueKey);
        sellerScopeRunner.startSeparatedPrintouts(input);
    }

    /**
     * When open tickets are off, the button is hidden and ticketState is left unchanged.
     */
    private void updateTicketStateAndButton(boolean animate, boolean disabledByBran) {
        ChargeAndTicketsButtons view = getView();
        if (!openTicketsSettings.isOpenTicketsEnabled()) {
            view.hideTicketsButton();
            return;
        } else {
            view.showTicketsButton();
        }

        // True only with no ticket, an empty cart and no customer; adding just a customer turns
        // the button to SAVE.
        boolean isEmptySale = !transaction.hasTicket() && transaction.isEmpty()
                && !transaction.hasCustomer();

        if (disabledByBran) {
            ticketState = TicketState.DISABLED;
        } else if (isEmptySale) {
            ticketState = TicketState.TICKETS;
        } else {
            ticketState = TicketState.SAVE;
        }

        // The copy depends on whether the sale is empty and on the unlocked item count.
        ChargeAndTicketButtonFormatter.TicketButtonCopy buttonCopy =
                chargeAndTicketButtonFormatter.formatTicketButtonCopy(isEmptySale,
                        transaction.getUnlockedItemCount());

        view.updateTicketsButton(ticketState, animate, buttonCopy.title, buttonCopy.subtitle);
    }

    /**
     * An update while CONFIRMING cancels the confirmation: the glass is removed and animation is
     * forced off. The first matching branch wins: an empty transaction with an available drawer is
     * CONFIRMABLE; with nothing due, discounts or a customer without items are DISABLED, an empty
     * transaction without a card is CONFIRMABLE, and anything else is CHARGE. For example, items
     * discounted to an amount due of zero give CHARGE, and any positive amount due gives CHARGE.
     */
    private void updateChargeStateAndButton(boolean animate, boolean disabledByBran) {
        if (chargeState == ChargeState.CONFIRMING) {
            animate = false;
            glassController.removeGlass();
        }

        if (disabledByBran) {
            chargeState = ChargeState.DISABLED;
        } else if (transaction.isEmpty() && cashDrawerTracker.hasAvailableCashDrawers()) {
            chargeState = ChargeState.CONFIRMABLE;
        } else if (transaction.getAmountDue().amount <= 0) {
            // Nothing is due: discounts or a customer without any items can't be charged.
            if ((transaction.hasDiscounts() || transaction.hasCustomer()) && !transaction.hasItems()) {
                chargeState = ChargeState.DISABLED;
            } else if (transaction.isEmpty() && !transaction.hasCard()) {
                chargeState = ChargeState.CONFIRMABLE;
            } else {
                chargeState = ChargeState.CHARGE;
            }
        } else {
            chargeState = ChargeState.CHARGE;
        }

        updateChargeButtonCopy(chargeState, animate);
    }

    /**
     * The state is passed in explicitly so the CONFIRMABLE tap can render CONFIRMING; the copy
     * also depends on the amount due, whether open tickets are on, and drawer availability.
     */
    private void updateChargeButtonCopy(ChargeState chargeState, boolean animate) {
        ChargeAndTicketButtonFormatter.ChargeButtonCopy buttonCopy =
                chargeAndTicketButtonFormatter.formatChargeButtonCopy(chargeState,
                        transaction.getAmountDue(), openTicketsSettings.isOpenTicketsEnabled(),
                        cashDrawerTracker.hasAvailableCashDrawers());

        getView().updateChargeButton(chargeState, animate, buttonCopy.title, buttonCopy.subtitle);
    }

    /**
     * Whether to return to the open tickets screen is decided before the reset, because the reset
     * runs inside performNoSalePaymentAndReset.
     */
    private void performNoSalePaymentAndReset() {
        boolean shouldReturnToOpenTickets = transaction.hasTicket()
                && openTicketsSettings.isOpenTicketsAsHomeScreenEnabled();

        transaction.performNoSalePaymentAndReset(tenderFactory);

        if (shouldReturnToOpenTickets) {
            flow.set(MasterDetailTicketScreen.forLoadTicket());
        }
    }

    /**
     * Master-detail is used when either the tickets-as-home-screen or the predefined-tickets
     * setting is on.
     */
    private boolean showMasterDetailTicketScreen() {
        return openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()
                || openTicketsSettings.isPredefinedTicketsEnabled();
    }

    private Observable<Boolean> isChargeDisabledByBran() {
        return Observable.just(false);
    }
}
