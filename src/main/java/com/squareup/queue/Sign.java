/*
 * A queued task that uploads a payment's signature. payment() is the only factory, and it fills
 * paymentId while leaving billId and tenderId null. When the task runs, receivedResponse turns
 * each field into a text/plain request part and calls PaymentService.sign. The PaymentService it
 * uses is the one injectTask obtained from the component. For logging, secureCopyWithoutPIIForLogs
 * returns a copy with the signature replaced.
 */
package com.squareup.queue;

import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.payment.PaymentService;
import com.squareup.util.Strings;

import io.reactivex.Single;

import javax.inject.Inject;

import mortar.MortarScope;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Immutable data holder.
 */
public class Sign extends Retrofit2Task<SimpleResponse, TransactionTasksComponent>
    implements LoggedInTransactionTask {
  private static final long serialVersionUID = 0L; // okay; this class is immutable
  private static final MediaType textPlain = MediaType.get("text/plain");
  /**
   * Transient, so it is not serialized with the queued task. injectTask must set it again before
   * receivedResponse runs.
   */
  @Inject transient PaymentService paymentService;

  public final String paymentId;

  public final String signatureData;

  @Deprecated final String billId;

  final String tenderId;

  /**
   * billId is null here, so paymentId must be non-blank or the constructor throws.
   */
  public static Sign payment(String paymentId, String signatureData) {
    return new Sign(paymentId, null, null, signatureData);
  }

  private Sign(String paymentId, String billId, String tenderId, String signatureData) {
    if (Strings.isBlank(paymentId) == Strings.isBlank(billId)) {
      throw new IllegalArgumentException("Must set one and only one of paymentId and billId");
    }
    this.paymentId = paymentId;
    this.billId = billId;
    this.tenderId = tenderId;
    this.signatureData = signatureData;
  }

  private Sign(Sign source) {
    this.paymentId = source.paymentId;
    this.billId = source.billId;
    this.tenderId = source.tenderId;
    // A null signature stays null, so the copy still shows whether a signature was present without
    // carrying the real data.
    this.signatureData =
        source.signatureData == null ? null : "REDACTED_signatureData";
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    final RequestBody paymentId = RequestBody.create(textPlain, this.paymentId);
    final RequestBody billId = this.billId != null ? RequestBody.create(textPlain, this.billId) : null;
    final RequestBody tenderId = this.tenderId != null ? RequestBody.create(textPlain, this.tenderId) : null;
    // No count part is sent; sign always receives null for it.
    final RequestBody count = null;
    final RequestBody signatureData = this.signatureData != null ? RequestBody.create(textPlain,this.signatureData) : null;

    return paymentService.sign(paymentId, billId, tenderId, count, signatureData).receivedResponse();
  }

  /**
   * Prints only the signature length, so logging the task leaves the signature data itself out.
   */
  @Override public String toString() {
    return "Sign{"
        + "paymentId='" + paymentId
        + ", signatureData len " + (signatureData == null ? "[null]" : signatureData.length())
        + "}";
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return new Sign(this);
  }

  @Override protected void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
