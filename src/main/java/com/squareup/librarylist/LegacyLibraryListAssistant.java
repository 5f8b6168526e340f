package com.squareup.librarylist;

/** What a library list asks of the screen around it. */
public interface LegacyLibraryListAssistant {
  boolean getHasSearchText();

  void openItemsApplet();

  void logLibraryListItemClicked();

  void logLibraryListItemLongClicked();
}
