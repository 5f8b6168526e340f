/*
 * Renders a balance-activity list screen into an inflated layout that holds a recycler, a loading
 * view and a pull-to-refresh container. The recycler has row types for balance rows, section
 * titles, a load-more row, an error row and a message row. Each rendering is stored as lastScreen,
 * and the row click and bind callbacks read it when they fire, so they reach the handlers of the
 * most recent rendering. showRendering switches between a loading state, which disables refresh
 * and clears the list, and a data state, which enables refresh and replaces the list data. Factory
 * builds the runner from injected dependencies, and Binding ties the screen key and layout to a
 * coordinator that uses Factory.create.
 */
package com.squareup.balance.activity.ui.list.displaying.noho

import android.os.Parcelable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.squareup.balance.activity.impl.R
import com.squareup.balance.activity.ui.common.Amount
import com.squareup.balance.activity.ui.common.MerchantImageHelper
import com.squareup.balance.activity.ui.list.displaying.DisplayActivitiesListChildScreenV1
import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivity
import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivityResult
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.utils.fonts.SquareTextAppearance
import com.squareup.util.Strings
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * The constructor is private, so within this class instances come only from Factory.create, which
 * supplies the inflated view and the injected helpers.
 */
internal class DisplayActivitiesListChildNohoRunner private constructor(
  runnerView: View,
  recyclerFactory: RecyclerFactory,
  merchantImageHelper: MerchantImageHelper
) : LayoutRunner<DisplayActivitiesListChildScreenV1> {
  private val loading = runnerView.findViewById<View>(R.id.balance_activities_loading)
  private val pullToRefresh =
    runnerView.findViewById<SwipeRefreshLayout>(R.id.balance_activities_pull_to_refresh)

  private val imageSize: Int
  /**
   * Stays null until the first showRendering call. Callbacks use safe calls, so an event before
   * the first rendering does nothing, and the null value also marks when to restore scroll state.
   */
  private var lastScreen: DisplayActivitiesListChildScreenV1? = null

  private val recyclerView = runnerView.findViewById<RecyclerView>(R.id.balance_activities_list)
  /**
   * Computed again on every read, so each click captures the layout manager's scroll state at that
   * moment. It is null when no layout manager is set.
   */
  private val recyclerSavedInstance: Parcelable? get() = recyclerView.layoutManager?.onSaveInstanceState()
  private val recycler: Recycler<UiBalanceActivity>

  init {
    imageSize = runnerView.resources.getDimensionPixelSize(R.dimen.balance_activity_item_image_size)

    // adopt wraps the RecyclerView already found in the layout rather than creating one, and runs
    // its work on the factory's main and background dispatchers.
    recycler = Recycler.adopt(recyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher

      // This spec matches items by the BalanceRow predicate and creates a fresh NohoRow for each
      // one it needs.
      row(
        BinderRowSpec<UiBalanceActivity, UiBalanceActivity.BalanceRow, NohoRow>(
          { it is UiBalanceActivity.BalanceRow },
          { creatorContext -> NohoRow(creatorContext.context) }
        ).apply {
          bind { _, activity, row ->
            val transactionAmount =
              activity.transactionAmount.text.evaluate(row.context)
                .let { charSequence ->
                  when (activity.transactionAmount) {
                    is Amount.CrossedOutAmount -> {
                      // Every branch sets valueAppearanceId because rows are reused, so a row that
                      // was crossed out would otherwise keep that style. The strike span covers
                      // the whole text: for a five-character amount it runs from 0 to 5.
                      row.valueAppearanceId = R.style.BalanceActivityAmount_CrossOut
                      SpannableString(charSequence)
                        .also { it.setSpan(StrikethroughSpan(), 0, charSequence.length, 0) }
                    }
                    is Amount.PositiveAmount -> {
                      row.valueAppearanceId = R.style.BalanceActivityAmount_Positive
                      charSequence
                    }
                    is Amount.UndecoratedAmount -> {
                      row.valueAppearanceId = R.style.BalanceActivityAmount
                      charSequence
                    }
                  }
                }
            row.value = transactionAmount
            row.subValue = activity.runningBalance
            row.label = activity.label
            // subLabel is evaluated only when present, and the result goes through
            // Strings.valueOrEmpty before it is assigned, so a reused row gets a new description
            // on every bind.
            row.description = Strings.valueOrEmpty(activity.subLabel?.evaluate(row.context))
            // With no merchant image, the icon is set to null, so a reused row does not keep the
            // previous item's icon.
            row.icon = activity.unifiedActivity.merchant_image?.let { image ->
              NohoRow.Icon.ManualIcon {
                // Give the icon a fixed size before loading the merchant image into it.
                it.updateLayoutParams<ViewGroup.LayoutParams> {
                  width = imageSize
                  height = imageSize
                }
                merchantImageHelper.populate(it, image, isDetailView = false)
              }
            }
            row.setOnClickListener {
              // Sends the current scroll state along with the selected activity. showRendering can
              // later restore a state like this from rendering.recyclerSavedInstance.
              lastScreen?.onActivitySelected?.invoke(activity.unifiedActivity, recyclerSavedInstance)
            }
          }
        }
      )

      row<UiBalanceActivity.Title, View> {
        create(R.layout.balance_activities_view_item_title) {
          val title = view.findViewById<TextView>(R.id.balance_activities_title)
          // The when is exhaustive over both title types, and each type maps to its own string
          // resource.
          bind { _, activity ->
            title.setText(
              when (activity.type) {
                UiBalanceActivity.Title.TitleType.PENDING -> R.string.balance_activity_title_pending
                UiBalanceActivity.Title.TitleType.COMPLETED -> R.string.balance_activity_title_completed
              }
            )
          }
        }
      }
      row<UiBalanceActivity.LoadMore, View> {
        create(R.layout.balance_activities_load_more) {
          // Binding the load-more row asks for the next page.
          bind { _, _ ->
            lastScreen?.onLoadMore?.invoke()
          }
        }
      }
      row<UiBalanceActivity.ErrorRow, View> {
        create(R.layout.balance_activities_error) {
          val button = view.findViewById<NohoButton>(R.id.balance_activity_retry)
          // The listener is set again on each bind. The debounced runnable looks up lastScreen
          // when it runs, not when it is bound.
          bind { _, _ ->
            // Debounce the retry button.
            button.setOnClickListener(Debouncers.debounceRunnable { lastScreen?.onRetry?.invoke() })
          }
        }
      }
      row<UiBalanceActivity.MessageRow, View> {
        create(R.layout.balance_activities_empty) {
          val label = view.findViewById<NohoLabel>(R.id.balance_activity_empty_text)
          bind { _, message ->
            label.setText(message.message)
            // Both branches reset the text appearance and the click listener, so a reused label
            // never keeps the link style or the click handler from a previous message.
            when (message.clickAction) {
              UiBalanceActivity.MessageRow.ClickAction.NoAction -> {
                label.apply(NohoLabel.Type.BODY)
                label.setOnClickListener(null)
              }
              UiBalanceActivity.MessageRow.ClickAction.OpenTransferReports -> {
                label.apply(
                  SquareTextAppearance.loadFromStyle(
                    view.context,
                    com.squareup.noho.R.style.TextAppearance_Widget_Noho_Row_ActionLink
                  )
                )
                label.setOnClickListener {
                  lastScreen?.onOpenTransferReports?.invoke(recyclerSavedInstance)
                }
              }
            }
          }
        }
        // Sets this row's edges to 0, overriding the default of 8 declared by the extension below.
        edges {
          edges = 0
        }
      }
      extension(
        EdgesExtensionSpec<UiBalanceActivity>().apply {
          // Every row type that does not set its own edges uses 8.
          default = 8
        }
      )
    }
  }

  override fun showRendering(
    rendering: DisplayActivitiesListChildScreenV1,
    viewEnvironment: ViewEnvironment
  ) {
    // Restore the scroll position only for the first rendering.
    if (lastScreen == null) {
      // Scroll state is restored only before the first rendering is stored. Later renderings leave
      // the current scroll position alone, so data updates do not move the list.
      recyclerView.layoutManager?.onRestoreInstanceState(rendering.recyclerSavedInstance)
    }
    lastScreen = rendering

    // Cleared on every rendering, so a new rendering stops the spinner that a pull started.
    pullToRefresh.isRefreshing = false
    when (val result = rendering.balanceActivityResult) {
      UiBalanceActivityResult.Loading -> showLoading()
      is UiBalanceActivityResult.Success -> showData(result, rendering)
    }
  }

  private fun showData(
    result: UiBalanceActivityResult.Success,
    rendering: DisplayActivitiesListChildScreenV1
  ) {
    loading.setGone()
    pullToRefresh.isEnabled = true
    // The listener is set again on each data rendering and captures that rendering's onRefresh
    // directly, not lastScreen.
    pullToRefresh.setOnRefreshListener { rendering.onRefresh() }
    // Replaces the whole data set with the new activity list on each successful rendering.
    recycler.update {
      data = result.activity.toDataSource()
    }
  }

  private fun showLoading() {
    // Pull-to-refresh is turned off and its listener removed while loading, and the list is
    // emptied so only the loading view shows.
    pullToRefresh.isEnabled = false
    pullToRefresh.setOnRefreshListener(null)
    loading.setVisible()
    recycler.clear()
  }

  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory,
    private val merchantImageHelper: MerchantImageHelper
  ) {
    /**
     * The coordinator calls this through factory::create with the inflated balance_activities_list
     * view.
     */
    fun create(view: View): DisplayActivitiesListChildNohoRunner =
      DisplayActivitiesListChildNohoRunner(view, recyclerFactory, merchantImageHelper)
  }

  /**
   * Delegates all binding behavior to RealLayoutBinding, using the screen's legacy key, the list
   * layout, a default ScreenHint and the real inflater.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    DisplayActivitiesListChildScreenV1::class.asLegacyScreenKey(),
    R.layout.balance_activities_list,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
    }
  )
}
