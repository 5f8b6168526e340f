/*
 * Drop-down container whose close() hides the drop-down only when it is currently visible.
 */
package com.squareup.invoices.history.list

import android.content.Context
import android.util.AttributeSet
import com.squareup.container.DropDownContainer

class InvoiceListInlineFilterDropDownView(
  context: Context,
  attributeSet: AttributeSet? = null
) : DropDownContainer(context, attributeSet) {

  fun close() {
    if (isDropDownVisible) {
      closeDropDown()
    }
  }
}
