/*
 * Supplies ReaderTutorialDeepLinkHandler objects to Dagger: the factory keeps a provider of
 * HelpAppletHistoryBuilder, create builds the factory, and newInstance builds the handler from a
 * builder that is already resolved.
 */
package com.squareup.ui.main;

import com.squareup.ui.help.HelpAppletHistoryBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderTutorialDeepLinkHandler_Factory implements Factory<ReaderTutorialDeepLinkHandler> {
  private final Provider<HelpAppletHistoryBuilder> helpAppletHistoryBuilderProvider;

  public ReaderTutorialDeepLinkHandler_Factory(
      Provider<HelpAppletHistoryBuilder> helpAppletHistoryBuilderProvider) {
    this.helpAppletHistoryBuilderProvider = helpAppletHistoryBuilderProvider;
  }

  @Override
  public ReaderTutorialDeepLinkHandler get() {
    // Each call asks the provider again, so this factory caches nothing; whether the builder is
    // shared depends on the provider passed in.
    return newInstance(helpAppletHistoryBuilderProvider.get());
  }

  public static ReaderTutorialDeepLinkHandler_Factory create(
      Provider<HelpAppletHistoryBuilder> helpAppletHistoryBuilderProvider) {
    return new ReaderTutorialDeepLinkHandler_Factory(helpAppletHistoryBuilderProvider);
  }

  public static ReaderTutorialDeepLinkHandler newInstance(
      HelpAppletHistoryBuilder helpAppletHistoryBuilder) {
    return new ReaderTutorialDeepLinkHandler(helpAppletHistoryBuilder);
  }
}
