/*
 * One choosable time option, with a title, an optional label, a selected flag and a callback.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.ui.model.resources.TextModel

data class AvailableFulfillmentTime(
  val title: TextModel<CharSequence>,
  val label: TextModel<CharSequence>?,
  val selected: Boolean,
  val action: () -> Unit
)
