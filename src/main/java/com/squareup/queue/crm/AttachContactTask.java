/*
 * Sends one request that links a contact to a payment for a merchant. The three ids are collected
 * by the Builder and checked in the private constructor. injectTask must run before
 * receivedResponse, because it fills rolodexService through AttachContactTask_MembersInjector. The
 * server reply is cut down to a SimpleResponse that carries only its status.
 */
package com.squareup.queue.crm;

import com.squareup.crm.services.RolodexService;
import com.squareup.protos.client.rolodex.SetContactForPaymentRequest;
import com.squareup.queue.LoggedInTransactionTask;
import com.squareup.queue.Retrofit2Task;
import com.squareup.queue.TransactionTasksComponent;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.util.Preconditions;

import io.reactivex.Single;

import javax.inject.Inject;

import mortar.MortarScope;

public class AttachContactTask //
    extends Retrofit2Task<SimpleResponse, TransactionTasksComponent>
    implements LoggedInTransactionTask {
  private static final long serialVersionUID = 0L;

  /**
   * Because the field is transient, the service is not part of the serialized task, and after
   * deserialization it stays null until injectTask runs again.
   */
  @Inject transient RolodexService rolodexService;

  private final String paymentId;
  private final String contactToken;
  private final String merchantToken;

  public String getPaymentId() {
    return paymentId;
  }

  public String getContactToken() {
    return contactToken;
  }

  public String getMerchantToken() {
    return merchantToken;
  }

  @Override public void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }

  /**
   * Each value is passed through Preconditions.nonBlank with its field name as label before it is
   * stored, in the order paymentId, contactToken, merchantToken.
   */
  private AttachContactTask(Builder builder) {
    paymentId = Preconditions.nonBlank(builder.paymentId, "paymentId");
    contactToken = Preconditions.nonBlank(builder.contactToken, "contactToken");
    merchantToken = Preconditions.nonBlank(builder.merchantToken, "merchantToken");
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    // paymentId is sent in the request's payment_token field, and the other two tokens go into
    // their same-named fields.
    return rolodexService.setContact(new SetContactForPaymentRequest.Builder()
            .payment_token(paymentId)
            .contact_token(contactToken)
            .merchant_token(merchantToken).build())
        .receivedResponse()
        .map(response -> {
              // The outer map works on the ReceivedResponse wrapper, while this inner map reaches
              // the reply body and keeps only its status.
              return response.map(response1 -> new SimpleResponse(response1.status));
            }
        )
        .compose(this.noRetryOnFailure());
  }

  @Override public String toString() {
    return "AttachContactTask{" + "paymentId='" + paymentId + '\'' //
        + ", contactToken='" + contactToken + '\'' //
        + ", merchantToken='" + merchantToken + '\'' //
        + "}";
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return this;
  }

  /**
   * Every field starts as null, and a setter that is never called leaves its value null for the
   * constructor's checks.
   */
  public static class Builder {
    private String contactToken;
    private String merchantToken;
    private String paymentId;

    public Builder paymentId(String value) {
      paymentId = value;
      return this;
    }

    public Builder contactToken(String value) {
      contactToken = value;
      return this;
    }

    public Builder merchantToken(String value) {
      merchantToken = value;
      return this;
    }

    public AttachContactTask build() {
      return new AttachContactTask(this);
    }
  }
}
