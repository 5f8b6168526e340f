package com.squareup.common.toolbar.dialog.model

/** Which way a popover menu grows from its anchor's corner. */
enum class ExpansionDirection {
  UpLeft,
  UpRight,
  DownLeft,
  DownRight,
}
