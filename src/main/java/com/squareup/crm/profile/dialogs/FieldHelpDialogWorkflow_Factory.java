/*
 * Supplies FieldHelpDialogWorkflow objects, each built around the BrowserLauncher that its single
 * provider returns when get() is called.
 */
package com.squareup.crm.profile.dialogs;

import com.squareup.util.BrowserLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FieldHelpDialogWorkflow_Factory implements Factory<FieldHelpDialogWorkflow> {
  private final Provider<BrowserLauncher> browserLauncherProvider;

  public FieldHelpDialogWorkflow_Factory(Provider<BrowserLauncher> browserLauncherProvider) {
    this.browserLauncherProvider = browserLauncherProvider;
  }

  @Override
  public FieldHelpDialogWorkflow get() {
    // The launcher is fetched on each call rather than when the factory is built, so creating this
    // factory never touches the provider.
    return newInstance(browserLauncherProvider.get());
  }

  public static FieldHelpDialogWorkflow_Factory create(
      Provider<BrowserLauncher> browserLauncherProvider) {
    return new FieldHelpDialogWorkflow_Factory(browserLauncherProvider);
  }

  public static FieldHelpDialogWorkflow newInstance(BrowserLauncher browserLauncher) {
    return new FieldHelpDialogWorkflow(browserLauncher);
  }
}
