/*
 * Fetches processed transactions from the server: single transactions by server id through the
 * bill list service, and pages of summaries through the processed-transactions service. The filter
 * configuration and the request for the next page are kept as mutable state, and each public
 * method first confines the caller to the main thread. Calling configureWith with a new
 * configuration, or restartPaginationSequence, clears the next-page request, so the following
 * fetchNextSummaries builds a first-page query from the configuration. Each successful page stores
 * the server's next-page request for the call after it, and every server response is mapped into a
 * Success or Failure result carrying a message.
 */
package com.squareup.transactionhistory.processed

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.client.bills.GetBillFamiliesRequest
import com.squareup.protos.client.bills.GetBillFamiliesResponse
import com.squareup.protos.transactionsfe.ListTransactionsRequest
import com.squareup.protos.transactionsfe.ListTransactionsResponse
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.server.bills.BillListServiceHelper
import com.squareup.server.transactions.ProcessedTransactionsServiceHelper
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.transactionhistory.Configuration
import com.squareup.transactionhistory.UNFILTERED_CONFIGURATION
import com.squareup.transactionhistory.mappings.processed.toProcessedTransaction
import com.squareup.transactionhistory.mappings.processed.toProcessedTransactionSummaries
import com.squareup.transactionhistory.utilities.defaultFailureMessage
import com.squareup.transactionhistory.utilities.defaultFailureMessageFor
import com.squareup.transactionhistory.utilities.statusFailureMessageFor
import com.squareup.user.MerchantToken
import com.squareup.user.UserToken
import com.squareup.util.ProtoTimes
import com.squareup.util.Res
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject

/**
 * @see ProcessedTransactionsStore
 */
@ContributesBinding(LoggedInScope::class)
class RealProcessedTransactionsStore @Inject constructor(
  @Main private val mainThread: ThreadEnforcer,
  private val locale: Locale,
  private val res: Res,
  private val features: Features,
  @UserToken private val unitToken: String,
  @MerchantToken private val merchantToken: String,
  private val voidCompSettings: VoidCompSettings,
  private val billListService: BillListServiceHelper,
  private val processedTransactionsService: ProcessedTransactionsServiceHelper,
  private val failureMessageFactory: FailureMessageFactory,
  private val categoryFactory: CatalogModelCategoryFactory
) : ProcessedTransactionsStore {

  private var configuration: Configuration = UNFILTERED_CONFIGURATION

  /**
   * Null means no page has been fetched since the last reset, so the next summaries fetch builds a
   * first-page query from the configuration.
   */
  private var nextPageRequest: ListTransactionsRequest? = null

  override fun configureWith(configuration: Configuration): Boolean {
    mainThread.confine()
    // An equal configuration returns false and keeps the pagination position, so callers can tell
    // whether a reload is needed.
    if (this.configuration == configuration) return false
    this.configuration = configuration
    // Dropping the stored request makes the next summaries fetch start again at the first page
    // under the new filters.
    nextPageRequest = null
    return true
  }

  override fun restartPaginationSequence() {
    mainThread.confine()
    nextPageRequest = null
  }

  override fun fetchTransaction(
    transactionServerId: String,
    transactionUnitToken: String?
  ): Single<FetchTransactionResult> {
    mainThread.confine()
    return GetBillFamiliesRequest.Query.Builder()
        .bill_server_token(transactionServerId)
        .build()
        .let {
          // With cross-location returns on, the query runs at merchant level, limited to the given
          // unit token, or to an empty list when it is null. Otherwise it runs within the
          // logged-in unit only. The remaining arguments are the same in both calls.
          if (features.isEnabled(RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN)) {
            billListService.getBillFamilies(
                merchantToken,
                listOfNotNull(transactionUnitToken),
                it, 1, null, false
            )
          } else {
            billListService.getBillFamilies(
                unitToken,
                it, 1, null, false
            )
          }
        }
        .map(::toFetchTransactionResult)
  }

  private fun toFetchTransactionResult(
    successOrFailure: SuccessOrFailure<GetBillFamiliesResponse>
  ): FetchTransactionResult = when (successOrFailure) {
    is HandleSuccess -> {
      if (hasAtLeastOneBillFamily(successOrFailure)) {
        FetchTransactionResult.Success(
            successOrFailure.response.toProcessedTransaction(
                features, res, voidCompSettings, categoryFactory
            )
        )
      } else {
        // A successful response that holds no bill family is still reported as a failure, with the
        // default message.
        FetchTransactionResult.Failure(defaultFailureMessage(res, false))
      }
    }
    is ShowFailure -> FetchTransactionResult.Failure(
        failureMessageFactory.statusFailureMessageFor(successOrFailure)
    )
  }

  private fun hasAtLeastOneBillFamily(
    success: HandleSuccess<GetBillFamiliesResponse>
  ): Boolean {
    // A null list and an empty list both count as having no bill family.
    return success.response.bill_family?.isNotEmpty() == true
  }

  override fun fetchNextSummaries(): Single<FetchNextSummariesResult> {
    mainThread.confine()
    // A local copy lets the null check smart-cast, since the field itself is a mutable property.
    val nextPageRequest = this.nextPageRequest
    return if (nextPageRequest == null) {
      // Each time bound is converted only when it is set; otherwise null is passed.
      processedTransactionsService.getTransactionSummaries(
          configuration.timeInterval?.startTimeInclusive?.let { ProtoTimes.asDateTime(it) },
          configuration.timeInterval?.endTimeExclusive?.let { ProtoTimes.asDateTime(it) },
          configuration.queryString,
          configuration.searchInstrument,
          configuration.selectedUnitTokens
      )
          .doOnSuccess { updateNextPageRequest(it) }
          .map { toFetchNextSummariesResult(it) }
    } else {
      // Continues the sequence with the request the previous successful page returned.
      processedTransactionsService.getNextTransactionSummaries(nextPageRequest)
          .doOnSuccess { updateNextPageRequest(it) }
          .map { toFetchNextSummariesResult(it) }
    }
  }

  private fun updateNextPageRequest(
    successOrFailure: SuccessOrFailure<ListTransactionsResponse>
  ) {
    // A failure leaves the stored request unchanged, so a retry fetches the same page again: the
    // first page if none has loaded yet, otherwise the page after the last success.
    when (successOrFailure) {
      is HandleSuccess -> {
        // When the server sends no next-page request this stores null, and the next fetch then
        // builds a first-page query again.
        nextPageRequest = successOrFailure.response.next_page_request
      }
      is ShowFailure -> Unit
    }
  }

  private fun toFetchNextSummariesResult(
    successOrFailure: SuccessOrFailure<ListTransactionsResponse>
  ): FetchNextSummariesResult = when (successOrFailure) {
    is HandleSuccess -> FetchNextSummariesResult.Success(
        successOrFailure.response.toProcessedTransactionSummaries(locale)
    )
    is ShowFailure ->
      FetchNextSummariesResult.Failure(failureMessageFactory.defaultFailureMessageFor(successOrFailure))
  }
}
