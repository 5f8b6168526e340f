/*
 * Supplies the plus vector icon for the add-customer button, which appears only when
 * newCustomerEnabled is true.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.simple
import com.squareup.vectoricons.R

internal object PlusIconDrawable : (DrawableModelContext) -> Unit {
  override fun invoke(drawable: DrawableModelContext) {
    drawable.simple(R.drawable.ui_plus_24)
  }
}
