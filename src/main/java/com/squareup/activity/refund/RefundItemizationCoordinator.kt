/*
 * Draws the first refund screen from a stream of RefundData and sends every input (mode switch,
 * typed amount, item taps, next, cancel) to the event handler instead of changing the shown state
 * itself. The next emission then redraws the screen, so the view only follows the state. The
 * attach order matters: views are bound before the subscription starts, and the amount scrubber
 * and text watcher are set up on the first emission. Detach removes the listeners and the item
 * rows, so a later attach starts from an empty list.
 */
package com.squareup.activity.refund

import android.text.Editable
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.squareup.activity.R
import com.squareup.coordinators.Coordinator
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.money.MaxMoneyScrubber
import com.squareup.money.PriceLocaleHelper
import com.squareup.protos.common.Money
import com.squareup.text.EmptyTextWatcher
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.util.rx2.debouncedOnClicked
import com.squareup.widgets.OnScreenRectangleEditText
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The first refund screen: the merchant refunds a typed amount, at most what the bill can still
 * give back, or picks the items to refund. Items refunded earlier are listed apart.
 */
class RefundItemizationCoordinator internal constructor(
  private val res: Res,
  private val data: Observable<RefundData>,
  private val eventHandler: RefundItemizationEventHandler,
  private val priceLocaleHelper: PriceLocaleHelper,
  private val moneyFormatter: Formatter<Money>
) : Coordinator() {

  interface RefundItemizationEventHandler {
    fun onCancelRefundPressed()
    fun onNextPressed()
    fun onRefundModeSelected(mode: RefundMode)
    fun onItemsSelected(selectedIndices: List<Int>)
    fun onRefundAmountChanged(refundMoney: Money)
  }

  private lateinit var actionBar: ActionBarView
  private lateinit var modeGroup: RadioGroup
  private lateinit var amountContainer: View
  private lateinit var itemsContainer: View
  private lateinit var amountEditor: OnScreenRectangleEditText
  private lateinit var amountMax: TextView
  private lateinit var items: LinearLayout
  private lateinit var refundedItemsContainer: View
  private lateinit var refundedItems: LinearLayout
  private var amountScrubber: MaxMoneyScrubber? = null

  private val amountWatcher = object : EmptyTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
      // Text that extractMoney can't turn into money, so that it returns null, is not reported,
      // and the state keeps its last amount.
      priceLocaleHelper.extractMoney(editable.toString())
          ?.let { eventHandler.onRefundAmountChanged(it) }
    }
  }

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)
    // When the scrubber already exists from an earlier attach, the watcher that detach removed is
    // put back here. On the first attach, configureAmount adds it only after setting the starting
    // text, so that text is not reported back as a change.
    if (amountScrubber != null) amountEditor.addTextChangedListener(amountWatcher)
    view.setBackHandler { eventHandler.onCancelRefundPressed() }
    // This listener also fires when updateView calls check, and then reports the mode the state
    // already holds.
    modeGroup.setOnCheckedChangeListener { _, checkedId ->
      eventHandler.onRefundModeSelected(
          if (checkedId == R.id.items_button) RefundMode.ITEMS else RefundMode.AMOUNT
      )
    }
    // RefundData is a data class, so an emission equal to the last one is skipped and causes no
    // redraw.
    data.distinctUntilChanged()
        .subscribe { updateView(it) }
        .disposeOnDetach(view)
  }

  override fun detach(view: View) {
    modeGroup.setOnCheckedChangeListener(null)
    amountEditor.removeTextChangedListener(amountWatcher)
    items.removeAllViews()
    refundedItems.removeAllViews()
    super.detach(view)
  }

  private fun updateView(data: RefundData) {
    configureActionBar(data)
    val itemsMode = data.refundMode == RefundMode.ITEMS
    val checkedId = if (itemsMode) R.id.items_button else R.id.amount_button
    // The guard avoids calling check, and so firing the listener, when the group already shows the
    // mode.
    if (modeGroup.checkedRadioButtonId != checkedId) modeGroup.check(checkedId)
    Views.setVisibleOrGone(amountContainer, !itemsMode)
    Views.setVisibleOrGone(itemsContainer, itemsMode)
    configureAmount(data)
    configureItems(data)
    configureRefundedItems(data)
  }

  private fun configureActionBar(data: RefundData) {
    // Next is enabled only when 0 < displayRefundMoney ≤ refundableAmount. For example, with 50.00
    // still refundable and items selected totalling 60.00, it stays disabled.
    actionBar.presenter.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(
                GlyphTypeface.Glyph.X,
                res.phrase(R.string.refund_amount)
                    .put("amount", moneyFormatter.format(data.displayRefundMoney))
                    .format()
            )
            .showUpButton { eventHandler.onCancelRefundPressed() }
            .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.next))
            .setPrimaryButtonEnabled(
                data.displayRefundMoney.amount > 0 &&
                    data.displayRefundMoney.amount <= data.refundableAmount.amount
            )
            .showPrimaryButton { eventHandler.onNextPressed() }
            .build()
    )
  }

  /** The typed amount is capped at what the bill can still give back. */
  private fun configureAmount(data: RefundData) {
    val scrubber = amountScrubber
    // The scrubber is created once, on the first emission. Later emissions only move its maximum.
    // Text is set only for a positive amount, so a zero amount shows the hint instead.
    if (scrubber == null) {
      amountScrubber = MaxMoneyScrubber(priceLocaleHelper, moneyFormatter, data.refundableAmount)
          .also { priceLocaleHelper.configure(amountEditor).addScrubber(it) }
      if (data.amountMoney.amount > 0) {
        amountEditor.setText(moneyFormatter.format(data.amountMoney))
      }
      amountEditor.hint = moneyFormatter.format(data.zeroMoney)
      amountEditor.addTextChangedListener(amountWatcher)
    } else {
      scrubber.setMax(data.refundableAmount)
    }
    amountMax.text = res.phrase(R.string.refund_amount_max)
        .put("amount", moneyFormatter.format(data.refundableAmount))
        .format()
  }

  /** One checkable row per item; the rows are built once and then follow the selection. */
  private fun configureItems(data: RefundData) {
    // The rows are rebuilt only when the count differs, as it does after detach empties the list.
    // A tap toggles the row and then reports the indexes of every checked row: with row 1 checked,
    // tapping row 2 sends [1, 2].
    if (items.childCount != data.itemizationDetails.size) {
      items.removeAllViews()
      val rowFactory = ItemizationRow.Factory(items, moneyFormatter)
      data.itemizationDetails.forEach { details ->
        val row = rowFactory.newRow(details, true)
        row.debouncedOnClicked.subscribe {
          row.toggle()
          eventHandler.onItemsSelected(
              (0 until items.childCount).filter { (items.getChildAt(it) as ItemizationRow).checked }
          )
        }
        items.addView(row)
      }
    }
    // The check boxes are then reset from selectedIndices, so the handler's choice wins over the
    // local toggle.
    for (i in 0 until items.childCount) {
      (items.getChildAt(i) as ItemizationRow).checked = data.selectedIndices.contains(i)
    }
  }

  private fun configureRefundedItems(data: RefundData) {
    // The rows for earlier refunds are rebuilt on every emission, since they are not checkable and
    // keep no state.
    Views.setVisibleOrGone(refundedItemsContainer, data.refundedItemizationDetails.isNotEmpty())
    refundedItems.removeAllViews()
    data.refundedItemizationDetails.forEach {
      refundedItems.addView(RefundedItemizationRow.newRow(it, refundedItems, moneyFormatter))
    }
  }

  private fun bindViews(view: View) {
    actionBar = Views.findById(view, com.squareup.containerconstants.R.id.stable_action_bar)
    modeGroup = Views.findById(view, R.id.refund_type_radio_group)
    amountContainer = Views.findById(view, R.id.amount_container)
    itemsContainer = Views.findById(view, R.id.items_container)
    amountEditor = Views.findById(view, R.id.refund_amount_editor)
    amountMax = Views.findById(view, R.id.refund_amount_max)
    items = Views.findById(view, R.id.items)
    refundedItemsContainer = Views.findById(view, R.id.refunded_items_container)
    refundedItems = Views.findById(view, R.id.refunded_items)
  }

  /**
   * Holds the shared dependencies, and the caller supplies the per-screen state stream and
   * handler.
   */
  class Factory @Inject constructor(
    private val res: Res,
    private val priceLocaleHelper: PriceLocaleHelper,
    private val moneyFormatter: Formatter<Money>
  ) {
    fun create(
      data: Observable<RefundData>,
      eventHandler: RefundItemizationEventHandler
    ): RefundItemizationCoordinator =
      RefundItemizationCoordinator(res, data, eventHandler, priceLocaleHelper, moneyFormatter)
  }
}
