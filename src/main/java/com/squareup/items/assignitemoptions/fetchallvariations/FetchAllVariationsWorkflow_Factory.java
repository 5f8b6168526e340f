/*
 * Supplies FetchAllVariationsWorkflow objects for Dagger: each get call takes a Cogs value from
 * the stored provider and passes it to the workflow constructor through newInstance.
 */
package com.squareup.items.assignitemoptions.fetchallvariations;

import com.squareup.cogs.Cogs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchAllVariationsWorkflow_Factory implements Factory<FetchAllVariationsWorkflow> {
  private final Provider<Cogs> cogsProvider;

  public FetchAllVariationsWorkflow_Factory(Provider<Cogs> cogsProvider) {
    this.cogsProvider = cogsProvider;
  }

  @Override
  public FetchAllVariationsWorkflow get() {
    return newInstance(cogsProvider.get());
  }

  /**
   * Only wraps the provider; no Cogs value is read until get runs.
   */
  public static FetchAllVariationsWorkflow_Factory create(Provider<Cogs> cogsProvider) {
    return new FetchAllVariationsWorkflow_Factory(cogsProvider);
  }

  public static FetchAllVariationsWorkflow newInstance(Cogs cogs) {
    return new FetchAllVariationsWorkflow(cogs);
  }
}
