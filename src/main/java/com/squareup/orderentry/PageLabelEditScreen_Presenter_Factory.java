/*
 * Builds PageLabelEditScreen presenters for Dagger, one new instance per get call.
 */
package com.squareup.orderentry;

import com.squareup.cogs.Cogs;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageLabelEditScreen_Presenter_Factory implements Factory<PageLabelEditScreen.Presenter> {
  private final Provider<Flow> flowProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<Res> resProvider;

  public PageLabelEditScreen_Presenter_Factory(Provider<Flow> flowProvider,
      Provider<Cogs> cogsProvider, Provider<Res> resProvider) {
    this.flowProvider = flowProvider;
    this.cogsProvider = cogsProvider;
    this.resProvider = resProvider;
  }

  @Override
  public PageLabelEditScreen.Presenter get() {
    // Flow and Res are resolved now. The Cogs provider itself is passed through, because the
    // presenter takes a Provider and fetches Cogs only when save runs.
    return newInstance(flowProvider.get(), cogsProvider, resProvider.get());
  }

  public static PageLabelEditScreen_Presenter_Factory create(Provider<Flow> flowProvider,
      Provider<Cogs> cogsProvider, Provider<Res> resProvider) {
    return new PageLabelEditScreen_Presenter_Factory(flowProvider, cogsProvider, resProvider);
  }

  // Builds a presenter from values already in hand, without going through any stored provider.
  public static PageLabelEditScreen.Presenter newInstance(Flow flow,
      Provider<Cogs> cogsProvider, Res res) {
    return new PageLabelEditScreen.Presenter(flow, cogsProvider, res);
  }
}
