/*
 * Supplies EditPackageDetailsLayoutRunner.Binding objects to Dagger injection. The binding has no
 * inputs, so all callers share one stateless factory, and each get() builds a fresh Binding.
 */
package com.squareup.estimates.edit.workflow.packages.details;

import dagger.internal.Factory;

public final class EditPackageDetailsLayoutRunner_Binding_Factory implements Factory<EditPackageDetailsLayoutRunner.Binding> {
  @Override
  public EditPackageDetailsLayoutRunner.Binding get() {
    return newInstance();
  }

  public static EditPackageDetailsLayoutRunner_Binding_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditPackageDetailsLayoutRunner.Binding newInstance() {
    return new EditPackageDetailsLayoutRunner.Binding();
  }

  /**
   * The holder creates the shared factory only when create() first reads it, because the JVM
   * initializes a class lazily and only once.
   */
  private static final class InstanceHolder {
    private static final EditPackageDetailsLayoutRunner_Binding_Factory INSTANCE = new EditPackageDetailsLayoutRunner_Binding_Factory();
  }
}
