/*
 * Builds SaveOptionWorkflow from a Cogs instance drawn from its Provider on every get().
 * newInstance takes a Cogs directly, so the workflow can be built without a provider.
 */
package com.squareup.items.editoption;

import com.squareup.cogs.Cogs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveOptionWorkflow_Factory implements Factory<SaveOptionWorkflow> {
  private final Provider<Cogs> cogsProvider;

  public SaveOptionWorkflow_Factory(Provider<Cogs> cogsProvider) {
    this.cogsProvider = cogsProvider;
  }

  @Override
  public SaveOptionWorkflow get() {
    return newInstance(cogsProvider.get());
  }

  public static SaveOptionWorkflow_Factory create(Provider<Cogs> cogsProvider) {
    return new SaveOptionWorkflow_Factory(cogsProvider);
  }

  public static SaveOptionWorkflow newInstance(Cogs cogs) {
    return new SaveOptionWorkflow(cogs);
  }
}
