/*
 * Renders a dispute detail screen into an inflated layout, switching between a loading spinner, an
 * error message with a retry button, and a recycler list of dispute rows. Each new rendering
 * passes through showUpdatedDisplayDataRendering, which sets up back handling and the action bar
 * and then sends the display data to one of three show methods. Those methods toggle the same
 * shared views (swipe-to-refresh, progress bar, error view and recycler), and each one hides or
 * clears the views that belong to the other states. Row taps, refresh and retry read their
 * callbacks from currentRendering when the event fires, so they always reach the latest rendering.
 * Factory and Binding tie the runner to its layout and screen key.
 */
package com.squareup.balance.squarecard.disputes.detail

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.squareup.balance.squarecard.disputes.detail.SquareCardDisputeRow.DisputeDetailRow
import com.squareup.balance.squarecard.disputes.detail.SquareCardDisputeRow.DisputeEventRow
import com.squareup.balance.squarecard.disputes.detail.SquareCardDisputeRow.ProgressTitleRow
import com.squareup.balance.squarecard.disputes.detail.SquareCardDisputeRow.SelectableDisputeEventRow
import com.squareup.balance.squarecard.disputes.detail.SquareCardDisputesDetailScreenData.DetailsData
import com.squareup.balance.squarecard.disputes.detail.SquareCardDisputesDetailScreenData.Failure
import com.squareup.balance.squarecard.disputes.detail.SquareCardDisputesDetailScreenData.Loading
import com.squareup.balance.squarecard.disputes.impl.R
import com.squareup.balance.squarecard.disputes.ui.IconHelper
import com.squareup.cycler.ItemComparator
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoMessageView
import com.squareup.noho.NohoRow
import com.squareup.noho.R as NohoCommonR
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.edges
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.findById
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
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import javax.inject.Inject

/**
 * Turns each SquareCardDisputesDetailScreen rendering into view state. It holds view references
 * looked up once from the inflated layout, so the layout must contain every id used here.
 */
