/*
 * Supplies RealToolbarDialogWorkflow objects to Dagger. The workflow takes no dependencies, so the
 * single shared factory from create serves every request, and get makes a new workflow on each
 * call.
 */
package com.squareup.common.toolbar.dialog;

import dagger.internal.Factory;

public final class RealToolbarDialogWorkflow_Factory implements Factory<RealToolbarDialogWorkflow> {
  @Override
  public RealToolbarDialogWorkflow get() {
    return newInstance();
  }

  public static RealToolbarDialogWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealToolbarDialogWorkflow newInstance() {
    return new RealToolbarDialogWorkflow();
  }

  private static final class InstanceHolder {
    private static final RealToolbarDialogWorkflow_Factory INSTANCE = new RealToolbarDialogWorkflow_Factory();
  }
}
