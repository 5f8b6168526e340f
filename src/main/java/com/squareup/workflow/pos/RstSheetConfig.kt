package com.squareup.workflow.pos

/** How a screen shown as a sheet sits: locked open over the full height. */
enum class RstSheetConfig {
  LOCKED_FULL_SHEET
}
