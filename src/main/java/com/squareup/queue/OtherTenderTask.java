/*
 * A serializable queue task that records a non-card tender by sending an OtherTenderMessage
 * through PaymentService. Payment data lives in final fields that are serialized with the task,
 * while services are transient and must be injected through injectTask before receivedResponse()
 * runs. On an accepted response it updates the local tender cache and the last-payment-id
 * preference, and it links an open ticket to the payment. asBill() builds a local BillHistory from
 * the same fields. secureCopyWithoutPIIForLogs() returns a copy with the notes masked for logging.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.billhistory.model.OtherTenderHistory;
import com.squareup.payment.OrderTaskHelper;
import com.squareup.print.LocalTenderCache;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.account.status.OtherTenderType;
import com.squareup.server.payment.AdjusterMessages;
import com.squareup.server.payment.AdjustmentMessage;
import com.squareup.server.payment.CreatePaymentResponse;
import com.squareup.server.payment.ItemModel;
import com.squareup.server.payment.ItemizationMessage;
import com.squareup.server.payment.OtherTenderMessage;
import com.squareup.server.payment.PaymentService;
import com.squareup.settings.LastLocalPaymentServerId;
import com.squareup.tickets.Tickets;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Times;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Records a non-credit card tender.
 */
@Deprecated
public class OtherTenderTask
    extends Retrofit2Task<CreatePaymentResponse, TransactionTasksComponent>
    implements LocalPaymentRetrofitTask {

  /**
   * Under Java serialization, tasks already queued with this UID fail to deserialize if the value
   * changes.
   */
  private static final long serialVersionUID = 0;

  public final OtherTenderType tenderType;
  /** See {@link com.squareup.billhistory.model.OtherTenderHistory}. */
  public final String tenderNote;
  public final String receiptNote;
  public final Money totalMoney;
  public final Money taxMoney;
  public final Money tipMoney;
  public final List<AdjustmentMessage> adjustmentList;
  public final List<ItemizationMessage> itemizationList;
  public final String uuid;
  /** The time the payment occurred. */
  public final long time;
  public final String ticketId;

  /**
   * These fields are transient, so they are absent after deserialization and stay null until
   * injectTask fills them. receivedResponse() dereferences several of them, so it fails if
   * injection has not happened.
   */
  @LastLocalPaymentServerId @Inject transient Preference<String> lastLocalPaymentServerId;
  @Inject transient PaymentService paymentService;
  @Inject @Tasks transient RetrofitQueue taskQueue;
  @Inject transient LocalTenderCache localTenderCache;
  @Inject transient Tickets tickets;
  /**
   * Unlike the injected services, itemsModel is serialized with the task. It is sent in the
   * message but left out of the log copy.
   */
  private final List<ItemModel> itemsModel;

  OtherTenderTask(OtherTenderType tenderType,
       String tenderNote,
       String receiptNote,
       Money totalMoney,
       Money taxMoney,
       List<AdjustmentMessage> adjustments,
       List<ItemizationMessage> itemizations,
       String uuid,
       long time,
       Money tipMoney,
       List<ItemModel> itemsModel,
       String ticketId) {
    this.tenderType = tenderType;
    this.tenderNote = tenderNote;
    this.tipMoney = tipMoney;
    this.receiptNote = receiptNote;
    this.totalMoney = totalMoney;
    this.taxMoney = taxMoney;
    // A null list becomes an empty list, so getters, toString and the message never see null
    // lists.
    this.adjustmentList = adjustments == null ? Collections.emptyList() : adjustments;
    this.itemizationList = itemizations == null ? Collections.emptyList() : itemizations;
    // A blank uuid is rejected at construction, because the uuid serves as the bill id, the tender
    // id and the ticket's local id.
    this.uuid = Preconditions.nonBlank(uuid, "uuid");
    this.time = time;
    this.itemsModel = itemsModel;
    this.ticketId = ticketId;
  }

  /**
   * This builds the copy used for logging. Each note that is present is replaced by a fixed
   * marker, and a null note stays null, so the log still shows whether a note existed. itemsModel
   * is dropped. The list references are reused, not copied, and no injected field is set.
   */
  private OtherTenderTask(OtherTenderTask other) {
    this.tipMoney = other.tipMoney;
    this.tenderType = other.tenderType;
    this.tenderNote = other.tenderNote != null ? "REDACTED_tenderNote" : null;
    this.receiptNote = other.receiptNote != null ? "REDACTED_receiptNote" : null;
    this.totalMoney = other.totalMoney;
    this.taxMoney = other.taxMoney;
    this.adjustmentList = other.adjustmentList;
    this.itemizationList = other.itemizationList;
    this.uuid = other.uuid;
    this.time = other.time;
    this.itemsModel = null;
    this.ticketId = other.ticketId;
  }

  @Override public String getUuid() {
    return uuid;
  }

  @Override public long getTime() {
    return time;
  }

  @Override public Money getTotal() {
    return totalMoney;
  }

  @Override public List<ItemizationMessage> getItemizations() {
    return itemizationList;
  }

  @Override public List<AdjustmentMessage> getAdjustments() {
    return adjustmentList;
  }

  @Override protected Single<ReceivedResponse<CreatePaymentResponse>> receivedResponse() {
    // The preference is cleared before the request. Unless the response is Accepted, it stays
    // empty rather than holding an earlier payment's id.
    lastLocalPaymentServerId.set("");
    OtherTenderMessage parameters = createMessage();
    return paymentService.otherTender(parameters)
        .receivedResponse()
        .doOnSuccess(received -> {
          // Only an Accepted response updates local state. Other outcomes pass downstream without
          // side effects.
          if (received instanceof ReceivedResponse.Okay.Accepted) {
            CreatePaymentResponse response =
                (CreatePaymentResponse) ((ReceivedResponse.Okay.Accepted) received).getResponse();
            try {
              String id = response.getPaymentId();
              localTenderCache.setLast(uuid, response.receipt_number, id);
              lastLocalPaymentServerId.set(id);
            } finally {
              // The ticket is relinked only for a successful response and only when the task was
              // created for a ticket. The IdPair holds the server payment id and the local uuid.
              if (ticketId != null && response.isSuccessful()) {
                tickets.updateTerminalId(ticketId, new IdPair(response.getPaymentId(), uuid));
              }
            }
          }
        });
  }

  public OtherTenderMessage createMessage() {
    // A missing tip is sent as 0. For example, tipMoney null gives tip 0L, and a tip of 150 gives
    // 150L. totalMoney and taxMoney have no such fallback and must be non-null.
    long tip = tipMoney != null ? tipMoney.amount.longValue() : 0L;
    // The time in epoch milliseconds is sent as an ISO-8601 string, and the currency is taken from
    // totalMoney's currency code.
    return new OtherTenderMessage(totalMoney.amount, taxMoney.amount, adjustmentList,
        itemizationList, receiptNote, uuid, Times.asIso8601(new Date(time)),
        totalMoney.currency_code.name(), false,
        tenderType, tenderNote, itemsModel, tip);
  }

  @Override
  public BillHistory asBill(Res res) {
    // The list holds a single OtherTenderHistory whose id, amount and time repeat the task's uuid,
    // total and time.
    List tenders = new ArrayList<>();
    Date dateTime = new Date(time);
    tenders.add(new OtherTenderHistory.Builder()
        .id(uuid)
        .amount(totalMoney)
        .timestamp(dateTime)
        .name(tenderType.tender_name)
        .note(tenderNote)
        .tenderType(tenderType.tender_type.intValue())
        .build());
    // The bill id is derived from the same uuid, and the bill note is built from the itemizations
    // through AdjusterMessages.
    return new BillHistory.Builder(BillHistoryId.forPayment(uuid), tenders,
        OrderTaskHelper.orderSnapshotForTask(this), tipMoney, dateTime,
        Bills.createBillNote(AdjusterMessages.fromItemizationMessages(getItemizations()), res),
        null, true)
        .build();
  }

  /**
   * This string includes both notes unmasked. For log output, use the object returned by
   * secureCopyWithoutPIIForLogs().
   */
  @Override public String toString() {
    return "OtherTender{"
        + ", tenderType=" + tenderType.tender_name
        + ", tenderNote=" + tenderNote
        + ", receiptNote='" + receiptNote + '\''
        + ", currency=" + totalMoney.currency_code
        + ", total=" + totalMoney
        + ", tip=" + tipMoney
        + ", adjustmentList=" + Arrays.deepToString(adjustmentList.toArray())
        + ", itemizationList=" + Arrays.deepToString(itemizationList.toArray())
        + ", uuid='" + uuid + '\''
        + ", time=" + time
        + '}';
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return new OtherTenderTask(this);
  }

  @Override
  protected void injectTask(TransactionTasksComponent component, MortarScope scope) {
    // This delegates to the component, which fills the transient @Inject fields declared above.
    component.inject(this);
  }

  @Override public String getTicketId() {
    return null;
  }
}
