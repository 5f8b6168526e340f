@file:JvmName("RealInvoiceBrandingWorkflowKt")

package com.squareup.invoices.branding

import com.squareup.invoices.branding.impl.R
import com.squareup.util.Colors
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Parses each hex string in the array resource. The list keeps the resource order.
 */
fun getColorOptions(res: Res): List<Int> {
  val colorStrings = res.getStringArray(R.array.logo_color_selections)
  return colorStrings.map { Colors.parseHex(it) }.toList()
}

/**
 * Returns the dialog of the first given rendering that has a non-null dialog, or null if none has.
 */
internal fun getDialogOrNull(vararg renderings: HasDialog): LayerRendering? =
  renderings.firstOrNull { rendering -> rendering.dialog != null }
      ?.dialog
