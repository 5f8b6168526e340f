/*
 * Builds DetailSearchableListModificationHandlerFactory objects for Dagger from five stored
 * providers. Unlike the behavior factory beside it, get() resolves every provider at once and
 * passes the five values to newInstance, which calls the constructor. So each get() call asks
 * every provider once and yields a new handler factory. create gives a factory over the same
 * providers.
 */
package com.squareup.ui.items;

import com.squareup.cogs.Cogs;
import com.squareup.items.editoption.GlobalEditOptionWorkflow;
import com.squareup.items.unit.EditUnitWorkflow;
import com.squareup.resourcemanagement.ManageResourceWorkflow;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailSearchableListModificationHandlerFactory_Factory implements Factory<DetailSearchableListModificationHandlerFactory> {
  private final Provider<Res> resProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<GlobalEditOptionWorkflow> globalEditOptionWorkflowProvider;

  private final Provider<EditUnitWorkflow> editUnitWorkflowProvider;

  private final Provider<ManageResourceWorkflow> manageResourceWorkflowProvider;

  public DetailSearchableListModificationHandlerFactory_Factory(Provider<Res> resProvider,
      Provider<Cogs> cogsProvider,
      Provider<GlobalEditOptionWorkflow> globalEditOptionWorkflowProvider,
      Provider<EditUnitWorkflow> editUnitWorkflowProvider,
      Provider<ManageResourceWorkflow> manageResourceWorkflowProvider) {
    this.resProvider = resProvider;
    this.cogsProvider = cogsProvider;
    this.globalEditOptionWorkflowProvider = globalEditOptionWorkflowProvider;
    this.editUnitWorkflowProvider = editUnitWorkflowProvider;
    this.manageResourceWorkflowProvider = manageResourceWorkflowProvider;
  }

  @Override
  public DetailSearchableListModificationHandlerFactory get() {
    // All five dependencies are looked up here, so an error from any provider appears when get()
    // is called rather than later. They are passed in constructor order: res, cogs, then the
    // option, unit and resource workflows.
    return newInstance(resProvider.get(), cogsProvider.get(), globalEditOptionWorkflowProvider.get(), editUnitWorkflowProvider.get(), manageResourceWorkflowProvider.get());
  }

  public static DetailSearchableListModificationHandlerFactory_Factory create(
      Provider<Res> resProvider, Provider<Cogs> cogsProvider,
      Provider<GlobalEditOptionWorkflow> globalEditOptionWorkflowProvider,
      Provider<EditUnitWorkflow> editUnitWorkflowProvider,
      Provider<ManageResourceWorkflow> manageResourceWorkflowProvider) {
    return new DetailSearchableListModificationHandlerFactory_Factory(resProvider, cogsProvider, globalEditOptionWorkflowProvider, editUnitWorkflowProvider, manageResourceWorkflowProvider);
  }

  /**
   * This builds the handler factory from values the caller has already resolved, with no provider
   * involved.
   */
  public static DetailSearchableListModificationHandlerFactory newInstance(Res res, Cogs cogs,
      GlobalEditOptionWorkflow globalEditOptionWorkflow, EditUnitWorkflow editUnitWorkflow,
      ManageResourceWorkflow manageResourceWorkflow) {
    return new DetailSearchableListModificationHandlerFactory(res, cogs, globalEditOptionWorkflow, editUnitWorkflow, manageResourceWorkflow);
  }
}
