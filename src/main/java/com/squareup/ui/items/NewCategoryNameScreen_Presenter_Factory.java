/*
 * Builds NewCategoryNameScreen.Presenter for dependency injection. get() resolves the state, flow
 * and res providers, but passes the Cogs provider on unresolved, because the presenter's
 * constructor takes a Provider<Cogs>. create wraps the four providers, and newInstance calls the
 * constructor directly for callers that already hold the values.
 */
package com.squareup.ui.items;

import com.squareup.cogs.Cogs;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class NewCategoryNameScreen_Presenter_Factory
    implements Factory<NewCategoryNameScreen.Presenter> {
  private final Provider<Cogs> cogsProvider;

  private final Provider<EditItemState> stateProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  public NewCategoryNameScreen_Presenter_Factory(Provider<Cogs> cogsProvider,
      Provider<EditItemState> stateProvider, Provider<Flow> flowProvider,
      Provider<Res> resProvider) {
    this.cogsProvider = cogsProvider;
    this.stateProvider = stateProvider;
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
  }

  @Override
  public NewCategoryNameScreen.Presenter get() {
    // cogsProvider is passed as is, so a Cogs is fetched only when saveCategory runs; each call
    // returns a new presenter.
    return newInstance(cogsProvider, stateProvider.get(), flowProvider.get(), resProvider.get());
  }

  public static NewCategoryNameScreen_Presenter_Factory create(Provider<Cogs> cogsProvider,
      Provider<EditItemState> stateProvider, Provider<Flow> flowProvider,
      Provider<Res> resProvider) {
    return new NewCategoryNameScreen_Presenter_Factory(cogsProvider, stateProvider, flowProvider,
        resProvider);
  }

  /**
   * Takes the already resolved values, except Cogs, which stays a provider to match the
   * presenter's constructor.
   */
  public static NewCategoryNameScreen.Presenter newInstance(Provider<Cogs> cogsProvider,
      EditItemState state, Flow flow, Res res) {
    return new NewCategoryNameScreen.Presenter(cogsProvider, state, flow, res);
  }
}
