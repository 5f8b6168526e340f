/*
 * Builds CategoryDropDownPresenter for injection from five providers. On each get, the library
 * state, bus, flow and settings providers are resolved. The Cogs provider itself is passed through
 * unresolved, so the presenter calls it on every category query instead of holding one Cogs from
 * the start. create only stores the providers, so nothing is resolved until get runs.
 */
package com.squareup.orderentry;

import com.squareup.badbus.BadBus;
import com.squareup.cogs.Cogs;
import com.squareup.librarylist.LibraryListStateManager;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class CategoryDropDownPresenter_Factory implements Factory<CategoryDropDownPresenter> {
  private final Provider<LibraryListStateManager> libraryStateProvider;

  private final Provider<BadBus> busProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  /**
   * Stores providers only; none is asked for a value until get.
   */
  public CategoryDropDownPresenter_Factory(
      Provider<LibraryListStateManager> libraryStateProvider, Provider<BadBus> busProvider,
      Provider<Cogs> cogsProvider, Provider<Flow> flowProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    this.libraryStateProvider = libraryStateProvider;
    this.busProvider = busProvider;
    this.cogsProvider = cogsProvider;
    this.flowProvider = flowProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CategoryDropDownPresenter get() {
    // Argument order matches the presenter constructor: library state, bus, Cogs provider, flow,
    // settings.
    return newInstance(
        libraryStateProvider.get(),
        busProvider.get(),
        cogsProvider,
        flowProvider.get(),
        settingsProvider.get());
  }

  public static CategoryDropDownPresenter_Factory create(
      Provider<LibraryListStateManager> libraryStateProvider, Provider<BadBus> busProvider,
      Provider<Cogs> cogsProvider, Provider<Flow> flowProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    return new CategoryDropDownPresenter_Factory(libraryStateProvider, busProvider, cogsProvider, flowProvider, settingsProvider);
  }

  /**
   * Takes the Cogs dependency as a provider, matching the presenter's Provider<Cogs> constructor
   * parameter.
   */
  public static CategoryDropDownPresenter newInstance(LibraryListStateManager libraryState,
      BadBus bus, Provider<Cogs> cogsProvider, Flow flow, AccountStatusSettings settings) {
    return new CategoryDropDownPresenter(libraryState, bus, cogsProvider, flow, settings);
  }
}
