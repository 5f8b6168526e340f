/*
 * Turns a BalanceActivity holding a pending and a completed result into the ordered rows of a
 * balance activity tab. mapToUiActivityList maps the pending result first. It maps the completed
 * result only when pending has no batch token and is not an Error, then adds an empty-tab message
 * or the transfer reports row. Each result goes through mapUnifiedActivity, which flattens or
 * expands bundles for the tab and picks each row's state. It builds BalanceRows with amounts from
 * RealBalanceActivityMapper and ends the section with a load-more, error or bottom-message row.
 */
package com.squareup.balance.activity.ui.list.displaying

import com.squareup.balance.activity.data.BalanceActivity
import com.squareup.balance.activity.data.BalanceActivityType
import com.squareup.balance.activity.data.BalanceActivityType.ALL
import com.squareup.balance.activity.data.BalanceActivityType.CARD_SPEND
import com.squareup.balance.activity.data.BalanceActivityType.PAYMENT_PROCESSING
import com.squareup.balance.activity.data.BalanceActivityType.TRANSFERS
import com.squareup.balance.activity.data.UnifiedActivityData
import com.squareup.balance.activity.data.UnifiedActivityResult
import com.squareup.balance.activity.data.UnifiedActivityV1
import com.squareup.balance.activity.data.UnifiedActivityV2
import com.squareup.balance.activity.data.UnifiedActivityV2.Bundle
import com.squareup.balance.activity.data.UnifiedActivityV2.SingleItem
import com.squareup.balance.activity.data.hasBatchToken
import com.squareup.balance.activity.impl.R
import com.squareup.balance.activity.ui.common.Amount
import com.squareup.balance.activity.ui.common.Amount.PositiveAmount
import com.squareup.balance.activity.ui.common.Amount.UndecoratedAmount
import com.squareup.balance.activity.ui.list.RealBalanceActivityMapper
import com.squareup.balance.activity.ui.list.displaying.RowState.EXPANDED
import com.squareup.balance.activity.ui.list.displaying.RowState.NONE
import com.squareup.balance.activity.ui.list.displaying.RowState.SELECTED
import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivity.MessageRow.ClickAction.OpenTransferReports
import com.squareup.money.isPositive
import com.squareup.ui.model.resources.FixedText
import javax.inject.Inject

/**
 * Converts the results of fetching balance activity into a list of UI-friendly [UiBalanceActivity].
 */
