/*
 * Builds ResolveDuplicatesScreen.Presenter instances as a Dagger Factory, taking one value from
 * each of three providers per get() call, so every call yields a new Presenter. The static create
 * wraps the providers, and newInstance lets code that already holds the dependencies build a
 * Presenter without providers.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.MergeProposalLoader;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResolveDuplicatesScreen_Presenter_Factory
    implements Factory<ResolveDuplicatesScreen.Presenter> {
  private final Provider<ResolveDuplicatesScreen.Controller> controllerProvider;

  private final Provider<Res> resProvider;

  private final Provider<MergeProposalLoader> mergeProposalLoaderProvider;

  public ResolveDuplicatesScreen_Presenter_Factory(
      Provider<ResolveDuplicatesScreen.Controller> controllerProvider,
      Provider<Res> resProvider,
      Provider<MergeProposalLoader> mergeProposalLoaderProvider) {
    this.controllerProvider = controllerProvider;
    this.resProvider = resProvider;
    this.mergeProposalLoaderProvider = mergeProposalLoaderProvider;
  }

  @Override
  public ResolveDuplicatesScreen.Presenter get() {
    // The provider values must be passed in constructor order: controller, res, then
    // mergeProposalLoader.
    return newInstance(controllerProvider.get(),
        resProvider.get(),
        mergeProposalLoaderProvider.get());
  }

  public static ResolveDuplicatesScreen_Presenter_Factory create(
      Provider<ResolveDuplicatesScreen.Controller> controllerProvider,
      Provider<Res> resProvider,
      Provider<MergeProposalLoader> mergeProposalLoaderProvider) {
    return new ResolveDuplicatesScreen_Presenter_Factory(controllerProvider,
        resProvider,
        mergeProposalLoaderProvider);
  }

  public static ResolveDuplicatesScreen.Presenter newInstance(
                                      ResolveDuplicatesScreen.Controller controller,
                                      Res res,
                                      MergeProposalLoader mergeProposalLoader) {
    return new ResolveDuplicatesScreen.Presenter(controller, res, mergeProposalLoader);
  }
}
