/*
 * Runs a deprecated single-tender local payment in two server steps: add the tender to a new bill,
 * then complete that bill. The server ids from a successful add-tenders call are saved in a
 * preference, so a retry after a failed complete-bill call goes straight to completion. Subclasses
 * supply the tender method proto and the history entry for their tender type. The transient
 * injected fields are not kept through serialization, so injectTask must run before
 * receivedResponse.
 */
package com.squareup.queue.bills;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.logging.RemoteLog;
import com.squareup.payment.OrderTaskHelper;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.payment.tender.TenderProtoFactory;
import com.squareup.print.LocalTenderCache;
import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.Merchant;
import com.squareup.protos.client.bills.AddTender;
import com.squareup.protos.client.bills.AddTendersRequest;
import com.squareup.protos.client.bills.AddTendersResponse;
import com.squareup.protos.client.bills.Bill;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.CompleteBillRequest;
import com.squareup.protos.client.bills.CompleteBillResponse;
import com.squareup.protos.client.bills.CompleteTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.queue.LocalPaymentRetrofitTask;
import com.squareup.receiptnumbergenerator.LocalReceiptNumberGenerator;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.bills.BillCreationService;
import com.squareup.server.payment.AdjusterMessages;
import com.squareup.server.payment.AdjustmentMessage;
import com.squareup.server.payment.ItemizationMessage;
import com.squareup.settings.AddTendersRequestServerIds;
import com.squareup.settings.LastLocalPaymentServerId;
import com.squareup.thread.Rpc;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Times;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Abstract superclass for all local bill tasks, one for each of the local
 * tender types.
 */
@Deprecated
public abstract class LocalBillTask extends BillTask implements LocalPaymentRetrofitTask {

  /**
   * This is the type written into the single tender of the add-tenders request.
   */
  private final Tender.Type singleTenderType;
  private final String billUuid;
  private final String tenderUuid;
  private final long time;
  private final Money total;
  private final Money tip;
  private final String merchantToken;
  private final Cart cart;
  private final List<ItemizationMessage> itemizations;
  private final List<AdjustmentMessage> adjustments;
  private final String cashDrawerShiftId;
  private final String employeeToken;

  /**
   * These fields are transient, so a deserialized task has them all null until it is injected
   * again.
   */
  @Inject transient BillCreationService billCreationService;
  @Inject transient TransactionLedgerManager transactionLedgerManager;
  @Inject transient LocalReceiptNumberGenerator localReceiptNumberGenerator;
  @Inject transient LocalTenderCache localTenderCache;
  @Inject transient TenderProtoFactory tenderProtoFactory;
  @Inject transient Preference<AddTendersRequestServerIds> addTendersRequestServerIds;
  @Inject transient @LastLocalPaymentServerId Preference<String> lastLocalPaymentServerId;
  @Inject transient @Rpc Scheduler rpcScheduler;
  /**
   * This is not final and not transient. It stays null until receivedResponse has built a
   * complete-bill request, and it is serialized with the task.
   */
  private IdPair requestBillId;

  LocalBillTask(Tender.Type singleTenderType, String uuid, String tenderUuid, long time,
      Money total, Money tip,
      List<ItemizationMessage> itemizations, List<AdjustmentMessage> adjustments,
      String merchantToken, Cart cart, String ticketId, String cashDrawerShiftId,
      String employeeToken) {
    super(ticketId);
    this.singleTenderType = singleTenderType;
    this.billUuid = uuid;
    this.tenderUuid = tenderUuid;
    this.time = time;
    this.total = total;
    this.tip = tip;
    this.merchantToken = merchantToken;
    this.cart = cart;
    this.itemizations = itemizations;
    this.adjustments = adjustments;
    this.cashDrawerShiftId = cashDrawerShiftId;
    this.employeeToken = employeeToken;
    // The last two checks are given null, so only the cart, total and tip are passed in for
    // checking.
    sanityCheck(cart, total, tip, null, null);
  }

  /**
   * Both requests use this value: the add-tenders request as tendered_at, and the complete-bill
   * request as created_at and completed_at. All three are built from the same stored millisecond
   * time.
   */
  public ISO8601Date getDate() {
    return new ISO8601Date.Builder().date_string(Times.asIso8601(new Date(time))).build();
  }

  /**
   * The bill history holds exactly one tender, built by the subclass with the same creation date
   * as the bill.
   */
  @Override public BillHistory asBill(Res res) {
    List<TenderHistory> tenders = new ArrayList<>();
    Date created = new Date(time);
    tenders.add(asTenderHistory(created));

    BillHistory.ItemizationsNote itemizationsNote = Bills.createBillNote(
        AdjusterMessages.fromItemizationMessages(getItemizations()), res);
    return new BillHistory.Builder(
        BillHistoryId.forPayment(getBillUuid()), tenders,
        OrderTaskHelper.orderSnapshotForTask(this),
        getTip(), created, itemizationsNote, null, true).setCart(cart).build();
  }

