/*
 * Shows a restock screen for an itemized refund. Each RefundData emission rebuilds a list made of
 * one select-all row followed by one checkable row per restockable selected item, then sets up the
 * action bar from the rows' checked state. Row clicks toggle checks and keep the select-all row in
 * line. Each click then reports the checked rows to EventHandler as values taken from
 * indicesOfRestockableSelectedItems. bindViews must run in attach before any data is handled,
 * because later steps read the lateinit views.
 */
package com.squareup.activity.refund

import android.view.View
import android.widget.LinearLayout
import com.squareup.activity.R
import com.squareup.coordinators.Coordinator
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.util.rx2.debouncedOnClicked
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject

class RestockOnItemizedRefundCoordinator internal constructor(
  val eventHandler: EventHandler,
  val screenData: Observable<RefundData>,
  val moneyFormatter: Formatter<Money>
) : Coordinator() {
  interface EventHandler {
    fun onSkipRestockPressed()
    fun onNextPressedOnRestockOnItemizedRefundScreen()
    fun onItemSelectionForRestockChanged(selection: List<Int>)
    fun onBackPressed()

    /**
     * Called before an unchecked row gets checked.
     *
     * @return true if the row must stay unchecked; the selection is then left unchanged.
     */
    fun maybeShowDeprecatingInventoryApiScreen(): Boolean
  }

  private val MONEY_NOT_APPLICABLE = Money(-1, CurrencyCode.USD)

  private lateinit var actionBar: ActionBarView
  private lateinit var restockableItemList: LinearLayout

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)

    view.setBackHandler { eventHandler.onBackPressed() }

    // Rows are rebuilt only when the new RefundData is not equal to the previous one, so a
    // repeated emission keeps the current rows and their checks.
    screenData
        .distinctUntilChanged()
        .subscribe {
          // The list is filled first because configureActionBar reads the checked state of the
          // rows just built.
          populateRestockableItemList(view, it)
          configureActionBar(view)
        }
        .disposeOnDetach(view)
  }

  private fun bindViews(view: View) {
    actionBar = Views.findById(view, com.squareup.containerconstants.R.id.stable_action_bar)
    restockableItemList = view.findViewById<LinearLayout>(R.id.restockable_items)!!
  }

  private fun configureActionBar(view: View) {
    val config = MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW,
            view.getResources().getString(R.string.restock_items))
        .showUpButton {
          eventHandler.onBackPressed()
        }
    // The action bar shows Next while at least one item row is checked, and Skip otherwise. It is
    // only rebuilt when new data arrives, not on each click.
    actionBar.presenter.setConfig(
        if (isAnyItemizationSelectedForRestock()) {
          config.setPrimaryButtonText(view.getResources().getString(com.squareup.common.strings.R.string.next))
              .showPrimaryButton {
                eventHandler.onNextPressedOnRestockOnItemizedRefundScreen()
              }
              .build()
        } else {
          config.setSecondaryButtonTextNoGlyph(
              view.getResources().getString(R.string.restock_skip_restock))
              .setSecondaryButtonTextColors(com.squareup.marin.R.color.marin_blue)
              .showSecondaryButton {
                eventHandler.onSkipRestockPressed()
              }
              .build()
        })
  }

  private fun populateRestockableItemList(view: View, data: RefundData) {
    val indicesOfRestockableSelectedItems = data.indicesOfRestockableSelectedItems
    val indicesOfSelectedItems = data.selectedIndices
    val rowFactory = ItemizationRow.Factory(restockableItemList, moneyFormatter)

    // At least one restockable selected item is required; an empty list throws
    // IllegalStateException.
    check(!indicesOfRestockableSelectedItems.isEmpty())

    restockableItemList.removeAllViews()

    val selectAllRow = rowFactory.newRow(ItemizationDetails(
        view.getResources().getString(R.string.restock_select_all_items),
        MONEY_NOT_APPLICABLE
    ), true)
    // Starts checked only when every restockable item is marked for restock. For example, 3 of 3
    // gives checked, and 2 of 3 gives unchecked.
    selectAllRow.checked =
        data.restockIndices.size == indicesOfRestockableSelectedItems.size
    selectAllRow.debouncedOnClicked
        .subscribe {
          // Unchecking always goes ahead. Checking first asks the handler, and a true result
          // leaves every row unchanged.
          if (selectAllRow.checked || !eventHandler.maybeShowDeprecatingInventoryApiScreen()) {
            selectAllRow.toggle()
            val newState = selectAllRow.checked
            // Index 0 is the select-all row itself, so the loop sets only the item rows.
            for (i in 1 until restockableItemList.childCount) {
              (restockableItemList.getChildAt(i) as ItemizationRow).checked = newState
            }
            itemSelectionChanged(indicesOfRestockableSelectedItems)
          }
        }
    restockableItemList.addView(selectAllRow)

    for (itemIndex in indicesOfRestockableSelectedItems) {
      // itemIndex indexes selectedIndices, and that value indexes itemizationDetails. For example,
      // with selectedIndices [4, 7, 9], itemIndex 1 reads itemizationDetails[7].
      val details = data.itemizationDetails[indicesOfSelectedItems[itemIndex]]
      val row = rowFactory.newRow(details, true)
      row.checked = data.restockIndices.contains(itemIndex)
      row.debouncedOnClicked
          .subscribe {
            if (row.checked || !eventHandler.maybeShowDeprecatingInventoryApiScreen()) {
              row.toggle()
              // Any single-row click clears select-all, even one that checks the last unchecked
              // row.
              selectAllRow.checked = false
              itemSelectionChanged(indicesOfRestockableSelectedItems)
            }
          }
      restockableItemList.addView(row)
    }
  }

  /** Item at index 0 is 'select all', item at index N+1 is the Nth restockable selected item.  */
  private fun itemSelectionChanged(indicesOfRestockableSelectedItems: List<Int>) {
    // Row i maps to position i - 1 in the restockable list. For example, with restockable [0, 2,
    // 5] and rows 1 and 3 checked, the handler receives [0, 5].
    eventHandler
        .onItemSelectionForRestockChanged((1 until restockableItemList.childCount)
            .filter { i -> (restockableItemList.getChildAt(i) as ItemizationRow).checked }
            .map { it -> it - 1 }
            .map { indicesOfRestockableSelectedItems[it] })
  }

  /**
   * Skips the select-all row at index 0.
   */
  private fun isAnyItemizationSelectedForRestock(): Boolean {
    return (1 until restockableItemList.childCount)
        .any { (restockableItemList.getChildAt(it) as ItemizationRow).checked }
  }

  /**
   * Injects the money formatter; callers supply the handler and the data stream for each screen.
   */
  class Factory @Inject constructor(private val moneyFormatter: Formatter<Money>) {
    fun create(
      eventHandler: EventHandler,
      screenData: Observable<RefundData>
    ): RestockOnItemizedRefundCoordinator =
      RestockOnItemizedRefundCoordinator(eventHandler, screenData, moneyFormatter)
  }
}
