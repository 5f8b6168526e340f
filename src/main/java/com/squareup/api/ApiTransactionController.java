/*
 * Runs one transaction request that comes in through the API and sends its outcome back to the
 * caller. startTransaction records the request's caller details and opens the session on
 * ApiRequestController. buyerFlowStarted or handleTenderFlowCompleted captures the BillPayment
 * being taken. A success or cancel handler then builds a result intent and delivers it, either as
 * the activity result or by opening the web callback URI. All handlers share the mutable request
 * fields, and the Mortar bundler keeps those fields across process death. Each public handler
 * first checks ApiTransactionState and does nothing unless an API transaction request is active.
 */
package com.squareup.api;

import com.squareup.IsReaderSdkApp;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.common.strings.R;
import com.squareup.container.Command;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RedirectStep;
import com.squareup.container.WaitForBootstrap;
import com.squareup.crash.Breadcrumb;
import com.squareup.intents.Intents;
import com.squareup.mortar.BundlerAdapter;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.BillPayment;
import com.squareup.payment.Payment;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseTender;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.CashTender;
import com.squareup.protos.client.bills.CompleteBillRequest;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.ReaderSdkConversionUtils;
import com.squareup.sdk.reader.checkout.CheckoutResult;
import com.squareup.sdk.reader.checkout.CheckoutResultParcelable;
import com.squareup.sdk.reader.checkout.TenderCardDetails;
import com.squareup.sdk.reader.checkout.TenderCashDetails;
import com.squareup.ui.main.Home;
import com.squareup.ui.main.HomeKt;
import com.squareup.ui.main.PosContainer;
import com.squareup.user.UserToken;
import com.squareup.util.Clock;
import com.squareup.util.Preconditions;

import dagger.Lazy;

import flow.Traversal;

import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.Bundler;

import timber.log.Timber;

/**
 * Stores transaction state while a transaction API request is being served.
 */
public class ApiTransactionController {

    /**
     * Bundle keys under which getBundler's onSave stores the three caller fields and onLoad reads
     * them back.
     */
    private static final String BROWSER_APPLICATION_ID_KEY = "BROWSER_APPLICATION_ID";
    private static final String REQUEST_STATE_KEY = "REQUEST_STATE";
    private static final String WEB_CALLBACK_URI_KEY = "WEB_CALLBACK_URI";

    private final ApiRequestController apiRequestController;
    private final Transaction transaction;
    private final ApiTransactionState apiState;
    private final Resources resources;
    private final Analytics analytics;
    private final Clock clock;
    private final boolean isReaderSdk;
    private final String userToken;
    private final Home home;
    private final Lazy<PosContainer> lazyContainer;

    /**
     * Set by buyerFlowStarted or handleTenderFlowCompleted. The success paths read it, and
     * prepareSuccessResult throws through Preconditions if it is still null.
     */
    private BillPayment paymentInFlight;
    /**
     * Set only by startTransaction and used to tag the ES2 payment events. logSuccess and logError
     * read the sequence id from apiRequestController instead.
     */
    private String sequenceUuid = null;
    /**
     * The browser package, callback URI and caller state survive process death through the
     * bundler. A non-null webCallbackUri switches every result into the web form.
     */
    private String browserApplicationId;
    private String webCallbackUri;
    private String state;
    /**
     * Makes onLoad restore from the bundle only once, so a later onLoad cannot overwrite fields
     * set by startTransaction.
     */
    private boolean loaded;

    @Inject
    ApiTransactionController(
            Clock clock,
            Transaction transaction,
            Resources resources,
            ApiRequestController apiRequestController,
            Analytics analytics,
            @IsReaderSdkApp boolean isReaderSdk,
            @UserToken String userToken,
            Home home,
            ApiTransactionState apiState,
            Lazy<PosContainer> lazyContainer
    ) {
        this.clock = clock;
        this.transaction = transaction;
        this.resources = resources;
        this.apiRequestController = apiRequestController;
        this.analytics = analytics;
        this.isReaderSdk = isReaderSdk;
        this.userToken = userToken;
        this.home = home;
        this.apiState = apiState;
        this.lazyContainer = lazyContainer;
    }

