/*
 * Drives the discount edit screen. It starts from the incoming discount or a restored snapshot,
 * and on each render turns the current EditDiscountState into an EditDiscountScreenModel. Each UI
 * callback is wired to an event handler that either copies the state with one change, which leads
 * to a new render, or emits an EditDiscountsOutput for the parent. Snapshots go through the
 * Parcelable form of EditDiscountState.
 */
package com.squareup.discounts.edit

import android.text.method.DigitsKeyListener
import com.squareup.discounts.AmountType
import com.squareup.discounts.Discount
import com.squareup.discounts.edit.EditDiscountsOutput.BackFromEditDiscounts
import com.squareup.discounts.edit.EditDiscountsOutput.CreateFromEditDiscount
import com.squareup.discounts.edit.EditDiscountsOutput.UpdateFromEditDiscount
import com.squareup.discounts.isComplete
import com.squareup.discounts.toSavableDiscount
import com.squareup.money.ForMoney
import com.squareup.text.ForPercentage
import com.squareup.text.SelectableTextScrubber
import com.squareup.ui.market.compat.extension.toMarketTextFormatter
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class EditDiscountsWorkflow @Inject constructor(
  @ForMoney
  val moneyScrubber: SelectableTextScrubber,
  @ForMoney
  val moneyKeyListener: DigitsKeyListener,
  @ForPercentage
  val percentageScrubber: SelectableTextScrubber,
  @ForPercentage
  val percentageKeyListener: DigitsKeyListener
) : StatefulWorkflow<Discount, EditDiscountState, EditDiscountsOutput, EditDiscountScreenModel>() {
  override fun initialState(
    props: Discount,
    snapshot: Snapshot?
  ): EditDiscountState {
    // A restored snapshot takes priority over props. Only without one does editing start from the
    // incoming discount, with the dropdown closed and both text fields empty.
    return snapshot?.toParcelable<EditDiscountState>() ?: EditDiscountState(discount = props)
  }

  override fun render(
    renderProps: Discount,
    renderState: EditDiscountState,
    context: RenderContext
  ): EditDiscountScreenModel {
    // Destructuring follows the data class's property order, so reordering those properties would
    // swap these values without a compile error.
    val (discount, isAmountTypeDropdownExpanded, discountName, discountAmount) = renderState
    return with(discount) {
      // An empty id marks a discount that has not been saved yet. onSave uses the same test to
      // choose between Create and Update.
      EditDiscountScreenModel(
          isNewDiscount = id.isEmpty(),
          isSaveEnabled = isComplete(),
          discountName = name,
          discountNameState = MarketValidatedFieldState(
              fieldState = discountName,
              null,
              null,
              null,
              textChangedProvider = context.eventHandler { newDiscountNameState ->
                setState(state.copy(discountName = newDiscountNameState))
              }
          ),
          onAmountTypeDropdownTapped = context.eventHandler {
            // Flips the flag held in the state when the event arrives, not the value captured at
            // render time.
            setState(
                state.copy(isAmountTypeDropdownExpanded = !state.isAmountTypeDropdownExpanded)
            )
          },
          isAmountTypeDropdownExpanded = isAmountTypeDropdownExpanded,
          amountType = amountType,
          onSelectAmountType = context.eventHandler { newAmountType: AmountType ->
            setState(
                state.copy(
                    discount = discount.copy(amountType = newAmountType),
                    isAmountTypeDropdownExpanded = false
                )
            )
          },
          isAmountEnabled = amountType == AmountType.FixedAmount ||
              amountType == AmountType.FixedPercentage,
          amountState = MarketValidatedFieldState(
              fieldState = discountAmount,
              null,
              null,
              null,
              textChangedProvider = context.eventHandler { newDiscountAmount ->
                setState(state.copy(discountAmount = newDiscountAmount))
              }
          ),
          amountTextFormatter = when (amountType) {
            // Fixed money and fixed percentage amounts each get a matching formatter here and a
            // matching key listener below. Any other amount type gets neither, and isAmountEnabled
            // is false for it.
            AmountType.FixedAmount -> moneyScrubber.toMarketTextFormatter()
            AmountType.FixedPercentage -> percentageScrubber.toMarketTextFormatter()
            else -> null
          },
          amountKeyListener = when (amountType) {
            AmountType.FixedAmount -> moneyKeyListener
            AmountType.FixedPercentage -> percentageKeyListener
            else -> null
          },
          onSave = context.eventHandler {
            // Emits the discount as it stood at this render, passed through toSavableDiscount. The
            // state is left unchanged.
            setOutput(
                if (id.isEmpty()) {
                  CreateFromEditDiscount(toSavableDiscount())
                } else {
                  UpdateFromEditDiscount(toSavableDiscount())
                }
            )
          },
          onBack = context.eventHandler {
            // Leaving only emits an output and leaves the state untouched for the parent to
            // handle.
            setOutput(BackFromEditDiscounts)
          }
      )
    }
  }

  /**
   * The Parcelable snapshot written here is what initialState reads back with toParcelable.
   */
  override fun snapshotState(state: EditDiscountState): Snapshot {
    return state.toSnapshot()
  }
}
