/*
 * Holds one selected color and a list of color options, all as Int values.
 */
package com.squareup.invoices.branding.color

data class ColorSelectionProps(
  val selectedColor: Int,
  val colorOptions: MutableList<Int>
)
