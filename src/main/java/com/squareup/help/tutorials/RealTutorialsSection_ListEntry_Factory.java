/*
 * Produces RealTutorialsSection.ListEntry objects for dependency injection. The factory keeps
 * three providers; each get pulls a section, a Res and a TutorialsBadge from them and passes all
 * three to newInstance, which calls the ListEntry constructor.
 */
package com.squareup.help.tutorials;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTutorialsSection_ListEntry_Factory
    implements Factory<RealTutorialsSection.ListEntry> {
  private final Provider<TutorialsSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<TutorialsBadge> tutorialsBadgeProvider;

  public RealTutorialsSection_ListEntry_Factory(Provider<TutorialsSection> sectionProvider,
      Provider<Res> resProvider, Provider<TutorialsBadge> tutorialsBadgeProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.tutorialsBadgeProvider = tutorialsBadgeProvider;
  }

  @Override
  public RealTutorialsSection.ListEntry get() {
    // Every call asks each provider again, so whether the section, resources and badge are shared
    // between entries depends on how the providers are scoped.
    return newInstance(sectionProvider.get(), resProvider.get(), tutorialsBadgeProvider.get());
  }

  public static RealTutorialsSection_ListEntry_Factory create(Provider<TutorialsSection> sectionProvider, Provider<Res> resProvider,
      Provider<TutorialsBadge> tutorialsBadgeProvider) {
    return new RealTutorialsSection_ListEntry_Factory(sectionProvider, resProvider, tutorialsBadgeProvider);
  }

  /**
   * Builds an entry directly from values already in hand, with no providers involved.
   */
  public static RealTutorialsSection.ListEntry newInstance(TutorialsSection section, Res res,
      TutorialsBadge tutorialsBadge) {
    return new RealTutorialsSection.ListEntry(section, res, tutorialsBadge);
  }
}
