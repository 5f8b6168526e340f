/*
 * Supplies BillHistoryEntryRow.Factory for dependency injection: each get() call takes Features
 * from the held provider and builds a new row factory around it, and that factory reads the EU VAT
 * flag when it creates rows.
 */
package com.squareup.ui.activity.billhistory;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillHistoryEntryRow_Factory_Factory
    implements Factory<BillHistoryEntryRow.Factory> {
  private final Provider<Features> featuresProvider;

  public BillHistoryEntryRow_Factory_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public BillHistoryEntryRow.Factory get() {
    return newInstance(featuresProvider.get());
  }

  public static BillHistoryEntryRow_Factory_Factory create(Provider<Features> featuresProvider) {
    return new BillHistoryEntryRow_Factory_Factory(featuresProvider);
  }

  public static BillHistoryEntryRow.Factory newInstance(Features features) {
    return new BillHistoryEntryRow.Factory(features);
  }
}
