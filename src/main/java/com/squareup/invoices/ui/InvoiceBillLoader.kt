/*
 * Loads one bill's history for invoice screens and keeps the latest result in a relay shared
 * across the activity scope. A bill is either fetched by server token, converted using the
 * void/comp, multiple-coupon and catalog category settings, or supplied directly. Either way the
 * resulting state lands in the relay. loadedState turns an Empty relay into a fetch for a fallback
 * token. clear resets the relay to Empty.
 */
package com.squareup.invoices.ui

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.billhistory.Bills
import com.squareup.billhistory.model.BillHistory
import com.squareup.common.strings.R
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.invoices.ui.InvoiceBillHistoryLoadedState.Empty
import com.squareup.invoices.ui.InvoiceBillHistoryLoadedState.Failed
import com.squareup.invoices.ui.InvoiceBillHistoryLoadedState.Loaded
import com.squareup.protos.client.bills.GetBillFamiliesRequest
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.bills.BillListServiceHelper
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.user.UserToken
import com.squareup.util.Res
import com.squareup.util.rx2.requireValue
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class InvoiceBillLoader @Inject constructor(
  private val billService: BillListServiceHelper,
  private val res: Res,
  private val voidCompSettings: VoidCompSettings,
  private val failureMessageFactory: FailureMessageFactory,
  private val features: Features,
  @param:UserToken private val userToken: String,
  private val categoryFactory: CatalogModelCategoryFactory
) {
  /**
   * Starts as Empty, so the first loadedState subscriber triggers a fetch.
   */
  private val billHistoryLoadedState: BehaviorRelay<InvoiceBillHistoryLoadedState> =
    BehaviorRelay.createDefault(Empty)

  fun loadFromToken(billToken: String): Single<InvoiceBillHistoryLoadedState> {
    val query = GetBillFamiliesRequest.Query.Builder()
      .bill_server_token(billToken)
      .build()

    // On success, the mapped state is also pushed into the relay so loadedState subscribers see
    // it; a stream error leaves the relay unchanged.
    return billService.getBillFamilies(userToken, query, 1, null, false)
      .map { result ->
        val loadedState: InvoiceBillHistoryLoadedState = when (result) {
          is SuccessOrFailure.HandleSuccess -> {
            val billFamilies = result.response.bill_family
            // A successful response with no bill families is still reported as Failed, using the
            // generic failed title and server error text.
            if (billFamilies.isNotEmpty()) {
              Loaded(
                Bills.toBill(
                  result.response.bill_family.first(),
                  res,
                  voidCompSettings.isVoidCompAllowed,
                  features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS),
                  categoryFactory
                )
              )
            } else {
              Failed(
                res.getString(R.string.failed),
                res.getString(R.string.server_error_message)
              )
            }
          }

          is SuccessOrFailure.ShowFailure -> {
            // Title and body come from the failure, with the generic failed string as fallback
            // title; the lambda wraps the response status as message parts.
            val failureMessage = failureMessageFactory.get(result, R.string.failed) {
              FailureMessage.Parts(it.status)
            }
            Failed(failureMessage.title, failureMessage.body)
          }
        }
        loadedState
      }.doOnSuccess { billHistoryLoadedState.accept(it) }
  }

  fun loadFromBill(bill: BillHistory) {
    // Skips the network; loadedState subscribers switch to this bill.
    billHistoryLoadedState.accept(Loaded(bill))
  }

  fun clear() {
    billHistoryLoadedState.accept(Empty)
  }

  fun loadedState(defaultBillToken: String): Observable<InvoiceBillHistoryLoadedState> {
    // An Empty relay starts a fetch for defaultBillToken. The fetch writes its result back into
    // the relay, and switchMap re-emits that as a non-Empty state, so it does not loop. For
    // example, after clear(), a live subscriber starts a new fetch.
    return billHistoryLoadedState.switchMap { loadedState ->
      when (loadedState) {
        is Empty -> loadFromToken(defaultBillToken).toObservable()
        else -> Observable.just(loadedState)
      }
    }
  }

  @Deprecated("Use the loadedState method to subscribe to updates.")
  fun getBillHistory(): BillHistory? {
    // The relay was created with a default, so requireValue always finds a value; both Empty and
    // Failed give null.
    return when (val loadedState = billHistoryLoadedState.requireValue()) {
      is Empty -> null
      is Loaded -> loadedState.bill
      is Failed -> null
    }
  }
}
