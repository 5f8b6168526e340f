/*
 * Supplies CustomizeNavigationPromptGateKeeper objects for Dagger, wiring a
 * CustomizeNavigationDialogPrompt into each one. The constructor and create() only store the
 * provider. The prompt is not obtained until get() asks for it and passes it to newInstance(),
 * which calls the gatekeeper constructor.
 */
package com.squareup.moreappletworkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomizeNavigationPromptGateKeeper_Factory implements Factory<CustomizeNavigationPromptGateKeeper> {
  private final Provider<CustomizeNavigationDialogPrompt> customizeNavigationDialogPromptProvider;

  public CustomizeNavigationPromptGateKeeper_Factory(
      Provider<CustomizeNavigationDialogPrompt> customizeNavigationDialogPromptProvider) {
    this.customizeNavigationDialogPromptProvider = customizeNavigationDialogPromptProvider;
  }

  @Override
  public CustomizeNavigationPromptGateKeeper get() {
    // Each call asks the provider again, so whether gatekeepers share one prompt depends on how
    // that provider is bound, not on this factory.
    return newInstance(customizeNavigationDialogPromptProvider.get());
  }

  public static CustomizeNavigationPromptGateKeeper_Factory create(
      Provider<CustomizeNavigationDialogPrompt> customizeNavigationDialogPromptProvider) {
    return new CustomizeNavigationPromptGateKeeper_Factory(customizeNavigationDialogPromptProvider);
  }

  public static CustomizeNavigationPromptGateKeeper newInstance(
      CustomizeNavigationDialogPrompt customizeNavigationDialogPrompt) {
    return new CustomizeNavigationPromptGateKeeper(customizeNavigationDialogPrompt);
  }
}
