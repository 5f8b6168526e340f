package com.squareup.autosku.event

/**
 * Represents the context of the item creation, from the item creation screen or the item edit
 * screen.
 * @param [mode] is string representation of the edit mode
 */
enum class EditMode(val mode: String) {
  /**
   * Each constant carries its own mode string, so renaming a constant leaves mode unchanged.
   */
  CREATE("Create"),
  EDIT("Edit"),
}
