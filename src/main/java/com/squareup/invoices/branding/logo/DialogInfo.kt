package com.squareup.invoices.branding.logo

/**
 * Which dialog, if any, is showing, and over which archetype.
 */
enum class DialogInfo {
  /** We're not displaying any dialog. */
  NONE,

  /** We're displaying a dialog over a "framed" archetype. */
  FRAMED,

  /** We're displaying a dialog over a "full width" archetype. */
  FULL_WIDTH
}
