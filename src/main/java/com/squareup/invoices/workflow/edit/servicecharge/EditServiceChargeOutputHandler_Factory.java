/*
 * Dagger factory that builds an EditServiceChargeOutputHandler from an injected WorkingOrderEditor
 * provider; get() resolves the provider and hands the editor to newInstance, which create and
 * newInstance also expose for direct construction.
 */
package com.squareup.invoices.workflow.edit.servicecharge;

import com.squareup.invoices.order.WorkingOrderEditor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditServiceChargeOutputHandler_Factory implements Factory<EditServiceChargeOutputHandler> {
  private final Provider<WorkingOrderEditor> workingOrderEditorProvider;

  public EditServiceChargeOutputHandler_Factory(
      Provider<WorkingOrderEditor> workingOrderEditorProvider) {
    this.workingOrderEditorProvider = workingOrderEditorProvider;
  }

  @Override
  public EditServiceChargeOutputHandler get() {
    // The provider is called on each get(), so every handler receives whatever editor the provider
    // returns at that moment.
    return newInstance(workingOrderEditorProvider.get());
  }

  public static EditServiceChargeOutputHandler_Factory create(
      Provider<WorkingOrderEditor> workingOrderEditorProvider) {
    return new EditServiceChargeOutputHandler_Factory(workingOrderEditorProvider);
  }

  public static EditServiceChargeOutputHandler newInstance(WorkingOrderEditor workingOrderEditor) {
    return new EditServiceChargeOutputHandler(workingOrderEditor);
  }
}
