/*
 * Sets up a line item row's quantity text field. Each update decides whether the field is enabled,
 * and the one-time setup makes it numeric and styles it. When the field loses focus, setup submits
 * the typed text through handleQuantityUpdate.
 */
package com.squareup.ui.orderhub.order.itemselection

import android.text.InputType
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext.MosaicItemParams
import com.squareup.ui.market.ui.mosaic.field.MarketTextField
import com.squareup.util.Views

internal class ItemRowQuantityField(
  private val item: OrderItemSelectionMosaicLineItem,
  private val rendering: OrderItemSelectionMosaicScreen
) : (MarketTextField.Model<MosaicItemParams>) -> Unit {
  override fun invoke(marketTextField: MarketTextField.Model<MosaicItemParams>) {
    // The field stays enabled while it has focus, so an edit in progress is not cut off when the
    // item is unselected.
    marketTextField.custom { qtyField ->
      qtyField.isEnabled = item.isSelected || qtyField.hasFocus()
    }

    // The input type, styling and focus listener are placed in customOnce rather than custom, so
    // they are not reapplied on every update.
    marketTextField.customOnce { qtyField ->
      qtyField.inputType = InputType.TYPE_CLASS_NUMBER
      qtyField.modifyEditTextToMatchInputField()
      Views.hideSoftKeyboardOnDetach(qtyField)

      qtyField.setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
          // The keyboard is hidden before the text is submitted, so it does not stay open after
          // the field loses focus.
          Views.hideSoftKeyboard(qtyField)
          handleQuantityUpdate(qtyField.text.toString(), rendering, item)
        }
      }
    }
  }
}
