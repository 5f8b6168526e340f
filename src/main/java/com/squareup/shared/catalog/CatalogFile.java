package com.squareup.shared.catalog;

import java.io.File;

/** Reads and writes one value kept in a file. */
public interface CatalogFile<T> {
  T readValue(File file);

  void writeValue(File file, T value);
}
