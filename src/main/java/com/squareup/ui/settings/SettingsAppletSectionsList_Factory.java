/*
 * Dagger factory for SettingsAppletSectionsList. It keeps providers for the entry point and the
 * sections, and on each get it resolves both and constructs a new list.
 */
package com.squareup.ui.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAppletSectionsList_Factory implements Factory<SettingsAppletSectionsList> {
  private final Provider<SettingsAppletEntryPoint> settingsAppletEntryPointProvider;

  private final Provider<SettingsAppletSections> settingsAppletSectionsProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public SettingsAppletSectionsList_Factory(
      Provider<SettingsAppletEntryPoint> settingsAppletEntryPointProvider,
      Provider<SettingsAppletSections> settingsAppletSectionsProvider) {
    this.settingsAppletEntryPointProvider = settingsAppletEntryPointProvider;
    this.settingsAppletSectionsProvider = settingsAppletSectionsProvider;
  }

  @Override
  public SettingsAppletSectionsList get() {
    // A new list is built per call, so the visibility filtering reruns each time get is used.
    return newInstance(settingsAppletEntryPointProvider.get(), settingsAppletSectionsProvider.get());
  }

  public static SettingsAppletSectionsList_Factory create(
      Provider<SettingsAppletEntryPoint> settingsAppletEntryPointProvider,
      Provider<SettingsAppletSections> settingsAppletSectionsProvider) {
    return new SettingsAppletSectionsList_Factory(settingsAppletEntryPointProvider, settingsAppletSectionsProvider);
  }

  /**
   * Constructs the list directly from ready values, in the order entry point then sections.
   */
  public static SettingsAppletSectionsList newInstance(
      SettingsAppletEntryPoint settingsAppletEntryPoint,
      SettingsAppletSections settingsAppletSections) {
    return new SettingsAppletSectionsList(settingsAppletEntryPoint, settingsAppletSections);
  }
}