    /**
     * Must run before the other handlers, because they read the fields stored here. It also opens
     * the session whose clientId and requestStartTime the later analytics events pull back from
     * apiRequestController.
     */
    public void startTransaction(String clientId, String sequenceUuid, long requestStartTime,
            String browserApplicationId, String webCallbackUri,
            String state) {
        this.browserApplicationId = browserApplicationId;
        this.webCallbackUri = webCallbackUri;
        this.state = state;
        this.sequenceUuid = sequenceUuid;
        apiRequestController.startApiSession(clientId, sequenceUuid, requestStartTime);
        analytics.logEvent(new TenderFlowStartedEvent(clock, clientId, requestStartTime));
    }

    /**
     * Captures the bill payment so that handleBuyerFlowCompleted can read its cart amounts and
     * flushed tenders later. transaction.requireBillPayment() is called before the amount-due
     * fields are read.
     */
    public void buyerFlowStarted() {
        if (!apiState.isApiTransactionRequest()) {
            return;
        }

        paymentInFlight = transaction.requireBillPayment();
        String clientId = apiRequestController.clientId();
        analytics.logEvent(
                new BuyerFlowStartedEvent(clock, clientId, apiRequestController.requestStartTime()));

        String currencyCode = transaction.getAmountDue().currency_code.name();
        Long amount = transaction.getAmountDue().amount;
        boolean transactionWillBeDelayed = transaction.isDelayCapture();
        boolean isSplitTenderEnabled = transaction.splitTenderSupported();
        String keypadNote = transaction.getKeypadNote();

        // The same fields go into either the Reader SDK event or the POS event, depending on the
        // isReaderSdk flag.
        if (isReaderSdk) {
            analytics.logEvent(new ES2PaymentAppEvents.R1PaymentStartEvent(sequenceUuid, currencyCode,
                    amount, transactionWillBeDelayed, isSplitTenderEnabled, keypadNote));
        } else {
            analytics.logEvent(new ES2PaymentAppEvents.POSPaymentStartEvent(sequenceUuid, currencyCode,
                    amount, transactionWillBeDelayed, isSplitTenderEnabled, keypadNote));
        }
    }

    /**
     * Same as an explicit cancel, but with no last screen name to report.
     */
    public boolean handleTenderFlowCanceled() {
        return handleApiTransactionCanceled(null, ApiErrorResult.TENDER_FLOW_CANCELED);
    }

    public boolean handleDivertToOnboarding() {
        return handleApiTransactionCanceled(null, ApiErrorResult.USER_NOT_ACTIVATED);
    }

    /**
     * Returns false and does nothing when no API transaction is active, so callers can use the
     * return value to know whether the cancel was handled. The order matters: the result intent is
     * built and delivered while webCallbackUri, state and the activity are still available. Only
     * then is the session finished and the transaction reset.
     */
    public boolean handleApiTransactionCanceled(String lastScreen, ApiErrorResult apiError) {
        Preconditions.nonNull(apiError, "apiError");

        if (!apiState.isApiTransactionRequest()) {
            return false;
        }

        // Stops the container before the error result is delivered to the activity.
        lazyContainer.get().stop();

        prepareErrorResult(lastScreen, apiError);

        if (isReaderSdk) {
            analytics.logEvent(
                    new ES2PaymentAppEvents.R1PaymentCanceledEvent(sequenceUuid, apiError.errorCode));
        } else {
            analytics.logEvent(
                    new ES2PaymentAppEvents.POSPaymentCanceledEvent(sequenceUuid, apiError.errorCode));
        }

        // Comes after prepareErrorResult, so the result is already set on, or started from, the
        // activity when the session ends.
        apiRequestController.finish();

        transaction.resetReceiptScreenStrategy();
        transaction.reset("ApiTransactionController#handleApiTransactionCanceled");
        return true;
    }

