/*
 * Fetches disputes and dispute forms from the disputes service and turns each reply into a
 * DisputesState for the screens. initialLoadDisputes caches the first page in baseResponse, and
 * loadMore appends later pages of resolved disputes to that cache, so the first load must succeed
 * before loadMore or latestResponseState is called. Failures become error states whose title and
 * subtitle come from the failure message factory.
 */
package com.squareup.disputes

import android.content.res.Resources
import com.squareup.disputes.DisputesState.ChallengeSummaryState.FormLoaded
import com.squareup.disputes.DisputesState.ChallengeSummaryState.LoadingFormError
import com.squareup.disputes.DisputesState.OverviewState.DisputesLoaded
import com.squareup.disputes.DisputesState.OverviewState.LoadingDisputesError
import com.squareup.disputes.DisputesState.OverviewState.LoadingMoreError
import com.squareup.disputes.impl.R
import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.protos.client.cbms.GetDisputeSummaryAndListDisputesResponse
import com.squareup.protos.client.cbms.ListDisputesRequest
import com.squareup.protos.client.cbms.ListDisputesResponse
import com.squareup.protos.client.irf.GetFormRequest
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.server.disputes.DisputesService
import com.squareup.thread.Main
import com.squareup.util.DateTimeFactory
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject

internal class DisputesLoader @Inject constructor(
  private val service: DisputesService,
  @Main private val mainScheduler: Scheduler,
  private val messages: FailureMessageFactory,
  private val res: Resources
) {
  /**
   * Holds the first-page response and is grown by addResolved; because it is lateinit, reading it
   * before a successful initial load throws.
   */
  private lateinit var baseResponse: GetDisputeSummaryAndListDisputesResponse
  private val dateTimeFactory = DateTimeFactory()

  fun initialLoadDisputes(): Single<out DisputesState> {
    return service.getDisputeSummaryAndListDisputes(request())
        .successOrFailure()
        .observeOn(mainScheduler)
        .map {
          when (it) {
            is HandleSuccess -> {
              baseResponse = it.response
              DisputesLoaded(baseResponse)
            }
            is ShowFailure -> {
              // The lambda uses the failure's status as the message parts when it is non-null, and
              // otherwise falls back to the generic error title and try-again text.
              val (title, subTitle) = messages.get(it, R.string.disputes_error_title) {
                val message = it.status
                message?.let { status -> FailureMessage.Parts(status) } ?: FailureMessage.Parts(
                    res.getString(R.string.disputes_error_title),
                    res.getString(R.string.disputes_error_try_again))
              }
              LoadingDisputesError(title, subTitle)
            }
          }
        }
  }
  /**
   * Builds one page request for at most 10 disputes created between five years ago and now; a null
   * cursor requests the first page, and loadMore passes a cursor.
   */
  private fun request(cursor: Int? = null) = ListDisputesRequest.Builder()
      .cursor(cursor)
      .created_at_max(dateTimeFactory.now())
      .created_at_min(dateTimeFactory.fiveYearsAgo())
      .limit(10)
      .build()

  fun loadMore(cursor : Int) : Single<out DisputesState> {
    return service.listResolvedDisputes(request(cursor))
        .successOrFailure()
        .observeOn(mainScheduler)
        .map {
          when (it) {
            is HandleSuccess -> {
              // On success the page is merged into baseResponse, and control then falls through to
              // return the grown list.
              addResolved(it.response)
            }
            is ShowFailure -> {
              // A failed page leaves baseResponse unchanged, so the error state still carries
              // every dispute loaded so far.
              return@map LoadingMoreError(baseResponse)
            }
          }
          DisputesLoaded(baseResponse)
        }
  }

  private fun addResolved(moreDisputes: ListDisputesResponse) {
    // Appends the page's disputes after those already held and replaces the stored
    // resolved-dispute cursor with the one from this page.
    baseResponse = baseResponse.newBuilder()
        .apply {
          resolved_dispute.addAll(moreDisputes.dispute)
          resolved_dispute_cursor = moreDisputes.cursor
        }
        .build()
  }

  fun latestResponseState(): DisputesState {
    return DisputesLoaded(baseResponse)
  }

  fun loadForm(disputedPayment: DisputedPayment): Single<out DisputesState> {
    return service.getForm(GetFormRequest.Builder()
        .token(getFormToken(disputedPayment))
        .build())
        .successOrFailure()
        .observeOn(mainScheduler)
        .map {
          when (it) {
            is HandleSuccess -> FormLoaded(it.response, disputedPayment)
            is ShowFailure -> {
              val (title, subtitle) = messages.get(it, R.string.disputes_error_title) {
                val message = it.status
                message?.let { status -> FailureMessage.Parts(status) } ?: FailureMessage.Parts(
                    res.getString(R.string.disputes_error_title),
                    res.getString(R.string.disputes_error_try_again)
                )
              }
              LoadingFormError(title, subtitle, disputedPayment)
            }
          }
        }
  }

  /**
   * Takes the form token of the first information request; an empty information_request list makes
   * first() throw, so the payment must carry at least one request.
   */
  private fun getFormToken(disputedPayment: DisputedPayment) = disputedPayment.information_request.first()
      .form_token
}
