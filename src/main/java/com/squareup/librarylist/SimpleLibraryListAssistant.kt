package com.squareup.librarylist

/**
 * The assistant of a plain library list: it keeps whether the list is searched, and has no items
 * applet to open and no clicks to log.
 */
class SimpleLibraryListAssistant : LegacyLibraryListAssistant {
  private var hasSearchText = false

  override fun getHasSearchText(): Boolean = hasSearchText

  fun setHasSearchText(hasSearchText: Boolean) {
    this.hasSearchText = hasSearchText
  }

  override fun openItemsApplet() {
  }

  override fun logLibraryListItemClicked() {
  }

  override fun logLibraryListItemLongClicked() {
  }
}
