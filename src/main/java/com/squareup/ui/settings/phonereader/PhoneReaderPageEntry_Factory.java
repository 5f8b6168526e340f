/*
 * Builds PhoneReaderPageEntry objects for dependency injection from four providers: the ECR
 * settings workflow, the ECR settings view builder, a boolean preference and an EcrAvailable
 * value. get() asks every provider for a value on each call and passes them to newInstance, so
 * each call constructs a new entry. create() only wraps the providers, and newInstance() builds an
 * entry directly from values a caller already holds.
 */
package com.squareup.ui.settings.phonereader;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.cardreaders.EcrAvailable;
import com.squareup.cdx.cardreader.ui.EcrSettingsViewBuilder;
import com.squareup.cdx.cardreader.ui.EcrSettingsWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneReaderPageEntry_Factory implements Factory<PhoneReaderPageEntry> {
  private final Provider<EcrSettingsWorkflow> ecrSettingsWorkflowProvider;

  /**
   * Its type is EcrSettingsViewBuilder, but newInstance hands the value to the constructor as
   * ecrSettingsViewFactory.
   */
  private final Provider<EcrSettingsViewBuilder> ecrSettingsViewFactoryProvider;

  private final Provider<Preference<Boolean>> ecrEnabledProvider;

  private final Provider<EcrAvailable> ecrAvailableProvider;

  public PhoneReaderPageEntry_Factory(
      Provider<EcrSettingsWorkflow> ecrSettingsWorkflowProvider,
      Provider<EcrSettingsViewBuilder> ecrSettingsViewFactoryProvider,
      Provider<Preference<Boolean>> ecrEnabledProvider,
      Provider<EcrAvailable> ecrAvailableProvider) {
    this.ecrSettingsWorkflowProvider = ecrSettingsWorkflowProvider;
    this.ecrSettingsViewFactoryProvider = ecrSettingsViewFactoryProvider;
    this.ecrEnabledProvider = ecrEnabledProvider;
    this.ecrAvailableProvider = ecrAvailableProvider;
  }

  @Override
  public PhoneReaderPageEntry get() {
    // Each provider is read anew here, so any provider that builds its object on demand does so
    // only when an entry is requested.
    return newInstance(ecrSettingsWorkflowProvider.get(), ecrSettingsViewFactoryProvider.get(), ecrEnabledProvider.get(), ecrAvailableProvider.get());
  }

  public static PhoneReaderPageEntry_Factory create(
      Provider<EcrSettingsWorkflow> ecrSettingsWorkflowProvider,
      Provider<EcrSettingsViewBuilder> ecrSettingsViewFactoryProvider,
      Provider<Preference<Boolean>> ecrEnabledProvider,
      Provider<EcrAvailable> ecrAvailableProvider) {
    return new PhoneReaderPageEntry_Factory(ecrSettingsWorkflowProvider, ecrSettingsViewFactoryProvider, ecrEnabledProvider, ecrAvailableProvider);
  }

  public static PhoneReaderPageEntry newInstance(EcrSettingsWorkflow ecrSettingsWorkflow,
      EcrSettingsViewBuilder ecrSettingsViewFactory, Preference<Boolean> ecrEnabled,
      EcrAvailable ecrAvailable) {
    return new PhoneReaderPageEntry(ecrSettingsWorkflow, ecrSettingsViewFactory, ecrEnabled, ecrAvailable);
  }
}
