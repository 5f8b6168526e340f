/*
 * Builds ContactSection.ListEntry for Dagger by pulling a ContactSection and a Res from their
 * providers on every get and passing them to the ListEntry constructor.
 */
package com.squareup.ui.help.contact;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactSection_ListEntry_Factory implements Factory<ContactSection.ListEntry> {
  private final Provider<ContactSection> sectionProvider;

  private final Provider<Res> resProvider;

  public ContactSection_ListEntry_Factory(
      Provider<ContactSection> sectionProvider, Provider<Res> resProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
  }

  @Override
  public ContactSection.ListEntry get() {
    // Each call takes a section from its provider, so whether rows share one ContactSection
    // depends on how that provider is scoped.
    return newInstance(sectionProvider.get(), resProvider.get());
  }

  public static ContactSection_ListEntry_Factory create(
      Provider<ContactSection> sectionProvider, Provider<Res> resProvider) {
    return new ContactSection_ListEntry_Factory(sectionProvider, resProvider);
  }

  public static ContactSection.ListEntry newInstance(ContactSection section, Res res) {
    return new ContactSection.ListEntry(section, res);
  }
}
