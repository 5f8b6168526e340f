/*
 * Builds ReaderHudConnectionEventHandler instances for Dagger from five providers: login status,
 * feature flags, firmware update dispatch, HUD toasts and reader issue screens. The instance
 * method get() pulls one value from each provider per call and hands them to the static
 * newInstance. Code that already holds the dependencies can call newInstance directly. The create
 * method has the same effect as the constructor and, like it, only stores the providers.
 */
package com.squareup.cardreader.dipper;

import com.squareup.account.LoggedInStatusProvider;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderHudConnectionEventHandler_Factory implements Factory<ReaderHudConnectionEventHandler> {
  private final Provider<LoggedInStatusProvider> loggedInStatusProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider;

  private final Provider<ReaderHudManager> readerHudManagerProvider;

  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;

  /**
   * Only stores the providers; none of them is resolved until get() runs.
   */
  public ReaderHudConnectionEventHandler_Factory(
      Provider<LoggedInStatusProvider> loggedInStatusProvider,
      Provider<Features> featuresProvider,
      Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider,
      Provider<ReaderHudManager> readerHudManagerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider) {
    this.loggedInStatusProvider = loggedInStatusProvider;
    this.featuresProvider = featuresProvider;
    this.firmwareUpdateDispatcherProvider = firmwareUpdateDispatcherProvider;
    this.readerHudManagerProvider = readerHudManagerProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
  }

  @Override
  public ReaderHudConnectionEventHandler get() {
    // Every call resolves all five providers eagerly, in constructor argument order. Whether the
    // same dependency objects come back each time depends on how each provider is bound, not on
    // this factory.
    return newInstance(loggedInStatusProvider.get(), featuresProvider.get(), firmwareUpdateDispatcherProvider.get(), readerHudManagerProvider.get(), readerIssueScreenRequestSinkProvider.get());
  }

  public static ReaderHudConnectionEventHandler_Factory create(
      Provider<LoggedInStatusProvider> loggedInStatusProvider,
      Provider<Features> featuresProvider,
      Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider,
      Provider<ReaderHudManager> readerHudManagerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider) {
    return new ReaderHudConnectionEventHandler_Factory(loggedInStatusProvider, featuresProvider, firmwareUpdateDispatcherProvider, readerHudManagerProvider, readerIssueScreenRequestSinkProvider);
  }

  public static ReaderHudConnectionEventHandler newInstance(
      LoggedInStatusProvider loggedInStatusProvider, Features features,
      FirmwareUpdateDispatcher firmwareUpdateDispatcher, ReaderHudManager readerHudManager,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink) {
    // All five parameter types differ, so passing the arguments in the wrong order fails to
    // compile rather than silently mixing dependencies.
    return new ReaderHudConnectionEventHandler(loggedInStatusProvider, features, firmwareUpdateDispatcher, readerHudManager, readerIssueScreenRequestSink);
  }
}
