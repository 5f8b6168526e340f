/*
 * Loads deposit (transfer) reports from the server as RxJava Singles, and folds each response into
 * a new immutable Snapshot that callers hand back on the next call. The first load fetches pending
 * settlements and the first page of settlement summaries together. loadMore then pages through
 * more summaries using the batch token the snapshot holds. getTransferDetails resets the detail
 * fields and either uses a report it is given or fetches one by token. loadBillEntries then
 * fetches the report's settled bill entry token groups in slices of BATCH_SIZE, so it must only
 * run after a details call has stored a settlementReport.
 */
package com.squareup.transferreports

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterErrorName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.protos.client.settlements.PendingSettlementsRequest
import com.squareup.protos.client.settlements.PendingSettlementsResponse
import com.squareup.protos.client.settlements.RequestParams
import com.squareup.protos.client.settlements.SettledBillEntriesRequest
import com.squareup.protos.client.settlements.SettledBillEntriesResponse
import com.squareup.protos.client.settlements.SettledBillEntryTokenGroup
import com.squareup.protos.client.settlements.SettlementReportLite
import com.squareup.protos.client.settlements.SettlementReportLiteRequest
import com.squareup.protos.client.settlements.SettlementReportLiteResponse
import com.squareup.protos.client.settlements.SettlementReportRequest
import com.squareup.protos.client.settlements.SettlementReportWrapper
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.server.reporting.TransferReportsService
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.DEPOSITS_REPORT_CARD_PAYMENTS
import com.squareup.transferreports.TransferReportsLoader.DepositType
import com.squareup.transferreports.TransferReportsLoader.PendingSettlements
import com.squareup.transferreports.TransferReportsLoader.SettlementReport
import com.squareup.transferreports.TransferReportsLoader.Snapshot
import com.squareup.transferreports.TransferReportsLoader.State.FAILURE
import com.squareup.transferreports.TransferReportsLoader.State.LOADING
import com.squareup.transferreports.TransferReportsLoader.State.SUCCESS
import com.squareup.util.Clock
import com.squareup.util.ProtoTimes.asDate
import com.squareup.util.Rx2Tuples
import io.reactivex.Single
import java.util.Locale.US
import javax.inject.Inject

/** Number of settled bill entry token groups requested per page. */
private const val BATCH_SIZE = 20

