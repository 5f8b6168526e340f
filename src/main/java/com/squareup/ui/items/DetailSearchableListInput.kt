package com.squareup.ui.items

/**
 * The props of the detail searchable list workflow: which list it shows, and whether the list
 * offers the button that sets up the item grid (only where there is a favorites editor).
 */
data class DetailSearchableListInput(
  val configuration: DetailSearchableListConfiguration,
  val supportSetUpItemGridButton: Boolean
)
