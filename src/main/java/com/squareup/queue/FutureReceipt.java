package com.squareup.queue;

import com.squareup.logging.RemoteLog;
import com.squareup.queue.retrofit.RetrofitQueue;

import java.io.Serializable;

/**
 * Receipt destination (or a decline) to be enqueued once the payment id is known.
 */
@Deprecated
public class FutureReceipt implements Serializable {
  private static final long serialVersionUID = 0;
  private final String email;
  private final String emailId;
  private final String phone;
  private final String phoneId;
  private final boolean receiptDeclined;

  public FutureReceipt(String email, String emailId, String phone, String phoneId,
      boolean receiptDeclined) {
    this.email = email;
    this.emailId = emailId;
    this.phone = phone;
    this.phoneId = phoneId;
    this.receiptDeclined = receiptDeclined;
  }

  /**
   * Enqueues the receipt tasks for the given payment.
   */
  public void enqueue(RetrofitQueue queue, String paymentId) {
    boolean taskEnqueued = false;

    if (email != null) {
      queue.add(new EmailReceipt.Builder().paymentId(paymentId).email(email).build());
      taskEnqueued = true;
    } else if (emailId != null) {
      queue.add(new EmailReceiptById.Builder().paymentId(paymentId).emailId(emailId).build());
      taskEnqueued = true;
    }

    if (phone != null) {
      queue.add(new SmsReceipt.Builder().paymentId(paymentId).phone(phone).build());
      taskEnqueued = true;
    } else if (phoneId != null) {
      queue.add(new SmsReceiptById.Builder().paymentId(paymentId).phoneId(phoneId).build());
      taskEnqueued = true;
    }

    // With no receipt destination, either record the decline with the payment on the server
    // or report that nothing was specified.
    if (!taskEnqueued) {
      if (receiptDeclined) {
        queue.add(new DeclineReceipt.Builder().paymentId(paymentId).build());
      } else {
        RemoteLog.w(new IllegalStateException("We weren't told what to do with the receipt."));
      }
    }
  }

  @Override public String toString() {
    return "FutureReceipt{"
        + "emailAddress='" + email + '\''
        + ", emailId='" + emailId + '\''
        + ", phone='" + phone + '\''
        + ", phoneId='" + phoneId + '\''
        + ", receiptDeclined=" + receiptDeclined
        + '}';
  }
}