@ContributesBinding(scope = ActivityScope::class)
class RealTransferReportsLoader @Inject constructor(
  private val transferReportsService: TransferReportsService,
  clock: Clock,
  private val analytics: Analytics,
  private val features: Features
) : TransferReportsLoader {
  /**
   * The clock's time zone is read once at construction, and every request this instance builds
   * carries that zone id.
   */
  private val _tzName: String = clock.timeZone.id
  private val _requestParams: RequestParams =
    RequestParams.Builder().tz_name(_tzName).build()
  /**
   * Built once and reused for every initial load, since it depends only on the fixed request
   * params.
   */
  private val _pendingSettlementsRequest: PendingSettlementsRequest =
    PendingSettlementsRequest(_requestParams)

  override fun getTransferReports(): Single<Snapshot> {
    return onGetTransferReports()
  }

  override fun loadMore(currentSnapshot: Snapshot): Single<Snapshot> {
    return onLoadMore(currentSnapshot)
  }

  override fun getTransferDetails(
    currentSnapshot: Snapshot,
    depositType: DepositType,
    settlementReport: SettlementReportWrapper?,
    settlementToken: String?
  ): Single<Snapshot> {
    return onGetDepositDetails(currentSnapshot, depositType, settlementReport, settlementToken)
  }

  override fun loadBillEntries(currentSnapshot: Snapshot): Single<Snapshot> {
    return onLoadBillEntries(currentSnapshot)
  }

  /**
   * Both calls run in parallel, and the result is a success only if both succeed; if either fails,
   * a bare FAILURE snapshot is returned with no lists.
   */
  private fun onGetTransferReports(): Single<Snapshot> =
    Single.zip(
      transferReportsService.getPendingSettlements(_pendingSettlementsRequest).successOrFailure(),
      transferReportsService.getSettlementReportLite(createRequest()).successOrFailure(),
      Rx2Tuples.toPair()
    ).map { (pendingSettlementsSuccess, settlementReportSuccess) ->
      if (pendingSettlementsSuccess is HandleSuccess &&
        settlementReportSuccess is HandleSuccess
      ) {
        onSuccess(pendingSettlementsSuccess.response, settlementReportSuccess.response)
      } else {
        Snapshot(FAILURE)
      }
    }

  private fun onLoadMore(currentSnapshot: Snapshot): Single<Snapshot> {
    // With no batch token left there is nothing more to page, so the same snapshot is emitted
    // without a network call.
    return if (!currentSnapshot.hasNextBatchToken()) {
      Single.just(currentSnapshot)
    } else
      transferReportsService.getSettlementReportLite(
        createRequest(currentSnapshot.nextBatchToken())
      ).successOrFailure()
        .map { result ->
          when (result) {
            is HandleSuccess -> onLoadMoreSuccess(
              currentSnapshot,
              result.response
            )
            is ShowFailure -> onLoadMoreFailure(currentSnapshot)
          }
        }
  }

  private fun onGetDepositDetails(
    currentSnapshot: Snapshot,
    depositType: DepositType,
    settlementReport: SettlementReportWrapper?,
    settlementToken: String?
  ): Single<Snapshot> {
    // Detail fields from any previously viewed deposit are cleared first: entries emptied, start
    // index 0, no more entries. This keeps a new deposit from showing or appending to the old
    // one's bill entries.
    val newSnapshot = currentSnapshot.copy(
        depositDetailsState = LOADING,
        settledBillEntriesResponseList = listOf(),
        settledBillStartIndex = 0,
        depositType = depositType,
        settlementReport = settlementReport,
        settlementToken = settlementToken,
        hasMoreBillEntries = false
      )

    // A report supplied by the caller is used directly without a request; otherwise it is fetched
    // by settlementToken.
    return newSnapshot.settlementReport
      ?.let {
        Single.just(
          onGetDepositDetailsSuccess(
            newSnapshot,
            it
          )
        )
      }
      ?: getDepositDetails(newSnapshot)
  }

  private fun onSuccess(
    pendingSettlementsResponse: PendingSettlementsResponse,
    settlementReportLiteResponse: SettlementReportLiteResponse
  ): Snapshot =
    Snapshot(
      state = SUCCESS,
      pendingSettlementsResponse = pendingSettlementsResponse,
      pendingSettlementsList = parsePendingSettlements(pendingSettlementsResponse.pending_settlement_report),
      settlementReportLiteResponse = settlementReportLiteResponse,
      settlementReportList = parseSettlementsReport(mutableListOf(), settlementReportLiteResponse.settlements)
    )

  /**
   * Only the state changes, so report pages that are already loaded stay in the snapshot.
   */
  private fun onLoadMoreFailure(currentSnapshot: Snapshot): Snapshot =
    currentSnapshot.copy(state = FAILURE)

  private fun onLoadMoreSuccess(
    currentSnapshot: Snapshot,
    settlementReportLiteResponse: SettlementReportLiteResponse
  ): Snapshot {
    // The existing list is copied with toMutableList before new summaries are appended, so
    // currentSnapshot's list is left unchanged.
    return currentSnapshot.copy(
      state = SUCCESS,
      settlementReportLiteResponse =
      settlementReportLiteResponse, settlementReportList = parseSettlementsReport(
          currentSnapshot.settlementReportList.toMutableList(),
          settlementReportLiteResponse.settlements
        )
    )
  }

  private fun getDepositDetails(currentSnapshot: Snapshot): Single<Snapshot> {
    // Fetches the full report for the token stored on the snapshot; the success branch expects the
    // response to contain settlement_report.
    return transferReportsService.getSettlementReport(
      SettlementReportRequest.Builder()
        .request_params(_requestParams)
        .settlement_token(currentSnapshot.settlementToken)
        .build()
    ).successOrFailure().map { result ->
      when (result) {
        is HandleSuccess ->
          onGetDepositDetailsSuccess(
            currentSnapshot,
            result.response.settlement_report!!
          )
        is ShowFailure -> onGetDepositDetailsFailure(currentSnapshot)
      }
    }
  }

  private fun onGetDepositDetailsSuccess(
    currentSnapshot: Snapshot,
    settlementReport: SettlementReportWrapper
  ): Snapshot {
    // hasNext is true when the report has at least one settled bill entry token group. With the
    // card payments feature on, the state stays LOADING to signal that bill entries still need
    // loading; otherwise details count as loaded.
    val hasNext = maxIndex(settlementReport) > 0
    return currentSnapshot.copy(
        depositDetailsState =
        if (features.isEnabled(DEPOSITS_REPORT_CARD_PAYMENTS) && hasNext) LOADING else SUCCESS,
        settlementReport = settlementReport,
        hasMoreBillEntries = hasNext
      )
  }

  private fun onGetDepositDetailsFailure(currentSnapshot: Snapshot): Snapshot {
    // The error is logged before the detail state becomes FAILURE; the rest of the snapshot is
    // kept.
    analytics.logError(RegisterErrorName.DEPOSITS_REPORT_DETAIL_LOAD_DEPOSIT_DETAILS_FAILED)
    return currentSnapshot.copy(depositDetailsState = FAILURE)
  }

  private fun onLoadBillEntries(currentSnapshot: Snapshot): Single<Snapshot> {
    // Requires a settlementReport, which a prior getTransferDetails call stores.
    val settlementReport = currentSnapshot.settlementReport!!
    // The end of the next slice is capped at the group count. For example, with 45 groups,
    // successive calls from start 0 give end indices 20, 40 and then 45.
    val newIndex = (currentSnapshot.settledBillStartIndex + BATCH_SIZE).coerceAtMost(
        maxIndex(settlementReport)
      )
    // subList takes groups from the start index inclusive to newIndex exclusive, e.g. 20 until 40.
    // It is empty if the start already equals the group count.
    val billEntryGroup = settlementReport.settledBillEntryTokenGroup().subList(
        currentSnapshot.settledBillStartIndex,
        newIndex
      )

    // Only this slice of token groups is requested, together with the time zone id.
    return transferReportsService.getSettledBillEntries(
      SettledBillEntriesRequest.Builder()
        .settled_bill_entry_token_group(billEntryGroup)
        .tz_name(_tzName)
        .build()
    ).successOrFailure().map { result ->
      when (result) {
        is HandleSuccess -> onLoadBillEntriesSuccess(
            currentSnapshot,
            settlementReport,
            result.response,
            newIndex
          )
        is ShowFailure -> onLoadBillEntriesFailure(currentSnapshot)
      }
    }
  }

  /**
   * The settledBillStartIndex received here is the slice end, so the next call starts where this
   * one stopped. Each response is appended to the list, and hasMoreBillEntries stays true while
   * that index is below the group count; with 45 groups it becomes false after the third slice.
   */
  private fun onLoadBillEntriesSuccess(
    currentSnapshot: Snapshot,
    settlementReport: SettlementReportWrapper,
    settledBillEntryResponse: SettledBillEntriesResponse,
    settledBillStartIndex: Int
  ): Snapshot =
    currentSnapshot.copy(
      depositDetailsState = SUCCESS,
      settledBillEntriesResponseList =
      currentSnapshot.settledBillEntriesResponseList.plus(
          settledBillEntryResponse
        ),
      settledBillStartIndex = settledBillStartIndex,
      settlementReport = settlementReport,
      hasMoreBillEntries = settledBillStartIndex < maxIndex(settlementReport)
    )

  /**
   * Already loaded bill entry responses and the start index are kept, so a later call retries the
   * same slice.
   */
  private fun onLoadBillEntriesFailure(currentSnapshot: Snapshot): Snapshot {
    analytics.logError(
      RegisterErrorName.DEPOSITS_REPORT_DETAIL_LOAD_BILL_ENTRIES_FAILED
    )
    return currentSnapshot.copy(depositDetailsState = FAILURE)
  }

  private fun SettlementReportWrapper.settledBillEntryTokenGroup(): List<SettledBillEntryTokenGroup> =
    settlement.settled_bill_entry_token_group

  /**
   * The total count of token groups, used both as the upper bound for slicing and as the test for
   * whether any entries exist.
   */
  private fun maxIndex(settlementReport: SettlementReportWrapper) =
    settlementReport.settledBillEntryTokenGroup().size

  /**
   * Transposes pending settlements response to dedicated type
   */
  private fun parsePendingSettlements(pendingSettlementReport: List<SettlementReportWrapper>): List<PendingSettlements> =
    pendingSettlementReport
      .map { it.settlement.settlement_money to it.send_date?.let { sendDate -> asDate(sendDate, US) } }
      .map { PendingSettlements(it.first, it.second) }

  /**
   * Transposes settlements response to dedicated type
   */
  private fun parseSettlementsReport(
    settlementReportList: MutableList<SettlementReport>,
    settlements: List<SettlementReportLite>
  ): List<SettlementReport> {
    // Each summary's money, type and token are required to be present; created_at is converted
    // with the US locale.
    val newSettlements =
      settlements.map {
        SettlementReport(
            money = it.settlement_money!!,
            date = asDate(it.created_at, US),
            type = it.settlement_type!!,
            token = it.token!!
          )
      }
    // The given list is mutated and returned. onSuccess passes a fresh list, while
    // onLoadMoreSuccess passes a copy of the loaded list.
    settlementReportList.addAll(newSettlements)
    return settlementReportList
  }

  /**
   * Creates settlements report request for loading reports.
   * @param batchToken If non-null, it will be used as batch token for paging
   */
  private fun createRequest(batchToken: String? = null): SettlementReportLiteRequest =
    SettlementReportLiteRequest.Builder()
      .request_params(_requestParams)
      .batch_request(
        batchToken?.let {
          // A batch request is attached only when paging with a token, and its size is the request
          // type's DEFAULT_BATCH_SIZE rather than BATCH_SIZE. The first page is sent with no batch
          // request at all.
          SettlementReportLiteRequest.BatchRequest.Builder()
            .batch_size(SettlementReportLiteRequest.BatchRequest.DEFAULT_BATCH_SIZE)
            .batch_token(it).build()
        }
      ).build()
}
