package com.squareup.noho

/** Sets the checked state without calling the row's [NohoCheckableRow.onCheckedChange]. */
fun NohoCheckableRow.setCheckedSilently(checked: Boolean) {
  val listener = onCheckedChange
  onCheckedChange = null
  isChecked = checked
  onCheckedChange = listener
}