    /**
     * Relies on paymentInFlight having been captured by buyerFlowStarted. The result is delivered
     * and the session finished before the analytics values are read from the completed bill.
     */
    public boolean handleBuyerFlowCompleted() {
        if (!apiState.isApiTransactionRequest()) {
            return false;
        }

        prepareSuccessResult(TransactionSuccessEvent.Reason.BUYER_FLOW_COMPLETED);
        transaction.resetReceiptScreenStrategy();
        apiRequestController.finish();

        Cart.Amounts amounts = paymentInFlight.getCompleteBill().request.cart.amounts;
        String currencyCode = amounts.total_money.currency_code.name();
        long totalAmountCents = amounts.total_money.amount;
        // A missing cart tip counts as zero. For example, a total of 1200 with tip_money null
        // gives tip 0 and amountBeforeTip 1200, while a tip of 200 gives amountBeforeTip 1000.
        long tipAmountCents = amounts.tip_money != null ? amounts.tip_money.amount : 0L;
        long amountBeforeTipCents = totalAmountCents - tipAmountCents;

        // Starts true only when the cart tip is zero. It then becomes false if any flushed tender
        // carries a non-null tip, so a tip recorded only on a tender still counts as used.
        boolean noTipUsed = tipAmountCents == 0L;
        if (noTipUsed) {
            for (BaseTender tender : paymentInFlight.getFlushedTenders()) {
                if (tender.getTip() != null) {
                    noTipUsed = false;
                    break;
                }
            }
        }

        boolean transactionWillBeDelayed = transaction.isDelayCapture();
        String keypadNote = transaction.getKeypadNote();
        // An empty string stands in for a missing order, so the success event always gets a
        // non-null identifier.
        String orderIdentifier = transaction.getOrder() == null
                ? ""
                : transaction.getOrder().orderIdentifier();

        if (isReaderSdk) {
            analytics.logEvent(new ES2PaymentAppEvents.R1PaymentSuccessEvent(sequenceUuid, currencyCode,
                    totalAmountCents, amountBeforeTipCents, noTipUsed, tipAmountCents,
                    orderIdentifier, transactionWillBeDelayed, keypadNote));
        } else {
            analytics.logEvent(new ES2PaymentAppEvents.POSPaymentSuccessEvent(sequenceUuid, currencyCode,
                    totalAmountCents, amountBeforeTipCents, noTipUsed, tipAmountCents,
                    orderIdentifier, transactionWillBeDelayed, keypadNote));
        }
        return true;
    }

    /**
     * The payment is cast to BillPayment, so passing any other Payment subtype throws
     * ClassCastException. This path logs no ES2 success event, unlike handleBuyerFlowCompleted.
     */
    public boolean handleTenderFlowCompleted(Payment paymentInFlight) {
        if (!apiState.isApiTransactionRequest()) {
            return false;
        }
        this.paymentInFlight = (BillPayment) paymentInFlight;
        prepareSuccessResult(TransactionSuccessEvent.Reason.TENDER_FLOW_COMPLETED);
        transaction.resetReceiptScreenStrategy();
        apiRequestController.finish();
        return true;
    }

    /**
     * Returns null, meaning no redirect, unless a Home screen appears in the destination history
     * and the cancel actually runs. The && short-circuits, so the transaction is cancelled only
     * when Home is found. On a cancel, the destination history is replaced via Command.set with
     * WaitForBootstrap.
     */
    public RedirectStep.Result abortOnEscapeFromApiTransaction(Traversal traversal) {
        // Assumes the origin's top key is a ContainerTreeKey; its name is reported as the last
        // screen in the failure event.
        ContainerTreeKey currentTreeKey = (ContainerTreeKey) traversal.origin.top();
        Object newTop = traversal.destination.top();

        // Escape with an error from an API transaction if a new Home screen makes it to the
        // top of history.
        if (HomeKt.contains(home, newTop, traversal.destination)
                && handleApiTransactionCanceled(currentTreeKey.getName(),
                ApiErrorResult.UNEXPECTED_HOME_SCREEN)) {
            return new RedirectStep.Result(
                    "abortOnEscapeFromApiTransaction",
                    Command.set(traversal.destination, WaitForBootstrap.INSTANCE)
            );
        }
        return null;
    }

    /**
     * Logs the success, builds the intent and delivers it with RESULT_OK; the cancel path delivers
     * with RESULT_CANCELED.
     */
    private void prepareSuccessResult(TransactionSuccessEvent.Reason reason) {
        Preconditions.nonNull(paymentInFlight, "paymentInFlight");
        logSuccess(paymentInFlight.getBillId(), reason);
        Intent resultIntent = createSuccessResultIntent();
        respondWithResult(Activity.RESULT_OK, apiRequestController.getActivity(), resultIntent);
    }

    private void prepareErrorResult(String lastScreen, ApiErrorResult apiError) {
        logError(lastScreen, apiError);
        Intent resultIntent = createErrorResultIntent(apiError);
        respondWithResult(Activity.RESULT_CANCELED, apiRequestController.getActivity(),
                resultIntent);
    }

