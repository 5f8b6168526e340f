/*
 * Fetches completed or pending balance activity for the current merchant location from one of two
 * remote APIs. It turns each response into a list of UnifiedActivityData plus a pagination token.
 * Each public fetch checks the BIZBANK_SHOW_UNIFIED_ACTIVITY_V2 flag. When the flag is on, it
 * builds a GetBalanceReportRequest and maps the line items with the V2 mapper. When it is off, it
 * builds a GetUnifiedActivitiesRequest and maps the activities with the V1 mapper. Both paths use
 * the unit token from settings, a batch size of 20 and the maxLatestEventAt cutoff, and both turn
 * any failure into UnifiedActivityResult.Error.
 */
package com.squareup.balance.activity.data

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.activity.data.UnifiedActivityResult.HasData
import com.squareup.balance.activity.data.service.BalanceActivityService
import com.squareup.balance.activity.data.v1.UnifiedActivityV1Mapper
import com.squareup.balance.activity.data.v2.UnifiedActivityV2Mapper
import com.squareup.dagger.ActivityScope
import com.squareup.protos.balancereporter.BalanceReportItemStateCategory
import com.squareup.protos.balancereporter.BalanceReportItemTypeCategory
import com.squareup.protos.balancereporter.service.GetBalanceReportRequest
import com.squareup.protos.balancereporter.service.GetBalanceReportResponse
import com.squareup.protos.banking.Owner
import com.squareup.protos.banking.OwnerType
import com.squareup.protos.bizbank.BatchRequest
import com.squareup.protos.bizbank.GetUnifiedActivitiesRequest
import com.squareup.protos.bizbank.GetUnifiedActivitiesRequest.ActivityStateCategory
import com.squareup.protos.bizbank.GetUnifiedActivitiesResponse
import com.squareup.protos.bizbank.UnifiedActivity.ActivityType
import com.squareup.protos.common.time.DateTime
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BIZBANK_SHOW_UNIFIED_ACTIVITY_V2
import io.reactivex.Single
import javax.inject.Inject

/**
 * Concrete implementation of this interface. Fetches activities from remote source.
 *
 * It chooses between UnifiedActivity and BalanceReport API based on a feature flag.
 */
