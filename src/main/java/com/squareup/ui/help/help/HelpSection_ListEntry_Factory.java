/*
 * Dagger factory for HelpSection.ListEntry. Each get() takes a HelpSection, a Res and a
 * MessagesVisibility from their providers and hands them to newInstance, which calls the ListEntry
 * constructor in that same order. create only stores the providers and does not call them.
 */
package com.squareup.ui.help.help;

import com.squareup.help.messages.MessagesVisibility;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpSection_ListEntry_Factory implements Factory<HelpSection.ListEntry> {
  private final Provider<HelpSection> sectionProvider;
  private final Provider<Res> resProvider;
  private final Provider<MessagesVisibility> messagesVisibilityProvider;

  public HelpSection_ListEntry_Factory(Provider<HelpSection> sectionProvider,
      Provider<Res> resProvider, Provider<MessagesVisibility> messagesVisibilityProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.messagesVisibilityProvider = messagesVisibilityProvider;
  }

  @Override
  public HelpSection.ListEntry get() {
    // A HelpSection is requested on every call, so whether entries share one section depends on
    // how that provider is scoped.
    return newInstance(sectionProvider.get(), resProvider.get(), messagesVisibilityProvider.get());
  }

  public static HelpSection_ListEntry_Factory create(Provider<HelpSection> sectionProvider,
      Provider<Res> resProvider, Provider<MessagesVisibility> messagesVisibilityProvider) {
    return new HelpSection_ListEntry_Factory(sectionProvider, resProvider,
        messagesVisibilityProvider);
  }

  public static HelpSection.ListEntry newInstance(HelpSection section, Res res,
      MessagesVisibility messagesVisibility) {
    return new HelpSection.ListEntry(section, res, messagesVisibility);
  }
}