  /**
   * Only client ids are filled in for the bill and the tender; the server ids come back in the
   * response and are then used for completion.
   */
  public AddTendersRequest getAddTendersRequest() {
    IdPair tenderIdPair = new IdPair.Builder().client_id(tenderUuid).build();
    Tender.Builder tenderBuilder =
        tenderProtoFactory.startTender().tender_id_pair(tenderIdPair)
            .type(singleTenderType)
            .method(getSingleTenderMethod())
            .tendered_at(getDate())
            .amounts(new Tender.Amounts.Builder().total_money(total).tip_money(tip).build())
            .write_only_client_cash_drawer_shift_id(cashDrawerShiftId);

    // Creator details are added only for a non-blank employee token, so a null or whitespace-only
    // token sends the tender with no employee.
    if (!Strings.isBlank(employeeToken)) {
      tenderBuilder.creator_details(new CreatorDetails.Builder()
          .employee(new Employee.Builder()
              .employee_token(employeeToken)
              .build())
          .build());
    }

    AddTender addTender = new AddTender.Builder().tender(tenderBuilder.build()).build();
    // The tender info repeats the tender's client id and marks it as not canceled, one entry
    // matching the single AddTender.
    AddTendersRequest.TenderInfo tenderInfo =
        new AddTendersRequest.TenderInfo.Builder().tender_id_pair(tenderIdPair).is_canceled(false)
            .build();
    return new AddTendersRequest.Builder()
        .merchant_token(merchantToken)
        .bill_id_pair(new IdPair.Builder().client_id(getBillUuid()).build())
        .add_tender(Collections.singletonList(addTender))
        .tender_info(Collections.singletonList(tenderInfo))
        .cart(cart)
        .build();
  }

  /**
   * Unlike the add-tenders request, this one must be given the server id pairs that the
   * add-tenders response returned. It completes one tender for the full total and tip.
   */
  public CompleteBillRequest getCompleteBillRequest(
      IdPair billServerIdPair,
      IdPair tenderServerIdPair) {
    ISO8601Date dateProto = getDate();
    CompleteTender completeTender = new CompleteTender.Builder()
        .tender_id_pair(tenderServerIdPair)
        .amounts(new CompleteTender.Amounts.Builder().total_charged_money(total).tip_money(tip)
            .build())
        .build();

    return new CompleteBillRequest.Builder()
        .bill_id_pair(billServerIdPair)
        .merchant(new Merchant.Builder().merchant_token(merchantToken).build())
        .tender(Collections.singletonList(completeTender))
        .cart(cart)
        .dates(new Bill.Dates.Builder()
            .created_at(dateProto)
            .completed_at(dateProto)
            .build())
        .complete_bill_type(CompleteBillRequest.CompleteBillType.COMPLETE_BILL_HUMAN_INITIATED)
        .build();
  }