@ContributesBinding(ActivityScope::class)
class RealRemoteBalanceActivityDataStore @Inject constructor(
  private val remoteService: BalanceActivityService,
  private val settings: AccountStatusSettings,
  private val v1Mapper: UnifiedActivityV1Mapper,
  private val v2Mapper: UnifiedActivityV2Mapper,
  private val features: Features
) : RemoteBalanceActivityDataStore {

  /**
   * maxLatestEventAt goes into the filters as the latest time for both APIs.
   */
  override fun fetchCompletedBalanceActivity(
    type: BalanceActivityType,
    maxLatestEventAt: DateTime,
    batchToken: String
  ): Single<UnifiedActivityResult> {
    // The flag is read on every call rather than once, so each page request picks its API at the
    // time it is made.
    return if (features.isEnabled(BIZBANK_SHOW_UNIFIED_ACTIVITY_V2)) {
      fetchActivityV2Data(type, BalanceReportItemStateCategory.COMPLETED, batchToken, maxLatestEventAt)
    } else {
      fetchActivityData(type, ActivityStateCategory.COMPLETED, batchToken, maxLatestEventAt)
    }
  }

  override fun fetchPendingBalanceActivity(
    type: BalanceActivityType,
    maxLatestEventAt: DateTime,
    batchToken: String
  ): Single<UnifiedActivityResult> {
    // This makes the same API choice as the completed fetch; only the state category passed on
    // differs.
    return if (features.isEnabled(BIZBANK_SHOW_UNIFIED_ACTIVITY_V2)) {
      fetchActivityV2Data(type, BalanceReportItemStateCategory.PENDING, batchToken, maxLatestEventAt)
    } else {
      fetchActivityData(type, ActivityStateCategory.PENDING, batchToken, maxLatestEventAt)
    }
  }

  private fun fetchActivityData(
    type: BalanceActivityType,
    activityState: ActivityStateCategory,
    batchToken: String,
    maxLatestEventAt: DateTime
  ): Single<UnifiedActivityResult> {
    val batchBuilder = BatchRequest.Builder().batch_size(DEFAULT_BATCH_SIZE)
    // On the V1 path pagination_token stays unset when the token is empty, as with the interface
    // default "", and any other value is sent as given.
    val paginationToken: String? = if (batchToken.isEmpty()) null else batchToken
    paginationToken?.let {
      batchBuilder.pagination_token(it)
    }
    // The merchant location token is sent as the unit token, and the filters carry both the
    // activity type list and the time cutoff.
    val fetchActivitiesRequest = GetUnifiedActivitiesRequest.Builder()
      .unit_token(settings.merchantLocationSettings.token)
      .activity_state_category(activityState)
      .filters(type.toFilters(maxLatestEventAt))
      .batch_request(batchBuilder.build())
      .build()

    return remoteService.getUnifiedActivities(fetchActivitiesRequest)
      .successOrFailure()
      .mapResponse(activityState)
  }

  private fun fetchActivityV2Data(
    type: BalanceActivityType,
    activityState: BalanceReportItemStateCategory,
    batchToken: String,
    maxLatestEventAt: DateTime
  ): Single<UnifiedActivityResult> {
    // Unlike the V1 path, batchToken goes into the V2 batch request unchanged, an empty string
    // included. The owner list holds a single UNIT owner keyed by the merchant location token.
    val request = GetBalanceReportRequest(
      listOf(
        Owner(OwnerType.UNIT, settings.merchantLocationSettings.token)
      ),
      activityState,
      type.toV2Filters(maxLatestEventAt),
      GetBalanceReportRequest.BatchRequest(batchToken, DEFAULT_BATCH_SIZE)
    )

    return remoteService.getUnifiedActivitiesV2(request)
      .successOrFailure()
      .mapV2Response()
  }

  private fun BalanceActivityType.toFilters(maxLatestEventAt: DateTime) =
    GetUnifiedActivitiesRequest.Filters.Builder()
      .include_activity_types(
        when (this) {
          BalanceActivityType.CARD_SPEND -> BALANCE_ACTIVITY_CARD_SPEND
          BalanceActivityType.TRANSFERS -> BALANCE_ACTIVITY_TRANSFERS
          // ALL and PAYMENT_PROCESSING both send an empty type list on the V1 path; only the V2
          // filters have a payment-processing category.
          BalanceActivityType.ALL -> listOf()
          BalanceActivityType.PAYMENT_PROCESSING -> listOf()
        }
      )
      .max_latest_event_at(maxLatestEventAt)
      .build()

  private fun BalanceActivityType.toV2Filters(maxLatestEventAt: DateTime): GetBalanceReportRequest.Filters {
    val filters = when (this) {
      BalanceActivityType.CARD_SPEND -> listOf(BalanceReportItemTypeCategory.CARD_SPEND)
      BalanceActivityType.TRANSFERS -> listOf(BalanceReportItemTypeCategory.TRANSFERS)
      BalanceActivityType.ALL -> listOf()
      BalanceActivityType.PAYMENT_PROCESSING -> listOf(BalanceReportItemTypeCategory.PAYMENT_PROCESSING)
    }
    // The cutoff is sent as max_activity_occurred_at here, where the V1 filters use
    // max_latest_event_at.
    return GetBalanceReportRequest.Filters(
      include_balance_item_type_categories = filters,
      max_activity_occurred_at = maxLatestEventAt
    )
  }

  private fun Single<SuccessOrFailure<GetUnifiedActivitiesResponse>>.mapResponse(
    activityStateCategory: ActivityStateCategory
  ): Single<UnifiedActivityResult> {
    return map { result ->
      when (result) {
        is HandleSuccess -> {
          // Each activity is mapped with the requested state category, because the V1 mapper takes
          // it as an argument. The activities and the pagination token both come from the nested
          // response field.
          val nonLatestResult = result.response.response!!.unified_activities.map {
            v1Mapper.toUnifiedActivityData(it, activityStateCategory)
          }
          HasData.Success(nonLatestResult, result.response.response!!.pagination_token)
        }
        is ShowFailure -> {
          // Every failure becomes a plain Error, so callers get no details of what failed.
          UnifiedActivityResult.Error
        }
      }
    }
  }

  private fun Single<SuccessOrFailure<GetBalanceReportResponse>>.mapV2Response(): Single<UnifiedActivityResult> {
    return map { result ->
      when (result) {
        is HandleSuccess -> {
          // V2 line items are mapped one by one without a state category, and the next-page token
          // is read from the top-level response.
          val data = result.response.balance_report_line_items.map { balanceReportLineItem ->
            v2Mapper.toUnifiedActivityData(balanceReportLineItem)
          }
          HasData.Success(data, result.response.pagination_token)
        }
        is ShowFailure -> {
          UnifiedActivityResult.Error
        }
      }
    }
  }

  companion object {
    /**
     * Page size requested from both APIs on every fetch.
     */
    const val DEFAULT_BATCH_SIZE = 20
    /**
     * V1 activity types sent for CARD_SPEND, where the V2 path sends a single category instead.
     */
    val BALANCE_ACTIVITY_CARD_SPEND: List<ActivityType> = listOf(
      ActivityType.CARD_PAYMENT,
      ActivityType.ATM_WITHDRAWAL
    )
    val BALANCE_ACTIVITY_TRANSFERS: List<ActivityType> = listOf(
      ActivityType.CHECK_TRANSFER_IN,
      ActivityType.CHECK_TRANSFER_IN,
      ActivityType.STANDARD_TRANSFER_OUT,
      ActivityType.DEBIT_CARD_TRANSFER_IN,
      ActivityType.INSTANT_TRANSFER_OUT,
      ActivityType.DIRECT_DEPOSIT_IN,
      ActivityType.DIRECT_DEPOSIT_OUT
    )
  }
}
