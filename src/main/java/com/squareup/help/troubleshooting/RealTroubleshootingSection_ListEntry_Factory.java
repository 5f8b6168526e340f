/*
 * Supplies RealTroubleshootingSection.ListEntry instances to Dagger by combining a section with a
 * Res resource accessor. get() asks both providers for a value on each call, section first and
 * then Res, and passes them to newInstance. newInstance calls the ListEntry constructor in that
 * same argument order. create() wraps a pair of providers in a new factory without resolving
 * either.
 */
package com.squareup.help.troubleshooting;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTroubleshootingSection_ListEntry_Factory implements Factory<RealTroubleshootingSection.ListEntry> {
  private final Provider<RealTroubleshootingSection> sectionProvider;

  private final Provider<Res> resProvider;

  public RealTroubleshootingSection_ListEntry_Factory(
      Provider<RealTroubleshootingSection> sectionProvider, Provider<Res> resProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
  }

  @Override
  public RealTroubleshootingSection.ListEntry get() {
    // Both providers are queried on every get(), so each entry receives whatever the providers
    // yield at that moment.
    return newInstance(sectionProvider.get(), resProvider.get());
  }

  public static RealTroubleshootingSection_ListEntry_Factory create(
      Provider<RealTroubleshootingSection> sectionProvider, Provider<Res> resProvider) {
    return new RealTroubleshootingSection_ListEntry_Factory(sectionProvider, resProvider);
  }

  public static RealTroubleshootingSection.ListEntry newInstance(
      RealTroubleshootingSection section, Res res) {
    return new RealTroubleshootingSection.ListEntry(section, res);
  }
}
