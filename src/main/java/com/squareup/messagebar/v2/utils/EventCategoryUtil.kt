/*
 * Maps peripheral event categories to string resource IDs for their device names, in singular and
 * plural form. It also exposes one fixed resource for takeover hardware issue text.
 */
package com.squareup.messagebar.v2.utils

import com.squareup.features.connected.peripheral.monitoring.EventCategory
import com.squareup.messagebar.v2.internal.R

/**
 * The human readable device name strings.
 */
val EventCategory.nameResSingular: Int
  get() = when (this) {
    // Only these four categories get a specific name, and every other category falls back to the
    // unknown name.
    EventCategory.CARD_READER -> R.string.peripheral_name_reader
    EventCategory.SCALE -> R.string.peripheral_name_scale
    EventCategory.PRINTER -> R.string.peripheral_name_printer
    EventCategory.BARCODE_SCANNER -> R.string.peripheral_name_scanner
    else -> R.string.peripheral_name_unknown
  }

/**
 * The human readable device names pluralized.
 */
val EventCategory.nameResPlural: Int
  get() = when (this) {
    // The fallback below is the same resource as in the singular mapping, so unknown devices read
    // the same in both forms.
    EventCategory.CARD_READER -> R.string.peripheral_name_readers
    EventCategory.SCALE -> R.string.peripheral_name_scales
    EventCategory.PRINTER -> R.string.peripheral_name_printers
    EventCategory.BARCODE_SCANNER -> R.string.peripheral_name_scanners
    else -> R.string.peripheral_name_unknown
  }

/**
 * This has no receiver, so it returns the same resource whatever the category.
 */
val takeOverCategoryIssuesRes: Int
  get() = R.string.takeover_hardware_issues
