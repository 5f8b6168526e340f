/*
 * A serializable queue task that sends a payment capture for an earlier authorization to
 * PaymentService and then runs the follow-up work from the reply. Amounts, adjustments and
 * itemizations are fixed when the task is built; the adjustment and itemization lists can also
 * come from JSON strings that their getters parse lazily. The service collaborators are transient
 * and are filled by injectTask through TransactionTasksComponent, so receivedResponse must run
 * only after injection. On a successful reply it logs to the ledger, hands the payment id to
 * AfterCapture and updates the ticket; on failure it marks itself failed and queues an
 * UploadFailure.ForCapture. Two copy methods produce versions with the receipt note and signature
 * masked or removed.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.Card;
import com.squareup.RegisterGsonProvider;
import com.squareup.activity.BillHistoryHelper;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.money.MoneyBuilder;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.payment.offline.StoreAndForwardUtils;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.payment.AdjustmentMessage;
import com.squareup.server.payment.CaptureMessage;
import com.squareup.server.payment.CaptureResponse;
import com.squareup.server.payment.CaptureType;
import com.squareup.server.payment.CustomerPresence;
import com.squareup.server.payment.ItemModel;
import com.squareup.server.payment.ItemizationMessage;
import com.squareup.server.payment.ItemizationsMessage;
import com.squareup.server.payment.PaymentService;
import com.squareup.tickets.Tickets;
import com.squareup.util.Res;
import com.squareup.util.SquareMessageQueue;
import com.squareup.util.Strings;
import com.squareup.util.Times;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;

@Deprecated
public class Capture extends Retrofit2Task<CaptureResponse, TransactionTasksComponent> implements CaptureTask {
    private static final long serialVersionUID = 0;

    /**
     * JSON form of the adjustments. getAdjustments parses it only when adjustmentList is null,
     * then caches the result there.
     */
    private final String adjustments;
    private List<AdjustmentMessage> adjustmentList;

    /**
     * Not final, so readObject can replace a null brand with UNKNOWN after deserialization.
     */
    private Card.Brand cardBrand;
    private final CaptureType captureType;
    private final CustomerPresence customerPresence;

    private final FutureReceipt receipt;
    private final String receiptNote;

    /**
     * Transient collaborators are absent after deserialization and are set only by injectTask;
     * receivedResponse uses them without null checks.
     */
    @Inject
    transient AfterCapture afterCapture;
    private boolean failed;
    private final String ticketId;
    /**
     * Money fields of a second type. The constructors here set them to null, and the getters
     * combine them with the proto money fields through launderMoney.
     */
    private final com.squareup.Money tip;
    private final com.squareup.Money total;
    private final Money totalMoney;

    @Inject
    transient Tickets tickets;

    @Inject
    transient TransactionLedgerManager transactionLedgerManager;
    private final Money tipMoney;
    private final Money taxMoney;
    private final String unmaskedDigits;
    private final String authorizationId;
    private final List<ItemModel> itemsModel;
    private final long time;

    @Inject
    transient SquareMessageQueue messageQueue;

    @Inject
    transient PaymentService paymentService;

    @Inject @Tasks
    transient RetrofitQueue taskQueue;

    private final String signatureData;

    @Inject @QueuePreferencesModule.LastCaptureId
    transient Preference<String> lastCapturePaymentId;

    private List<ItemizationMessage> itemizationList;

    private final String itemizations;
    private final com.squareup.Money tax;
    private final String uuid;

    /**
     * Builds a capture whose lists are stored only as JSON strings, with the list fields null, so
     * getAdjustments and getItemizations take their parsing path. userInitiated is false, which
     * gives CAPTURE_CLIENT_INITIATED_TIMEOUT.
     */
    static Capture legacyCaptureForTesting(String authorizationId, Money total, Money tip, Money tax, List<AdjustmentMessage> adjustments, List<ItemizationMessage> itemizations, Card.Brand cardBrand, String unmaskedDigits, String receiptNote, String signatureData, long time, CustomerPresence customerPresence) {
        return new Capture(authorizationId, false, total, tip, tax, null, null, cardBrand, unmaskedDigits, receiptNote, signatureData, time, customerPresence, null, RegisterGsonProvider.gson().toJson(adjustments), RegisterGsonProvider.gson().toJson(itemizations), null, null);
    }

    /**
     * Null lists become empty lists and the JSON strings are null, so the getters return the given
     * lists without parsing.
     */
    public Capture(String authorizationId, boolean userInitiated, Money total, Money tip, Money tax, List<AdjustmentMessage> adjustmentList, List<ItemizationMessage> itemizationList, Card.Brand cardBrand, String unmaskedDigits, String receiptNote, String signatureData, long time, CustomerPresence customerPresence, List<ItemModel> itemsModel, String ticketId, String uuid) {
        this(authorizationId, userInitiated, total, tip, tax, adjustmentList == null ? Collections.emptyList() : adjustmentList, itemizationList == null ? Collections.emptyList() : itemizationList, cardBrand, unmaskedDigits, receiptNote, signatureData, time, customerPresence, itemsModel, null, null, ticketId, uuid);
    }

    /**
     * Derives captureType from userInitiated (true gives CAPTURE_HUMAN_INITIATED, false gives
     * CAPTURE_CLIENT_INITIATED_TIMEOUT) and leaves receipt and the three second-type money fields
     * null.
     */
    private Capture(String authorizationId, boolean userInitiated, Money total, Money tip, Money tax, List<AdjustmentMessage> adjustmentList, List<ItemizationMessage> itemizationList, Card.Brand cardBrand, String unmaskedDigits, String receiptNote, String signatureData, long time, CustomerPresence customerPresence, List<ItemModel> itemsModel, String adjustments, String itemizations, String ticketId, String uuid) {
        this.authorizationId = authorizationId;
        this.captureType = userInitiated ? CaptureType.CAPTURE_HUMAN_INITIATED : CaptureType.CAPTURE_CLIENT_INITIATED_TIMEOUT;
        this.totalMoney = total;
        this.tipMoney = tip;
        this.taxMoney = tax;
        this.adjustmentList = adjustmentList;
        this.itemizationList = itemizationList;
        this.cardBrand = cardBrand;
        this.unmaskedDigits = unmaskedDigits;
        this.receiptNote = receiptNote;
        this.signatureData = signatureData;
        this.time = time;
        this.customerPresence = customerPresence;
        this.itemsModel = itemsModel;
        this.receipt = null;
        this.adjustments = adjustments;
        this.itemizations = itemizations;
        this.total = null;
        this.tip = null;
        this.tax = null;
        this.ticketId = ticketId;
        this.uuid = uuid;
    }

    /**
     * Copy constructor used by both copy methods. Lists and strings are shared by reference, while
     * itemsModel and receipt are dropped.
     */
    private Capture(Capture source, boolean hideReceiptNoteAndSignature) {
        this.authorizationId = source.authorizationId;
        this.captureType = source.captureType;
        this.totalMoney = source.totalMoney;
        this.tipMoney = source.tipMoney;
        this.taxMoney = source.taxMoney;
        this.adjustmentList = source.adjustmentList;
        this.itemizationList = source.itemizationList;
        this.cardBrand = source.cardBrand;
        this.unmaskedDigits = source.unmaskedDigits;
        // With hideReceiptNoteAndSignature true, a present note becomes the placeholder and an
        // absent note stays null; with false, the note is always null. Example: a source note
        // "thanks" gives the placeholder for true and null for false. Signature data follows the
        // same rule.
        this.receiptNote = (source.receiptNote == null || !hideReceiptNoteAndSignature) ? null : "REDACTED_receiptNote";
        this.signatureData = (source.signatureData == null || !hideReceiptNoteAndSignature) ? null : "REDACTED_signatureData";
        this.time = source.time;
        this.customerPresence = source.customerPresence;
        this.itemsModel = null;
        this.receipt = null;
        this.adjustments = source.adjustments;
        this.itemizations = source.itemizations;
        this.failed = source.failed;
        this.total = source.total;
        this.tip = source.tip;
        this.tax = source.tax;
        this.ticketId = source.ticketId;
        this.uuid = source.uuid;
    }

    public Card.Brand getCardBrand() {
        return this.cardBrand;
    }

    /**
     * Falls back to CAPTURE_HUMAN_INITIATED when the field is null. The constructors here never
     * produce null, but deserialized data can.
     */
    public CaptureType getCaptureType() {
        CaptureType captureType = this.captureType;
        return captureType == null ? CaptureType.CAPTURE_HUMAN_INITIATED : captureType;
    }

    public String getUnmaskedDigits() {
        return this.unmaskedDigits;
    }

    @Override
    public String getAuthorizationId() {
        return this.authorizationId;
    }

    public String getSignatureData() {
        return this.signatureData;
    }

    public com.squareup.protos.common.Money getTip() {
        return com.squareup.Money.launderMoney(this.tipMoney, this.tip);
    }

    /**
     * A missing tax becomes zero in USD whatever the total's currency, so createMessage can always
     * read its amount.
     */
    public com.squareup.protos.common.Money getTax() {
        com.squareup.protos.common.Money taxMoney = com.squareup.Money.launderMoney(this.taxMoney, this.tax);
        if (taxMoney == null) {
            return MoneyBuilder.of(0L, CurrencyCode.USD);
        }
        return taxMoney;
    }

    public String getReceiptNote() {
        return this.receiptNote;
    }

    @Override
    public long getTime() {
        return this.time;
    }

    @Override
    public String getTicketId() {
        return this.ticketId;
    }

    String getTicketCloseClientUuid() {
        return this.uuid;
    }

    @Override
    public com.squareup.protos.common.Money getTotal() {
        return com.squareup.Money.launderMoney(this.totalMoney, this.total);
    }

    public boolean isFailed() {
        return this.failed;
    }

    /**
     * Package-private; receivedResponse also sets failed directly on an unsuccessful reply.
     */
    void setFailed(boolean failed) {
        this.failed = failed;
    }

    /**
     * Parses the JSON at most once: blank text gives an empty list, and otherwise Gson decodes it
     * using Itemize.adjustmentListType. The result is cached in adjustmentList and returned on
     * later calls.
     */
    @Override
    public List<AdjustmentMessage> getAdjustments() {
        if (this.adjustmentList == null) {
            if (Strings.isBlank(this.adjustments)) {
                this.adjustmentList = Collections.emptyList();
            } else {
                this.adjustmentList = (List) RegisterGsonProvider.gson().fromJson(this.adjustments, Itemize.adjustmentListType());
            }
        }
        return this.adjustmentList;
    }

    @Override
    public List<ItemizationMessage> getItemizations() {
        // Same parse-and-cache scheme as getAdjustments, using Itemize.itemizationListType.
        if (this.itemizationList == null) {
            if (Strings.isBlank(this.itemizations)) {
                this.itemizationList = Collections.emptyList();
            } else {
                this.itemizationList = (List) RegisterGsonProvider.gson().fromJson(this.itemizations, Itemize.itemizationListType());
            }
        }
        return this.itemizationList;
    }

    List<ItemModel> getItemsModel() {
        return this.itemsModel;
    }

    @Override
    public void logEnqueued(TransactionLedgerManager transactionLedgerManager) {
        transactionLedgerManager.logCaptureEnqueued(this);
    }

    @Override
    protected Single<ReceivedResponse<CaptureResponse>> receivedResponse() {
        // Runs on every attempt, including the store-and-forward path, before any request is made.
        this.lastCapturePaymentId.set("");
        // For a store-and-forward payment no request is sent. Instead, the SimpleResponse client
        // error is rewrapped as a CaptureResponse carrying the same success flag, title and
        // message, plus this authorizationId.
        ReceivedResponse.Error.ClientError<SimpleResponse> storeAndForward = StoreAndForwardUtils.clientErrorIfStoreAndForwardPayment(this, this.authorizationId);
        if (storeAndForward != null) {
            return Single.just(storeAndForward).<ReceivedResponse<CaptureResponse>>map(clientError -> clientError.map(response -> new CaptureResponse(response.isSuccessful(), response.getTitle(), response.getMessage(), this.authorizationId)));
        }
        // A thrown error, as distinct from an error response, queues an UploadFailure before it
        // propagates. Responses that are not Okay pass straight through with no follow-up work.
        Single<ReceivedResponse<CaptureResponse>> flatMap = this.paymentService.capture(createMessage()).receivedResponse()
                .doOnError(throwable -> uploadFailedCapture())
                .flatMap(response -> {
                    if (!(response instanceof ReceivedResponse.Okay)) {
                        return Single.just(response);
                    }
                    CaptureResponse body = (CaptureResponse) ((ReceivedResponse.Okay) response).getResponse();
                    // Follow-up work runs once the message queue is idle.
                    return Single.create((SingleEmitter<ReceivedResponse<CaptureResponse>> emitter) -> this.messageQueue.addIdleHandler(() -> {
                        try {
                            // On success, logs the capture as processed and hands the server's
                            // payment_id, the receipt and the signature to AfterCapture. On
                            // failure, logs the server message, marks the task failed and queues
                            // an UploadFailure.
                            if (body.isSuccessful()) {
                                this.transactionLedgerManager.logCaptureProcessed(this);
                                String payment_id = body.payment_id;
                                this.afterCapture.enqueueForCapturedPayment(payment_id, this.receipt, this.signatureData);
                            } else {
                                this.transactionLedgerManager.logCaptureFailed(this, body.getMessage());
                                this.failed = true;
                                uploadFailedCapture();
                            }
                            return false;
                        } finally {
                            // Runs even if the ledger or AfterCapture call throws. A successful
                            // reply for a ticketed capture records the payment id and uuid as the
                            // ticket's terminal id, and then the original response goes to the
                            // emitter, which completes the Single.
                            if (this.ticketId != null && body.isSuccessful()) {
                                this.tickets.updateTerminalId(this.ticketId, new IdPair(body.payment_id, this.uuid));
                            }
                            emitter.onSuccess(response);
                        }
                    }));
                });
        return flatMap;
    }

    /**
     * Builds the request from the laundered total, tip and tax as raw long amounts, the total's
     * currency code name, and the time formatted as ISO-8601. The itemizations part bundles the
     * authorization id, the parsed adjustments and itemizations, the receipt note and itemsModel.
     */
    private CaptureMessage createMessage() {
        ItemizationsMessage itemizationsMessage = ItemizationsMessage.forCapture(this.authorizationId, getAdjustments(), getItemizations(), this.receiptNote, this.itemsModel);
        com.squareup.protos.common.Money money = getTotal();
        return new CaptureMessage(money.amount.longValue(), this.authorizationId, getCaptureType(), money.currency_code.name(), this.customerPresence, itemizationsMessage, Times.asIso8601(new Date(this.time)), getTax().amount.longValue(), getTip().amount.longValue());
    }

    /**
     * Queues an UploadFailure.ForCapture holding this task on the injected task queue.
     */
    private void uploadFailedCapture() {
        this.taskQueue.add(new UploadFailure.ForCapture(this));
    }

    @Override
    public BillHistory asBill(Res res) {
        return BillHistoryHelper.asCaptureBuilder(this, res, true).build();
    }

    /**
     * Log copy: a present receipt note or signature is replaced by a placeholder.
     */
    @Override
    public Capture secureCopyWithoutPIIForLogs() {
        return new Capture(this, true);
    }

    /**
     * Copy with the receipt note and signature set to null whatever the source values; all other
     * fields are copied as for the log copy.
     */
    public Capture secureCopyWithoutPIIForStoreAndForwardPayments() {
        return new Capture(this, false);
    }

    /**
     * Prints only the signature length, or [null], never its data. Calling the list getters here
     * may trigger the lazy JSON parse and cache its result.
     */
    public String toString() {
        String str;
        StringBuilder sb = new StringBuilder();
        sb.append("Capture{authorizationId='");
        sb.append(this.authorizationId);
        sb.append('\'');
        sb.append(", failed='");
        sb.append(this.failed);
        sb.append('\'');
        sb.append(", receiptNote='");
        sb.append(this.receiptNote);
        sb.append('\'');
        sb.append(", signatureData len ");
        if (this.signatureData != null) {
            str = this.signatureData.length() + "";
        } else {
            str = "[null]";
        }
        sb.append(str);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", tip=");
        sb.append(getTip());
        sb.append(", tax=");
        sb.append(getTax());
        sb.append(", total=");
        sb.append(getTotal());
        sb.append(", adjustmentList=");
        sb.append(Arrays.deepToString(getAdjustments().toArray()));
        sb.append(", itemizationList=");
        sb.append(Arrays.deepToString(getItemizations().toArray()));
        sb.append(", customerPresence=");
        sb.append(this.customerPresence);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Restores the default fields, then substitutes Card.Brand.UNKNOWN for a null brand. The
     * transient collaborators stay null until injectTask runs.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        if (this.cardBrand == null) {
            this.cardBrand = Card.Brand.UNKNOWN;
        }
    }

    /**
     * Fills the transient fields through the component; it must run after deserialization and
     * before receivedResponse.
     */
    @Override
    protected void injectTask(TransactionTasksComponent component, MortarScope tasksScope) {
        component.inject(this);
    }
}
