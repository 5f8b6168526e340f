package com.squareup.ui.balance.section

/** Sections that can be selected in the balance applet. */
enum class Section {

  /**
   * Declaration order sets each ordinal, so reordering changes ordinal and compareTo results.
   */
  UNIFIED_ACTIVITY,
  MANAGE_SQUARE_CARD,
  CAPITAL_FLEX_LOAN,
  SAVINGS,
  DISPUTES
}
