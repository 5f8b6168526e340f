/*
 * Represents a cash payment as a queued task that posts a CashMessage to PaymentService and
 * records the server's answer. The money amounts, receipt note, uuid and timestamp are fixed at
 * construction. Adjustments and itemizations are held either as lists or as JSON strings, and the
 * JSON is decoded on the first getter call. injectTask fills the transient services, and
 * receivedResponse must run after it. receivedResponse builds the message from the getters and
 * sends it; on an accepted response it updates the local tender cache, the last-payment-id
 * preference and, for a ticket, the ticket's terminal id. asBill turns the same data into a
 * BillHistory.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.RegisterGsonProvider;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.billhistory.model.CashTenderHistory;
import com.squareup.money.MoneyBuilder;
import com.squareup.payment.OrderTaskHelper;
import com.squareup.print.LocalTenderCache;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.payment.AdjusterMessages;
import com.squareup.server.payment.AdjustmentMessage;
import com.squareup.server.payment.CashMessage;
import com.squareup.server.payment.CreatePaymentResponse;
import com.squareup.server.payment.ItemModel;
import com.squareup.server.payment.ItemizationMessage;
import com.squareup.server.payment.PaymentService;
import com.squareup.settings.LastLocalPaymentServerId;
import com.squareup.tickets.Tickets;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Times;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;

@Deprecated
public class Cash extends Retrofit2Task<CreatePaymentResponse, TransactionTasksComponent>
    implements LocalPaymentRetrofitTask {
  /**
   * The serial version is fixed, so previously serialized tasks stay readable while the serialized
   * fields remain compatible.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Proto Money amounts. Each getter pairs one of these with its com.squareup.Money counterpart
   * below through launderMoney.
   */
  final private Money tenderedMoney;
  final private Money totalMoney;
  final private Money changeMoney;
  final private Money taxMoney;

  /**
   * A null list means it has not been decoded yet from the JSON fields below; getAdjustments and
   * getItemizations fill it on first use.
   */
  private List<AdjustmentMessage> adjustmentList;
  private List<ItemizationMessage> itemizationList;
  /**
   * JSON forms of the lists. Only legacyForTesting sets them; objects built by the package
   * constructor leave them null.
   */
  final private String adjustments;
  final private String itemizations;
  private String uuid;
  final private long time;
  final private String receiptNote;
  final private List<ItemModel> itemsModel;

  private final com.squareup.Money change;
  private final com.squareup.Money tax;
  private final com.squareup.Money total;
  private final com.squareup.Money tendered;

  /**
   * Non-null only for a payment attached to a ticket, and it is required for the terminal id
   * update in receivedResponse.
   */
  private String ticketId;

  /**
   * Null adjustment or itemization lists become empty lists, so the getters never fall back to the
   * JSON fields, which this path leaves null.
   */
  Cash(Money change, String receiptNote, Money tendered, Money total, Money tax,
      List<AdjustmentMessage> adjustments, List<ItemizationMessage> itemizations, String uuid,
      long time, List<ItemModel> itemsModel, String ticketId) {
    this(change, receiptNote, tendered, total, tax,
        adjustments == null ? Collections.emptyList() : adjustments,
        itemizations == null ? Collections.emptyList() : itemizations, uuid, time, itemsModel,
        null, null, ticketId);
  }

  /**
   * Stores adjustments and itemizations only as JSON and leaves the lists null, so the getters go
   * through the decoding path. itemsModel and ticketId are null.
   */
  static Cash legacyForTesting(Money change, String receiptNote, Money tendered, Money total,
      Money tax, List<AdjustmentMessage> adjustments, List<ItemizationMessage> itemizations,
      String uuid, long time) {
    return new Cash(change, receiptNote, tendered, total, tax, null, null, uuid, time, null,
        RegisterGsonProvider.gson().toJson(adjustments),
        RegisterGsonProvider.gson().toJson(itemizations), null);
  }

  private Cash(Money change, String receiptNote, Money tendered, Money total, Money tax,
      List<AdjustmentMessage> adjustments, List<ItemizationMessage> itemizations, String uuid,
      long time, List<ItemModel> itemsModel, String adjustments_json_prod,
      String itemizations_json_prod, String ticketId) {
    this.changeMoney = change;
    this.receiptNote = receiptNote;
    this.tenderedMoney = tendered;
    this.totalMoney = total;
    this.taxMoney = tax;
    this.adjustmentList = adjustments;
    this.itemizationList = itemizations;
    // The uuid must pass Preconditions.nonBlank. It keys the tender cache entry, the bill history
    // and the ticket's terminal id pair.
    this.uuid = Preconditions.nonBlank(uuid, "uuid");
    this.time = time;
    this.itemsModel = itemsModel;
    this.adjustments = adjustments_json_prod;
    this.itemizations = itemizations_json_prod;
    this.ticketId = ticketId;

    // The four com.squareup.Money fields are final and must be assigned. All four are null here,
    // and the getters pass them to launderMoney alongside the proto fields.
    this.tax = this.total = this.change = this.tendered = null;
  }

  /**
   * These fields are transient, so they are not serialized with the task. injectTask fills them
   * through the component, and receivedResponse needs them set first.
   */
  @Inject transient PaymentService paymentService;
  @Inject @Tasks transient RetrofitQueue taskQueue;
  @LastLocalPaymentServerId @Inject transient Preference<String> lastLocalPaymentServerId;
  @Inject transient LocalTenderCache localTenderCache;
  @Inject transient Tickets tickets;

  @Override public String getUuid() {
    return uuid;
  }

  @Override public Money getTotal() {
    return com.squareup.Money.launderMoney(totalMoney, total);
  }

  public Date getTimestamp() {
    return new Date(time);
  }

  /**
   * If launderMoney yields null, this returns zero US dollars instead of null, so createMessage
   * can read its amount.
   */
  public Money getTax() {
    Money taxAmount = com.squareup.Money.launderMoney(taxMoney, tax);

    return taxAmount == null //
        ? MoneyBuilder.of(0, CurrencyCode.USD) //
        : taxAmount;
  }

  /**
   * Decodes once and then caches the list. A null list with blank JSON becomes an empty list;
   * otherwise Gson parses the JSON with Itemize's adjustment list type. Later calls return the
   * cached list.
   */
  @Override public List<AdjustmentMessage> getAdjustments() {
    if (adjustmentList == null) {
      if (Strings.isBlank(adjustments)) {
        adjustmentList = Collections.emptyList();
      } else {
        adjustmentList =
            RegisterGsonProvider.gson().fromJson(adjustments, Itemize.adjustmentListType());
      }
    }
    return adjustmentList;
  }

  /**
   * Uses the same decode-and-cache steps as getAdjustments, with Itemize's itemization list type.
   */
  @Override public List<ItemizationMessage> getItemizations() {
    if (itemizationList == null) {
      if (Strings.isBlank(itemizations)) {
        itemizationList = Collections.emptyList();
      } else {
        itemizationList =
            RegisterGsonProvider.gson().fromJson(itemizations, Itemize.itemizationListType());
      }
    }
    return itemizationList;
  }

  public Money getChange() {
    return com.squareup.Money.launderMoney(changeMoney, change);
  }

  public String getReceiptNote() {
    return receiptNote;
  }

  /**
   * Returns the amount of the first adjustment whose type is swedish_rounding. For adjustments
   * [discount, swedish_rounding of -2] it returns -2. With no such adjustment it returns zero in
   * the tendered currency.
   */
  public Money getSwedishRounding() {
    for (AdjustmentMessage a : getAdjustments()) {
      if (a.type.equals("swedish_rounding")) {
        return a.amount_money;
      }
    }
    return MoneyBuilder.of(0, getTendered().currency_code);
  }

  public Money getTendered() {
    return com.squareup.Money.launderMoney(tenderedMoney, tendered);
  }

  @Override public long getTime() {
    return time;
  }

  /**
   * Fills the transient services declared above; it must run before receivedResponse uses them.
   */
  @Override protected void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }

  @Override protected Single<ReceivedResponse<CreatePaymentResponse>> receivedResponse() {
    // The preference is cleared before sending, so it does not keep an earlier payment's server id
    // if this request fails or is not accepted.
    lastLocalPaymentServerId.set("");
    CashMessage cashMessage = createMessage();
    return paymentService.cash(cashMessage).receivedResponse()
        .doOnSuccess(crpResponse -> {
          // Only an accepted response is acted on. Other outcomes reach the subscriber unchanged.
          if (crpResponse instanceof ReceivedResponse.Okay.Accepted) {
            CreatePaymentResponse response =
                ((ReceivedResponse.Okay.Accepted<CreatePaymentResponse>) crpResponse).getResponse();
            try {
              String serverId = response.getPaymentId();
              localTenderCache.setLast(uuid, response.receipt_number, serverId);
              lastLocalPaymentServerId.set(serverId);
            } finally {
              if (ticketId != null && response.isSuccessful()) {
                tickets.updateTerminalId(ticketId,
                    new IdPair(response.getPaymentId(), uuid));
              }
            }
          }
        });
  }

  /**
   * The currency comes from the tendered amount, and the time is sent as ISO-8601. getTax supplies
   * zero when there is no tax.
   */
  private CashMessage createMessage() {
    return new CashMessage(getTotal().amount, getTendered().amount, getChange().amount,
        getTax().amount, getAdjustments(), getItemizations(), receiptNote, uuid,
        Times.asIso8601(new Date(time)), getTendered().currency_code.name(), false, this.itemsModel);
  }

  @Override public BillHistory asBill(Res res) {
    List tenders = new ArrayList<>();
    // The tender history reads the tendered and change amounts through the laundered getters.
    tenders.add(new CashTenderHistory.Builder()
        .id(getUuid())
        .amount(getTotal())
        .timestamp(getTimestamp())
        .tenderedAmount(getTendered())
        .changeAmount(getChange())
        .build());
    // The bill is keyed by the payment uuid and carries the order snapshot and a note built from
    // the itemizations.
    BillHistory.Builder builder = new BillHistory.Builder(BillHistoryId.forPayment(getUuid()),
        tenders, OrderTaskHelper.orderSnapshotForTask(this), null, new Date(getTime()),
        Bills.createBillNote(AdjusterMessages.fromItemizationMessages(getItemizations()), res), null,
        true);
    return builder.build();
  }

  /**
   * Reads through the getters, so calling it can trigger the lazy JSON decoding. Tax, itemsModel
   * and ticketId are left out.
   */
  @Override public String toString() {
    return "Cash{" //
        + "change=" + getChange() + ", receiptNote='" + receiptNote + '\'' //
        + ", currency=" + getTendered().currency_code + ", tendered=" + getTendered() //
        + ", total=" + getTotal() //
        + ", adjustmentList=" + Arrays.deepToString(getAdjustments().toArray()) //
        + ", itemizationList=" + Arrays.deepToString(getItemizations().toArray()) //
        + ", uuid='" + uuid + '\'' //
        + ", time=" + time //
        + '}';
  }

  @Override
  public String getTicketId() {
    return ticketId;
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return this;
  }
}
