/*
 * Drives the bill history card and the receipt, gift receipt, ticket reprint and refund screens
 * opened from it, moving between them with the injected Flow. The selected bill, tender, title and
 * payment tokens are mutable state that those screens share through this runner. A caller opens
 * the card with one of the two showFirstScreen overloads. One takes a bill that is already loaded.
 * The other takes only a title and payment token, and billHistoryOrServerError then fetches the
 * bill, converts it and caches it in the bill field. While the Mortar scope is active, bills
 * published by the refund wrapper replace the cached bill, and closeBillHistoryCard clears all the
 * state.
 */
package com.squareup.ui.crm.flow;

import android.os.Bundle;

import com.squareup.activity.AbstractActivityCardPresenter;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.billhistoryui.R;
import com.squareup.buyer.language.BuyerLanguageSelectionBootstrapScreen;
import com.squareup.container.Flows;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.payload.ReceiptPayload;
import com.squareup.protos.client.bills.GetBillFamiliesRequest;
import com.squareup.protos.client.bills.GetBillFamiliesResponse;
import com.squareup.protos.common.Money;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.register.widgets.WarningDialogScreen;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.MerchantLocationSettingsProvider;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.text.Formatter;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.activity.ExchangesHost;
import com.squareup.ui.activity.InIssueRefundScope;
import com.squareup.ui.activity.IssueReceiptScreen;
import com.squareup.ui.activity.IssueRefundScopeRunner;
import com.squareup.ui.activity.SelectGiftReceiptTenderScreen;
import com.squareup.ui.activity.SelectReceiptTenderScreen;
import com.squareup.ui.crm.cards.BillHistoryScreen;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.user.MerchantToken;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.widgets.warning.Warning;
import com.squareup.widgets.warning.WarningIds;
import com.squareup.widgets.warning.WarningStrings;

import flow.Direction;
import flow.Flow;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Scope;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.bundler.Bundler;

/**
 * Acts as its own Mortar Bundler, so the navigation fields below are saved and restored with the
 * scope. It is also the runner for both the bill history card and the activity card presenter.
 */
