/*
 * Pairs a button label with the callback run when it is clicked.
 */
package com.squareup.salesreport.widget

data class PopupAction(
  val title: String,
  val action: () -> Unit
)
