package com.squareup.items.assignitemoptions

/**
 * The maximum number of options that can be assigned to a single item.
 */
const val MAX_OPTIONS_PER_ITEM = 6