    /**
     * On the web path the result code is not used: the intent is started as a new activity. On the
     * native path it goes to setResult. Both paths first downgrade the intent to the request's API
     * version.
     */
    private void respondWithResult(int resultCode, Activity registerActivity, Intent resultIntent) {
        if (webCallbackUri != null) {
            // If the request came from a web page, navigate back to the web page to indicate
            // the result, instead of returning it to the originating application.
            registerActivity.startActivity(
                    ApiVersion.downgradeWebResponseIntent(resultIntent, apiState.getApiVersion()));
        } else {
            registerActivity.setResult(resultCode,
                    ApiVersion.downgradeResponseIntent(resultIntent, apiState.getApiVersion()));
        }
    }

    /**
     * Reader SDK takes precedence over the web callback, so a Reader SDK request always gets a
     * CheckoutResult intent, even if a web URI was stored.
     */
    private Intent createSuccessResultIntent() {
        Intent successIntent;

        if (isReaderSdk) {
            successIntent = createReaderSdkSuccessResultIntent(createCheckoutResult());
        } else if (webCallbackUri != null) {
            successIntent = createWebSuccessResultIntent(paymentInFlight.getBillId());
        } else {
            successIntent = createPosApiSuccessResultIntent(paymentInFlight.getBillId());
        }

        return successIntent;
    }

    /**
     * Builds an ACTION_VIEW intent on the callback URI. Query parameters are added in order:
     * success=true, location_id (the user token), client_transaction_id, then
     * server_transaction_id and state only when they are non-null.
     */
    private Intent createWebSuccessResultIntent(IdPair billId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri baseURI = Uri.parse(webCallbackUri);
        Uri.Builder uriBuilder = baseURI.buildUpon();
        uriBuilder.appendQueryParameter("success", "true");
        uriBuilder.appendQueryParameter("location_id", userToken);
        uriBuilder.appendQueryParameter("client_transaction_id", billId.client_id);
        if (billId.server_id != null) {
            uriBuilder.appendQueryParameter("server_transaction_id", billId.server_id);
        }
        if (state != null) {
            uriBuilder.appendQueryParameter("state", state);
        }
        intent.setData(uriBuilder.build());

        Activity registerActivity = apiRequestController.getActivity();
        setPackageIfResolvable(intent, browserApplicationId, registerActivity.getPackageManager());

        return intent;
    }

    private Intent createReaderSdkSuccessResultIntent(CheckoutResult checkoutResult) {
        Intent intent = new Intent();
        CheckoutResultParcelable.writeCheckoutResultToIntent(checkoutResult, intent);
        return intent;
    }

    /**
     * Always sets the client transaction id. The server id and state extras are added only when
     * they are non-null.
     */
    private Intent createPosApiSuccessResultIntent(IdPair billId) {
        Intent intent = new Intent();
        intent.putExtra("com.squareup.pos.CLIENT_TRANSACTION_ID", billId.client_id);
        if (billId.server_id != null) {
            intent.putExtra("com.squareup.pos.SERVER_TRANSACTION_ID", billId.server_id);
        }
        if (state != null) {
            intent.putExtra("com.squareup.pos.STATE", state);
        }
        return intent;
    }

    /**
     * The description is resolved from the error's string resource before the branch, so both the
     * web and native forms carry the same text.
     */
    private Intent createErrorResultIntent(ApiErrorResult apiError) {
        String errorDescription = resources.getString(apiError.errorDescriptionResourceId);

        Intent intent;
        if (webCallbackUri != null) {
            intent = createWebErrorResultIntent(apiError, errorDescription, browserApplicationId,
                    webCallbackUri, state, apiRequestController.getActivity());
        } else {
            intent = createNativeErrorResultIntent(apiError, errorDescription, state,
                    isReaderSdk);
        }
        return intent;
    }

    static Intent createNativeErrorResultIntent(ApiErrorResult apiError,
            String errorDescription, String state, boolean isReaderSdk) {
        Intent intent = new Intent();
        // Reader SDK callers receive the enum constant name, while POS API callers receive the
        // errorCode field.
        intent.putExtra("com.squareup.pos.ERROR_CODE", isReaderSdk ? apiError.name() : apiError.errorCode);
        intent.putExtra("com.squareup.pos.ERROR_DESCRIPTION", errorDescription);
        if (state != null) {
            intent.putExtra("com.squareup.pos.STATE", state);
        }
        return intent;
    }

