package com.squareup.gatekeeper.ui

import com.squareup.ui.model.resources.TextModel

/** A button of a gatekeeper's dialog: its label, and what a click on it does. */
data class GatekeeperDialogButton(
  val buttonLabel: TextModel<CharSequence>?,
  val clickAction: () -> Unit
)
