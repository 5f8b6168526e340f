/*
 * Supplies ErrorBillingAddressWorkflow to Dagger through one shared factory instance; the workflow
 * takes no dependencies, so each get() call simply constructs a new workflow.
 */
package com.squareup.balance.squarecard.billingaddress.error;

import dagger.internal.Factory;

public final class ErrorBillingAddressWorkflow_Factory implements Factory<ErrorBillingAddressWorkflow> {
  @Override
  public ErrorBillingAddressWorkflow get() {
    return newInstance();
  }

  public static ErrorBillingAddressWorkflow_Factory create() {
    // The holder class is initialised on its first use here, so the JVM creates INSTANCE exactly
    // once and lazily.
    return InstanceHolder.INSTANCE;
  }

  public static ErrorBillingAddressWorkflow newInstance() {
    return new ErrorBillingAddressWorkflow();
  }

  private static final class InstanceHolder {
    private static final ErrorBillingAddressWorkflow_Factory INSTANCE = new ErrorBillingAddressWorkflow_Factory();
  }
}
