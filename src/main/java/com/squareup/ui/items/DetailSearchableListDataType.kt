package com.squareup.ui.items

/** What an items applet list shows. Saved by name: keep the names. */
enum class DetailSearchableListDataType {
  Items,
  Services,
  Resources,
  Categories,
  Discounts,
  ModifierSets,
  Options,
  Units
}
