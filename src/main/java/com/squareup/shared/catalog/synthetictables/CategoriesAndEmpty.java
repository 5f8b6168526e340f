package com.squareup.shared.catalog.synthetictables;

/** The library's used categories, and whether the library holds nothing to sell. */
public final class CategoriesAndEmpty {
  public final LibraryCursor categoryCursor;
  public final boolean isLibraryEmpty;

  public CategoriesAndEmpty(LibraryCursor categoryCursor, boolean isLibraryEmpty) {
    this.categoryCursor = categoryCursor;
    this.isLibraryEmpty = isLibraryEmpty;
  }
}
