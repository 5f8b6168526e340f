/*
 * Dagger factory that builds the category screen's Presenter from five providers. Each get()
 * resolves the state, resources, Flow and tutorial providers at that moment and returns a new
 * Presenter. The Cogs provider itself is handed over, so the Presenter calls get() on it only when
 * it fetches categories or reads migration flags.
 */
package com.squareup.ui.items;

import com.squareup.cogs.Cogs;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class EditItemCategorySelectionScreen_Presenter_Factory implements Factory<EditItemCategorySelectionScreen.Presenter> {
  private final Provider<Cogs> cogsProvider;

  private final Provider<EditItemState> stateProvider;

  private final Provider<Res> resProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  public EditItemCategorySelectionScreen_Presenter_Factory(Provider<Cogs> cogsProvider,
      Provider<EditItemState> stateProvider, Provider<Res> resProvider, Provider<Flow> flowProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    this.cogsProvider = cogsProvider;
    this.stateProvider = stateProvider;
    this.resProvider = resProvider;
    this.flowProvider = flowProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  @Override
  public EditItemCategorySelectionScreen.Presenter get() {
    // No caching here: every call constructs a new Presenter.
    return newInstance(cogsProvider, stateProvider.get(), resProvider.get(), flowProvider.get(), tutorialCoreProvider.get());
  }

  public static EditItemCategorySelectionScreen_Presenter_Factory create(
      Provider<Cogs> cogsProvider, Provider<EditItemState> stateProvider,
      Provider<Res> resProvider, Provider<Flow> flowProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    return new EditItemCategorySelectionScreen_Presenter_Factory(cogsProvider, stateProvider, resProvider, flowProvider, tutorialCoreProvider);
  }

  /**
   * Static entry that takes already-resolved dependencies, except Cogs, which stays a Provider to
   * match the Presenter constructor.
   */
  public static EditItemCategorySelectionScreen.Presenter newInstance(Provider<Cogs> cogsProvider, EditItemState state, Res res,
      Flow flow, TutorialCore tutorialCore) {
    return new EditItemCategorySelectionScreen.Presenter(cogsProvider, state, res, flow, tutorialCore);
  }
}
