/*
 * Builds RealDuplicateSkuResultController for Dagger. Flow and Res are resolved on each get(),
 * while the Cogs provider is passed through unresolved so the controller decides when to obtain
 * Cogs.
 */
package com.squareup.sku;

import com.squareup.cogs.Cogs;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealDuplicateSkuResultController_Factory implements Factory<RealDuplicateSkuResultController> {
  private final Provider<Flow> flowProvider;

  /**
   * Handed to the controller as it is and never resolved here.
   */
  private final Provider<Cogs> cogsProvider;

  private final Provider<Res> resProvider;

  public RealDuplicateSkuResultController_Factory(Provider<Flow> flowProvider,
      Provider<Cogs> cogsProvider, Provider<Res> resProvider) {
    this.flowProvider = flowProvider;
    this.cogsProvider = cogsProvider;
    this.resProvider = resProvider;
  }

  @Override
  public RealDuplicateSkuResultController get() {
    // cogsProvider is passed without get(), matching newInstance's Provider<Cogs> parameter, so no
    // Cogs is obtained while the controller is being built.
    return newInstance(flowProvider.get(), cogsProvider, resProvider.get());
  }

  public static RealDuplicateSkuResultController_Factory create(Provider<Flow> flowProvider,
      Provider<Cogs> cogsProvider, Provider<Res> resProvider) {
    return new RealDuplicateSkuResultController_Factory(flowProvider, cogsProvider, resProvider);
  }

  public static RealDuplicateSkuResultController newInstance(Flow flow,
      Provider<Cogs> cogsProvider, Res res) {
    return new RealDuplicateSkuResultController(flow, cogsProvider, res);
  }
}
