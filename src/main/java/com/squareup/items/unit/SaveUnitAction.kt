package com.squareup.items.unit

/** What saving a unit does to it. Stored by ordinal in snapshots: keep the order. */
enum class SaveUnitAction {
  UPDATE,
  DELETE
}
