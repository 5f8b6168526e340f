/*
 * Dagger factory for EditEstimateV2ConfigureItemHost that holds providers for the scope runner and
 * the working order editor and waits until get to resolve them. get passes both results to
 * newInstance in parameter order, scope runner first, and each call builds a new host; create
 * mirrors the constructor.
 */
package com.squareup.estimates.edit;

import com.squareup.invoices.order.WorkingOrderEditor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditEstimateV2ConfigureItemHost_Factory implements Factory<EditEstimateV2ConfigureItemHost> {
  private final Provider<EditEstimateV2ScopeRunner> scopeRunnerProvider;

  private final Provider<WorkingOrderEditor> orderEditorProvider;

  public EditEstimateV2ConfigureItemHost_Factory(
      Provider<EditEstimateV2ScopeRunner> scopeRunnerProvider,
      Provider<WorkingOrderEditor> orderEditorProvider) {
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.orderEditorProvider = orderEditorProvider;
  }

  @Override
  public EditEstimateV2ConfigureItemHost get() {
    return newInstance(scopeRunnerProvider.get(), orderEditorProvider.get());
  }

  public static EditEstimateV2ConfigureItemHost_Factory create(
      Provider<EditEstimateV2ScopeRunner> scopeRunnerProvider,
      Provider<WorkingOrderEditor> orderEditorProvider) {
    return new EditEstimateV2ConfigureItemHost_Factory(scopeRunnerProvider, orderEditorProvider);
  }

  /**
   * Callers that already have both dependencies can call this directly and bypass the providers.
   */
  public static EditEstimateV2ConfigureItemHost newInstance(
      EditEstimateV2ScopeRunner scopeRunner, WorkingOrderEditor orderEditor) {
    return new EditEstimateV2ConfigureItemHost(scopeRunner, orderEditor);
  }
}
