package com.squareup.shared.catalog.synthetictables;

import com.squareup.shared.sql.DatabaseHelper;

import java.util.List;

/**
 * Reads one of the tables the catalog derives from its objects (for the library list, lookups by
 * SKU ...), kept up to date as objects are written.
 */
public interface SyntheticTableReader {
  /** The tables this reader reads; the store creates them. */
  List<? extends SyntheticTable> sourceTables();

  /** Called once the store's database is open. */
  void onRegistered(DatabaseHelper helper);
}