    /**
     * Static, with every input passed in, so it does not depend on the controller's own fields.
     */
    static Intent createWebErrorResultIntent(
            ApiErrorResult apiError,
            String errorDescription,
            String browserApplicationId,
            String webCallbackUri,
            String state,
            Activity registerActivity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The web error code comes from WEB_ERROR_KEY_MAP. The "unexpected_web_error" entry is
        // sent as "unexpected" with the generic unknown-error text in place of the given
        // description.
        String errorCode = WebApiStrings.WEB_ERROR_KEY_MAP.get(apiError);
        if (Objects.equals(errorCode, "unexpected_web_error")) {
            errorDescription = registerActivity.getResources().getString(
                    R.string.devplat_error_unknown_error);
            errorCode = "unexpected";
        }
        Uri.Builder builder = Uri.parse(webCallbackUri).buildUpon()
                .appendQueryParameter("success", "false")
                .appendQueryParameter("error_code", errorCode)
                .appendQueryParameter("debug_description", errorDescription);
        if (state != null) {
            builder.appendQueryParameter("state", state);
        }
        intent.setData(builder.build());

        setPackageIfResolvable(intent, browserApplicationId, registerActivity.getPackageManager());
        return intent;
    }

    /**
     * Reads the sequence id and start time from apiRequestController, not from this class's own
     * sequenceUuid field. It also drops a crash breadcrumb before logging the analytics event.
     */
    private void logSuccess(IdPair billId, TransactionSuccessEvent.Reason reason) {
        String sequenceUuid = apiRequestController.sequenceUuid();
        long requestStartTime = apiRequestController.requestStartTime();
        Breadcrumb.drop("Register API success");
        String clientId = apiRequestController.clientId();
        analytics.logEvent(
                new TransactionSuccessEvent(clock, sequenceUuid, clientId, billId, reason,
                        requestStartTime));
    }

    private void logError(String lastScreen, ApiErrorResult apiError) {
        String sequenceUuid = apiRequestController.sequenceUuid();
        long requestStartTime = apiRequestController.requestStartTime();
        Breadcrumb.drop("Register API error: " + apiError.name());
        String clientId = apiRequestController.clientId();
        analytics.logEvent(
                new TransactionFailureEvent(clock, lastScreen, sequenceUuid, clientId, apiError,
                        requestStartTime));
    }

    /**
     * Each call returns a new adapter named after this class. All three callbacks read and write
     * the controller's shared fields.
     */
    public Bundler getBundler() {
        return new BundlerAdapter(ApiTransactionController.class.getName()) {
            @Override
            public void onEnterScope(MortarScope scope) {
                // The subscription is disposed when the scope exits. Whenever a stale request is
                // signalled while a transaction is active, that transaction is cancelled with
                // STALE_TRANSACTION_REQUEST.
                MortarScopes.disposeOnExit(scope,
                        apiRequestController
                                .onStaleApiRequest()
                                .subscribe(__ -> {
                                    // If there was another API transaction in progress, abort it,
                                    // and report that an invalid new transaction was requested.
                                    if (apiState.isApiTransactionRequest()) {
                                        handleApiTransactionCanceled(null,
                                                ApiErrorResult.STALE_TRANSACTION_REQUEST);
                                    }
                                }));
            }

            @Override public void onLoad(Bundle savedInstanceState) {
                if (loaded) {
                    return;
                }
                loaded = true;
                // Bundle.getString returns null for a key that was never saved, so a field that
                // was null when saved comes back as null.
                if (savedInstanceState != null) {
                    browserApplicationId = savedInstanceState.getString(BROWSER_APPLICATION_ID_KEY);
                    webCallbackUri = savedInstanceState.getString(WEB_CALLBACK_URI_KEY);
                    state = savedInstanceState.getString(REQUEST_STATE_KEY);
                }
            }

            @Override public void onSave(Bundle outState) {
                // Null fields are skipped, which onLoad handles because a missing key reads back
                // as null.
                if (browserApplicationId != null) {
                    outState.putString(BROWSER_APPLICATION_ID_KEY, browserApplicationId);
                }
                if (webCallbackUri != null) {
                    outState.putString(WEB_CALLBACK_URI_KEY, webCallbackUri);
                }
                if (state != null) {
                    outState.putString(REQUEST_STATE_KEY, state);
                }
            }
        };
    }

