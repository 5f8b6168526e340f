/*
 * Lets Dagger construct AboutScreenRunner from seven dependencies: the Flow navigator, feature
 * flags, a clock, help applet settings, a SpocVersionHelper, build info and the root container
 * configuration. The constructor keeps one provider per dependency. get() reads each provider once
 * per call and passes the values to newInstance, which calls the AboutScreenRunner constructor.
 * create() builds the factory from the same providers, and newInstance() can be called directly
 * when the values are already at hand.
 */
package com.squareup.ui.help.about;

import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.Features;
import com.squareup.ui.help.api.HelpAppletSettings;
import com.squareup.util.Clock;
import com.squareup.util.PosBuild;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class AboutScreenRunner_Factory implements Factory<AboutScreenRunner> {
  private final Provider<Flow> flowProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<HelpAppletSettings> helpAppletSettingsProvider;

  /**
   * SpocVersionHelper_Factory in this package returns one shared factory from create(), but each
   * get() on it still builds a new helper.
   */
  private final Provider<SpocVersionHelper> spocVersionHelperProvider;

  private final Provider<PosBuild> posBuildProvider;

  private final Provider<RootContainerConfiguration> containerConfigProvider;

  public AboutScreenRunner_Factory(
      Provider<Flow> flowProvider,
      Provider<Features> featuresProvider,
      Provider<Clock> clockProvider,
      Provider<HelpAppletSettings> helpAppletSettingsProvider,
      Provider<SpocVersionHelper> spocVersionHelperProvider,
      Provider<PosBuild> posBuildProvider,
      Provider<RootContainerConfiguration> containerConfigProvider) {
    this.flowProvider = flowProvider;
    this.featuresProvider = featuresProvider;
    this.clockProvider = clockProvider;
    this.helpAppletSettingsProvider = helpAppletSettingsProvider;
    this.spocVersionHelperProvider = spocVersionHelperProvider;
    this.posBuildProvider = posBuildProvider;
    this.containerConfigProvider = containerConfigProvider;
  }

  @Override
  public AboutScreenRunner get() {
    return newInstance(
        flowProvider.get(),
        featuresProvider.get(),
        clockProvider.get(),
        helpAppletSettingsProvider.get(),
        spocVersionHelperProvider.get(),
        posBuildProvider.get(),
        containerConfigProvider.get());
  }

  public static AboutScreenRunner_Factory create(
      Provider<Flow> flowProvider,
      Provider<Features> featuresProvider,
      Provider<Clock> clockProvider,
      Provider<HelpAppletSettings> helpAppletSettingsProvider,
      Provider<SpocVersionHelper> spocVersionHelperProvider,
      Provider<PosBuild> posBuildProvider,
      Provider<RootContainerConfiguration> containerConfigProvider) {
    return new AboutScreenRunner_Factory(
        flowProvider,
        featuresProvider,
        clockProvider,
        helpAppletSettingsProvider,
        spocVersionHelperProvider,
        posBuildProvider,
        containerConfigProvider);
  }

  /**
   * The values are passed straight to the constructor in the same order, containerConfig last, and
   * none is checked for null here.
   */
  public static AboutScreenRunner newInstance(
      Flow flow,
      Features features,
      Clock clock,
      HelpAppletSettings helpAppletSettings,
      SpocVersionHelper spocVersionHelper,
      PosBuild posBuild,
      RootContainerConfiguration containerConfig) {
    return new AboutScreenRunner(
        flow,
        features,
        clock,
        helpAppletSettings,
        spocVersionHelper,
        posBuild,
        containerConfig);
  }
}
