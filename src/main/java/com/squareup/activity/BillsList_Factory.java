/*
 * Supplies BillsList to Dagger by holding providers for a ThreadEnforcer and a CurrentBill. Both
 * are resolved only when get() runs and then passed to the BillsList constructor, so each get()
 * call yields a new BillsList. newInstance() takes concrete values instead of providers.
 */
package com.squareup.activity;

import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillsList_Factory implements Factory<BillsList> {
  private final Provider<ThreadEnforcer> mainThreadProvider;
  private final Provider<CurrentBill> currentBillProvider;

  public BillsList_Factory(Provider<ThreadEnforcer> mainThreadProvider,
      Provider<CurrentBill> currentBillProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.currentBillProvider = currentBillProvider;
  }

  @Override
  public BillsList get() {
    return newInstance(mainThreadProvider.get(), currentBillProvider.get());
  }

  public static BillsList_Factory create(Provider<ThreadEnforcer> mainThreadProvider,
      Provider<CurrentBill> currentBillProvider) {
    return new BillsList_Factory(mainThreadProvider, currentBillProvider);
  }

  public static BillsList newInstance(ThreadEnforcer mainThread, CurrentBill currentBill) {
    return new BillsList(mainThread, currentBill);
  }
}
