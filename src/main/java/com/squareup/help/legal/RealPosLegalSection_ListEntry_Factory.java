/*
 * Builds RealPosLegalSection.ListEntry objects for Dagger from a section provider and a Res
 * provider. It resolves both on each get() and passes them to the ListEntry constructor through
 * newInstance.
 */
package com.squareup.help.legal;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPosLegalSection_ListEntry_Factory
    implements Factory<RealPosLegalSection.ListEntry> {
  private final Provider<RealPosLegalSection> sectionProvider;

  private final Provider<Res> resProvider;

  public RealPosLegalSection_ListEntry_Factory(Provider<RealPosLegalSection> sectionProvider,
      Provider<Res> resProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
  }

  @Override
  public RealPosLegalSection.ListEntry get() {
    // The section comes first and the resources second, matching the ListEntry constructor.
    // Nothing is cached, so each entry gets whatever section the provider yields at that moment.
    return newInstance(sectionProvider.get(), resProvider.get());
  }

  public static RealPosLegalSection_ListEntry_Factory create(
      Provider<RealPosLegalSection> sectionProvider, Provider<Res> resProvider) {
    return new RealPosLegalSection_ListEntry_Factory(sectionProvider, resProvider);
  }

  public static RealPosLegalSection.ListEntry newInstance(RealPosLegalSection section, Res res) {
    return new RealPosLegalSection.ListEntry(section, res);
  }
}
