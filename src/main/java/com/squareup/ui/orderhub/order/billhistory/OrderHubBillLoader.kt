/*
 * Loads one bill's history by server token through the bill families service and keeps the latest
 * result in a relay that starts out Empty. loadFromToken asks for at most one family with no
 * related bills, maps a success to Loaded or BillNotFound and a failure to Failed, and writes that
 * result into the relay. loadFromBill and clear set the relay directly. loadedState watches the
 * relay and fetches the default token whenever it holds Empty, so calling clear makes current
 * subscribers load again.
 */
package com.squareup.ui.orderhub.order.billhistory

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.billhistory.model.BillHistory
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.bills.GetBillFamiliesRequest
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.bills.BillListServiceHelper
import com.squareup.ui.orderhub.order.billhistory.OrderHubBillHistoryLoadedState.BillNotFound
import com.squareup.ui.orderhub.order.billhistory.OrderHubBillHistoryLoadedState.Empty
import com.squareup.ui.orderhub.order.billhistory.OrderHubBillHistoryLoadedState.Failed
import com.squareup.ui.orderhub.order.billhistory.OrderHubBillHistoryLoadedState.Loaded
import com.squareup.user.UserToken
import com.squareup.util.rx2.requireValue
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * A mechanism to load a bill, given a bill token.
 *
 * The latest loaded state is kept in a relay for the lifetime of this loader.
 */
@SingleIn(ActivityScope::class)
class OrderHubBillLoader @Inject constructor(
  private val billService: BillListServiceHelper,
  private val orderHubBillHistoryCreator: OrderHubBillHistoryCreator,
  @UserToken private val userToken: String
) {
  /**
   * Holds the single current state shared by every method here; it always has a value, starting
   * with Empty, which lets getBillHistory read it synchronously.
   */
  private val billHistoryLoadedState: BehaviorRelay<OrderHubBillHistoryLoadedState> =
    BehaviorRelay.createDefault(Empty)

  /**
   * Cold Single: the request is only sent on subscription, and the result reaches the relay only
   * when the Single succeeds.
   */
  internal fun loadFromToken(
    billToken: String
  ): Single<OrderHubBillHistoryLoadedState> {
    val query = GetBillFamiliesRequest.Query.Builder()
      .bill_server_token(billToken)
      .build()

    return billService.getBillFamilies(
      userToken,
      query,
      BILL_FAMILY_LIMIT,
      NO_PAGINATION_TOKEN,
      EXCLUDE_RELATED_BILLS
    )
      .map { successOrFailure ->
        when (successOrFailure) {
          is SuccessOrFailure.HandleSuccess -> {
            val getBillFamilyResponse = successOrFailure.response

            // Uses only the first family; an empty list becomes BillNotFound rather than an error.
            getBillFamilyResponse.bill_family
              .takeIf { it.isNotEmpty() }
              ?.first()
              ?.let { billFamily ->
                val bill = orderHubBillHistoryCreator.toBill(billFamily)
                Loaded(bill)
              }
              ?: BillNotFound
          }

          is SuccessOrFailure.ShowFailure -> Failed(successOrFailure)
        }
      }
      .doOnSuccess {
        // Writing the result back wakes up loadedState's switchMap, which then emits the new
        // non-Empty state as is.
        billHistoryLoadedState.accept(it)
      }
  }

  /**
   * Skips the network and publishes an already-known bill as Loaded.
   */
  internal fun loadFromBill(bill: BillHistory) {
    billHistoryLoadedState.accept(Loaded(bill))
  }

  /**
   * Resetting to Empty makes any active loadedState subscriber fetch its default token again.
   */
  internal fun clear() {
    billHistoryLoadedState.accept(Empty)
  }

  /**
   * For example, with state Empty and token "t", it subscribes to loadFromToken("t"); once that
   * stores Loaded, the switch drops the fetch and emits Loaded.
   */
  internal fun loadedState(defaultBillToken: String): Observable<OrderHubBillHistoryLoadedState> {
    return billHistoryLoadedState.switchMap {
      if (it is Empty) {
        loadFromToken(defaultBillToken).toObservable()
      } else {
        Observable.just(it)
      }
    }
  }

  /**
   * @see loadedState
   */
  @Deprecated("Use the loadedState method to subscribe to updates.")
  internal fun getBillHistory(): BillHistory? =
    when (val state = billHistoryLoadedState.requireValue()) {
      // Only Loaded yields a bill; every other state maps to null.
      Empty -> null
      is Loaded -> state.bill
      is Failed -> null
      BillNotFound -> null
    }

  private companion object {
    /**
     * Limit 1 matches using only the first returned family; the null token asks for the first
     * page.
     */
    const val BILL_FAMILY_LIMIT = 1
    const val EXCLUDE_RELATED_BILLS = false
    val NO_PAGINATION_TOKEN: String? = null
  }
}
