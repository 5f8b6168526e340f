/*
 * Dagger factory for HelpSection. Each get() asks the JediHelpSettings provider and then the
 * Features provider for a value and passes both to newInstance in that order, which calls the
 * constructor directly. create only wraps the two providers and does not call them.
 */
package com.squareup.ui.help.help;

import com.squareup.jedi.JediHelpSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpSection_Factory implements Factory<HelpSection> {
  private final Provider<JediHelpSettings> jediHelpSettingsProvider;
  private final Provider<Features> featuresProvider;

  public HelpSection_Factory(Provider<JediHelpSettings> jediHelpSettingsProvider,
      Provider<Features> featuresProvider) {
    this.jediHelpSettingsProvider = jediHelpSettingsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public HelpSection get() {
    // Values are fetched from the providers on every call, so how often they are shared depends on
    // how those providers are scoped.
    return newInstance(jediHelpSettingsProvider.get(), featuresProvider.get());
  }

  public static HelpSection_Factory create(Provider<JediHelpSettings> jediHelpSettingsProvider,
      Provider<Features> featuresProvider) {
    return new HelpSection_Factory(jediHelpSettingsProvider, featuresProvider);
  }

  public static HelpSection newInstance(JediHelpSettings jediHelpSettings, Features features) {
    return new HelpSection(jediHelpSettings, features);
  }
}
