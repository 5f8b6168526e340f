@file:JvmName("NohoRowsKt")

package com.squareup.ui.ticket

import com.squareup.noho.NohoRow

/** Shows a ticket (or ticket group) row's name as its label and [value] at its end. */
fun NohoRow.setLabelAndValueForTicketRow(
  label: CharSequence?,
  value: CharSequence?
) {
  this.label = label
  this.value = value
}
