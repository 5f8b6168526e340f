package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.ui.model.resources.TextModel

/** Defines what the ActionBar should show. */
data class ActionBarInformation(
  val title: TextModel<CharSequence>?,
  val secondaryButton: ButtonInformation
)