    /**
     * Turns the captured payment into a Reader SDK CheckoutResult. It adds one SDK tender per
     * flushed tender, with card and cash tenders getting their method details and any other type
     * becoming a plain tender. It then adds the location, completion time and total tip.
     */
    private CheckoutResult createCheckoutResult() {
        IdPair billId = paymentInFlight.getBillId();
        Set<BaseTender> flushedTenders = paymentInFlight.getFlushedTenders();
        CompleteBillRequest request = paymentInFlight.getCompleteBill().request;
        Cart.Amounts amounts = request.cart.amounts;
        CurrencyCode currencyCode = amounts.total_money.currency_code;

        CheckoutResult.Builder builder = CheckoutResult.newBuilder(
                userToken,
                ReaderSdkConversionUtils.from(amounts.total_money),
                billId.client_id);

        boolean hasCardTender = false;
        for (BaseTender flushedTender : flushedTenders) {
            // The type, method details and tendered_at come from the history form of the tender,
            // while the tender id pair comes from requireTender().
            Tender tender = flushedTender.requireTenderForHistory();
            IdPair tenderIdPair = flushedTender.requireTender().tender_id_pair;
            Money tip = flushedTender.getTip();
            Money total = flushedTender.getTotal();
            com.squareup.sdk.reader.checkout.Tender.Builder tenderBuilder;

            com.squareup.sdk.reader.checkout.Tender.Type type =
                    ReaderSdkConversionUtils.from(tender.type);
            // Only card tenders use the server tender id and set hasCardTender; cash tenders also
            // record the tendered and change-back amounts.
            if (type == com.squareup.sdk.reader.checkout.Tender.Type.CARD) {
                CardTender cardTender = tender.method.card_tender;
                TenderCardDetails tenderCardDetails = TenderCardDetails.newBuilder(
                        ReaderSdkConversionUtils.from(cardTender.card),
                        ReaderSdkConversionUtils.from(cardTender.card.entry_method),
                        ReaderSdkConversionUtils.from(cardTender)).build();
                tenderBuilder = com.squareup.sdk.reader.checkout.Tender.newCardTenderBuilder(
                        tenderIdPair.server_id,
                        ReaderSdkConversionUtils.from(total),
                        tenderCardDetails);
                hasCardTender = true;
            } else if (type == com.squareup.sdk.reader.checkout.Tender.Type.CASH) {
                CashTender cashTender = tender.method.cash_tender;
                TenderCashDetails tenderCashDetails = TenderCashDetails
                        .newBuilder(ReaderSdkConversionUtils.from(cashTender.amounts.buyer_tendered_money))
                        .changeBackMoney(ReaderSdkConversionUtils.from(cashTender.amounts.change_back_money))
                        .build();
                tenderBuilder = com.squareup.sdk.reader.checkout.Tender.newCashTenderBuilder(
                        ReaderSdkConversionUtils.from(total), tenderCashDetails);
            } else {
                tenderBuilder = com.squareup.sdk.reader.checkout.Tender.newOtherTenderBuilder(
                        ReaderSdkConversionUtils.from(total));
            }

            tenderBuilder.createdAt(ReaderSdkConversionUtils.from(tender.tendered_at));
            if (tip != null) {
                // Each tender's tip is converted with the cart total's currency code.
                tenderBuilder.tipMoney(ReaderSdkConversionUtils.from(tip, currencyCode));
            }
            builder.addTender(tenderBuilder.build());
        }

        // Called after the loop, so these values are set once for the whole checkout rather than
        // per tender.
        builder.locationId(userToken)
                .createdAt(ReaderSdkConversionUtils.from(request.dates.completed_at))
                .totalTipMoney(ReaderSdkConversionUtils.from(amounts.tip_money, currencyCode));

        // The transaction id is only set when at least one card tender was used.
        if (hasCardTender) {
            // For example, a checkout paid only in cash gets no transaction id, while one with a
            // card tender gets billId.server_id.
            builder.transactionId(billId.server_id);
        }

        return builder.build();
    }

    /**
     * Aims the intent at the browser that made the request. The browser id extra is always added.
     * If no activity in that package can handle the intent, the package is cleared again so the
     * intent stays implicit and can resolve to any handler.
     */
    private static void setPackageIfResolvable(Intent intent, String browserApplicationId,
            PackageManager packageManager) {
        intent.putExtra("com.android.browser.application_id", browserApplicationId);
        intent.setPackage(browserApplicationId);
        if (!Intents.isIntentAvailable(intent, packageManager)) {
            // If the package can't handle the intent, clear it.
            intent.setPackage(null);
            Timber.tag("ApiTransactionController")
                    .d("Cannot send result intent to %s", browserApplicationId);
        }
    }

}
