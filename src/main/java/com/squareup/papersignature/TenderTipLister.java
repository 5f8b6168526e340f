/*
 * Fetches tenders awaiting a merchant tip from the batch service, retrying up to twice when the
 * server supplies a backoff, then turns the response into TenderHistory objects and filters them
 * through the status manager. Every fetch sends the same empty request built once. The response
 * can carry a newer tender list and a legacy list; the newer one is always converted, and legacy
 * entries are added only when the legacy list is longer, skipping ids already seen. Results stay
 * wrapped in SuccessOrFailure, and only a success is mapped.
 */
package com.squareup.papersignature;

import com.squareup.billhistory.model.TenderHistory;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.client.paper_signature.ListTendersAwaitingMerchantTipRequest;
import com.squareup.protos.client.paper_signature.ListTendersAwaitingMerchantTipResponse;
import com.squareup.protos.client.paper_signature.PaperSignatureTender;
import com.squareup.protos.client.paper_signature.TenderWithBillId;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.papersignature.PaperSignatureBatchService;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

public class TenderTipLister {

  /**
   * The request has no fields set, so one instance is reused by every call.
   */
  private static final ListTendersAwaitingMerchantTipRequest LIST_REQUEST =
      new ListTendersAwaitingMerchantTipRequest.Builder().build();

  private final PaperSignatureBatchService paperSignatureService;
  private final TenderStatusManager tenderStatusManager;
  private final Provider<Locale> localeProvider;

  @Inject public TenderTipLister(PaperSignatureBatchService paperSignatureService,
      TenderStatusManager tenderStatusManager, Provider<Locale> localeProvider) {
    this.paperSignatureService = paperSignatureService;
    this.tenderStatusManager = tenderStatusManager;
    this.localeProvider = localeProvider;
  }

  public Single<SuccessOrFailure<List<TenderHistory>>> getTendersAwaitingTip() {
    // Counter starts at 0 with a maximum of 2, so at most three calls are made: the first plus two
    // retries.
    return retryListTendersAwaitingMerchantTipRequest(LIST_REQUEST, 0, 2).map(
        result -> result.map(this::handleListResult));
  }

  List<TenderHistory> handleListResult(ListTendersAwaitingMerchantTipResponse
      listTendersResponse) {
    List<TenderHistory> listTenderTenders = buildTenderHistories(listTendersResponse);
    return tenderStatusManager.processListTendersResult(listTenderTenders);
  }

  private Single<SuccessOrFailure<ListTendersAwaitingMerchantTipResponse>>
  retryListTendersAwaitingMerchantTipRequest(final ListTendersAwaitingMerchantTipRequest request,
      final int counter, int maxRetryCount) {
    return paperSignatureService.listTendersAwaitingMerchantTip(request).successOrFailure().flatMap(
        result -> {
          ListTendersAwaitingMerchantTipResponse response = result.getOkayResponse();
          // A retry needs all four: a non-success result, a response, a backoff value and a
          // counter below the maximum. Counters 0 and 1 retry; at 2 the failure is returned as is.
          if (!(result instanceof SuccessOrFailure.HandleSuccess)
              && response != null
              && response.next_request_backoff_seconds != null
              && counter < maxRetryCount) {
            // Single.timer waits the server-given seconds on RxJava's computation scheduler by
            // default, then the recursive call repeats the whole check with the counter raised by
            // one.
            return Single.timer(response.next_request_backoff_seconds.intValue(), TimeUnit.SECONDS)
                .flatMap(i -> retryListTendersAwaitingMerchantTipRequest(request, counter + 1,
                    maxRetryCount));
          }
          return Single.just(result);
        });
  }

  private List<TenderHistory> buildTenderHistories(
      ListTendersAwaitingMerchantTipResponse apiResponse) {
    List<TenderHistory> resultList = new ArrayList<>();
    // Set to prevent duplicates between the new and the legacy tender lists.
    Set<String> tenderIDSet = new LinkedHashSet<>();
    // Tip and total come from each tender's amounts, and the state is forced to
    // AWAITING_MERCHANT_TIP whatever the server sent; ids are recorded for the legacy check below.
    for (TenderWithBillId tenderWithBillId : apiResponse.tender_with_bill_id) {
      TenderHistory newTender =
          TenderHistory.fromTender(tenderWithBillId.tender, tenderWithBillId.bill_id_pair,
              tenderWithBillId.tender.amounts.tip_money, tenderWithBillId.tender.amounts.total_money,
              /*Returned tenders may have a displayDetails, but the client doesn't use it in this flow*/
              null).buildUpon().tenderState(Tender.State.AWAITING_MERCHANT_TIP).build();
      tenderIDSet.add(newTender.id);
      resultList.add(newTender);
    }
    // The legacy list is read only when strictly longer; equal or shorter means it is ignored.
    // Example: 3 new tenders and 5 legacy with 2 shared ids adds 3 legacy tenders, giving 6.
    boolean legacyPaperSignatureTenderIsFull =
        apiResponse.tender_awaiting_merchant_tip_list.size()
            > apiResponse.tender_with_bill_id.size();
    // Here, old tenders are being built.
    if (legacyPaperSignatureTenderIsFull) {
      for (PaperSignatureTender paperSignatureTender : apiResponse.tender_awaiting_merchant_tip_list) {
        // Only added if it isn't already in the list.
        if (!tenderIDSet.contains(paperSignatureTender.tender_id)) {
          TenderHistory newPaperSignatureTender =
              TenderHistory.fromLegacyPaperSignatureTender(paperSignatureTender, localeProvider.get());
          resultList.add(newPaperSignatureTender);
        }
      }
    }
    return resultList;
  }
}
