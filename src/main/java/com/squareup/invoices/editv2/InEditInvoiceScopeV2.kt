/*
 * Base class for screen keys whose parent is a given EditInvoiceScopeV2. Subclasses cannot
 * override the parent.
 */
package com.squareup.invoices.editv2

import com.squareup.ui.main.RegisterTreeKey

abstract class InEditInvoiceScopeV2(
  val editInvoiceScopeV2: EditInvoiceScopeV2
) : RegisterTreeKey() {
  final override fun getParentKey(): EditInvoiceScopeV2 = editInvoiceScopeV2
}
