/*
 * Creates FirmwareUpdateScreenHandler instances for dagger by implementing its Factory over five
 * providers, one per constructor argument. get queries every provider once and passes the values
 * to newInstance, which calls the constructor directly. The static create and newInstance methods
 * let callers build the factory or a handler without going through get.
 */
package com.squareup.cardreader.dipper;

import com.squareup.ui.main.ContentLauncher;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.R12ForceableContentLauncher;
import com.squareup.ui.main.errors.GoBackAfterWarning;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Arguments are supplied in the same order as the handler's constructor parameters, which
 * newInstance relies on.
 */
public final class FirmwareUpdateScreenHandler_Factory implements Factory<FirmwareUpdateScreenHandler> {
  private final Provider<GoBackAfterWarning> goBackAfterWarningProvider;

  private final Provider<PosContainer> mainContainerProvider;

  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;

  private final Provider<ContentLauncher<Void>> r12BlockingUpdateScreenLauncherProvider;

  private final Provider<R12ForceableContentLauncher> r12ContentLauncherProvider;

  public FirmwareUpdateScreenHandler_Factory(Provider<GoBackAfterWarning> goBackAfterWarningProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<ContentLauncher<Void>> r12BlockingUpdateScreenLauncherProvider,
      Provider<R12ForceableContentLauncher> r12ContentLauncherProvider) {
    this.goBackAfterWarningProvider = goBackAfterWarningProvider;
    this.mainContainerProvider = mainContainerProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
    this.r12BlockingUpdateScreenLauncherProvider = r12BlockingUpdateScreenLauncherProvider;
    this.r12ContentLauncherProvider = r12ContentLauncherProvider;
  }

  @Override
  public FirmwareUpdateScreenHandler get() {
    // Every call builds a new handler from fresh provider lookups; nothing is cached in this
    // factory.
    return newInstance(goBackAfterWarningProvider.get(), mainContainerProvider.get(), readerIssueScreenRequestSinkProvider.get(), r12BlockingUpdateScreenLauncherProvider.get(), r12ContentLauncherProvider.get());
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static FirmwareUpdateScreenHandler_Factory create(
      Provider<GoBackAfterWarning> goBackAfterWarningProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<ContentLauncher<Void>> r12BlockingUpdateScreenLauncherProvider,
      Provider<R12ForceableContentLauncher> r12ContentLauncherProvider) {
    return new FirmwareUpdateScreenHandler_Factory(goBackAfterWarningProvider, mainContainerProvider, readerIssueScreenRequestSinkProvider, r12BlockingUpdateScreenLauncherProvider, r12ContentLauncherProvider);
  }

  /**
   * Accepts R12ForceableContentLauncher, the same type the handler's constructor requires for its
   * r12ContentLauncher parameter.
   */
  public static FirmwareUpdateScreenHandler newInstance(GoBackAfterWarning goBackAfterWarning,
      PosContainer mainContainer, ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      ContentLauncher<Void> r12BlockingUpdateScreenLauncher,
      R12ForceableContentLauncher r12ContentLauncher) {
    return new FirmwareUpdateScreenHandler(goBackAfterWarning, mainContainer, readerIssueScreenRequestSink, r12BlockingUpdateScreenLauncher, r12ContentLauncher);
  }
}
