/*
 * Shows a list of card disputes with tabs, an action bar, pull-to-refresh, a loading view and a
 * recycler of typed rows. Every new rendering re-installs the back handler, moves the tab listener
 * off the tab bar while the selected tab is synced, then shows either the loading view or the
 * rows. Row clicks, retry buttons and the batching row each call an event method on
 * currentRendering, read when the event happens. Factory builds the runner around an inflated
 * view, and Binding pairs the screen key and layout with a coordinator that uses the factory.
 */
package com.squareup.balance.squarecard.disputes.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.squareup.balance.squarecard.disputes.data.SquareCardDisputeType
import com.squareup.balance.squarecard.disputes.impl.R
import com.squareup.balance.squarecard.disputes.list.UiDisputesListResult.Displaying
import com.squareup.balance.squarecard.disputes.list.UiDisputesListResult.Loading
import com.squareup.balance.squarecard.disputes.list.UiTransactionDispute.BatchingRow
import com.squareup.balance.squarecard.disputes.list.UiTransactionDispute.DisputeRow
import com.squareup.balance.squarecard.disputes.list.UiTransactionDispute.MessageRow
import com.squareup.balance.squarecard.disputes.list.UiTransactionDispute.RetryBatchButtonRow
import com.squareup.balance.squarecard.disputes.list.UiTransactionDispute.RetryLoadingButtonRow
import com.squareup.balance.squarecard.disputes.ui.IconHelper
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Strings
import com.squareup.util.getScreenSize
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DisplayDataLayoutRunner
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class SquareCardDisputesListRunner private constructor(
  private val view: View,
  recyclerFactory: RecyclerFactory
) : DisplayDataLayoutRunner<SquareCardDisputesListScreenData, SquareCardDisputesListScreen>() {

  private val tabLayout = view.findViewById<TabLayout>(R.id.square_card_disputes_tab_layout)
  private val actionBar = NohoActionBar.findIn(view)
  /**
   * Read once at construction: on a master-detail screen the up button is hidden, otherwise it
   * shows a back arrow.
   */
  private val showBackButton = !view.getScreenSize()
      .isMasterDetail
  private val loading = view.findViewById<View>(R.id.square_card_disputes_loading)
  private val pullToRefresh =
    view.findViewById<SwipeRefreshLayout>(R.id.square_card_disputes_pull_to_refresh)

  private val imageSize =
    view.resources.getDimensionPixelSize(R.dimen.square_card_disputes_item_image_size)
  private val iconPadding =
    view.resources.getDimensionPixelSize(R.dimen.square_card_disputes_item_image_padding)

  private val recyclerView =
    view.findViewById<RecyclerView>(R.id.square_card_disputes_list)
  private val recycler: Recycler<UiTransactionDispute>
  /**
   * Keeps the listener now attached so the next rendering can remove it before selecting a tab;
   * null until the first rendering.
   */
  private var tabListener: TabSelectedListener? = null

  init {
    // Each row spec below matches one subclass of UiTransactionDispute, so every item in the data
    // source needs a matching spec.
    recycler = Recycler.adopt<UiTransactionDispute>(recyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher
      row<DisputeRow, NohoRow>(
          create = { creatorContext -> NohoRow(creatorContext.context) }
      ) {
        bind { _, disputeData, row ->
          val dispute = disputeData.dispute
          row.label = dispute.merchantName.evaluate(row.context)
          row.description = dispute.amount
          // Status is nullable, so it passes through Strings.valueOrEmpty before being set as the
          // row value.
          row.value = Strings.valueOrEmpty(dispute.status?.evaluate(row.context))
          // The listener is set again on every bind because a recycled row may now hold a
          // different dispute.
          row.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(view: View) {
              currentRendering.onSelectDispute(dispute)
            }
          })
          row.icon = NohoRow.Icon.ManualIcon { imageView ->
            IconHelper.setIcon(imageView, imageSize, iconPadding, disputeData.dispute)
          }
        }
      }
      row<MessageRow, View> {
        create(R.layout.disputes_list_message) {
          val label = view.findViewById<NohoLabel>(R.id.square_card_disputes_list_message)
          bind { _, row ->
            label.text = row.title.evaluate(view.context)
          }
        }
        // Message and button rows use zero edges so they are not spaced like the dispute rows.
        edges { edges = 0 }
      }
      row<RetryLoadingButtonRow, View> {
        create(R.layout.disputes_list_retry_button_row) {
          val retryButton = view.findViewById<NohoButton>(R.id.square_card_disputes_list_retry)
          // Same layout as the batch retry row, but this button reloads the whole list through
          // onRefresh.
          bind { _, _ ->
            retryButton.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                currentRendering.onRefresh()
              }
            })
          }
        }
        edges { edges = 0 }
      }
      // Shown after a failed batch; its button asks only for the next batch through onLoadMore.
      row<RetryBatchButtonRow, View> {
        create(R.layout.disputes_list_retry_button_row) {
          val retryButton = view.findViewById<NohoButton>(R.id.square_card_disputes_list_retry)
          bind { _, _ ->
            retryButton.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                currentRendering.onLoadMore()
              }
            })
          }
        }
        edges { edges = 0 }
      }
      row<BatchingRow, View> {
        create(R.layout.disputes_batching_loading_row) {
          // Showing the batching row asks for the next batch.
          bind { _, _ ->
            currentRendering.onLoadMore()
          }
        }
        edges { edges = 0 }
      }
      // Rows without their own edges setting, here the dispute rows, get an edge value of 8.
      extension(EdgesExtensionSpec<UiTransactionDispute>().apply { default = 8 })
    }
  }

  override fun showUpdatedDisplayDataRendering(viewEnvironment: ViewEnvironment) {
    view.setBackHandler { currentRendering.onBack() }

    // Removing the old listener first keeps the select() below from sending the workflow's own tab
    // choice back as a user selection, and stops listeners from piling up.
    tabListener?.let { tabLayout.removeOnTabSelectedListener(it) }
    // The enum ordinal is used as the tab index; if no tab has that index, getTabAt returns null
    // and no tab is selected.
    tabLayout.getTabAt(currentRendering.displayData.selectedTab.ordinal)
        ?.select()
    tabListener = TabSelectedListener { tab -> currentRendering.onSelectTab(tab) }
        .also { tabLayout.addOnTabSelectedListener(it) }

    // Any new rendering ends a running pull-to-refresh spinner.
    pullToRefresh.isRefreshing = false

    updateActionBar()
    currentRendering.displayData.disputesListResult.let {
      when (it) {
        is Loading -> showLoading()
        is Displaying -> showLoaded(it.disputes)
      }
    }
  }

  /**
   * Pull-to-refresh is enabled and wired only while rows are displayed.
   */
  private fun showLoaded(disputes: List<UiTransactionDispute>) {
    loading.setGone()
    pullToRefresh.isEnabled = true
    pullToRefresh.setOnRefreshListener { currentRendering.onRefresh() }
    recycler.update {
      data = disputes.toDataSource()
    }
  }

  /**
   * Turns off pull-to-refresh and clears its listener, then clears the recycler so old rows do not
   * stay behind the loading view.
   */
  private fun showLoading() {
    pullToRefresh.isEnabled = false
    pullToRefresh.setOnRefreshListener(null)
    loading.setVisible()
    recycler.clear()
  }

  private fun updateActionBar() {
    actionBar.setConfig(
        actionBar.config.buildUpon()
            .setTitle(ResourceString(R.string.square_card_disputes_action_bar_title))
            .apply {
              if (showBackButton) {
                // The click reads currentRendering when it happens, so it reaches the latest
                // onBack.
                setUpButton(UpIcon.BACK_ARROW) {
                  currentRendering.onBack()
                }
              } else {
                hideUpButton()
              }
            }
            .build()
    )
  }

  private class TabSelectedListener(
    val onSelectTab: (SquareCardDisputeType) -> Unit
  ) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
      // Position 0 maps to IN_PROGRESS and any other position to RESOLVED; for example, the tab at
      // position 1 gives RESOLVED.
      val type = if (tab.position == 0) SquareCardDisputeType.IN_PROGRESS else SquareCardDisputeType.RESOLVED
      onSelectTab(type)
    }

    /**
     * Only a new selection sends an event; unselecting or tapping the current tab again does
     * nothing.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) { /* do nothing */ }

    override fun onTabReselected(tab: TabLayout.Tab) { /* do nothing */ }
  }

  /**
   * Supplies the injected RecyclerFactory, whose dispatchers the recycler uses, to each runner it
   * builds for an inflated view.
   */
  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(view: View): SquareCardDisputesListRunner {
      return SquareCardDisputesListRunner(view, recyclerFactory)
    }
  }

  /**
   * Registers the list layout for the screen's legacy key; factory::create builds a runner for
   * each inflated view.
   */
  class Binding(
    factory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      SquareCardDisputesListScreen::class.asLegacyScreenKey(),
      R.layout.disputes_list_layout,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )
}
