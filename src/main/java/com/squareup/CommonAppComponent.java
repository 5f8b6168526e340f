package com.squareup;

import com.squareup.crash.CrashReporter;
import com.squareup.log.BugsnagCrashReporter;
import com.squareup.queue.QueueRootModule;
import com.squareup.ui.SquareActivity;

/**
 * The app graph shared by the app's builds, with the injections of the queue service and its tasks
 * (its module, QueueRootModule, is in the app graph).
 */
public interface CommonAppComponent
    extends RegisterAppDelegateAppComponent, SquareActivity.ParentAppComponent,
    QueueRootModule.Component, BugsnagCrashReporter.Component {
  @Override CommonLoggedInComponent loggedInComponent();

  /** The app's crash reporter, which the app delegate hands the exception handler. */
  CrashReporter crashReporter();

  void inject(RegisterAppDelegate delegate);
}
