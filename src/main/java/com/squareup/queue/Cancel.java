/*
 * A serializable queue task that asks PaymentService to cancel a payment, either by unique key
 * with a void reason or, when no unique key is set, by authorization id. On the authorization-id
 * path, a non-null client error from StoreAndForwardUtils is returned at once instead of calling
 * the service. The PaymentService field is transient and is filled by injectTask, so
 * receivedResponse needs injection to have run first.
 */
package com.squareup.queue;

import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.payment.offline.StoreAndForwardUtils;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.payment.PaymentService;
import com.squareup.server.payment.VoidType;

import io.reactivex.Single;

import javax.inject.Inject;

import mortar.MortarScope;

public class Cancel extends Retrofit2Task<SimpleResponse, TransactionTasksComponent> implements CancelTask {

    private final String authorizationId;
    private final VoidType reason;
    private final boolean userInitiated;
    private final String uniqueKey;

    @Inject
    transient PaymentService paymentService;
    private static final long serialVersionUID = 0;

    /**
     * Always leaves authorizationId null and userInitiated false, so tasks built here take the
     * unique-key branch of receivedResponse whenever uniqueKey is non-null.
     */
    public Cancel(String uniqueKey, CancelBillRequest.CancelBillType type) {
        this.authorizationId = null;
        this.uniqueKey = uniqueKey;
        this.reason = voidTypeFor(type);
        this.userInitiated = false;
    }

    /**
     * Maps each of the four cancel-bill types to the void type of the same meaning. Any other
     * constant throws IllegalArgumentException, and a null type fails with NullPointerException at
     * the switch.
     */
    private static VoidType voidTypeFor(CancelBillRequest.CancelBillType type) {
        switch (type) {
            case CANCEL_BILL_HUMAN_INITIATED:
                return VoidType.VOID_HUMAN_INITIATED;
            case CANCEL_BILL_OTHER:
                return VoidType.VOID_OTHER;
            case CANCEL_BILL_CLIENT_INITIATED_TIMEOUT:
                return VoidType.VOID_CLIENT_INITIATED_TIMEOUT;
            case CANCEL_BILL_CLIENT_INITIATED_APP_TERMINATION:
                return VoidType.VOID_CLIENT_INITIATED_APP_TERMINATION;
            default:
                throw new IllegalArgumentException("Unexpected type " + type);
        }
    }

    @Deprecated
    String getAuthorizationId() {
        return this.authorizationId;
    }

    public String getUniqueKey() {
        return this.uniqueKey;
    }

    /**
     * The shown constructor always sets reason, so the fallback applies only to instances whose
     * fields came from elsewhere, such as a serialized stream. In that case userInitiated true
     * gives VOID_HUMAN_INITIATED, and false gives VOID_CLIENT_INITIATED_APP_TERMINATION.
     */
    public VoidType getReason() {
        VoidType voidType = this.reason;
        return voidType == null ? this.userInitiated ? VoidType.VOID_HUMAN_INITIATED : VoidType.VOID_CLIENT_INITIATED_APP_TERMINATION : voidType;
    }

    @Override
    protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
        String uniqueKey = this.uniqueKey;
        if (uniqueKey == null) {
            ReceivedResponse.Error.ClientError<SimpleResponse> storeAndForward = StoreAndForwardUtils.clientErrorIfStoreAndForwardPayment(this, this.authorizationId);
            if (storeAndForward != null) {
                return Single.just(storeAndForward);
            }
            return this.paymentService.cancel(this.authorizationId).receivedResponse();
        }
        return this.paymentService.cancelByUniqueKey(uniqueKey, getReason()).receivedResponse();
    }

    public String toString() {
        return "Cancel{authorizationId='" + this.authorizationId + "', uniqueKey='" + this.uniqueKey + "', userInitiated=" + this.userInitiated + "}";
    }

    @Override
    public void logEnqueued(TransactionLedgerManager transactionLedger) {
        transactionLedger.logCancelEnqueued(this);
    }

    @Override
    protected void injectTask(TransactionTasksComponent component, MortarScope scope) {
        component.inject(this);
    }

    /**
     * Returns this same instance rather than a stripped copy.
     */
    @Override
    public Object secureCopyWithoutPIIForLogs() {
        return this;
    }
}