  /**
   * The callable does the add-tenders step if needed and builds the complete-bill request. The
   * flatMap sends it, and doOnSuccess logs the result and clears the saved ids on success. A throw
   * anywhere turns the Single into an error.
   */
  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    return Single.fromCallable(() -> {
          // Both lookups are keyed by client uuid against the one saved pair, so they return ids
          // only if that pair was saved for this bill and tender.
          IdPair billId = getCachedBillServerId(billUuid);
          IdPair tenderId = getCachedTenderServerId(tenderUuid);
          // Attempt to send add tenders request. Request must succeed before attempting to send a complete bill.
          if (billId == null) {
            // This is cleared before the call so that a failed attempt leaves no server id from an
            // earlier payment in place.
            lastLocalPaymentServerId.set("");
            AddTendersRequest addTendersRequest = getAddTendersRequest();
            transactionLedgerManager.logAddTendersRequest(addTendersRequest);
            // Blocking call; this callable runs on the Rpc scheduler.
            ReceivedResponse<AddTendersResponse> response = billCreationService.addTenders(addTendersRequest, null).blocking();
            if (response instanceof ReceivedResponse.Okay) {
              AddTendersResponse addTendersResponse = ((ReceivedResponse.Okay<AddTendersResponse>) response).getResponse();
              transactionLedgerManager.logAddTendersResponse(addTendersResponse);
              if (addTendersResponse.status.success) {
                billId = addTendersResponse.bill_id_pair;
                // The request held exactly one tender, so the first tender of the response is
                // taken as its result.
                tenderId = addTendersResponse.tender.get(0).tender.tender_id_pair;
                lastLocalPaymentServerId.set(tenderId.server_id);
                // Saving here, before the complete-bill call, lets a retry skip the add-tenders
                // step if completion fails.
                saveServerIds(billId, tenderId);
                // The receipt number and tender server id are cached under this task's uuid, which
                // is the bill uuid.
                localTenderCache.setLast(getUuid(),
                    addTendersResponse.tender.get(0).tender.read_only_receipt_number,
                    tenderId.server_id);
              } else {
                // Nothing is saved on this path, so the next attempt sends add-tenders again.
                RuntimeException exception = new RuntimeException(addTendersResponse.status.localized_description);
                RemoteLog.w(exception, "AddTenders call failed for " + toString());
                // Throwing here will not enqueue a complete bill request.
                throw exception;
              }
            } else {
              RuntimeException exception = new RuntimeException("AddTenders call did not return Okay");
              RemoteLog.w(exception, "AddTenders call failed for " + toString());
              throw exception;
            }
          }
          // If we have previously attempted to add tenders, but the bill has yet to be completed, send off a complete bill request
          CompleteBillRequest completeBillRequest = getCompleteBillRequest(billId, tenderId);
          // getBillId reports this pair; it holds server ids, not the bill's client uuid alone.
          requestBillId = completeBillRequest.bill_id_pair;

          transactionLedgerManager.logCompleteBillEnqueued(completeBillRequest);

          return completeBillRequest;})
        .subscribeOn(rpcScheduler)
        .flatMap(completeBillRequest -> billCreationService.completeBill(completeBillRequest, null)
            .receivedResponse()
            .map(receivedResponse -> new CompleteBillResponseHolder(receivedResponse, completeBillRequest)))
        .doOnSuccess(completeBillResponseHolder -> {
          ReceivedResponse<CompleteBillResponse> receivedResponse = completeBillResponseHolder.getReceivedResponse();
          // A response that is not Okay passes on without a throw, and the saved ids are kept for
          // a retry.
          if (receivedResponse instanceof ReceivedResponse.Okay) {
            CompleteBillRequest completeBillRequest = completeBillResponseHolder.getCompleteBillRequest();
            CompleteBillResponse completeBillResponse = ((ReceivedResponse.Okay<CompleteBillResponse>) receivedResponse).getResponse();
            transactionLedgerManager.logCompleteBillResponse(completeBillResponse, completeBillRequest);
            if (completeBillResponse.status.success) {
              // The preference holds one pair, so this removes all saved ids; the next local bill
              // starts with an empty cache.
              cleanBillAndTenderServerId();
            } else {
              RuntimeException exception = new RuntimeException(completeBillResponse.status.localized_description);
              RemoteLog.w(exception, "CompleteBill call failed for " + toString());
              // A throw inside doOnSuccess turns the Single into an error. The saved ids are kept,
              // so a retry skips add-tenders and only completes the bill.
              throw exception;
            }
          }
        }).map(completeBillResponseHolder -> completeBillResponseHolder.getReceivedResponse().map(response -> new SimpleResponse(response.status.success)));
  }

  /**
   * This returns null until receivedResponse has reached the point where it builds the
   * complete-bill request.
   */
  @Override public IdPair getBillId() {
    return requestBillId;
  }

  @Override public String getUuid() {
    return billUuid;
  }

  @Override public long getTime() {
    return time;
  }

  public Tender.Type getSingleTenderType() {
    return singleTenderType;
  }

  public String getMerchantToken() {
    return merchantToken;
  }

  public Cart getCart() {
    return cart;
  }

  @Override public Money getTotal() {
    return total;
  }

  public Money getTip() {
    return tip;
  }

  @Override public List<ItemizationMessage> getItemizations() {
    return itemizations;
  }

  @Override public List<AdjustmentMessage> getAdjustments() {
    return adjustments;
  }

  public String getBillUuid() {
    return billUuid;
  }

  public String getTenderUuid() {
    return tenderUuid;
  }

  public String getEmployeeToken() {
    return employeeToken;
  }

  /**
   * The preference stores one bill and tender pair, and a lookup with any other client id is
   * answered by that stored object's own getter.
   */
  private IdPair getCachedBillServerId(String clientId) {
    AddTendersRequestServerIds addTendersRequestServerIds = this.addTendersRequestServerIds.get();
    return addTendersRequestServerIds.getBillServerId(clientId);
  }

  private IdPair getCachedTenderServerId(String clientId) {
    AddTendersRequestServerIds addTendersRequestServerIds = this.addTendersRequestServerIds.get();
    return addTendersRequestServerIds.getTenderServerId(clientId);
  }

  /**
   * Any previously saved pair is overwritten, so only the most recent local bill's ids are kept.
   */
  private void saveServerIds(IdPair billServerId, IdPair tenderServerId) {
    AddTendersRequestServerIds addTendersRequestServerIds =
        new AddTendersRequestServerIds(billServerId, tenderServerId);
    this.addTendersRequestServerIds.set(addTendersRequestServerIds);
  }

  private void cleanBillAndTenderServerId() {
    addTendersRequestServerIds.delete();
  }

  protected abstract TenderHistory asTenderHistory(Date created);

  protected abstract Tender.Method getSingleTenderMethod();

  /**
   * The task object itself is returned as its log form.
   */
  @Override
  public Object secureCopyWithoutPIIForLogs() {
    return this;
  }
}