class DisplayBalanceActivityMapper @Inject constructor(
  private val balanceActivityMapper: RealBalanceActivityMapper
) {
  /**
   * Example: tab ALL, pending Success with two items and no batch token, completed Success with a
   * batch token. The result is a PENDING title, two rows, a COMPLETED title, its rows, then
   * LoadMore. There is no transfer reports row, because the tab is not TRANSFERS.
   */
  fun mapToUiActivityList(
    tabType: BalanceActivityType,
    result: BalanceActivity,
    selectedBundleIds: List<String> = emptyList()
  ): List<UiBalanceActivity> {
    val displayItems = mutableListOf<UiBalanceActivity>()

    displayItems.mapUnifiedActivity(tabType, selectedBundleIds, true, result.pendingResult)

    // Don't render completed data until we have all pending data
    if (!result.pendingResult.hasBatchToken() &&
      result.pendingResult !is UnifiedActivityResult.Error
    ) {
      displayItems.mapUnifiedActivity(tabType, selectedBundleIds, false, result.completedResult)
    }

    // This is only true when no section added anything, such as a HasData that is empty after
    // flattening, or a result that is neither HasData nor Error. A pending Error leaves its
    // ErrorRow, so no empty message appears.
    if (displayItems.isEmpty()) {
      displayItems.add(UiBalanceActivity.MessageRow(tabType.toEmptyMessageRow()))
    }

    // Transfer reports has a special navigation row.
    if (tabType == TRANSFERS && result.hasAllDataLoaded()) {
      val reportRow = UiBalanceActivity.MessageRow(
          R.string.balance_activity_navigate_to_transfer_reports,
          OpenTransferReports
      )
      displayItems.add(reportRow)
    }

    return displayItems
  }

  /**
   * Appends one section per result. An empty HasData adds nothing; otherwise it adds a PENDING or
   * COMPLETED title, the rows and at most one trailing row. A plain Error result becomes a lone
   * ErrorRow.
   */
  private fun MutableList<UiBalanceActivity>.mapUnifiedActivity(
    tabType: BalanceActivityType,
    selectedBundleIds: List<String>,
    forPendingActivity: Boolean,
    activityResult: UnifiedActivityResult
  ) {
    if (activityResult is UnifiedActivityResult.HasData) {
      val displayRowData = activityResult.activities.flattenBundles(tabType, selectedBundleIds)
      if (displayRowData.isEmpty()) return

      add(
        if (forPendingActivity) {
          UiBalanceActivity.Title(UiBalanceActivity.Title.TitleType.PENDING)
        } else {
          UiBalanceActivity.Title(UiBalanceActivity.Title.TitleType.COMPLETED)
        }
      )
      val displayItems = displayRowData
          .map {
            mapToUiBalanceActivity(
                showRunningBalance = tabType.shouldShowRunningBalance(),
                rowState = it.getRowStartAccessory(tabType, selectedBundleIds),
                activity = it
            )
          }

      addAll(displayItems)

      // Trailing row precedence: Success with a batch token gets LoadMore, and ErrorFetchingMore
      // gets ErrorRow. Only the completed section of the ALL tab, fully loaded, gets the bottom
      // message.
      if (activityResult is UnifiedActivityResult.HasData.Success && activityResult.hasBatchToken()) {
        add(UiBalanceActivity.LoadMore())
      } else if (activityResult is UnifiedActivityResult.HasData.ErrorFetchingMore) {
        add(UiBalanceActivity.ErrorRow())
      } else if (!forPendingActivity && tabType == ALL && activityResult is UnifiedActivityResult.HasData.Success) {
        add(UiBalanceActivity.MessageRow(R.string.balance_activity_all_tab_bottom_message))
      }
    } else if (activityResult == UnifiedActivityResult.Error) {
      add(UiBalanceActivity.ErrorRow())
    }
  }

  /**
   * There is no else branch, so this covers every BalanceActivityType value and any new value must
   * get a message here.
   */
  private fun BalanceActivityType.toEmptyMessageRow(): Int {
    return when (this) {
      ALL -> R.string.balance_activity_empty_message_all
      CARD_SPEND -> R.string.balance_activity_empty_message_card_spend
      TRANSFERS -> R.string.balance_activity_empty_message_transfers
      PAYMENT_PROCESSING -> R.string.balance_activity_empty_message_sales
    }
  }

  /**
   * The running balance is null on every tab except ALL.
   */
  internal fun mapToUiBalanceActivity(
    showRunningBalance: Boolean,
    rowState: RowState,
    activity: UnifiedActivityData
  ): UiBalanceActivity = UiBalanceActivity.BalanceRow(
      label = activity.label,
      subLabel = activity.subLabel,
      transactionAmount = activity.transactionAmount(),
      runningBalance = if (showRunningBalance) balanceActivityMapper.runningBalanceAmount(activity) else null,
      unifiedActivity = activity,
      rowState = rowState
  )

  private fun BalanceActivityType.shouldShowRunningBalance(): Boolean {
    return this == ALL
  }

  /**
   * Crossing out wins over sign. Otherwise a positive amount becomes PositiveAmount and zero or
   * negative becomes UndecoratedAmount. The amount must be non-null for rows that are not crossed
   * out, or !! throws.
   */
  private fun UnifiedActivityData.transactionAmount(): Amount {
    val uiString = FixedText(balanceActivityMapper.transactionAmount(this).toString())
    return if (balanceActivityMapper.shouldCrossOutAmount(this)) {
      Amount.CrossedOutAmount(uiString)
    } else {
      when {
        amount!!.isPositive() -> PositiveAmount(uiString)
        else -> UndecoratedAmount(uiString)
      }
    }
  }

  /**
   * ErrorFetchingMore, Error or any remaining batch token makes this false.
   */
  private fun BalanceActivity.hasAllDataLoaded(): Boolean {
    return pendingResult is UnifiedActivityResult.HasData.Success &&
      completedResult is UnifiedActivityResult.HasData.Success &&
      !completedResult.hasBatchToken() &&
      !pendingResult.hasBatchToken()
  }

  /**
   * Gets the row state for the [UiBalanceActivity] "row"
   *
   * Only bundle rows can be selected and only bundle children can be expanded
   */
  private fun UnifiedActivityData.getRowStartAccessory(
    tabType: BalanceActivityType,
    selectedBundleIds: List<String>
  ): RowState =
    if (this is UnifiedActivityV1 ||
      tabType != ALL) {
      NONE
    } else if (this is Bundle && selectedBundleIds.contains(id)) {
      SELECTED
    } else if (this is SingleItem && isBundleItem) {
      // A bundle child shows EXPANDED whether or not its parent id is in selectedBundleIds.
      EXPANDED
    } else {
      NONE
    }

  /**
   * Expands bundles that are selected. The selected bundle parts are put after the bundle row.
   * e.g. "0prevBundleItem|0Bundle|1bundlePart|0nextBundleItem"
   */
  private fun List<UnifiedActivityData>.expandBundles(selectedBundleIds: List<String>): List<UnifiedActivityData> {
    // With nothing selected, ALL shows each bundle as one collapsed row.
    if (selectedBundleIds.isEmpty()) return this
    val result = this.toMutableList()
    // Iterates the original list while inserting into the copy, so it re-finds each bundle by id
    // because indices shift. If ids repeat, parts go after the first match. Example: [A, B, C],
    // where B is a selected bundle of p and q, gives [A, B, p, q, C].
    filterIsInstance<UnifiedActivityV2.Bundle>().forEach { bundle ->
      if (selectedBundleIds.contains(bundle.id)) {
        val bundleIndex = result.indexOfFirst { item -> item.id == bundle.id }
        if (bundleIndex >= 0) {
          result.addAll(bundleIndex + 1, bundle.activities)
        }
      }
    }
    return result
  }

  /**
   * Given a list of activity items, flatten all the bundles into simple items.
   *
   * If we are on the ALL tab, we have a special case where bundled items appear collapsed and/or
   * expanded.
   */
  private fun List<UnifiedActivityData>.flattenBundles(
    activityType: BalanceActivityType,
    selectedBundleIds: List<String>
  ): List<UnifiedActivityData> {
    return if (activityType == ALL) {
      expandBundles(selectedBundleIds)
    } else {
      // Other tabs never show bundle rows: each bundle is replaced in place by its parts, one
      // level deep.
      flatMap { if (it is UnifiedActivityV2.Bundle) it.activities else listOf(it) }
    }
  }
}
