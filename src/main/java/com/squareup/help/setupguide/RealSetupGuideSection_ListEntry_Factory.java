/*
 * Supplies RealSetupGuideSection.ListEntry objects, each built from a setup guide section and a
 * Res. Both providers are stored at construction, and each get() reads them once, section first,
 * then hands both values to newInstance.
 */
package com.squareup.help.setupguide;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSetupGuideSection_ListEntry_Factory implements Factory<RealSetupGuideSection.ListEntry> {
  private final Provider<SetupGuideSection> sectionProvider;

  private final Provider<Res> resProvider;

  public RealSetupGuideSection_ListEntry_Factory(
      Provider<SetupGuideSection> sectionProvider, Provider<Res> resProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
  }

  @Override
  public RealSetupGuideSection.ListEntry get() {
    // A new entry is built per call from whatever the providers return at that moment.
    return newInstance(sectionProvider.get(), resProvider.get());
  }

  public static RealSetupGuideSection_ListEntry_Factory create(
      Provider<SetupGuideSection> sectionProvider, Provider<Res> resProvider) {
    return new RealSetupGuideSection_ListEntry_Factory(sectionProvider, resProvider);
  }

  public static RealSetupGuideSection.ListEntry newInstance(SetupGuideSection section, Res res) {
    return new RealSetupGuideSection.ListEntry(section, res);
  }
}
