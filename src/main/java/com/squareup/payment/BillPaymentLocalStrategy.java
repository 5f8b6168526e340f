/*
 * Answers a single-tender add-tenders request locally with a success response, then later turns
 * that stored request into a background capture task. addTenders must succeed once before
 * doCapture. It rejects a second call, any request without exactly one tender, and carts that hold
 * a gift card item or invoice details. It stores the request only after all of these checks pass.
 * doCapture always adds the task to the local payments queue, and also to the task queue unless a
 * feature flag turns that off. Receipts and contact attachment are queued as separate tasks on the
 * task queue.
 */
package com.squareup.payment;

import com.squareup.api.items.Item;
import com.squareup.cardreader.CardInfo;
import com.squareup.payment.tender.BaseTender;
import com.squareup.protos.client.Status;
import com.squareup.protos.client.bills.AddTender;
import com.squareup.protos.client.bills.AddTendersRequest;
import com.squareup.protos.client.bills.AddTendersResponse;
import com.squareup.protos.client.bills.AddedTender;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.queue.EnqueueDeclineReceipt;
import com.squareup.queue.EnqueueEmailReceipt;
import com.squareup.queue.EnqueueEmailReceiptById;
import com.squareup.queue.EnqueueSmsReceipt;
import com.squareup.queue.EnqueueSmsReceiptById;
import com.squareup.queue.LocalPayments;
import com.squareup.queue.LocalPaymentsQueueTask;
import com.squareup.queue.Tasks;
import com.squareup.queue.crm.AttachContactPostPaymentTask;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.settings.server.Features;
import com.squareup.user.UserToken;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

import java.security.InvalidKeyException;
import java.util.Collections;

import javax.inject.Inject;

// Payment strategy that answers add-tender requests locally and passes the capture task
// directly to the local payments queue and the Retrofit task queue.
public class BillPaymentLocalStrategy implements BillPayment.BillPaymentStrategy {

  //--------------------------------------------- Assembly -------------------------------------------

  private AddTendersRequest addTendersRequest;
  private final RetrofitQueue taskQueue;
  private final RetrofitQueue localPaymentsQueue;
  private final String merchantToken;
  private final Features features;

  /**
   * Copies the factory's dependencies. The stored request starts as null, and addTenders and
   * doCapture treat null as "no tender added yet".
   */
  private BillPaymentLocalStrategy(Factory assembler) {
    this.taskQueue = assembler.taskQueue;
    this.localPaymentsQueue = assembler.localPaymentsQueue;
    this.merchantToken = assembler.merchantToken;
    this.features = assembler.features;
  }

  @Override public void updateCardInfo(CardInfo cardInfo) {
    // No-op.
  }

  /**
   * Dropping a tender is refused with an exception rather than ignored.
   */
  @Override public void onDropTender(BaseTender tender) {
    throw new UnsupportedOperationException("Background tenders cannot be dropped.");
  }

  @Override public boolean canExitStrategy() {
    return false;
  }

  @Override public AddTendersResponse addTenders(AddTendersRequest addTendersRequest) {
    if (this.addTendersRequest != null) {
      throw new IllegalStateException("addTenders already called");
    }

    if (addTendersRequest.add_tender.size() != 1) {
      throw new IllegalArgumentException(
          "Expected exactly one tender, but request contained " + addTendersRequest.add_tender.size());
    }

    if (requiresSynchronousAuthorization(addTendersRequest)) {
      throw new IllegalStateException("Payment cannot be processed in the background");
    }

    // The request is stored only after every check passes, so a rejected request leaves the
    // strategy able to accept another call.
    this.addTendersRequest = addTendersRequest;

    AddTender addTender = addTendersRequest.add_tender.get(0);
    // The response echoes the request's bill id pair and its single tender, and marks both the
    // whole response and that tender as successful. For example, a request with one card tender
    // yields a response whose tender list holds that same tender object.
    return new AddTendersResponse.Builder()
        .bill_id_pair(addTendersRequest.bill_id_pair)
        .status(new Status.Builder()
            .success(true)
            .build())
        .tender(Collections.singletonList(new AddedTender.Builder()
            .status(new Status.Builder()
                .success(true)
                .build())
            .tender(addTender.tender)
            .build()))
        .build();
  }

