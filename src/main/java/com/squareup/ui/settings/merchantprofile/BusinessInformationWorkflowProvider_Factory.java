/*
 * Supplies BusinessInformationWorkflowProvider objects through Dagger's Factory interface,
 * combining a BusinessInformationWorkflow, a BusinessInformationWorkflowViewBuilder and a
 * SettingsLegacyWorkflowFactory. The factory stores one provider for each of these. get() resolves
 * them in turn and hands the results to newInstance, which calls the constructor. create() and
 * newInstance are the static entry points for wiring with providers or with plain values.
 */
package com.squareup.ui.settings.merchantprofile;

import com.squareup.businessinformation.BusinessInformationWorkflow;
import com.squareup.businessinformation.BusinessInformationWorkflowViewBuilder;
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessInformationWorkflowProvider_Factory implements Factory<BusinessInformationWorkflowProvider> {
  private final Provider<BusinessInformationWorkflow> businessInformationWorkflowProvider;

  /**
   * Its value becomes the second constructor argument, the view builder.
   */
  private final Provider<BusinessInformationWorkflowViewBuilder> businessInformationWorkflowViewFactoryProvider;

  private final Provider<SettingsLegacyWorkflowFactory> factoryProvider;

  public BusinessInformationWorkflowProvider_Factory(
      Provider<BusinessInformationWorkflow> businessInformationWorkflowProvider,
      Provider<BusinessInformationWorkflowViewBuilder> businessInformationWorkflowViewFactoryProvider,
      Provider<SettingsLegacyWorkflowFactory> factoryProvider) {
    this.businessInformationWorkflowProvider = businessInformationWorkflowProvider;
    this.businessInformationWorkflowViewFactoryProvider = businessInformationWorkflowViewFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Each call reads all three providers again and builds a new
   * BusinessInformationWorkflowProvider; any sharing of instances comes from the providers' own
   * scoping.
   */
  @Override
  public BusinessInformationWorkflowProvider get() {
    return newInstance(businessInformationWorkflowProvider.get(), businessInformationWorkflowViewFactoryProvider.get(), factoryProvider.get());
  }

  public static BusinessInformationWorkflowProvider_Factory create(
      Provider<BusinessInformationWorkflow> businessInformationWorkflowProvider,
      Provider<BusinessInformationWorkflowViewBuilder> businessInformationWorkflowViewFactoryProvider,
      Provider<SettingsLegacyWorkflowFactory> factoryProvider) {
    return new BusinessInformationWorkflowProvider_Factory(businessInformationWorkflowProvider, businessInformationWorkflowViewFactoryProvider, factoryProvider);
  }

  /**
   * Argument order matches the BusinessInformationWorkflowProvider constructor: workflow, view
   * builder, then legacy workflow factory.
   */
  public static BusinessInformationWorkflowProvider newInstance(
      BusinessInformationWorkflow businessInformationWorkflow,
      BusinessInformationWorkflowViewBuilder businessInformationWorkflowViewFactory,
      SettingsLegacyWorkflowFactory factory) {
    return new BusinessInformationWorkflowProvider(businessInformationWorkflow, businessInformationWorkflowViewFactory, factory);
  }
}
