/*
 * Supplies EditPackageDetailsWorkflow objects to Dagger injection. create() returns one shared
 * factory kept in a lazily initialized holder, while get() and newInstance() build a new workflow
 * on every call, so nothing is cached here.
 */
package com.squareup.estimates.edit.workflow.packages.details;

import dagger.internal.Factory;

public final class EditPackageDetailsWorkflow_Factory implements Factory<EditPackageDetailsWorkflow> {
  @Override
  public EditPackageDetailsWorkflow get() {
    return newInstance();
  }

  public static EditPackageDetailsWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditPackageDetailsWorkflow newInstance() {
    return new EditPackageDetailsWorkflow();
  }

  private static final class InstanceHolder {
    private static final EditPackageDetailsWorkflow_Factory INSTANCE = new EditPackageDetailsWorkflow_Factory();
  }
}
