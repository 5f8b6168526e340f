/*
 * Builds ReaderIssueScreenRequestSink instances for Dagger from a single ReaderIssueNavigator
 * provider, which get() resolves eagerly on every call before passing it to newInstance.
 */
package com.squareup.cardreader.dipper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderIssueScreenRequestSink_Factory implements Factory<ReaderIssueScreenRequestSink> {
  private final Provider<ReaderIssueNavigator> navigatorProvider;

  public ReaderIssueScreenRequestSink_Factory(Provider<ReaderIssueNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ReaderIssueScreenRequestSink get() {
    return newInstance(navigatorProvider.get());
  }

  public static ReaderIssueScreenRequestSink_Factory create(
      Provider<ReaderIssueNavigator> navigatorProvider) {
    return new ReaderIssueScreenRequestSink_Factory(navigatorProvider);
  }

  /**
   * The sink receives the navigator itself, not a provider or Lazy.
   */
  public static ReaderIssueScreenRequestSink newInstance(ReaderIssueNavigator navigator) {
    return new ReaderIssueScreenRequestSink(navigator);
  }
}
