/*
 * Holds a contact token and a merchant token until a payment id is known, and taskFor then turns
 * them into an AttachContactTask for that payment. The tokens are not checked here. They reach
 * AttachContactTask's nonBlank checks only when taskFor runs, which is where blank input would
 * surface.
 */
package com.squareup.queue.crm;

import com.squareup.queue.PostPaymentTask;
import com.squareup.queue.TransactionTasksComponent;
import com.squareup.queue.retrofit.RetrofitTask;

import mortar.MortarScope;

/**
 * Task that ensures a contact token is attached to a payment.
 */
public class AttachContactPostPaymentTask extends PostPaymentTask {
  private static final long serialVersionUID = 0L;

  private final String contactToken;
  private final String merchantToken;

  public AttachContactPostPaymentTask(String contactToken,
      String merchantToken) {
    this.contactToken = contactToken;
    this.merchantToken = merchantToken;
  }

  public String getContactToken() {
    return contactToken;
  }

  public String getMerchantToken() {
    return merchantToken;
  }

  /**
   * Builds a new task on every call, so calling it twice with the same id gives two separate
   * tasks.
   */
  @Override protected RetrofitTask taskFor(String paymentId) {
    return new AttachContactTask.Builder()
        .paymentId(paymentId)
        .contactToken(contactToken)
        .merchantToken(merchantToken)
        .build();
  }

  @Override public String toString() {
    return "AttachContactPostPaymentTask{"
        + "contactToken='"
        + contactToken
        + '\''
        + ", merchantToken='"
        + merchantToken
        + '\''
        + '}';
  }

  @Override
  public void inject(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    // Returns this same instance, so a log sees exactly the fields that toString prints.
    return this;
  }
}
