/*
 * Tracks one bill's tenders from staging through authorization, capture and cancellation, and
 * builds every request the server or the local queue needs for them. Each tender sits in one of
 * four collections: staged before any auth response, flushed after a successful response, captured
 * once capture runs, and canceled after it is dropped. The tender most recently staged, held in
 * lastAddedTender, answers most card, tip, signature and customer queries. Callers must call
 * prepareToAuthorize before each authorize. authorize records an AddTendersRequest, chooses an
 * online or offline strategy and pushes the request into a reactive pipeline; onAddTendersResponse
 * then reconciles the reply with the staged tenders and adopts server ids. capture marks the last
 * tender captured and, once captured tenders cover the amount due, hands the bill to the current
 * strategy.
 */
package com.squareup.payment;

import static com.squareup.money.MoneyMath.greaterThanNullSafe;
import static com.squareup.money.MoneyMath.greaterThanOrEqualTo;
import static com.squareup.money.MoneyMath.isPositive;
import static com.squareup.money.MoneyMath.prorateAmountNullSafe;
import static com.squareup.money.MoneyMath.subtract;
import static com.squareup.money.MoneyMath.sum;
import static com.squareup.money.MoneyMath.sumNullSafe;
import static com.squareup.util.Preconditions.nonNull;

import com.google.gson.Gson;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.Card;
import com.squareup.account.ServerClock;
import com.squareup.analytics.Analytics;
import com.squareup.cardreader.CardInfo;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.checkout.CartItem;
import com.squareup.checkoutflow.datamodels.payment.DanglingAuth;
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig;
import com.squareup.checkoutflow.services.AddTendersParams;
import com.squareup.experiments.ExperimentsClient;
import com.squareup.gson.SimpleGson;
import com.squareup.log.advancedmodifiers.AdvancedModifierLogger;
import com.squareup.log.cart.TaxRuleAppliedInTransactionEvent;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.payment.crm.HoldsCustomer;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.payment.tender.BaseCardTender;
import com.squareup.payment.tender.BaseLocalTender;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.BaseTendersKt;
import com.squareup.payment.tender.CashTender;
import com.squareup.payment.tender.EmoneyTender;
import com.squareup.payment.tender.InstrumentTender;
import com.squareup.payment.tender.MagStripeTender;
import com.squareup.payment.tender.SmartCardTender;
import com.squareup.payment.tender.SmartCardTenderBuilder;
import com.squareup.payment.tender.ZeroTender;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.AddTender;
import com.squareup.protos.client.bills.AddTendersRequest;
import com.squareup.protos.client.bills.AddTendersRequest.TenderInfo;
import com.squareup.protos.client.bills.AddTendersRequest.TenderInfoLoyaltyOptions;
import com.squareup.protos.client.bills.AddTendersResponse;
import com.squareup.protos.client.bills.AddedTender;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Cart.FeatureDetails;
import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.queue.CancelTask;
import com.squareup.queue.CaptureTask;
import com.squareup.queue.LocalPaymentsQueueTask;
import com.squareup.queue.bills.CompleteBill;
import com.squareup.receiptnumbergenerator.LocalReceiptNumberGenerator;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.TipSettings;
import com.squareup.signature.SignatureAsJson;
import com.squareup.thread.Main;
import com.squareup.thread.Rpc;
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.SquareCollections;
import com.squareup.util.Strings;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;

import okio.ByteString;

import timber.log.Timber;

/**
 * Represents one bill and the state, from initialization + auth to processing.
 *
 * <p>A Bill offers a state machine interface to auth/capture tenders and handles collection of all
 * details necessary to generate a request to process the bill.</p>
 */