@Suppress("TooManyFunctions")
class SquareCardDisputesDetailRunner(
  private val view: View,
  recyclerFactory: RecyclerFactory
) : DisplayDataLayoutRunner<
  SquareCardDisputesDetailScreenData,
  SquareCardDisputesDetailScreen
  >() {
  private val actionBar = NohoActionBar.findIn(view)
  private val recyclerView: RecyclerView =
    view.findViewById(R.id.square_card_disputes_detail_event_list)
  private val loadingView: ProgressBar = view.findViewById(R.id.square_card_disputes_detail_loading)
  private val errorView: NohoMessageView = view.findViewById(R.id.square_card_disputes_detail_error)
  private val swipeToRefresh = view.findById<SwipeRefreshLayout>(
    R.id.square_card_disputes_detail_swipe_to_refresh
  )
  // Pixel sizes are read once at construction. The detail sizes go to the merchant header icon,
  // and the row sizes go to the event row icons.
  private val rowIconSize: Int =
    view.resources.getDimensionPixelSize(R.dimen.square_card_disputes_item_image_size)
  private val detailIconSize: Int =
    view.resources.getDimensionPixelSize(R.dimen.square_card_disputes_item_detail_image_size)
  private val merchantIconPadding: Int =
    view.resources.getDimensionPixelSize(R.dimen.square_card_disputes_merchant_image_padding)
  private val rowIconPadding: Int =
    view.resources.getDimensionPixelSize(R.dimen.square_card_disputes_item_image_padding)
  // Assigned in init, because the row bindings set up there use the pixel sizes declared above.
  private val recycler: Recycler<SquareCardDisputeRow>

  init {
    recycler = recyclerFactory.adopt(recyclerView) {
      itemComparator = object : ItemComparator<SquareCardDisputeRow> {
        // Selectable rows compare id, event and selection, so toggling isSelected on an unchanged
        // event still rebinds the row. Every other row compares only id. For example, a
        // DisputeEventRow whose description changes but whose id stays the same is treated as
        // unchanged and is not rebound.
        override fun areSameContent(oldItem: SquareCardDisputeRow, newItem: SquareCardDisputeRow) =
          @Suppress("DIFFERENT_NAMES_FOR_THE_SAME_PARAMETER_IN_SUPERTYPE")
          if (oldItem is SelectableDisputeEventRow &&
            newItem is SelectableDisputeEventRow
          ) {
            oldItem.id == newItem.id &&
              oldItem.disputeEvent == newItem.disputeEvent &&
              oldItem.isSelected == newItem.isSelected
          } else {
            oldItem.id == newItem.id
          }

        // Identity is id only, so the list diff treats rows with equal ids as the same item even
        // across different row types.
        override fun areSameIdentity(oldItem: SquareCardDisputeRow, newItem: SquareCardDisputeRow) =
          oldItem.id == newItem.id
      }

      row<DisputeDetailRow, View> {
        create(R.layout.disputes_detail_merchant_row) {
          val merchantIconView: ImageView =
            view.findViewById(R.id.square_card_disputes_detail_merchant_icon)
          val disputeAmountView: TextView =
            view.findViewById(R.id.square_card_disputes_detail_dispute_amount)
          val merchantNameView: TextView =
            view.findViewById(R.id.square_card_disputes_detail_merchant_name)
          val disputeStatusView: TextView =
            view.findViewById(R.id.square_card_disputes_detail_status)

          // A null status leaves the status TextView with null text rather than keeping the
          // previous value.
          bind { _, rowData ->
            val dispute = rowData.dispute
            merchantNameView.text = dispute.merchantName.evaluate(view.context)
            disputeAmountView.text = dispute.amount
            disputeStatusView.text = dispute.status?.evaluate(view.context)
            IconHelper.setIcon(merchantIconView, detailIconSize, merchantIconPadding, dispute)
          }
        }
        // Sets this row type's edges to zero.
        edges { edges = 0 }
      }

      row<SelectableDisputeEventRow, NohoRow>(
        matching = { it is SelectableDisputeEventRow },
        create = { NohoRow(it.context) }
      ) {
        bind { _, rowData, view ->
          val disputeEvent = rowData.disputeEvent

          view.label = disputeEvent.title?.evaluate(view.context)
          // A selected event shows its evaluated description, and an unselected one shows the
          // eventAt string as it is.
          view.description = if (rowData.isSelected) {
            disputeEvent.description?.evaluate(view.context)
          } else {
            disputeEvent.eventAt
          }
          // A null is passed where the merchant header passes the dispute, and the event's own
          // background and icon resources are supplied instead.
          view.icon = NohoRow.Icon.ManualIcon { iconView ->
            IconHelper.setIcon(
              iconView,
              rowIconSize,
              rowIconPadding,
              null,
              disputeEvent.iconBackgroundRes,
              disputeEvent.iconRes
            )
          }
          view.labelAppearanceId = disputeEvent.labelStyleRes
          view.descriptionAppearanceId = disputeEvent.descriptionStyleRes
          // The listener is replaced on every bind. Because it reads currentRendering at click
          // time, a tap reports this row's data to the newest selection callback.
          view.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(v: View) {
              currentRendering.onSelectDisputeEvent.invoke(rowData)
            }
          })
        }
      }

      // Works like the selectable row, except the description is always shown and no click
      // listener is attached.
      row<DisputeEventRow, NohoRow>(
        matching = { it is DisputeEventRow },
        create = { NohoRow(it.context) }
      ) {
        bind { _, rowData, view ->
          val disputeEvent = rowData.disputeEvent

          view.label = disputeEvent.title?.evaluate(view.context)
          view.description = disputeEvent.description?.evaluate(view.context)
          view.icon = NohoRow.Icon.ManualIcon { iconView ->
            IconHelper.setIcon(
              iconView,
              rowIconSize,
              rowIconPadding,
              null,
              disputeEvent.iconBackgroundRes,
              disputeEvent.iconRes
            )
          }
          view.labelAppearanceId = disputeEvent.labelStyleRes
          view.descriptionAppearanceId = disputeEvent.descriptionStyleRes
        }
      }

      row<ProgressTitleRow, NohoRow>(
        matching = { it is ProgressTitleRow },
        create = { NohoRow(it.context) }
      ) {
        bind { _, rowData, view ->
          view.labelAppearanceId = NohoCommonR.style.TextAppearance_Widget_Noho_Label_Heading2
          view.label = rowData.label.evaluate(view.context)
        }
      }
    }
  }

  // Runs for every rendering, so the back handler and action bar are refreshed even when only the
  // display data changed.
  override fun showUpdatedDisplayDataRendering(viewEnvironment: ViewEnvironment) {
    view.setBackHandler(currentRendering.onBack)
    setupActionBar()
    setCurrentScreen(currentRendering.displayData)
  }

  private fun setCurrentScreen(screen: SquareCardDisputesDetailScreenData) {
    when (screen) {
      // A throbber that shows and spins while loading.
      Loading -> showLoading()

      // The UI for an error.
      Failure -> showError()

      // The actual dispute data.
      is DetailsData -> showData(screen.disputeEventRows)
    }
  }

  // Hides both the loading and error states before swapping in the new rows. The recycler then
  // diffs them against the previous list using the comparator above.
  private fun showData(rows: List<SquareCardDisputeRow>) {
    hideLoading()
    hideError()
    recycler.update { data = rows.toDataSource() }
  }

  // Turns pull-to-refresh back on and stops its spinner, so a pull that started a refresh ends
  // once data or an error arrives. The listener is set again on each call, but it always calls
  // onRefresh through currentRendering.
  private fun hideLoading() {
    swipeToRefresh.isEnabled = true
    swipeToRefresh.isRefreshing = false
    swipeToRefresh.setOnRefreshListener { currentRendering.onRefresh.invoke() }
    loadingView.setGone()
  }

  // Pull-to-refresh is disabled and its listener removed while the full-screen progress bar shows,
  // so a second refresh cannot start mid-load. Old rows are cleared as well.
  private fun showLoading() {
    swipeToRefresh.isEnabled = false
    swipeToRefresh.setOnRefreshListener(null)
    loadingView.setVisible()
    recycler.clear()
    hideError()
  }

  // Calling hideLoading here also re-enables pull-to-refresh, so after a failure the user can
  // retry either by pulling or with the primary button.
  private fun showError() {
    recycler.clear()
    errorView.setVisible()
    hideLoading()

    // Debounced so that quick repeated taps on the retry button do not fire several refreshes.
    errorView.setPrimaryButtonOnClickListener(Debouncers.debounce {
      currentRendering.onRefresh.invoke()
    })
  }

  private fun hideError() {
    errorView.setGone()
  }

  private fun setupActionBar() {
    // The new config starts from the existing one, so any settings this method does not touch
    // carry over between renderings.
    val actionBarConfig = actionBar.config.buildUpon()
    actionBarConfig.setTitle(ResourceString(R.string.square_card_dispute_detail))
    actionBarConfig.setUpButton(UpIcon.BACK_ARROW) {
      currentRendering.onBack.invoke()
    }
    actionBar.config = actionBarConfig.build()
  }

  // Injected factory that supplies the RecyclerFactory, leaving only the inflated view to be given
  // at creation time.
  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(view: View) = SquareCardDisputesDetailRunner(view, recyclerFactory)
  }

  // Registers the disputes detail layout under the screen's legacy key. A LayoutRunnerCoordinator
  // then builds one runner per view through Factory.create.
  @OptIn(WorkflowUiExperimentalApi::class)
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      key = SquareCardDisputesDetailScreen::class.asLegacyScreenKey(),
      layoutId = R.layout.disputes_detail_layout,
      hint = ScreenHint(),
      inflater = InflaterDelegate.Real,
      coordinatorForScreens = { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )
}
