/*
 * Shows a radio list of cancellation reasons and an action bar that confirms the cancellation. On
 * attach, the views are bound and the recycler is built once with a fixed data source. Each screen
 * emission then refreshes the stored screen, the read-only and back flags, the action bar and the
 * back handler. The chosen reason lives only in this coordinator, and a tap on a row updates it,
 * re-binds the rows and rebuilds the action bar. Confirming sends the chosen reason back through
 * the screen's event handler.
 */
package com.squareup.ui.orderhub.order.cancellation.cancellationreason

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.coordinators.Coordinator
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.DataSource
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.toDataSource
import com.squareup.debounce.onClickDebounced
import com.squareup.noho.CheckType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.ordermanagerdata.proto.getReasonName
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Res
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject

class OrderHubCancellationReasonCoordinator @Inject constructor(
  private val res: Res,
  private val recyclerFactory: RecyclerFactory,
  private val screens: Observable<Screen<*, *>>
) : Coordinator() {

  private lateinit var actionBar: NohoActionBar
  private lateinit var mainView: View
  /**
   * Set on the first emission; updateActionBar and the row click handlers read it, so they must
   * not run before a screen has arrived.
   */
  private lateinit var screen: OrderCancellationReasonScreen
  private var isReadOnly: Boolean = false
  private var canGoBack: Boolean = false
  private lateinit var cancellationReasonsList: Recycler<CancellationReasonRowType>
  /**
   * Not reset when a new screen arrives, so a selection survives updates of the screen data.
   */
  private var chosenReason: CancellationReason? = null

  override fun attach(view: View) {
    bindViews(view)

    screens
        .subscribeWith(view) {
          // Any other rendering type fails this cast with a ClassCastException.
          val rendering = it.unwrapLayerRendering as OrderCancellationReasonScreen
          updateViews(rendering)
        }
  }

  private fun bindViews(view: View) {
    mainView = view
    actionBar = view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)

    createRecycler(view)
  }

  private fun updateViews(screen: OrderCancellationReasonScreen) {
    this.screen = screen

    val data = screen.data
    this.isReadOnly = data.isReadOnly
    this.canGoBack = data.canGoBack

    updateActionBar()

    // The system back gesture sends the same event as the up button.
    mainView.setBackHandler {
      screen.onEvent(OrderCancellationReasonScreen.Event.GoBackFromCancellationReason)
    }
  }

  private fun updateActionBar() {
    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitle(actionBarHeaderTitle())
            .setUpButton(if (canGoBack) UpIcon.BACK_ARROW else UpIcon.X) {
              screen.onEvent(OrderCancellationReasonScreen.Event.GoBackFromCancellationReason)
            }
            .setActionButton(
                NohoActionButtonStyle.PRIMARY,
                actionBarHeaderTitle(),
                !isReadOnly && chosenReason != null
            ) {
              screen.onEvent(
                  OrderCancellationReasonScreen.Event.CancelItemsWithReason(requireNotNull(chosenReason)))
            }
            .build()
    )
  }

  /**
   * Used both as the action bar title and as the label of the confirm button.
   */
  private fun actionBarHeaderTitle(): ResourceString =
    if (screen.data.cancelItems) {
      ResourceString(R.string.orderhub_order_cancelation_cancel_items_header)
    } else {
      ResourceString(R.string.orderhub_order_cancelation_cancel_orders_header)
    }

  private fun createRecycler(coordinatorView: View) {
    val recyclerView =
      coordinatorView.findViewById<RecyclerView>(R.id.orderhub_order_cancelation_reason_recycler_view)
    cancellationReasonsList =
      Recycler.adopt<CancellationReasonRowType>(recyclerView) {
        mainDispatcher = recyclerFactory.mainDispatcher
        backgroundDispatcher = recyclerFactory.backgroundDispatcher

        // Title row at the top of the list
        row(
            StandardRowSpec<CancellationReasonRowType, CancellationReasonRowType.TitleRow, LinearLayout> {
              it is CancellationReasonRowType.TitleRow
            }.apply {
              create(R.layout.orderhub_recycler_title_row) {
                val titleView = view.findViewById<TextView>(R.id.orderhub_recycler_title_row)

                bind { _, _ ->
                  titleView.text = res.getString(R.string.orderhub_order_cancelation_select_a_reason)
                }
              }
            }
        )

        // Row for cancellation reasons
        row(
            BinderRowSpec<CancellationReasonRowType, CancellationReasonRowType.CancellationReasonRow,
                NohoCheckableRow>(
                { it is CancellationReasonRowType.CancellationReasonRow },
                { creatorContext ->
                  NohoCheckableRow(creatorContext.context).apply {
                    this.type = CheckType.RADIO
                  }
                }
            ).apply {
              // isChecked compares each row's reason with chosenReason, so re-binding a row is
              // what moves the radio check.
              bind { index, item, row ->
                row.label = item.cancellationReason.getReasonName(res)
                row.description = inventorySubtext(item.cancellationReason, res)
                row.isChecked = item.cancellationReason == chosenReason
                row.onClickDebounced {
                  // Re-binds every row from index 1 on, skipping the title row at index 0, so the
                  // previously checked row unchecks. With the four-row data source this is
                  // refresh(1, 3).
                  cancellationReasonsList.refresh(1, cancellationReasonsList.data.size - 1)
                  chosenReason = item.cancellationReason
                  // Re-binds the tapped row so it shows as checked.
                  cancellationReasonsList.refresh(index)
                  // Rebuilding the config re-evaluates whether the confirm button is enabled now
                  // that a reason exists.
                  updateActionBar()
                }
              }
            }
        )

        extension(EdgesExtensionSpec<CancellationReasonRowType>().apply {
          default = 10
        })
      }

    // The list content is fixed and never comes from the screen data.
    cancellationReasonsList.update {
      data = CANCELLATION_REASON_DATA_SOURCE
    }
  }

  /**
   * The when has no else branch, so every new CancellationReason value needs its own branch here.
   * NOT_IN_STOCK reports lost inventory, while the other two reasons report a restock.
   */
  private fun inventorySubtext(
    reason: CancellationReason,
    res: Res
  ): String = when (reason) {
    CancellationReason.NOT_IN_STOCK -> res.getString(R.string.orderhub_order_cancelation_inventory_lost)
    CancellationReason.CUSTOMER_REQUEST -> res.getString(R.string.orderhub_order_cancelation_inventory_restocked)
    CancellationReason.OTHER -> res.getString(R.string.orderhub_order_cancelation_inventory_restocked)
  }

  /**
   * Res and RecyclerFactory come from injection, while the screens stream is supplied separately
   * for each coordinator.
   */
  class Factory @Inject constructor(
    private val res: Res,
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(screens: Observable<Screen<*, *>>) = OrderHubCancellationReasonCoordinator(
        res, recyclerFactory, screens)
  }

  /**
   * Lets the recycler pick between the title spec and the reason spec by checking the item type.
   */
  internal sealed class CancellationReasonRowType {

    object TitleRow : CancellationReasonRowType()
    data class CancellationReasonRow(val cancellationReason: CancellationReason) : CancellationReasonRowType()
  }

  companion object {
    /**
     * The title must stay first, because the refresh in the click handler starts at index 1 and
     * assumes that every later row is a reason.
     */
    internal val CANCELLATION_REASON_DATA_SOURCE: DataSource<CancellationReasonRowType> =
      listOf<CancellationReasonRowType>(
          CancellationReasonRowType.TitleRow,
          CancellationReasonRowType.CancellationReasonRow(CancellationReason.NOT_IN_STOCK),
          CancellationReasonRowType.CancellationReasonRow(CancellationReason.CUSTOMER_REQUEST),
          CancellationReasonRowType.CancellationReasonRow(CancellationReason.OTHER)
      ).toDataSource()
  }
}
