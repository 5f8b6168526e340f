package com.squareup.invoices.edit.items

import com.squareup.configure.item.WorkingDiscount
import com.squareup.configure.item.WorkingItem
import com.squareup.orderentry.KeypadEntryScreen
import com.squareup.ui.main.RegisterTreeKey

/**
 * Callbacks the item select screen uses to start item configuration and subscreen flows.
 */
interface ItemSelectScreenRunner {
  // Start item configuration flows:
  fun startEditingOrder(pos: Int)
  /**
   * parentPath is the caller's tree key, passed to the started flow.
   */
  fun startEditingItemVariablePrice(
    workingItem: WorkingItem,
    parentPath: RegisterTreeKey
  )

  /** Shows the price entry first if [showPriceScreenFirst] is true.  */
  fun startEditingItemWithModifiers(
    workingItem: WorkingItem,
    showPriceScreenFirst: Boolean,
    parentPath: RegisterTreeKey
  )

  /**
   * info holds the keypad settings used for entering the discount.
   */
  fun startEditingDiscount(
    workingDiscount: WorkingDiscount,
    info: KeypadEntryScreen.KeypadInfo,
    parentPath: RegisterTreeKey
  )

  // Start subscreen flows:
  fun goBackFromItemSelect()
  /**
   * Takes the id of the service charge whose amount is to be entered.
   */
  fun startAddVariableServiceCharge(serviceChargeId: String)
  fun showVariableSurchargeWarningDialog()
}
