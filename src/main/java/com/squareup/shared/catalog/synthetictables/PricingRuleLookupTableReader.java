/*
 * Makes the store create the PricingRuleLookupTable given to the constructor by returning it from
 * sourceTables, and keeps the database helper that onRegistered passes in.
 */
package com.squareup.shared.catalog.synthetictables;

import com.squareup.shared.sql.DatabaseHelper;

import java.util.Collections;
import java.util.List;

/** Reads the {@link PricingRuleLookupTable}. */
public class PricingRuleLookupTableReader implements SyntheticTableReader {
  private final PricingRuleLookupTable table;
  private DatabaseHelper helper;

  public PricingRuleLookupTableReader(PricingRuleLookupTable table) {
    this.table = table;
  }

  @Override public List<? extends SyntheticTable> sourceTables() {
    return Collections.singletonList(table);
  }

  @Override public void onRegistered(DatabaseHelper helper) {
    this.helper = helper;
  }
}
