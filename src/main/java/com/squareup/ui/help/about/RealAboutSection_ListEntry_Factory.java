/*
 * Supplies RealAboutSection.ListEntry objects to Dagger from a section provider and a resources
 * provider. get() resolves both on each call, and newInstance passes them to the ListEntry
 * constructor with the section first.
 */
package com.squareup.ui.help.about;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAboutSection_ListEntry_Factory implements Factory<RealAboutSection.ListEntry> {
  private final Provider<RealAboutSection> sectionProvider;

  private final Provider<Res> resProvider;

  public RealAboutSection_ListEntry_Factory(
      Provider<RealAboutSection> sectionProvider, Provider<Res> resProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
  }

  @Override
  public RealAboutSection.ListEntry get() {
    // Nothing is cached, so each entry is built from whatever section and Res the providers return
    // at call time.
    return newInstance(sectionProvider.get(), resProvider.get());
  }

  public static RealAboutSection_ListEntry_Factory create(
      Provider<RealAboutSection> sectionProvider, Provider<Res> resProvider) {
    return new RealAboutSection_ListEntry_Factory(sectionProvider, resProvider);
  }

  public static RealAboutSection.ListEntry newInstance(RealAboutSection section, Res res) {
    return new RealAboutSection.ListEntry(section, res);
  }
}