public class BillHistoryFlow implements Bundler,
        BillHistoryScreen.Runner, AbstractActivityCardPresenter.Runner {

    private final Flow flow;
    private final Res res;
    private final BillListServiceHelper billService;
    private final VoidCompSettings voidCompSettings;
    private final Formatter<Money> moneyFormatter;
    private final OrderPrintingDispatcher orderPrintingDispatcher;
    private final HudToaster hudToaster;
    private final RefundBillHistoryWrapper refundBillHistoryWrapper;
    private final EmployeePermissionEnforcer employeePermissionEnforcer;
    private final Features features;
    private final String merchantToken;
    private final ExchangesHost exchangesHost;
    private final Transaction transaction;
    private final CatalogModelCategoryFactory categoryFactory;
    private final MerchantLocationSettingsProvider merchantLocationSettingsProvider;

    /**
     * Tender chosen for receipt or refund screens. Null means nothing is chosen yet, which sends
     * receipt flows for split-tender bills to a tender picker.
     */
    private TenderHistory tender;
    /**
     * Key of the screen the card was opened from. It is passed to every child screen and used in
     * the exchange permission check.
     */
    private RegisterTreeKey parentKey;
    /**
     * Cached bill. It stays null until showFirstScreen, a successful fetch, a refund wrapper
     * update or closeIssueRefundScreen supplies one.
     */
    private BillHistory bill;
    private String title;
    /**
     * Used as the payment query for the fetch and, in startPrintGiftReceiptFlow, as a tender
     * token. When set, it skips tender selection for gift receipts.
     */
    private String paymentToken;
    /**
     * Optional unit token, never blank once set by showFirstScreen. Null sends an empty unit list
     * to the fetch.
     */
    private String paymentUnitToken;

    @Inject
    BillHistoryFlow(
            Flow flow,
            Res res,
            BillListServiceHelper billService,
            VoidCompSettings voidCompSettings,
            Formatter<Money> moneyFormatter,
            OrderPrintingDispatcher orderPrintingDispatcher,
            HudToaster hudToaster,
            RefundBillHistoryWrapper refundBillHistoryWrapper,
            EmployeePermissionEnforcer employeePermissionEnforcer,
            Features features,
            @MerchantToken String merchantToken,
            ExchangesHost exchangesHost,
            Transaction transaction,
            CatalogModelCategoryFactory categoryFactory,
            MerchantLocationSettingsProvider merchantLocationSettingsProvider) {
        this.flow = flow;
        this.res = res;
        this.billService = billService;
        this.voidCompSettings = voidCompSettings;
        this.moneyFormatter = moneyFormatter;
        this.orderPrintingDispatcher = orderPrintingDispatcher;
        this.hudToaster = hudToaster;
        this.refundBillHistoryWrapper = refundBillHistoryWrapper;
        this.employeePermissionEnforcer = employeePermissionEnforcer;
        this.features = features;
        this.merchantToken = merchantToken;
        this.exchangesHost = exchangesHost;
        this.transaction = transaction;
        this.categoryFactory = categoryFactory;
        this.merchantLocationSettingsProvider = merchantLocationSettingsProvider;
    }

    @Override
    public String getMortarBundleKey() {
        // The class name gives every instance the same bundle key, so a restored scope finds this
        // runner's saved state.
        return getClass().getName();
    }

    @Override
    public void onEnterScope(MortarScope scope) {
        // Each bill the refund wrapper publishes overwrites the cached bill. The subscription is
        // disposed when the scope exits, so no update arrives after the scope is gone.
        MortarScopes.disposeOnExit(scope, refundBillHistoryWrapper.getObservable().subscribe(
                billHistory -> this.bill = billHistory
        ));
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
        // A fresh scope has nothing to restore, so the fields keep what showFirstScreen set.
        if (savedInstanceState == null) {
            return;
        }

        // These keys must match onSave exactly. Bill and tender are not saved, so they remain
        // unset after a restore until refetched or republished.
        parentKey = savedInstanceState.getParcelable("parentKey");
        title = savedInstanceState.getString("title");
        paymentToken = savedInstanceState.getString("paymentToken");
        paymentUnitToken = savedInstanceState.getString("paymentUnitToken");
    }

    @Override
    public void onSave(Bundle outState) {
        outState.putParcelable("parentKey", parentKey);
        outState.putString("title", title);
        outState.putString("paymentToken", paymentToken);
        outState.putString("paymentUnitToken", paymentUnitToken);
    }

    @Override
    public void onExitScope() {
    }

    @Override
    public BillHistory getBill() {
        return bill;
    }

    @Override
    public TenderHistory getTender() {
        return tender;
    }

    @Override
    public Observable<Unit> onBillIdChanged() {
        return Observable.empty();
    }

    @Override
    public Observable<Unit> onTransactionsHistoryChanged() {
        return Observable.empty();
    }

    @Override
    public String getPaymentIdForReceipt() {
        // Needs both a cached bill and a selected tender: the bill id is narrowed to that tender
        // before its receipt payment id is read.
        return bill.id.forTender(getTender()).getPaymentIdForReceipt();
    }

    @Override
    public void printGiftReceiptForSelectedTender(String bestTenderToken) {
        hudToaster.toastShortHud(
                GlyphTypeface.Glyph.HUD_PRINTER_CONNECTED, res.getString(R.string.printing_hud), null);

        // Looks up the tender by token in the cached bill without changing the selected tender
        // field.
        TenderHistory tender = getBill().getTender(bestTenderToken);
        orderPrintingDispatcher.printReceipt(
                getBill(),
                tender,
                ReceiptPayload.RenderType.GIFT_RECEIPT);
    }

    @Override
    public void showIssueReceiptScreen(String paymentTokenFromOp) {
        // Stores the chosen tender so the receipt screen can read it through getTender.
        tender = bill.getTender(paymentTokenFromOp);
        IssueReceiptScreen issueReceiptScreen = new IssueReceiptScreen(parentKey, false);
        // Replace the top screen instead of pushing on top of it
        Flows.replaceTop(flow, issueReceiptScreen, Direction.FORWARD);
        issueReceiptScreen.isFirstScreen = true;
    }

    @Override
    public void closeIssueReceiptScreen() {
        // Clearing the selection before leaving makes the next receipt flow choose a tender again.
        tender = null;
        Flows.goBackFrom(flow, IssueReceiptScreen.class);
    }

    @Override
    public void showStartRefundScreen(String paymentTokenFromOp) {
        tender = bill.getTender(paymentTokenFromOp);
        throw new UnsupportedOperationException();
    }

    @Override
    public void closeIssueRefundScreen(BillHistory refundedBill) {
        // The refunded bill replaces the cached one, so the card shows the refund once it
        // reappears.
        this.bill = refundedBill;
        tender = null;
        closeIssueRefundScreen();
    }

    @Override
    public void closeIssueRefundScreen() {
        tender = null;
        // Leaves the whole refund scope rather than one screen of it.
        Flows.goBackFrom(flow, InIssueRefundScope.class);
    }

    @Override
    public void goBackBecauseBillIdChanged() {
        throw new UnsupportedOperationException();
    }


    @Override
    public void goBack() {
        flow.goBack();
    }

    @Override
    public void showSelectBuyerLanguageScreen() {
        flow.set(BuyerLanguageSelectionBootstrapScreen.INSTANCE);
    }

    @Override
    public String getTitleForBillHistoryCard() {
        return title;
    }

    @Override
    public Observable<BillHistoryOrServerError> billHistoryOrServerError() {
        // The query is built from paymentToken even when a cached bill means it goes unused.
        GetBillFamiliesRequest.Query request = new GetBillFamiliesRequest.Query.Builder()
                .payment_token(paymentToken)
                .build();

        // A null unit token becomes an empty list. A set one is sent as the only unit.
        List<String> units = paymentUnitToken == null
                ? Collections.emptyList()
                : Collections.singletonList(paymentUnitToken);

        // A cached bill is emitted at once without a request. Otherwise the service result is
        // mapped into either a bill or an error for the card to show.
        return (bill != null)
                ? Observable.just(BillHistoryOrServerError.withBillHistory(bill))
                : billService.getBillFamilies(merchantToken, units, request, 1, null, false)
                .map(this::toBillHistoryOrServerError)
                .toObservable();
    }

    @Override
    public void closeBillHistoryCard() {
        // All state is cleared so a later showFirstScreen starts fresh and the next fetch is not
        // answered from the old cached bill.
        title = null;
        paymentToken = null;
        paymentUnitToken = null;
        bill = null;
        tender = null;
        Flows.goBackFrom(flow, BillHistoryScreen.class);
    }

    @Override
    public void showFirstIssueRefundScreen() {
        // The in-progress return and fulfillment checks run only when exchanges are enabled and
        // allowed for the parent screen. Otherwise the refund goes straight to the permission
        // check.
        if (exchangesHost.exchangesEnabled() && exchangesHost.exchangesAllowedInScope(parentKey)) {
            if (transaction.hasReturn()) {
                showWarning(R.string.return_or_exchange_in_progress_title,
                        R.string.return_or_exchange_in_progress_message);
                return;
            }

            if (transaction.hasFulfillmentCreationDetails()) {
                showWarning(R.string.cart_fulfillment_already_exists_title,
                        R.string.cart_fulfillment_already_exists_error_message);
                return;
            }
        }

        // The refund flow starts only once the employee is granted ISSUE_REFUNDS, through
        // OnIssueRefundAccessGranted.success.
        employeePermissionEnforcer
                .runWhenAccessGranted(Permission.ISSUE_REFUNDS, new OnIssueRefundAccessGranted());
    }

    @Override
    public void showFirstIssueReceiptScreen() {
        // A single-tender bill gets its only tender selected, so the receipt screen opens
        // directly. A split-tender bill goes to the tender picker unless a tender was already
        // chosen.
        selectFirstTenderIfSingleTender();

        Object nextScreen = tender == null
                ? new SelectReceiptTenderScreen(parentKey)
                : new IssueReceiptScreen(parentKey, true);
        flow.set(nextScreen);

    }

    @Override
    public void startPrintGiftReceiptFlow() {
        // paymentToken wins over the selected tender, so a card opened by token, or a
        // single-tender bill whose token showFirstScreen copied, prints at once. Otherwise a
        // split-tender bill without a chosen tender goes to the gift receipt tender picker.
        selectFirstTenderIfSingleTender();

        if (paymentToken != null) {
            printGiftReceiptForSelectedTender(paymentToken);
        } else if (tender == null) {
            flow.set(new SelectGiftReceiptTenderScreen(parentKey));
        } else {
            printGiftReceiptForSelectedTender(tender.id);
        }
    }

    @Override
    public void reprintTicket() {
        hudToaster.toastShortHud(
                GlyphTypeface.Glyph.HUD_PRINTER_CONNECTED, res.getString(R.string.printing_hud), null);

        orderPrintingDispatcher.reprintTicket(getBill());
    }

    @Override
    public void closeBillHistoryCardAndShowWarning(Warning warning) {
        // The card and its state are cleared first, then the warning dialog is set as the new
        // screen.
        closeBillHistoryCard();
        flow.set(new WarningDialogScreen(warning));
    }

    private void showWarning(int title, int message) {
        flow.set(new WarningDialogScreen(new WarningIds(title, message)));
    }

    /**
     * Opening with a bill in hand. The title is formatted from the bill, and for a single-tender
     * bill paymentToken becomes the id of that tender.
     */
    public void showFirstScreen(RegisterTreeKey parentKey, boolean isFirstSheet, BillHistory bill) {
        this.parentKey = parentKey;
        this.bill = bill;
        tender = null;
        paymentToken = null;
        title = Bills.formatTitleOf(bill, res, moneyFormatter).toString();

        setFirstTenderAsPaymentForSingleTender();

        flow.set(new BillHistoryScreen(parentKey, isFirstSheet));
    }

    /**
     * Opening by token. Clearing bill makes billHistoryOrServerError fetch it. A blank
     * paymentToken fails the precondition, while a blank unit token is stored as null.
     */
    public void showFirstScreen(RegisterTreeKey parentKey, boolean isFirstSheet,
            String title, String paymentToken, String paymentUnitToken) {
        this.parentKey = parentKey;
        this.bill = null;
        tender = null;
        this.title = title;
        this.paymentToken = Preconditions.nonBlank(paymentToken, "paymentToken");
        this.paymentUnitToken = Strings.nullIfBlank(paymentUnitToken);

        flow.set(new BillHistoryScreen(parentKey, isFirstSheet));
    }

    /**
     * Runs once refund permission is granted and hands the current bill, the authorized employee
     * token, the parent key and this Flow to the refund flow.
     */
    private class OnIssueRefundAccessGranted extends EmployeePermissionEnforcer.When {
        @Override public void success() {
            IssueRefundScopeRunner.startIssueRefundFlow(BillHistoryFlow.this.bill,
                    getAuthorizedEmployeeToken(),
                    BillHistoryFlow.this.parentKey,
                    BillHistoryFlow.this.flow,
                    true,
                    false,
                    null);
        }
    }

    /**
     * Requires a non-null bill with at least one tender. For split tenders the existing selection
     * is kept unchanged.
     */
    private void selectFirstTenderIfSingleTender() {
        if (!bill.isSplitTender()) {
            this.tender = bill.getTenders().get(0);
        }
    }

    /**
     * Same single-tender rule as above, but it fills paymentToken with the tender id instead of
     * selecting the tender.
     */
    private void setFirstTenderAsPaymentForSingleTender() {
        if (!bill.isSplitTender()) {
            this.paymentToken = bill.getTenders().get(0).getId();
        }
    }

    /**
     * Result of a bill lookup. The two factories each set one field and leave the other null, and
     * callers branch on hasBillHistory or hasError.
     */
    public static class BillHistoryOrServerError {
        public final BillHistory billHistory;
        public final ServerErrorDetails serverError;

        private BillHistoryOrServerError(BillHistory billHistory, ServerErrorDetails serverError) {
            this.billHistory = billHistory;
            this.serverError = serverError;
        }

        public static BillHistoryOrServerError withBillHistory(BillHistory billHistory) {
            return new BillHistoryOrServerError(billHistory, null);
        }

        public static BillHistoryOrServerError withError(String title, String message) {
            return new BillHistoryOrServerError(null, new ServerErrorDetails(title, message));
        }

        public boolean hasBillHistory() {
            return billHistory != null;
        }

        public boolean hasError() {
            return serverError != null;
        }

        /**
         * Holds already-resolved title and message strings, which toWarningStrings turns into a
         * warning for display.
         */
        public static class ServerErrorDetails {
            public final String title;
            public final String message;

            public ServerErrorDetails(String title, String message) {
                this.title = title;
                this.message = message;
            }

            public WarningStrings toWarningStrings() {
                return new WarningStrings(title, message);
            }
        }
    }

    private BillHistoryOrServerError toBillHistoryOrServerError(
            SuccessOrFailure<GetBillFamiliesResponse> response) {
        // A success with at least one bill family yields either a bill or a permission error. A
        // success with no families, and every failure, yields an error whose text is chosen below.
        if (response instanceof SuccessOrFailure.HandleSuccess) {
            SuccessOrFailure.HandleSuccess<GetBillFamiliesResponse> success =
                    (SuccessOrFailure.HandleSuccess<GetBillFamiliesResponse>) response;
            if (!success.getResponse().bill_family.isEmpty()) {
                // Only the first bill family is used. Once it passes the unit check it is cached,
                // so later calls reuse it.
                BillHistory fetched = Bills.toBill(
                        success.getResponse().bill_family.get(0),
                        res,
                        voidCompSettings.isVoidCompAllowed(),
                        features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS),
                        categoryFactory);

                // Unless cross-location returns are enabled, a bill that does not belong to the
                // current location's unit is rejected and not cached. For example, with the
                // feature off a bill from another unit gives the permission error, and with it on
                // the bill is returned whatever its unit.
                if (!features.isEnabled(Features.Feature.RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN)
                        && !fetched.belongsToUnit(merchantLocationSettingsProvider.getToken())) {
                    return BillHistoryOrServerError.withError(
                            res.getString(com.squareup.crmviewcustomer.R.string.crm_activity_transaction_permission_error_title),
                            res.getString(com.squareup.crmviewcustomer.R.string.crm_activity_transaction_permission_error_message));
                }

                bill = fetched;
                return BillHistoryOrServerError.withBillHistory(bill);
            } else {
                // A response without bills is treated as a server error.
                return BillHistoryOrServerError.withError(
                        res.getString(com.squareup.common.strings.R.string.server_error_title),
                        res.getString(com.squareup.common.strings.R.string.server_error_message));
            }
        } else {
            // Any response that is not HandleSuccess is cast to ShowFailure, so another subtype
            // would throw here.
            SuccessOrFailure.ShowFailure<GetBillFamiliesResponse> failure =
                    (SuccessOrFailure.ShowFailure<GetBillFamiliesResponse>) response;

            GetBillFamiliesResponse okayResponse = response.getOkayResponse();
            // A server-provided localized title comes first, and its description is used as the
            // message even when null. Otherwise network errors and all remaining failures get the
            // matching generic strings.
            if (okayResponse != null
                    && okayResponse.status != null
                    && okayResponse.status.localized_title != null) {
                return BillHistoryOrServerError.withError(
                        okayResponse.status.localized_title,
                        okayResponse.status.localized_description);
            } else if (failure.getReceived() instanceof ReceivedResponse.Error.NetworkError) {
                return BillHistoryOrServerError.withError(
                        res.getString(com.squareup.common.strings.R.string.network_error_title),
                        res.getString(com.squareup.common.strings.R.string.network_error_message));
            } else {
                return BillHistoryOrServerError.withError(
                        res.getString(com.squareup.common.strings.R.string.server_error_title),
                        res.getString(com.squareup.common.strings.R.string.server_error_message));
            }
        }
    }

    /** Scope shared by the bill history screens. */
    @Scope
    public @interface SharedScope {
    }
}
