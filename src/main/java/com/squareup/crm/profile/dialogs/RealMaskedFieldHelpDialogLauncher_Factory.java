/*
 * Supplies RealMaskedFieldHelpDialogLauncher objects, each wrapping the Flow that flowProvider
 * returns at the moment get() runs.
 */
package com.squareup.crm.profile.dialogs;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealMaskedFieldHelpDialogLauncher_Factory implements Factory<RealMaskedFieldHelpDialogLauncher> {
  private final Provider<Flow> flowProvider;

  public RealMaskedFieldHelpDialogLauncher_Factory(Provider<Flow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override
  public RealMaskedFieldHelpDialogLauncher get() {
    // Because Flow is resolved on each call, a launcher gets whatever Flow the provider yields at
    // that time, not one fixed when this factory was made.
    return newInstance(flowProvider.get());
  }

  public static RealMaskedFieldHelpDialogLauncher_Factory create(Provider<Flow> flowProvider) {
    return new RealMaskedFieldHelpDialogLauncher_Factory(flowProvider);
  }

  public static RealMaskedFieldHelpDialogLauncher newInstance(Flow flow) {
    return new RealMaskedFieldHelpDialogLauncher(flow);
  }
}