  private boolean requiresSynchronousAuthorization(AddTendersRequest request) {
    // Reads cart.line_items.itemization without null checks, so the request must carry a cart with
    // line items. Only the backing details and the item are null-checked for each itemization.
    for (Itemization itemization : request.cart.line_items.itemization) {
      if (itemization.write_only_backing_details != null
          && itemization.write_only_backing_details.item != null
          && itemization.write_only_backing_details.item.type == Item.Type.GIFT_CARD) {
        // Gift card items cannot be processed in the background.
        return true;
      }
    }
    // Invoices cannot be processed in the background either.
    //noinspection RedundantIfStatement,RedundantIfStatement
    if (request.cart.feature_details != null && request.cart.feature_details.invoice != null) {
      return true;
    }
    return false;
  }

  @Override public boolean hasOfflineTenders() {
    return false;
  }

  /**
   * Throws if addTenders has not yet stored a request.
   */
  @Override public void doCapture(BillPayment billPayment, boolean userInitiated) throws InvalidKeyException {
    if (addTendersRequest == null) {
      throw new IllegalStateException("Attempt to capture without adding tender first");
    }

    // The task is built from the stored request. Its flags record which queues hold it: local
    // payments is set to true, and task queue stays false until the task is actually added below.
    LocalPaymentsQueueTask captureTask =
        billPayment.getLocalAddAndCaptureTask(userInitiated, addTendersRequest);
    captureTask.setAddedToTheLocalPaymentsQueue(true);
    captureTask.setOnTheTaskQueue(false);

    localPaymentsQueue.add(captureTask);

    // When DO_NOT_USE_TASK_QUEUE_FOR_PAYMENTS is enabled, the task stays only on the local
    // payments queue with its task-queue flag false. Otherwise the flag is set before the same
    // task object is also added to the task queue.
    if (!features.isEnabled(Features.Feature.DO_NOT_USE_TASK_QUEUE_FOR_PAYMENTS)) {
      captureTask.setOnTheTaskQueue(true);
      taskQueue.add(captureTask);
    }
  }

  @Override public void enqueueLastReceipt(BillPayment billPayment, BaseTender tender) {
    BaseTender.ReceiptDestinationType type = tender.getReceiptDestinationType();

    // A tender with no destination type queues no receipt.
    if (type == null) {
      return;
    }

    String receiptDestination = tender.getReceiptDestination();
    switch (type) {
      case SMS:
        // SMS and EMAIL destinations go through Preconditions.nonBlank with the named field. The
        // _ID variants pass the destination through without that check.
        taskQueue.add(new EnqueueSmsReceipt(Preconditions.nonBlank(receiptDestination, "phone")));
        break;
      case EMAIL:
        taskQueue.add(new EnqueueEmailReceipt(Preconditions.nonBlank(receiptDestination, "address")));
        break;
      case SMS_ID:
        taskQueue.add(new EnqueueSmsReceiptById(receiptDestination));
        break;
      case EMAIL_ID:
        taskQueue.add(new EnqueueEmailReceiptById(receiptDestination));
        break;
      case DECLINE:
        taskQueue.add(new EnqueueDeclineReceipt());
        break;
      default:
        // Reached only for a destination type with no case above, which ends the call with a
        // RuntimeException.
        throw new RuntimeException("Unrecognized receipt type: " + type);
    }
  }

  /**
   * A blank customer id queues nothing. Otherwise the contact is attached using the merchant token
   * that was injected as the user token.
   */
  @Override public void enqueueAttachContactTask(BaseTender tender) {
    String contactId = tender.getCustomerId();
    if (!Strings.isBlank(contactId)) {
      taskQueue.add(new AttachContactPostPaymentTask(contactId, merchantToken));
    }
  }

  /**
   * Holds the injected dependencies and hands itself to the private constructor. Each create()
   * returns a new strategy, so the once-only addTenders state belongs to each strategy instance
   * and is not shared.
   */
  static class Factory {
    private final RetrofitQueue taskQueue;
    private final RetrofitQueue localPaymentsQueue;
    private final String merchantToken;
    private final Features features;

    @Inject Factory(@Tasks RetrofitQueue taskQueue, @LocalPayments RetrofitQueue localPaymentsQueue,
        @UserToken String merchantToken, Features features) {
      this.taskQueue = taskQueue;
      this.localPaymentsQueue = localPaymentsQueue;
      this.merchantToken = merchantToken;
      this.features = features;
    }

    BillPaymentLocalStrategy create() {
      return new BillPaymentLocalStrategy(this);
    }
  }
}
