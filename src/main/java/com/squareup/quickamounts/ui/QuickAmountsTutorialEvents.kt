package com.squareup.quickamounts.ui

/** Tutorial event names for Quick Amounts being displayed or hidden. */
const val QUICK_AMOUNTS_DISPLAYED = "Quick Amounts Displayed"
/**
 * The string itself is the event name, so editing it renames the event.
 */
const val QUICK_AMOUNTS_HIDDEN = "Quick Amounts Hidden"
