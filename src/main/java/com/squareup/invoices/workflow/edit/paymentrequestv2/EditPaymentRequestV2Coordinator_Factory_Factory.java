/*
 * Supplies Dagger with EditPaymentRequestV2Coordinator.Factory objects, which take no
 * dependencies; get() builds a new one on every call.
 */
package com.squareup.invoices.workflow.edit.paymentrequestv2;

import dagger.internal.Factory;

public final class EditPaymentRequestV2Coordinator_Factory_Factory
    implements Factory<EditPaymentRequestV2Coordinator.Factory> {
  @Override
  public EditPaymentRequestV2Coordinator.Factory get() {
    return newInstance();
  }

  public static EditPaymentRequestV2Coordinator_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditPaymentRequestV2Coordinator.Factory newInstance() {
    return new EditPaymentRequestV2Coordinator.Factory();
  }

  /**
   * The nested class is initialized on the first create() call, giving one lazily built,
   * thread-safe shared instance of this stateless factory.
   */
  private static final class InstanceHolder {
    private static final EditPaymentRequestV2Coordinator_Factory_Factory INSTANCE = new EditPaymentRequestV2Coordinator_Factory_Factory();
  }
}
