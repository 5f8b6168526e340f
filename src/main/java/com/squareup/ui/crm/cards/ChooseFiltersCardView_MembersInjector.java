/*
 * Dagger members injector that fills the two injected fields of a ChooseFiltersCardView. Each
 * injectMembers call pulls a fresh value from each provider and assigns it through the static
 * inject methods, which can also be called on their own.
 */
package com.squareup.ui.crm.cards;

import com.squareup.settings.server.Features;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseFiltersCardView_MembersInjector implements MembersInjector<ChooseFiltersCardView> {
  private final Provider<ChooseFiltersScreen.Presenter> presenterProvider;
  private final Provider<Features> featuresProvider;

  public ChooseFiltersCardView_MembersInjector(
      Provider<ChooseFiltersScreen.Presenter> presenterProvider,
      Provider<Features> featuresProvider) {
    this.presenterProvider = presenterProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Wraps the two providers without calling them; values are fetched only when injectMembers runs.
   */
  public static MembersInjector<ChooseFiltersCardView> create(
      Provider<ChooseFiltersScreen.Presenter> presenterProvider,
      Provider<Features> featuresProvider) {
    return new ChooseFiltersCardView_MembersInjector(presenterProvider, featuresProvider);
  }

  @Override
  public void injectMembers(ChooseFiltersCardView instance) {
    // The presenter is assigned before features, so both fields are set by the time injectMembers
    // returns.
    injectPresenter(instance, presenterProvider.get());
    injectFeatures(instance, featuresProvider.get());
  }

  /**
   * The presenter arrives as Object and is cast here, so passing anything other than a
   * ChooseFiltersScreen.Presenter throws ClassCastException.
   */
  public static void injectPresenter(ChooseFiltersCardView instance, Object presenter) {
    instance.presenter = (ChooseFiltersScreen.Presenter) presenter;
  }

  public static void injectFeatures(ChooseFiltersCardView instance, Features features) {
    instance.features = features;
  }
}