public class BillPayment extends Payment implements AcceptsTips, AcceptsSignature,
        RequiresAuthorization, RequiresCardAgreement {

    /**
     * Writes the text in slices of at most 2048 characters, all under the same tag and label; for
     * example, a 5000-character string is logged as slices of 2048, 2048 and 904 characters, and a
     * string of 2048 characters or fewer is logged once by the final call.
     */
    private static void log(String param) {
        for (; param.length() > 2048; param = param.substring(2048)) {
            Timber.tag("BillPayment").d("%s: %s", "CompleteBill", param.substring(0, 2048));
        }
        Timber.tag("BillPayment").d("%s: %s", "CompleteBill", param);
    }

    /**
     * Receives a log entry for each tender staged before auth, for each AddTendersRequest recorded
     * and for each response handled.
     */
    private final TransactionLedgerManager transactionLedgerManager;

    /**
     * Holds the injected dependencies shared by all bills; create copies them into each new
     * BillPayment so one bill never needs the injector directly.
     */
    public static class Factory {
        private final TransactionLedgerManager transactionLedgerManager;
        private final BackgroundCaptor backgroundCaptor;
        private final CurrencyCode currencyCode;
        private final Scheduler mainScheduler;
        private final PaymentReceipt.Factory receiptFactory;
        private final Scheduler rpcScheduler;
        private final AccountStatusSettings settings;
        private final ServerClock serverClock;
        private final Gson gson;
        private final OfflineModeMonitor offlineModeMonitor;
        private final CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory;
        private final PaymentAccuracyLogger paymentAccuracyLogger;
        private final AdvancedModifierLogger advancedModifierLogger;
        private final Analytics analytics;
        private final BillPaymentOnlineStrategy.Factory onlineStrategyFactory;
        private final BillPaymentOfflineStrategy.Factory offlineStrategyFactory;
        private final BillPaymentLocalStrategy.Factory localStrategyFactory;
        private final TenderInEdit tenderInEdit;
        private final SkipReceiptScreenSettings skipReceiptScreenSettings;
        private final VoidMonitor voidMonitor;
        private final BillPaymentEvents billPaymentEvents;
        private final Features features;
        private final ExperimentsClient experimentsClient;
        private final LocalReceiptNumberGenerator localReceiptNumberGenerator;

        @Inject
        public Factory(
                TransactionLedgerManager transactionLedgerManager,
                BackgroundCaptor backgroundCaptor,
                CurrencyCode currencyCode,
                @Main Scheduler mainScheduler,
                PaymentReceipt.Factory receiptFactory,
                @Rpc Scheduler rpcScheduler,
                AccountStatusSettings settings,
                ServerClock serverClock,
                @SimpleGson Gson gson,
                OfflineModeMonitor offlineModeMonitor,
                CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
                PaymentAccuracyLogger paymentAccuracyLogger,
                AdvancedModifierLogger advancedModifierLogger,
                BillPaymentOnlineStrategy.Factory onlineStrategyFactory,
                BillPaymentOfflineStrategy.Factory offlineStrategyFactory,
                BillPaymentLocalStrategy.Factory localStrategyFactory,
                TenderInEdit tenderInEdit,
                Analytics analytics,
                SkipReceiptScreenSettings skipReceiptScreenSettings,
                BillPaymentEvents billPaymentEvents,
                VoidMonitor voidMonitor,
                Features features,
                ExperimentsClient experimentsClient,
                LocalReceiptNumberGenerator localReceiptNumberGenerator) {
            this.transactionLedgerManager = transactionLedgerManager;
            this.backgroundCaptor = backgroundCaptor;
            this.currencyCode = currencyCode;
            this.mainScheduler = mainScheduler;
            this.receiptFactory = receiptFactory;
            this.rpcScheduler = rpcScheduler;
            this.settings = settings;
            this.serverClock = serverClock;
            this.gson = gson;
            this.offlineModeMonitor = offlineModeMonitor;
            this.cashDrawerShiftManagerFactory = cashDrawerShiftManagerFactory;
            this.paymentAccuracyLogger = paymentAccuracyLogger;
            this.advancedModifierLogger = advancedModifierLogger;
            this.onlineStrategyFactory = onlineStrategyFactory;
            this.offlineStrategyFactory = offlineStrategyFactory;
            this.localStrategyFactory = localStrategyFactory;
            this.tenderInEdit = tenderInEdit;
            this.analytics = analytics;
            this.skipReceiptScreenSettings = skipReceiptScreenSettings;
            this.billPaymentEvents = billPaymentEvents;
            this.voidMonitor = voidMonitor;
            this.features = features;
            this.experimentsClient = experimentsClient;
            this.localReceiptNumberGenerator = localReceiptNumberGenerator;
        }

        public BillPayment create(
                boolean singleTender, Order order, TipSettings tipSettings,
                PaymentFlowTaskProvider paymentFlowTaskProvider,
                PaymentConfig paymentConfig,
                LocalReceiptNumberGenerator localReceiptNumberGenerator) {
            // Delegates with apiClientId fixed to "NO_CLIENT_ID" and delayCapture fixed to false;
            // the bill gets the factory's own receipt number generator.
            return create(singleTender, order, tipSettings, "NO_CLIENT_ID", false,
                    paymentFlowTaskProvider, paymentConfig);
        }

        public BillPayment create(
                boolean singleTender, Order order, TipSettings tipSettings,
                String apiClientId, boolean delayCapture,
                PaymentFlowTaskProvider paymentFlowTaskProvider,
                PaymentConfig paymentConfig) {
            // Listeners registered with billPaymentEvents are told about the new bill before it is
            // returned to the caller.
            BillPayment payment = new BillPayment(this, order, singleTender, tipSettings,
                    apiClientId, delayCapture, paymentFlowTaskProvider, paymentConfig, features,
                    localReceiptNumberGenerator);
            billPaymentEvents.emitNewBillPayment(payment);
            return payment;
        }
    }

    /**
     * The single-tender intent fixed at creation; isSingleTender consults it only while no tender
     * has been captured.
     */
    private final boolean singleTender;
    private final BackgroundCaptor backgroundCaptor;
    private final CurrencyCode currencyCode;
    private final Scheduler mainScheduler;
    private final PaymentReceipt.Factory receiptFactory;
    private final Scheduler rpcScheduler;
    private final AccountStatusSettings settings;
    private final ServerClock serverClock;
    private final Gson gson;
    private final OfflineModeMonitor offlineModeMonitor;
    private final CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory;
    private final PaymentAccuracyLogger paymentAccuracyLogger;
    private final AdvancedModifierLogger advancedModifierLogger;
    private final BillPaymentOnlineStrategy.Factory onlineStrategyFactory;
    private final BillPaymentOfflineStrategy.Factory offlineStrategyFactory;
    private final BillPaymentLocalStrategy.Factory localStrategyFactory;
    private final TenderInEdit tenderInEdit;
    private final SkipReceiptScreenSettings skipReceiptScreenSettings;
    private final String apiClientId;
    private final VoidMonitor voidMonitor;
    private final BillPaymentEvents billPaymentEvents;
    private final PaymentFlowTaskProvider paymentFlowTaskProvider;
    private final PaymentConfig paymentConfig;
    private final Features features;
    private final ExperimentsClient experimentsClient;
    private final TipSettings tipSettings;

    /**
     * Its client id comes from the payment config's bill id pair when present, otherwise from
     * getUniqueClientId; its server id is replaced only when a response carries a non-blank one,
     * and every response must repeat the same client id.
     */
    private IdPair billId;

    /**
     * Starts as an online strategy and is replaced only through applyStrategy, which refuses while
     * the current strategy cannot be exited.
     */
    private BillPaymentStrategy strategy;

    /**
     * Emits the last AddedTender of each handled response; as a PublishRelay it does not replay,
     * so subscribers only see responses handled after they subscribe.
     */
    private final PublishRelay<AddedTender> onAddTendersResponse = PublishRelay.create();

    /** Set when the first tender is staged. */
    private Date createdAt;

    /**
     * Tenders still waiting for an auth response, keyed by tender clientId; insertion order
     * decides their order in each request, and a locally declined tender stays here after its
     * response.
     */
    private final Map<String, BaseTender> stagedTenders = new LinkedHashMap<>();
    /**
     * Tenders whose auth succeeded; together with the staged tenders they decide hasTendered,
     * isCovered and the tip sent in each request.
     */
    private final Set<BaseTender> flushedTenders = new LinkedHashSet<>();
    /**
     * Tenders in the order they were captured; only these reduce the remaining amount due, so they
     * alone decide isComplete.
     */
    private final List<BaseTender> capturedTenders = new ArrayList <>();
    /**
     * Dropped tenders; each request reports them in its tender info with is_canceled set to true.
     */
    private final Set<BaseTender> canceledTenders = new LinkedHashSet<>();

    /** Requests to addTenders that have been made. */
    private final List<AddTendersRequest> addTendersRequests = new ArrayList<>();

    /**
     * While this tender is not captured no other tender may be staged; many getters below require
     * it to be non-null and throw otherwise.
     */
    private LastAddedTender lastAddedTender;
    /**
     * Sequential receipt number for this bill, consumed once when the feature is enabled and
     * cleared when a request is built for a bill whose captured tenders already cover the amount
     * due.
     */
    private String currentReceiptNumber;
    private LocalReceiptNumberGenerator localReceiptNumberGenerator;
    /**
     * Set only by verifyReadyForCapture once a capture or queue task is about to be created.
     */
    private boolean captured;
    private final boolean delayCapture;

    /** Wrapper for one tender given to us in {@link #addTender(BaseTender.Builder)}. */
    private static class LastAddedTender {
        /**
         * The builder is kept so dropLastAddedTender can hand it back for editing; the tender is
         * built once in the constructor and never rebuilt.
         */
        final BaseTender.Builder builder;
        final BaseTender tender;
        boolean captured;
        PaymentReceipt receipt;

        LastAddedTender(BaseTender.Builder builder, boolean delayCapture) {
            this.builder = builder;
            this.tender = builder.build();
        }

        void captureAndCreateReceipt(PaymentReceipt.Factory receiptFactory) {
            // Marking captured first means assertNoTenderInFlight and hasTenderInFlight treat this
            // tender as finished, allowing the next tender to be staged.
            captured = true;
            // Save a reference for the receipt screen.
            receipt = tender.captureAndCreateReceipt(receiptFactory);
        }

        PaymentReceipt consumeReceipt() {
            // Throws if no receipt is pending, so a second call after one consumption fails.
            PaymentReceipt r = nonNull(receipt, "receipt");
            receipt = null; // One-time use.
            return r;
        }
    }

    private BillPayment(
            Factory factory, Order order, boolean singleTender, TipSettings tipSettings,
            String apiClientId, boolean delayCapture,
            PaymentFlowTaskProvider paymentFlowTaskProvider,
            PaymentConfig paymentConfig,
            Features features,
            LocalReceiptNumberGenerator localReceiptNumberGenerator) {
        // The strategy below starts online regardless of the config; updateStrategy or
        // addLocalTender may replace it before the first request is sent.
        super(order, factory.analytics);
        this.transactionLedgerManager = factory.transactionLedgerManager;
        this.singleTender = singleTender;
        this.tipSettings = nonNull(tipSettings, "tipSettings");
        this.backgroundCaptor = factory.backgroundCaptor;
        this.currencyCode = factory.currencyCode;
        this.mainScheduler = factory.mainScheduler;
        this.receiptFactory = factory.receiptFactory;
        this.rpcScheduler = factory.rpcScheduler;
        this.settings = factory.settings;
        this.serverClock = factory.serverClock;
        this.gson = factory.gson;
        this.offlineModeMonitor = factory.offlineModeMonitor;
        this.cashDrawerShiftManagerFactory = factory.cashDrawerShiftManagerFactory;
        this.paymentAccuracyLogger = factory.paymentAccuracyLogger;
        this.advancedModifierLogger = factory.advancedModifierLogger;
        this.onlineStrategyFactory = factory.onlineStrategyFactory;
        this.offlineStrategyFactory = factory.offlineStrategyFactory;
        this.localStrategyFactory = factory.localStrategyFactory;
        this.tenderInEdit = factory.tenderInEdit;
        this.skipReceiptScreenSettings = factory.skipReceiptScreenSettings;
        this.apiClientId = nonNull(apiClientId, "apiClientId");
        this.voidMonitor = factory.voidMonitor;
        this.billPaymentEvents = factory.billPaymentEvents;
        this.delayCapture = delayCapture;
        this.paymentFlowTaskProvider = paymentFlowTaskProvider;
        this.paymentConfig = paymentConfig;
        this.features = features;
        this.experimentsClient = factory.experimentsClient;
        this.localReceiptNumberGenerator = localReceiptNumberGenerator;
        this.strategy = factory.onlineStrategyFactory.create(apiClientId);

        // Example: a config bill id pair with client id "c1" and no server id gives billId (c1,
        // null); with no config pair the generated unique id is used and the server id stays null.
        String clientId = getUniqueClientId();
        String serverId = null;
        if (paymentConfig != null && paymentConfig.getBillIdPair() != null) {
            if (paymentConfig.getBillIdPair().client_id != null) {
                clientId = paymentConfig.getBillIdPair().client_id;
            }

            if (paymentConfig.getBillIdPair().server_id != null) {
                serverId = paymentConfig.getBillIdPair().server_id;
            }
        }

        this.billId = new IdPair.Builder()
                .client_id(clientId)
                .server_id(serverId)
                .build();
    }

    /**
     * Null before the first request with sequential numbering enabled, and again after a request
     * for a complete bill clears it.
     */
    public String getCurrentReceiptNumber() {
        return currentReceiptNumber;
    }

    /**
     * True if this bill is intended to be completed with a single tender, false if it is based
     * on a split tender ticket.
     */
    public boolean isSingleTender() {
        // Decided by captured tenders once any exist: one captured tender counts as single only if
        // it completes the bill, and two or more captured tenders always make this false, whatever
        // was chosen at creation.
        switch (capturedTenders.size()) {
            case 0:
                return singleTender;
            case 1:
                // One captured tender counts as single only if it completes the bill.
                return isComplete();
            default:
                return false;
        }
    }

    /**
     * While a tender is being edited, any type other than smart card, magnetic stripe or
     * instrument counts as local; otherwise the answer follows the last added tender and is false
     * when there is none.
     */
    @Override
    public boolean isLocalPayment(){
        if (tenderInEdit.isEditingTender()) {
            // Card tenders being edited are not local payments.
            return !tenderInEdit.isSmartCardTender()
                    && !tenderInEdit.isMagStripeTender()
                    && !tenderInEdit.isInstrumentTender();
        } else {
            return lastAddedTender != null && requireLastAddedTender().isLocalTender();
        }
    }

    @Override
    PaymentReceipt endCurrentTenderAndCreateReceipt() {
        // Meant to follow capture of the last tender; it throws if no tender was added, and
        // consumeReceipt throws if the receipt was already taken.
        return lastAddedTender.consumeReceipt();
    }

    @Override
    public boolean shouldSkipReceipt() {
        // Skips the receipt screen either when the last tender auto-sends its receipt or when the
        // fast-checkout setting says so; both paths require a last added tender.
        return requireLastAddedTender().shouldAutoSendReceipt()
                || skipReceiptScreenSettings.skipReceiptScreenForFastCheckout();
    }

    @Override
    public boolean shouldAutoSendReceipt() {
        return requireLastAddedTender().shouldAutoSendReceipt();
    }

    @Override
    public String getReceiptNumber() {
        return requireLastAddedTender().getReceiptNumber();
    }

    public List<BaseTender> getCapturedTenders() {
        // Returns a snapshot, so tenders captured later do not appear in a list already handed
        // out.
        return Collections.unmodifiableList(new ArrayList<>(capturedTenders));
    }

    public boolean hasTendered() {
        // Becomes false again if every staged and flushed tender is dropped, since dropTender
        // removes tenders from both collections.
        return stagedTenders.size() > 0 || flushedTenders.size() > 0;
    }

    // Otherwise use getTendersForLogging.
    List<BaseTender> getFlushedTendersForTest() {
        return Collections.unmodifiableList(new ArrayList<>(flushedTenders));
    }

    private boolean isIllegalZeroTender(BaseTender.Builder builder) {
        // Example: an amount of zero or a negative amount is rejected unless the builder says it
        // may be zero, as a zero tender can.
        return !MoneyMath.isPositive(builder.getAmount()) && !builder.canBeZeroAmount();
    }

    public Collection<BaseTender> getTendersForLogging() {
        // Staged tenders come first, then flushed ones; the list is new on each call, so callers
        // may change it freely.
        List<BaseTender> loggableTenders = new ArrayList<>(stagedTenders.values());
        loggableTenders.addAll(flushedTenders);
        return loggableTenders;
    }

    /**
     * For a single local tender.
     */
    public void addLocalTender(BaseLocalTender.Builder builder) {
        // Only the first and only tender of a single-tender bill may be local; unlike authorize,
        // this sends the request on the calling thread and handles the response before returning.
        if (!isSingleTender()) {
            throw new IllegalStateException("Only single tenders can be processed in the"
                    + " background.");
        }
        if (hasTendered()) {
            throw new IllegalStateException("Attempt to add a local tender after a tender has "
                    + "already been added");
        }

        addStagedTender(builder);
        // The local strategy is installed before the request is built, and applyStrategy throws if
        // the current strategy cannot be exited.
        applyStrategy(localStrategyFactory.create());

        AddTendersRequest request = createAndRecordAddTendersRequest();
        onAddTendersResponse(strategy.addTenders(request));
    }

    public BaseTender addTender(BaseTender.Builder builder) {
        // Only stages the tender and logs which path it would take; nothing is sent until
        // prepareToAuthorize and authorize run, and the offline check already includes the tender
        // just staged.
        BaseTender baseTender = addStagedTender(builder);

        if (shouldAddTenderOffline()) {
            // Add tender offline
            paymentAccuracyLogger.logOfflineCheckmarkForAuthorization(this);
        } else {
            // Add tender online
            paymentAccuracyLogger.logOnlineCheckmarkForAuthorization(this);
        }
        return baseTender;
    }

    public boolean shouldCallAuthOnTender(BaseTender baseTender) {
        // A tender that cannot be flushed automatically always needs an auth call.
        if (!baseTender.canAutoFlush()) {
            return true;
        }

        // Example: with 1000 remaining, a local auto-flushable tender of 600 is not enough, so the
        // result is false unless the order needs synchronous auth or another staged non-local
        // auto-flushable tender exists; a tender of 1000 makes it true.
        Money amountDue = getRemainingAmountDue();
        // Cash and zero tenders are compared against the rounded amount due, since a rounded cash
        // payment can settle the bill.
        if (mayRequireSwedishRounding(baseTender)) {
            amountDue = SwedishRounding.apply(amountDue);
        }

        boolean amountIsEnough = greaterThanOrEqualTo(baseTender.getAmount(), amountDue);

        if (getOrder().requiresSynchronousAuthorization()) {
            // Orders requiring synchronous authorization always call auth.
            amountIsEnough = true;
        } else if (!baseTender.isLocalTender()) {
            // Non-local tenders always call auth.
            amountIsEnough = true;
        }

        if (!amountIsEnough) {
            // Another staged non-local tender that can auto-flush forces the auth call even when
            // this tender alone falls short.
            Collection<BaseTender> eligibleForPayment = stagedTenders.values();
            for (BaseTender baseTenderInStage : eligibleForPayment) {
                if (!baseTenderInStage.isLocalTender() && baseTenderInStage.canAutoFlush()) {
                    amountIsEnough = true;
                    break;
                }
            }
        }

        return amountIsEnough;
    }

    public PaymentConfig getPaymentConfig() {
        return paymentConfig;
    }

    /**
     * Re-stages the smart card tender in flight with new contactless reader data.
     */
    public void updateSmartCardTenderInFlightCardData(byte[] encryptedReaderData) {
        // Dropping with authFailed true records the tender as the last decline and cancels any
        // running server call before the builder is re-edited.
        BaseTender.Builder builder = dropLastAddedTender(true);
        tenderInEdit.editTender(builder);
        // Throws ClassCastException if the tender in flight was not built by a smart card builder.
        SmartCardTenderBuilder scBuilder = (SmartCardTenderBuilder) builder;
        scBuilder.setSmartCardAuthRequestData(CardTender.Card.EntryMethod.CONTACTLESS,
                encryptedReaderData);
        // Restages the updated builder by taking it back out of tenderInEdit, which starts a new
        // tender with a new entry in stagedTenders.
        promoteSmartCardTender();
    }

    //---------- Private Methods
    /**
     * Throws if amount <= 0 and {@code BaseTender.Builder#canBeZeroAmount()} is false.
     *
     * <p>Replaces {@link #lastAddedTender} with the new tender.
     *
     * <p>Updates {@code BaseTender.Builder#customer} and resets
     * {@link #lastDeclinedTender}.
     */
    private BaseTender addStagedTender(BaseTender.Builder builder) {
        // Throws if the previous tender is still in flight, so at most one uncaptured tender
        // exists at a time.
        assertNoTenderInFlight();
        if (isIllegalZeroTender(builder)) {
            throw new IllegalArgumentException("Tender amount must be positive");
        }

        // Clear any previous decline.
        lastDeclinedTender = null;

        // createdAt is set only when nothing is staged or flushed, so it keeps the first staging
        // time across split tenders but resets if all earlier tenders were dropped.
        if (stagedTenders.isEmpty() && flushedTenders.isEmpty()) {
            createdAt = serverClock.getCurrentTime();
        }

        // Carry over customer data from the last tender or the order.
        HoldsCustomer customerHolder =
            lastAddedTender != null ? lastAddedTender.tender : getOrder();
        builder.setCustomer(customerHolder.getCustomerContact(),
                customerHolder.getCustomerSummary(),
                customerHolder.getCustomerInstrumentDetails());

        lastAddedTender = new LastAddedTender(builder, delayCapture);
        BaseTender baseTender = lastAddedTender.tender;
        // The tender is started before it is stored, so it is already started when it appears in
        // stagedTenders.
        baseTender.startTender();
        if (builder.buyerSelectedLocale() != null) {
            baseTender.setBuyerSelectedLanguage(builder.buyerSelectedLocale());
        }
        // A tender with a clientId already present replaces the earlier entry rather than adding a
        // second one.
        stagedTenders.put(baseTender.clientId, baseTender);

        transactionLedgerManager.logAddTenderBeforeAuth(baseTender);
        return baseTender;
    }

    /**
     * Kills any running server call and builds a new one, returning the observable of its
     * responses. Must be called before each {@link #authorize()}.
     */
    public Observable<SuccessOrFailure<AddTendersResponse>> prepareToAuthorize() {
        // Killing first completes and disposes the previous pipeline, so its subscribers see
        // completion and a late response from it is never handled.
        killServerCall();
        buildServerCall();
        authPrepared = true;
        // The returned observable replays its most recent result, so a caller subscribing after
        // the internal subscriber still receives it.
        return addTendersResponseObservable;
    }

    /**
     * One-shot flag set by prepareToAuthorize and consumed by authorize, forcing a fresh pipeline
     * for each authorization.
     */
    private boolean authPrepared;
    /**
     * Owns the internal subscription and the replay connection of the current pipeline; null when
     * no pipeline is built.
     */
    private CompositeDisposable addTendersDisposable;
    /**
     * Carries each request from authorize into the pipeline; a request accepted while no pipeline
     * is connected reaches nobody.
     */
    private final PublishRelay<AddTendersRequest> addTendersRelay = PublishRelay.create();
    private Observable<SuccessOrFailure<AddTendersResponse>> addTendersResponseObservable;
    /**
     * Emitting on this relay ends the current pipeline through takeUntil; killServerCall uses it
     * before disposing.
     */
    private final PublishRelay<Unit> addTendersResponseObservableCompleteTrigger =
            PublishRelay.create();

    @Override public void authorize() {
        // Clearing the flag right after the check means a second authorize without another
        // prepareToAuthorize throws.
        Preconditions.checkState(authPrepared,
                "Must call prepareToAuthorize() before each authorize() call!");
        authPrepared = false;

        // Building the request also appends it to addTendersRequests and may consume a receipt
        // number, before anything is sent.
        AddTendersRequest request = createAndRecordAddTendersRequest();

        List<DanglingAuth.CancelableTender> cancelableTenders = new ArrayList<>();
        for (AddTender addTender : request.add_tender) {
            cancelableTenders.add(new DanglingAuth.CancelableTender(
                    addTender.tender.tender_id_pair,
                    addTender.tender.type
            ));
        }
        // The tenders about to be authorized are written to the background captor before the
        // request enters the pipeline, so the record exists when the strategy call starts;
        // paymentConfig must be non-null here.
        backgroundCaptor.writeLastAuth(this, cancelableTenders,
                !paymentConfig.collectingTotalAmountOfBill());

        // The strategy is chosen before the request is accepted because the pipeline reads the
        // strategy field when it runs the request.
        updateStrategy();

        addTendersRelay.accept(request);
    }

    /**
     * Every staged tender is included, not only the newest one, so a tender still waiting from an
     * earlier request is sent again.
     */
    private AddTendersRequest createAndRecordAddTendersRequest() {
        List<AddTender> addTenderList = new ArrayList<>();

        // Variable capture is marked possible only when tipping is enabled and no tip is required
        // before auth.
        boolean variableCapturePossible =
                !tipSettings.isPreAuthTippingRequired() && tipSettings.isEnabled();

        for (BaseTender baseTender : stagedTenders.values()) {
            Tender tender = baseTender.requireTender();

            addTenderList.add(
                    new AddTender.Builder()
                            .tender(tender)
                            .payment_instrument(baseTender.getPaymentInstrument())
                            .logging(baseTender.getLogging())
                            .variable_capture_possible(variableCapturePossible)
                            .build());
        }

        // Rounding applies only when the tenders already cover the amount due and the last tender
        // is cash or zero.
        boolean applySwedishRounding = isCovered() && mayRequireSwedishRounding(lastAddedTender);
        Money totalCurrencyBeforeAuth = getAmountDueForThisPaymentFlow();
        Money roundedTotal =
            applySwedishRounding ? SwedishRounding.apply(totalCurrencyBeforeAuth) :
            totalCurrencyBeforeAuth;
        // Zero when no rounding applies; for example, if rounding turned 1002 into 1000, the cart
        // is sent a total of 1000 and an adjustment of -2.
        Money roundingAdjustment = subtract(roundedTotal, totalCurrencyBeforeAuth);

        // The tip is summed over staged and flushed tenders only; getTipMoney starts at zero, so
        // the sum has a value even with no tenders.
        Money tipAmount = sumNullSafe(
                getTipMoney(flushedTenders),
                getTipMoney(stagedTenders.values()));

        // The cart total is the possibly rounded amount due plus all tips.
        final Money totalWithTipRounding = sumNullSafe(roundedTotal, tipAmount);

        Cart cart = getOrder().getCartProtoForBill(totalWithTipRounding, tipAmount,
                roundingAdjustment);

        // Loyalty may accrue only when staged and flushed tenders cover the amount due, and never
        // for carts with return line items when the returns feature is on.
        boolean allowsLoyaltyAccrual = isCovered();

        boolean returnsEnabled = features
                .isEnabled(Features.Feature.LOYALTY_HANDLE_RETURN_ITEMS)
                && !SquareCollections.isNullOrEmpty(cart.return_line_items);

        // Disable loyalty accrual if this auth is for an exchange or return.
        if (returnsEnabled) {
            allowsLoyaltyAccrual = false;
        }

        TenderInfoLoyaltyOptions loyaltyOptions = new TenderInfoLoyaltyOptions.Builder()
                // Only accrue loyalty when the tenders cover the amount due.
                .can_accrue_loyalty(allowsLoyaltyAccrual)
                .build();

        Boolean sequentialNumberEnabled =
                features.isEnabled(Features.Feature.MINT_SEQUENTIAL_NUMBER);

        //New order, get a new receiptNumber
        if (currentReceiptNumber == null && sequentialNumberEnabled) {
            currentReceiptNumber = localReceiptNumberGenerator.consumeNextReceiptNumber();
        }

        AddTendersRequest request = new AddTendersRequest.Builder()
                .merchant_token(settings.getMerchantLocationSettings().getToken())
                .bill_id_pair(billId)
                .add_tender(addTenderList)
                .tender_info(getTenderInfo())
                .tender_info_loyalty_options(loyaltyOptions)
                .cart(cart)
                .sequential_number(sequentialNumberEnabled ? currentReceiptNumber : null)
                .build();

        // isComplete looks at captured tenders, so this clears the number only when the bill is
        // already covered by capture.
        if (isComplete()) {
            //This order is about to process
            currentReceiptNumber = null;
        }

        // Only the feature details from the modifier's params are copied back, into a rebuilt
        // cart; the rest of the request stays as built above.
        if (paymentConfig.getNetworkRequestModifier() != null) {
            AddTendersParams updatedRequestParams =
                    paymentConfig.getNetworkRequestModifier().addTenderRequestParams(request);

            FeatureDetails updatedFeatureDetails = updatedRequestParams.getFeatureDetails();

            request =
                    request.newBuilder().cart(cart.newBuilder()
                            .feature_details(updatedFeatureDetails)
                            .build())
                            .build();
        }

        // The request is recorded after any modification, and setAddTendersRequestsServerIds may
        // later rewrite recorded entries with server ids.
        addTendersRequests.add(request);
        transactionLedgerManager.logAddTendersRequest(request);
        return request;
    }

    public Cart getFirstAddTenderRequestCart() {
        // Null until the first request has been built.
        if (addTendersRequests.size() == 0) {
            return null;
        } else {
            return addTendersRequests.get(0).cart;
        }
    }

    private void updateStrategy() {
        // Offline with an offline strategy already holding offline tenders keeps that strategy;
        // offline without them installs a new offline strategy; online always installs a new
        // online strategy.
        boolean isOffline = shouldAddTenderOffline();

        if (isOffline && !strategy.hasOfflineTenders()) {
            // Switch to offline strategy
            applyStrategy(offlineStrategyFactory.create());
        } else if (!isOffline) {
            // Switch to online strategy
            applyStrategy(onlineStrategyFactory.create(apiClientId));
        }
    }

    private void applyStrategy(BillPaymentStrategy newStrategy) {
        // Throws before replacing, so a strategy that cannot be exited stays in place.
        if (!strategy.canExitStrategy()) {
            throw new IllegalStateException("Cannot exit strategy: " + strategy);
        }

        this.strategy = newStrategy;
    }

    private boolean isCovered() {
        // Example: with 1000 due, 400 flushed and 600 staged, the bill is covered even before the
        // staged tender's auth response; the due amount is rounded first when the last tender is
        // cash or zero.
        Money totalCurrencyBeforeAuth = getAmountDueForThisPaymentFlow();
        if (mayRequireSwedishRounding(lastAddedTender)) {
            totalCurrencyBeforeAuth = SwedishRounding.apply(totalCurrencyBeforeAuth);
        }

        final Money totalAuthorized = sum(
                BaseTendersKt.totalMoney(flushedTenders, currencyCode),
                BaseTendersKt.totalMoney(stagedTenders.values(), currencyCode));

        return greaterThanOrEqualTo(totalAuthorized, totalCurrencyBeforeAuth);
    }

    private Money getTipMoney(Collection<BaseTender> tenders) {
        // Starts from zero in the bill's currency and folds in each tender's tip with sumNullSafe.
        Money collatedTip = MoneyBuilder.of(0, currencyCode);
        for (BaseTender baseTender : tenders) {
            final Money baseTip = baseTender.getTip();
            collatedTip = sumNullSafe(collatedTip, baseTip);
        }
        return collatedTip;
    }

    private List<TenderInfo> getTenderInfo() {
        // Flushed tenders are listed first, then staged, then canceled ones, the last flagged as
        // canceled; requireTender throws for a tender without its proto.
        List<TenderInfo> tenderInfoList = new ArrayList<>();
        addTenderInfo(tenderInfoList, flushedTenders, false);
        addTenderInfo(tenderInfoList, stagedTenders.values(), false);
        addTenderInfo(tenderInfoList, canceledTenders, true);
        return tenderInfoList;
    }

    private void addTenderInfo(Collection<TenderInfo> tenderInfoList,
            Collection<BaseTender> baseTenders, boolean isCanceled) {
        for (BaseTender tender : baseTenders) {
            tenderInfoList.add(
                    new TenderInfo.Builder()
                            .tender_id_pair(tender.requireTender().tender_id_pair)
                            .is_canceled(isCanceled)
                            .total_charged_money(tender.getTotal())
                            .build());
        }
    }

    private void assertNoTenderInFlight() {
        // Only an uncaptured last tender blocks staging; a captured one lets split tenders follow.
        if (lastAddedTender != null && !lastAddedTender.captured) {
            throw new IllegalStateException("Cannot start a tender while another tender is in "
                    + "flight.");
        }
    }

    public boolean hasTenderInFlight() {
        return lastAddedTender != null && !lastAddedTender.captured;
    }

    /**
     * Drops the current {@linkplain #lastAddedTender} and returns its builder.
     */
    public BaseTender.Builder dropLastAddedTender(boolean authFailed) {
        // Throws if no tender was added; the tender moves to canceledTenders and any running
        // server call is cancelled before the builder is returned for editing.
        LastAddedTender la = nonNull(lastAddedTender, "lastAddedTender");
        lastAddedTender = null;
        dropTender(la.tender);
        // Cancel in-flight server request
        killServerCall();
        // Only a failed auth records the tender as the last decline; addStagedTender clears it
        // again.
        if (authFailed) {
            lastDeclinedTender = la.tender;
        }
        return la.builder;
    }

    public void dropCapturedTender(BaseTender tender) {
        // Does the same bookkeeping as dropping the last tender, but leaves lastAddedTender in
        // place even if it is the tender dropped.
        dropTender(tender);
    }

    private void dropTender(BaseTender tender) {
        // The tender leaves all active collections, joins canceledTenders and is reported to the
        // strategy, so later requests list it as canceled.
        stagedTenders.remove(tender.clientId);
        flushedTenders.remove(tender);
        capturedTenders.remove(tender);
        canceledTenders.add(tender);
        strategy.onDropTender(tender);

        // Cash drawer events are recorded only when cash management is enabled and a shift is
        // open.
        if (cashDrawerShiftManagerFactory.getCashDrawerShiftManager().getCashManagementEnabledAndIsOpenShift()) {
            cancelTenderInDrawerShift(tender);
        }
    }

    private void cancelTenderInDrawerShift(BaseTender tender) {
        // Only cash and other tenders produce a cancellation event, each carrying the tender's
        // total and client id; card tenders produce none.
        if (tender.getTenderType() == Tender.Type.CASH) {
            cashDrawerShiftManagerFactory.getCashDrawerShiftManager().addTenderWithId(
                    tender.getTotal(), CashDrawerShiftEvent.Type.CASH_TENDER_CANCELLED_PAYMENT,
                    tender.clientId);
        } else if (tender.getTenderType() == Tender.Type.OTHER) {
            cashDrawerShiftManagerFactory.getCashDrawerShiftManager().addTenderWithId(
                    tender.getTotal(), CashDrawerShiftEvent.Type.OTHER_TENDER_CANCELLED_PAYMENT,
                    tender.clientId);
        }
    }

    private CardInfo smartCardTenderCardInfo() {
        // Null unless the last tender is a smart card tender; the pipeline passes this to the
        // strategy before every addTenders call.
        if (hasSmartCardTenderInFlight()) {
            return requireSmartCardTenderInFlight().getCardInfo();
        } else {
            return null;
        }
    }

    /** Called when a bill is abandoned. */
    public void onPaymentDropped() {
        // Records cancellation events for captured tenders only, and leaves every tender
        // collection unchanged.
        if (cashDrawerShiftManagerFactory.getCashDrawerShiftManager().getCashManagementEnabledAndIsOpenShift()) {
            for (BaseTender tender : capturedTenders) {
                cancelTenderInDrawerShift(tender);
            }
        }
    }

    public boolean hasLastAddedTender() {
        return lastAddedTender != null;
    }

    public BaseTender requireLastAddedTender() {
        return nonNull(lastAddedTender, "lastAddedTender").tender;
    }

    public boolean hasSmartCardTenderInFlight() {
        // Checks only the type of the last added tender, whether or not it has been captured.
        return lastAddedTender != null && lastAddedTender.tender instanceof SmartCardTender;
    }

    public boolean hasEmvTenderInFlight() {
        return hasSmartCardTenderInFlight() && requireSmartCardTenderInFlight().isDip();
    }

    public SmartCardTender requireSmartCardTenderInFlight() {
        // Throws ClassCastException when the last tender is not a smart card tender, and throws
        // through requireLastAddedTender when there is none.
        return (SmartCardTender) requireLastAddedTender();
    }

    public void promoteEmoneyTender(ByteString encodedTransaction, Money amount,
                                    final CardTender.Card.FelicaBrand brand, final int brandDisplay){
        // Takes the emoney builder out of tenderInEdit, fills in the card data, amount and brand,
        // then stages it like any other tender.
        EmoneyTender.Builder builder = tenderInEdit.clearEmoney();
        builder.setAmount(amount);
        builder.setCardData(encodedTransaction);
        builder.setBrand(brand);
        builder.setBrandDisplay(brandDisplay);
        addTender(builder);
    }

    public void promoteSmartCardTender() {
        addTender(tenderInEdit.clearSmartCardTender());
    }

    public void promoteSmartCardTenderInOfflineMode() {
        // Marks the smart card tender offline compatible before staging so shouldAddTenderOffline
        // does not force it online.
        final SmartCardTenderBuilder offlineTender = tenderInEdit.clearSmartCardTender();
        offlineTender.setOfflineCompatible(true);
        addTender(offlineTender);
    }

    public MagStripeTender promoteMagStripeCardTender() {
        // The cast assumes the builder taken from tenderInEdit builds a MagStripeTender; the
        // instrument variant below makes the same assumption.
        return (MagStripeTender) addTender(tenderInEdit.clearMagStripeTender());
    }

    public InstrumentTender promoteInstrumentTender() {
        return (InstrumentTender) addTender(tenderInEdit.clearInstrumentTender());
    }

    public boolean hasSmartCardTenderWithCaptureArgs() {
        // False while a smart card tender is still being edited, even if the last added tender
        // carries capture arguments.
        return !tenderInEdit.isSmartCardTender()
                && hasSmartCardTenderInFlight()
                && requireSmartCardTenderInFlight().hasSmartCardCaptureArgs();
    }

    public boolean hasMagStripeTenderInFlight() {
        return lastAddedTender != null && lastAddedTender.tender instanceof MagStripeTender;
    }

    public MagStripeTender requireMagStripeTenderInFlight() {
        return (MagStripeTender) requireLastAddedTender();
    }

    public BaseCardTender requireBaseCardTenderInFlight() {
        return (BaseCardTender) requireLastAddedTender();
    }

    public boolean hasPartialAuthCardTenderInFlight() {
        // True only for a card tender marked as partially authorized, whether or not it has been
        // captured.
        return lastAddedTender != null
                && lastAddedTender.tender instanceof BaseCardTender
                && ((BaseCardTender) lastAddedTender.tender).isPartialAuth();
    }

    public boolean hasCardTenderInFlight() {
        return lastAddedTender != null && lastAddedTender.tender instanceof BaseCardTender;
    }

    /**
     * Set by dropLastAddedTender when auth failed, cleared by the next staging.
     */
    private BaseTender lastDeclinedTender;

    public BaseTender getLastDeclinedTender() {
        return lastDeclinedTender;
    }

    public TipSettings getTipSettings() {
        return tipSettings;
    }

    /** True once the captured tenders cover the full amount due. */
    @Override public boolean isComplete() {
        // No captured tender means not complete, even when nothing is due.
        if (capturedTenders.isEmpty()) return false;
        // Example: with 1000 due and captured tenders of 400 and 600, the remaining balance is 0
        // and the bill is complete; overpayment also completes it because the remaining amount
        // never goes below zero.
        Money remainingBalance = getRemainingAmountDue();
        boolean mayRequireSwedishRounding = mayRequireSwedishRounding(lastAddedTender);
        if (mayRequireSwedishRounding) {
            remainingBalance = SwedishRounding.apply(remainingBalance);
        }
        return remainingBalance.amount == 0;
    }

    public void enqueueReceiptIfComplete(BaseTender paidTender) {
        // The strategy enqueues the receipt only once captured tenders cover the bill.
        if (isComplete()) {
            strategy.enqueueLastReceipt(this, paidTender);
        }
    }

    /**
     * Observable that emits the last tender of each add tenders response.
     */
    public Observable<AddedTender> onAddTendersResponse() {
        // Emits on the main scheduler for tenders authorized through the pipeline, and on the
        // caller's thread for addLocalTender.
        return onAddTendersResponse;
    }

    @Override
    public void enqueueAttachContactTask() {
        // Attaches the contact of the last added tender only when the bill is complete.
        if (isComplete()) {
            strategy.enqueueAttachContactTask(requireLastAddedTender());
        }
    }

    /**
     * Returns the remaining amount on the total bill. When the payment config is in use this can
     * differ from {@link #getRemainingAmountDue()}, which returns the amount this payment flow
     * is responsible for.
     */
    public Money getRemainingAmountOnTotalBill() {
        // With the payment config feature on, the config's amount remaining on the bill is
        // returned as is, ignoring tenders captured in this flow.
        if (features.isEnabled(Features.Feature.PAYMENT_FLOW_USE_PAYMENT_CONFIG)) {
            return paymentConfig.getAmountRemainingOnBill();
        } else {
            return getRemainingAmountDue();
        }
    }

    public Money getRemainingAmountDue() {
        Money remainingAmountDue = getUnboundedRemainingAmountDue();
        // Example: with 1000 due and 1200 captured the unbounded value is -200, and this returns 0
        // in the bill's currency.
        return MoneyMath.max(remainingAmountDue, MoneyBuilder.of(0, currencyCode));
    }

    /**
     * Unlike {@link #getRemainingAmountDue()} this method can return a negative value if the
     * sum of the captured tenders is more than the amount we need to pay.
     * @return remaining amount to be paid.
     */
    public Money getUnboundedRemainingAmountDue() {
        // Only captured tenders reduce the amount; staged and flushed tenders do not count here.
        Money amount = getAmountDueForThisPaymentFlow();

        for (BaseTender tender : capturedTenders) {
            amount = MoneyMath.subtract(amount, tender.getAmount());
        }

        return amount;
    }

    @Override public Money getTotal() {
        // Zero until a tender has been added, so the superclass total is never read for a bill
        // without tenders.
        if (lastAddedTender == null) {
            return MoneyBuilder.of(0, currencyCode);
        }
        return super.getTotal();
    }

    @Override public Money getTenderAmount() {
        // The tender being edited wins, then the last added tender; without either only a
        // single-tender bill can fall back to the superclass amount.
        if (tenderInEdit.isEditingTender()) {
            return tenderInEdit.getAmount();
        }

        if (lastAddedTender != null) {
            return requireLastAddedTender().getAmount();
        }

        if (!isSingleTender()) {
            throw new IllegalStateException("Having multiple tenders and no lastAddedTender"
                    + " is kind of startling.");
        }

        return super.getTenderAmount();
    }

    @Override public Card getCard() {
        // Card getters below require the last tender to be a card tender and throw
        // ClassCastException otherwise.
        return requireBaseCardTenderInFlight().getCard();
    }

    public CardData getCardData() {
        return requireBaseCardTenderInFlight().getPaymentInstrument().card_data;
    }

    @Override public Payer getPayer() {
        return requireBaseCardTenderInFlight().getPayer();
    }

    @Override public String getAuthorizationCode() {
        return requireBaseCardTenderInFlight().getAuthorizationCode();
    }

    @Override
    public boolean askForSignature() {
        // Signature queries cast the last added tender to AcceptsSignature and throw if it does
        // not accept one.
        return requireSignedTender().askForSignature();
    }

    @Override
    public Money getSignatureRequiredThreshold() {
        return requireSignedTender().getSignatureRequiredThreshold();
    }

    @Override
    public boolean signOnPrintedReceipt() {
        return requireSignedTender().signOnPrintedReceipt();
    }

    @Override
    public void setVectorSignature(SignatureAsJson signature) {
        requireSignedTender().setVectorSignature(signature);
        // A new signature counts as activity, restarting the background auto-capture timer.
        backgroundCaptor.restartAutoCaptureOnActivity(this);
    }

    @Override
    public boolean askForTip() {
        // Tip queries use the tender being edited first, then the last added tender, and throw
        // when neither accepts tips.
        return requireTippingTender().askForTip();
    }

    @Override
    public List<TipOption> getTipOptions() {
        return requireTippingTender().getTipOptions();
    }

    @Override
    public Money getCustomTipMaxMoney() {
        return requireTippingTender().getCustomTipMaxMoney();
    }

    @Override
    public Money getTip() {
        // Unlike the other tip getters this returns null instead of throwing when no tender
        // accepts tips.
        return hasTippingTender() ? asTippingTender().getTip() : null;
    }

    @Override
    public void setTip(Money money, Percentage percentage) {
        // A tender being edited takes the tip in preference to the last added tender; either way
        // the auto-capture timer restarts.
        if (tenderInEdit.asAcceptsTips() != null) {
            tenderInEdit.asAcceptsTips().setTip(money, percentage);
        } else {
            requireTippingTender().setTip(money, percentage);
        }
        backgroundCaptor.restartAutoCaptureOnActivity(this);
    }

    @Override
    public boolean useSeparateTippingScreen() {
        return requireTippingTender().useSeparateTippingScreen();
    }

    @Override
    public boolean tipOnPrintedReceipt() {
        return requireTippingTender().tipOnPrintedReceipt();
    }

    @Override
    public Money getAmountForTipping() {
        return requireTippingTender().getAmountForTipping();
    }

    //---------- Capture Methods

    @Override
    public boolean hasRequestedAuthorization() {
        // Delegates to the background captor, which authorize updates through writeLastAuth.
        return backgroundCaptor.hasRequestedAuthorization();
    }

    @Override
    public boolean blockOfflineModeEntry() {
        // A card tender that is not yet captured prevents switching into offline mode.
        return hasCardTenderInFlight() && !lastAddedTender.captured;
    }

    @Override
    public boolean blockOfflineModeExit() {
        // Leaving offline mode is blocked while the current strategy still holds offline tenders.
        return strategy.hasOfflineTenders();
    }

    /**
     * The tender is added to capturedTenders before isComplete runs, since completion is computed
     * from captured tenders; it throws if no tender was added.
     */
    @Override public boolean capture(boolean userInitiated) throws InvalidKeyException {
        lastAddedTender.captureAndCreateReceipt(receiptFactory);
        capturedTenders.add(lastAddedTender.tender);
        // Returns true only when this capture completes the bill; a partial split capture returns
        // false and does nothing more.
        if (isComplete()) {
            voidMonitor.onCaptured(billId);
            // The void monitor is told first, then the strategy captures the bill and listeners
            // are notified.
            strategy.doCapture(this, userInitiated);
            billPaymentEvents.notifyBillCaptured(this);

            TaxRuleAppliedInTransactionEvent taxEvent =
                    getOrder().createTaxRuleAppliedInTransactionEvent();

            if (taxEvent != null) {
                analytics.logEvent(taxEvent);
            }
            logAdvancedModifiers();

            //log payment finished for split tender payments here.
            if (!isSingleTender()) {
                String tenderType = CheckoutInformationEvent.TenderType.SPLIT.fullNameForLogging();
                analytics.logPaymentFinished(tenderType);
                experimentsClient
                        .trackEvent(new PaymentCompleteExperimentEvent(tenderType));
            }
            return true;
        }
        return false;
    }

    @Override public void cancel(CancelBillRequest.CancelBillType reason) {
        // The server call is stopped before the background captor cancels the authorization, so a
        // late auth response is never handled.
        killServerCall();
        backgroundCaptor.cancelAuthorization(this, reason);
    }

    @Override public boolean isCaptured() {
        return captured;
    }

    /**
     * Creates the queue task that adds and captures the tenders locally.
     */
    public LocalPaymentsQueueTask getLocalAddAndCaptureTask(boolean userInitiated,
                                                            AddTendersRequest addTendersRequest) throws InvalidKeyException {
        // Throws unless the bill is ready and marks it captured before the task is built.
        verifyReadyForCapture(userInitiated);
        return paymentFlowTaskProvider.getLocalQueueTask(addTendersRequest, userInitiated,
                flushedTenders, createdAt, getOrder(), billId, apiClientId, capturedTenders);
    }

    private void verifyReadyForCapture(final boolean userInitiated) {
        // A user-initiated capture also needs every staged tender answered; a background capture
        // only needs the captured tenders to cover the bill.
        if (userInitiated) {
            boolean requestsSuccessful = isComplete() && stagedTenders.isEmpty();
            if (!requestsSuccessful) {
                throw new IllegalStateException("Asked to capture before all tenders added.");
            }
        } else {
            if (!isComplete()) {
                throw new IllegalStateException("Asked to capture without enough tenders");
            }
        }
        // Reached only when the checks pass, so a throw leaves captured unchanged.
        captured = true;
    }

    private void logAdvancedModifiers() {
        // Passes only the items AdvancedModifierLogger selects from the order to the modifier
        // logger.
        final List<CartItem> interestingCartItems =
                AdvancedModifierLogger.interestingItems(getOrder().getItems());

        advancedModifierLogger.logModifiers(interestingCartItems);
    }

    @Override public CaptureTask createCaptureTask(boolean userInitiated) {
        // Same readiness check as the local task; the captured flag is set before the task is
        // created.
        verifyReadyForCapture(userInitiated);
        return paymentFlowTaskProvider.createCaptureTask(
                userInitiated, flushedTenders, createdAt, getOrder(), billId, apiClientId,
                capturedTenders);
    }

    CompleteBill createCompleteBillWithKeyException(boolean userInitiated) throws InvalidKeyException {
        // Same readiness check as the capture task, but builds a CompleteBill instead.
        verifyReadyForCapture(userInitiated);
        return paymentFlowTaskProvider.createCompleteBill(
                userInitiated, flushedTenders, createdAt, getOrder(), billId, apiClientId,
                capturedTenders);
    }

    @Override public CancelTask createCancelTask(CancelBillRequest.CancelBillType reason) {
        // Throws unless authorization was requested; the cancel task receives every tender
        // collection and the current receipt number.
        if (!hasRequestedAuthorization()) {
            throw new IllegalStateException("Attempt to cancel a Bill that is not authorized.");
        }
        return paymentFlowTaskProvider.cancelTenders(
            billId,
            reason,
            settings.getMerchantLocationSettings().getToken(),
            billAllowsMultipleCheckouts(),
            stagedTenders.values(),
            capturedTenders,
            canceledTenders,
            flushedTenders,
            currentReceiptNumber);
    }

    @Override public IdPair getBillId() {
        return billId;
    }

    @Override public boolean canQuickCapture() {
        // Needs a card tender as the last tender, staged plus flushed tenders covering the bill,
        // and the card tender's own consent.
        return lastAddedTender != null
                && lastAddedTender.tender instanceof BaseCardTender
                && isCovered()
                && requireBaseCardTenderInFlight().canQuickCapture();
    }

    /**
     * Coverage counts staged tenders too, so this can be true before any auth response arrives.
     */
    @Override public boolean canAutoCapture() {
        // Capture if we have sufficient $$, whether we auth'd or not.
        boolean authorized = isCovered();
        return authorized;
    }

    @Override public void restartAutoCaptureTimer() {
        backgroundCaptor.restartAutoCaptureOnActivity(this);
    }

    @Override public boolean billAllowsMultipleCheckouts() {
        // True when the order's feature details carry an invoice.
        return getOrder().getFeatureDetails(null).invoice != null;
    }

    @Override
    public String getReceiptTenderName(Res res) {
        return requireLastAddedTender().getReceiptTenderName(res);
    }

    @Override public CheckoutInformationEvent.TenderType getTenderTypeForLogging() {
        // A single-tender bill reports its last tender's type, or NONE before any tender; a split
        // bill always reports SPLIT.
        if (isSingleTender()) {
            return hasLastAddedTender() ? requireLastAddedTender().getTenderTypeForLogging()
                    : CheckoutInformationEvent.TenderType.NONE;
        }

        return CheckoutInformationEvent.TenderType.SPLIT;
    }

    private boolean hasTippingTender() {
        return asTippingTender() != null;
    }

    private AcceptsTips asTippingTender() {
        // Prefers the tender being edited, then the last added tender if it accepts tips,
        // otherwise null.
        if (tenderInEdit.asAcceptsTips() != null) {
            return tenderInEdit.asAcceptsTips();
        } else if (lastAddedTender != null && lastAddedTender.tender instanceof AcceptsTips) {
            return (AcceptsTips) lastAddedTender.tender;
        } else {
            return null;
        }
    }

    boolean isLastAddedTender(BaseTender baseTender) {
        // Compares by identity, so an equal but distinct tender object does not match.
        return lastAddedTender != null && lastAddedTender.tender == baseTender;
    }

    public void replaceCardTenderWithZeroTender(BaseLocalTender.Builder zeroTenderBuilder) {
        // Drops the card tender without recording a decline, which also cancels any running server
        // call, then stages the zero tender in its place.
        dropLastAddedTender(false);
        addTender(zeroTenderBuilder);
    }

    private AcceptsTips requireTippingTender() {
        // Throws naming both possible sources when neither accepts tips.
        return nonNull(asTippingTender(), "tenderInEdit or lastAddedTender");
    }

    private AcceptsSignature requireSignedTender() {
        return (AcceptsSignature) requireLastAddedTender();
    }

    private void buildServerCall() {
        // A new composite owns this pipeline's subscriptions, so killServerCall can end exactly
        // this pipeline.
        addTendersDisposable = new CompositeDisposable();

        addTendersResponseObservable = addTendersRelay
                .takeUntil(addTendersResponseObservableCompleteTrigger)
                .switchMapSingle(request -> Single.<AddTendersResponse>create(emitter -> {
                    try {
                        // The card info and the addTenders call both run on the RPC scheduler,
                        // using whatever strategy is installed when the request runs.
                        strategy.updateCardInfo(smartCardTenderCardInfo());
                        emitter.onSuccess(strategy.addTenders(request));
                    } catch (Throwable t) {
                        // tryOnError drops the error quietly if the single was already disposed,
                        // rather than reporting it as undeliverable.
                        emitter.tryOnError(t);
                    }
                })
                .subscribeOn(rpcScheduler)
                .observeOn(mainScheduler)
                .map(responseValue -> new SuccessOrFailure.HandleSuccess<>(responseValue))
                .map(response -> SuccessOrFailure.rejectIfNot(response, resp ->
                        resp.status != null && resp.status.success != null && resp.status.success))
                .onErrorResumeNext(throwable -> {
                    // AddTendersException becomes a failure value carrying its received response
                    // and keeps the pipeline alive; any other error ends the pipeline for every
                    // subscriber.
                    if (throwable instanceof BillPaymentStrategy.AddTendersException) {
                        return Single.just(new SuccessOrFailure.ShowFailure<>(
                                ((BillPaymentStrategy.AddTendersException) throwable).receivedResponse));
                    } else {
                        return Single.error(throwable);
                    }
                }))
                .replay(1)
                .autoConnect(1, addTendersDisposable::add);
        addTendersDisposable.add(
                addTendersResponseObservable.subscribe((SuccessOrFailure<AddTendersResponse> response) -> {
                    // Only successful responses update the tender collections here; failures reach
                    // callers through the returned observable alone.
                    final AddTendersResponse responseValue = response.getOkayResponse();
                    if (responseValue != null) {
                        onAddTendersResponse(response.getOkayResponse());
                    }
                }));
    }

    private void killServerCall() {
        if (addTendersDisposable != null) {
            // Complete the observable explicitly before disposing.
            addTendersResponseObservableCompleteTrigger.accept(Unit.INSTANCE);

            addTendersDisposable.dispose();
            addTendersDisposable = null;
        }
    }

    /** Called when the server responds. */
    private void onAddTendersResponse(AddTendersResponse response) {
        // Runs on the main scheduler for pipeline responses, or synchronously from addLocalTender.
        transactionLedgerManager.logAddTendersResponse(response);

        IdPair billId = response.bill_id_pair;

        // A response for a different bill is rejected before any tender is touched.
        if (!this.billId.client_id.equals(billId.client_id)) {
            throw new AssertionError("BillId does not match client token: " + billId.client_id);
        }

        // Adopt the server id once the server has assigned one.
        if (!Strings.isBlank(response.bill_id_pair.server_id)) {
            this.billId = response.bill_id_pair;
        }

        // Example: with two staged tenders, a response carrying one tender throws before any
        // tender is updated.
        if (response.tender.size() != stagedTenders.size()) {
            throw new AssertionError(String.format("Expected %s tender responses, got %s.",
                    stagedTenders.size(), response.tender.size()));
        }

        boolean isLocalDeclined = false;
        boolean isRemoteDeclined = false;
        Tender declinedLocalTenderProto = null;
        for (AddedTender addedTender : response.tender) {
            Tender tenderProto = addedTender.tender;
            // Each response tender is matched to a staged tender by its client id.
            BaseTender baseTender = stagedTenders.get(tenderProto.tender_id_pair.client_id);

            boolean removeAuthTender = true;
            if (addedTender.status.success) {
                baseTender.setTenderOnSuccess(tenderProto, addedTender.receipt_details,
                        addedTender.remaining_balance_money,
                        addedTender.marketing_status,
                        addedTender.loyalty_status);

                // A successful tender becomes flushed, and a card tender also starts the
                // auto-capture timer.
                flushedTenders.add(baseTender);

                if (baseTender instanceof BaseCardTender) {
                    backgroundCaptor.startAutoCaptureOnAuth(this);
                }
            } else {
                baseTender.setTenderOnFailure(response.status, tenderProto,
                        addedTender.remaining_balance_money);
                backgroundCaptor.onFailedAuth(this);

                // A locally declined tender stays staged; a remotely declined one is removed.
                if (baseTender.isLocalTender()) {
                    isLocalDeclined = true;
                    declinedLocalTenderProto = tenderProto;
                    removeAuthTender = false;
                } else {
                    isRemoteDeclined = true;
                }
            }

            // Once the server has assigned an id, recorded requests are rewritten to carry it,
            // with a failed tender marked canceled in their tender info.
            if (tenderProto.tender_id_pair.server_id != null) {
                setAddTendersRequestsServerIds(tenderProto.tender_id_pair, !addedTender.status.success);
            }

            if (removeAuthTender) {
                stagedTenders.remove(tenderProto.tender_id_pair.client_id);
            }
        }

        // Unless the order needs synchronous auth, a local decline is accepted only alongside a
        // remote decline in the same response.
        if (!getOrder().requiresSynchronousAuthorization() && isLocalDeclined && !isRemoteDeclined) {
            throw new IllegalStateException("Local tender should not have been declined: "
                    + declinedLocalTenderProto.tender_id_pair.toString());
        }

        // Emits only the last tender of the response, after all tenders have been reconciled.
        onAddTendersResponse.accept(response.tender.get(response.tender.size() - 1));
    }

    @Override public Order applyCoupon(Coupon coupon, boolean applicationIdEnabled) {
        // The amount due is read before the coupon is applied so the discount can be computed
        // afterwards; it throws if no tender was added.
        Money originalTotal = getOrder().getAmountDue();
        super.applyCoupon(coupon, applicationIdEnabled);
        // From now on the amount due for this flow comes from the order rather than the payment
        // config.
        postAuthCouponAppliedToPayment = true;
        Money remainingDue = getRemainingAmountDue();
        lastAddedTender.tender.setAmount(remainingDue);
        // The tax share of the remaining amount is prorated from the order's taxes.
        final Money amountProratedForTaxes = prorateAmountNullSafe(
                getAmountDueForThisPaymentFlow(),
                remainingDue,
                getOrder().getAllTaxes());

        // Example: with 1100 remaining and a prorated tax share of 100, the tender's amount
        // without tax becomes 1000; a share that is not positive or not below the remaining amount
        // leaves the remaining amount unchanged.
        if (isPositive(amountProratedForTaxes)
                && greaterThanNullSafe(remainingDue, amountProratedForTaxes)) {
            remainingDue = subtract(remainingDue, amountProratedForTaxes);
        }
        lastAddedTender.tender.setAmountWithoutTax(remainingDue);
        // The discount is the drop in the order's amount due caused by this coupon.
        postAuthDiscountedAmount = subtract(originalTotal, getOrder().getAmountDue());
        return getOrder();
    }

    /**
     * Once set by applyCoupon it stays set for the rest of the bill.
     */
    private boolean postAuthCouponAppliedToPayment = false;

    private Money postAuthDiscountedAmount = null;
    /** Total discounted after having been authorized. if no discount has been applied, returns null */
    public Money getPostAuthDiscountedAmount() {
        // Null until a coupon is applied after auth.
        return postAuthDiscountedAmount;
    }

    private Money getAmountDueForThisPaymentFlow() {
        // With the payment config feature on and no coupon applied after auth, the config's amount
        // to collect is used; otherwise the order's amount due.
        if (features.isEnabled(Features.Feature.PAYMENT_FLOW_USE_PAYMENT_CONFIG)) {
            // We may not have to recalculate the order amount if no post auth coupon
            // was applied to the payment
            if (!postAuthCouponAppliedToPayment) {
                return paymentConfig.getAmountToCollect();
            }
        }

        return getOrder().getAmountDue();
    }

    private void setAddTendersRequestsServerIds(IdPair tenderIdPair, boolean isFailure) {
        // Rewrites recorded requests so each carries the bill's server id and the tender's id pair
        // once the server has assigned them.
        String clientId = tenderIdPair.client_id;
        for (int requestIndex = 0; requestIndex < addTendersRequests.size(); requestIndex++) {
            AddTendersRequest existingRequest = addTendersRequests.get(requestIndex);
            AddTendersRequest.Builder requestBuilder = null;

            // A request without a bill server id gets the current billId's server id.
            if (existingRequest.bill_id_pair.server_id == null) {
                requestBuilder =
                        existingRequest.newBuilder()
                                .bill_id_pair(existingRequest
                                        .bill_id_pair.newBuilder()
                                        .server_id(billId.server_id)
                                        .build());
            }

            List<AddTender> addTenders = requestBuilder == null
                    ? existingRequest.add_tender
                    : requestBuilder.add_tender;

            for(int i = 0; i < addTenders.size(); i++) {
                AddTender addTender = addTenders.get(i);

                // Only the first entry with this client id that still lacks a server id is
                // replaced; entries already holding one are left alone.
                if (clientId.equals(addTender.tender.tender_id_pair.client_id) &&
                        addTender.tender.tender_id_pair.server_id == null) {
                    // A builder is created only when a change is needed, and the loop then edits
                    // the builder's list instead of the stored request.
                    if (requestBuilder == null) {
                        requestBuilder = existingRequest.newBuilder();
                        addTenders = requestBuilder.add_tender;
                    }

                    addTenders.set(i, addTender.newBuilder()
                            .tender(addTender.tender.newBuilder()
                                    .tender_id_pair(tenderIdPair)
                                    .build())
                            .build());
                    break;
                }
            }

            List<TenderInfo> tenderInfos = requestBuilder == null
                    ? existingRequest.tender_info
                    : requestBuilder.tender_info;

            for(int i = 0; i < tenderInfos.size(); i++) {
                TenderInfo tenderInfo = tenderInfos.get(i);

                if (clientId.equals(tenderInfo.tender_id_pair.client_id) &&
                        tenderInfo.tender_id_pair.server_id == null) {
                    if (requestBuilder == null) {
                        requestBuilder = existingRequest.newBuilder();
                        tenderInfos = requestBuilder.tender_info;
                    }

                    // The tender info gets the new id pair and is marked canceled when the tender
                    // failed.
                    tenderInfos.set(i, tenderInfo.newBuilder()
                            .tender_id_pair(tenderIdPair)
                            .is_canceled(isFailure)
                            .build());
                    break;
                }
            }

            // Update the request only if we changed it.
            if (requestBuilder != null) {
                // The stored request is replaced only when something changed, keeping unchanged
                // requests as the same objects.
                addTendersRequests.set(requestIndex, requestBuilder.build());
            }
        }
    }

    @Override public boolean isStoreAndForward() {
        // True while the current strategy holds offline tenders.
        return strategy.hasOfflineTenders();
    }

    private boolean useStoreAndForward() {
        // Orders with a gift card item or an invoice always go online; otherwise store-and-forward
        // needs offline mode and the setting enabled.
        return !getOrder().hasGiftCardItem()
                && !getOrder().hasInvoice()
                && offlineModeMonitor.isInOfflineMode()
                && settings.getStoreAndForwardSettings().isStoreAndForwardEnabled();
    }

    /**
     * Whether we support this payment offline or not
     *
     * If a tender is offline-incompatible, returns false.
     */
    private boolean shouldAddTenderOffline() {
        // Any staged tender that is not offline compatible forces the online path; with none,
        // offline is chosen when the strategy already holds offline tenders or store-and-forward
        // applies.
        for (BaseTender tender : stagedTenders.values()) {
            if (!tender.offlineCompatible()) {
                return false;
            }
        }

        return strategy.hasOfflineTenders() || useStoreAndForward();
    }

    public List<AddTendersRequest> getAddTendersRequests() {
        // Returns the live list, so callers see later additions and server id rewrites.
        return addTendersRequests;
    }

    public Set<BaseTender> getFlushedTenders() {
        // Returns the live set, so callers see tenders flushed or dropped later.
        return flushedTenders;
    }

    /**
     * Strategy for where tenders go: the online, offline and local factories each create one.
     * BillPayment calls addTenders from the pipeline on the RPC scheduler or directly from
     * addLocalTender, and calls onDropTender, doCapture and the enqueue methods as tenders change.
     * canExitStrategy guards every replacement, and hasOfflineTenders drives the offline
     * decisions.
     */
    interface BillPaymentStrategy {

        class AddTendersException extends RuntimeException {

            /**
             * The received response is passed on inside a failure value by buildServerCall instead
             * of ending the pipeline.
             */
            final ReceivedResponse<AddTendersResponse> receivedResponse;

            AddTendersException(ReceivedResponse<AddTendersResponse> response) {
                receivedResponse = response;
            }
        }

        void updateCardInfo(CardInfo cardInfo);

        AddTendersResponse addTenders(AddTendersRequest addTendersRequest);

        void onDropTender(BaseTender tender);

        void doCapture(BillPayment billPayment, boolean userInitiated) throws InvalidKeyException;

        void enqueueLastReceipt(BillPayment billPayment, BaseTender lastBaseTender);

        void enqueueAttachContactTask(BaseTender baseTender);

        boolean canExitStrategy();

        boolean hasOfflineTenders();
    }

    public CompleteBill getCompleteBill() {
        // Delegates to the task provider without the readiness check used by
        // createCompleteBillWithKeyException.
        return paymentFlowTaskProvider.completeBill();
    }

    //---------- HoldsCustomer

    @Override
    public boolean hasCustomer() {
        // Customer methods forward to the last added tender and throw NullPointerException when
        // none was added.
        return lastAddedTender.tender.hasCustomer();
    }

    @Override
    public void setCustomer(
            Contact customerContact,
            FeatureDetails.BuyerInfo customerSummary,
            List<InstrumentDetails> customerInstrumentDetails) {
        lastAddedTender.tender
                .setCustomer(customerContact, customerSummary, customerInstrumentDetails);
    }

    @Override
    public String getCustomerId() {
        return lastAddedTender.tender.getCustomerId();
    }

    @Override
    public Contact getCustomerContact() {
        return lastAddedTender.tender.getCustomerContact();
    }

    @Override
    public FeatureDetails.BuyerInfo getCustomerSummary() {
        return lastAddedTender.tender.getCustomerSummary();
    }

    @Override
    public List<InstrumentDetails> getCustomerInstrumentDetails() {
        return lastAddedTender.tender.getCustomerInstrumentDetails();
    }

    @Override public Observable<Unit> onCustomerChanged() {
        return lastAddedTender.tender.onCustomerChanged();
    }

    /**
     * Decides from the last tender's builder type; false when no tender was added.
     */
    private static boolean mayRequireSwedishRounding(LastAddedTender lastAddedTender) {
        return lastAddedTender != null && mayRequireSwedishRounding(lastAddedTender.builder);
    }

    // Only cash and zero tenders may be subject to Swedish rounding.
    private static boolean mayRequireSwedishRounding(BaseTender.Builder baseTender) {
        // A null builder never needs rounding.
        if (baseTender == null) {
            return false;
        }
        return baseTender instanceof CashTender.Builder || baseTender instanceof ZeroTender.Builder;
    }

    /**
     * Same rule on a built tender, used when checking a candidate tender in
     * shouldCallAuthOnTender.
     */
    private static boolean mayRequireSwedishRounding(BaseTender baseTender) {
        if (baseTender == null) {
            return false;
        }
        return baseTender instanceof CashTender || baseTender instanceof ZeroTender;
    }
}
