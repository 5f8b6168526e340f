/*
 * Produces RealEditServiceVariationRunner objects for Dagger's Factory interface from fifteen
 * providers, among them EditItemState, Flow, a CurrencyCode value, Features and Analytics. The
 * constructor and create store the providers untouched. get resolves all fifteen in field order
 * and hands them to newInstance, which calls the runner's constructor. newInstance can also be
 * used on its own when the collaborators are already built.
 */
package com.squareup.ui.items;

import com.squareup.analytics.Analytics;
import com.squareup.appointmentsapi.ServicesCustomization;
import com.squareup.intermission.IntermissionHelper;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.register.widgets.NohoDurationPickerRunner;
import com.squareup.settings.server.Features;
import com.squareup.subscription.SubscriptionIntegrationController;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealEditServiceVariationRunner_Factory implements Factory<RealEditServiceVariationRunner> {
  /**
   * Gives the EditItemState handed to the runner. get calls it each time, so whether separate
   * runners see the same edit state depends on this provider's binding.
   */
  private final Provider<EditItemState> editItemStateProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  /**
   * Supplies a CurrencyCode value rather than a service. The runner gets whatever currency this
   * binding returns at the moment get runs.
   */
  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<NohoDurationPickerRunner> durationPickerRunnerProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<ServicesCustomization> servicesCustomizationProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Res> resProvider;

  private final Provider<EditItemEventLogger> eventLoggerProvider;

  private final Provider<EmployeeHelper> employeeHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<IntermissionHelper> intermissionHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SubscriptionIntegrationController> subscriptionIntegrationControllerProvider;

  /**
   * Only assigns the fifteen providers and invokes none of them. A provider whose binding would
   * fail only fails once get is called.
   */
  public RealEditServiceVariationRunner_Factory(Provider<EditItemState> editItemStateProvider,
      Provider<Flow> flowProvider, Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<NohoDurationPickerRunner> durationPickerRunnerProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<ServicesCustomization> servicesCustomizationProvider,
      Provider<Features> featuresProvider, Provider<Res> resProvider,
      Provider<EditItemEventLogger> eventLoggerProvider,
      Provider<EmployeeHelper> employeeHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<IntermissionHelper> intermissionHelperProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SubscriptionIntegrationController> subscriptionIntegrationControllerProvider) {
    this.editItemStateProvider = editItemStateProvider;
    this.flowProvider = flowProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.durationPickerRunnerProvider = durationPickerRunnerProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.servicesCustomizationProvider = servicesCustomizationProvider;
    this.featuresProvider = featuresProvider;
    this.resProvider = resProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.employeeHelperProvider = employeeHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.intermissionHelperProvider = intermissionHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.subscriptionIntegrationControllerProvider = subscriptionIntegrationControllerProvider;
  }

  /**
   * Calls every provider once, left to right in the order the fields are declared, then builds a
   * new runner. If any provider throws, no runner is created and the later providers are not
   * called.
   */
  @Override
  public RealEditServiceVariationRunner get() {
    return newInstance(editItemStateProvider.get(), flowProvider.get(), priceLocaleHelperProvider.get(), currencyCodeProvider.get(), durationPickerRunnerProvider.get(), tutorialCoreProvider.get(), servicesCustomizationProvider.get(), featuresProvider.get(), resProvider.get(), eventLoggerProvider.get(), employeeHelperProvider.get(), resourceHelperProvider.get(), intermissionHelperProvider.get(), analyticsProvider.get(), subscriptionIntegrationControllerProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the same fifteen providers in the same order
   * and returns a new factory around them.
   */
  public static RealEditServiceVariationRunner_Factory create(
      Provider<EditItemState> editItemStateProvider, Provider<Flow> flowProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<NohoDurationPickerRunner> durationPickerRunnerProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<ServicesCustomization> servicesCustomizationProvider,
      Provider<Features> featuresProvider, Provider<Res> resProvider,
      Provider<EditItemEventLogger> eventLoggerProvider,
      Provider<EmployeeHelper> employeeHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<IntermissionHelper> intermissionHelperProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SubscriptionIntegrationController> subscriptionIntegrationControllerProvider) {
    return new RealEditServiceVariationRunner_Factory(editItemStateProvider, flowProvider, priceLocaleHelperProvider, currencyCodeProvider, durationPickerRunnerProvider, tutorialCoreProvider, servicesCustomizationProvider, featuresProvider, resProvider, eventLoggerProvider, employeeHelperProvider, resourceHelperProvider, intermissionHelperProvider, analyticsProvider, subscriptionIntegrationControllerProvider);
  }

  /**
   * Passes its arguments to the runner constructor positionally, so this parameter list and that
   * constructor must keep one order. get reads the providers in this same order.
   */
  public static RealEditServiceVariationRunner newInstance(EditItemState editItemState, Flow flow,
      PriceLocaleHelper priceLocaleHelper, CurrencyCode currencyCode,
      NohoDurationPickerRunner durationPickerRunner, TutorialCore tutorialCore,
      ServicesCustomization servicesCustomization, Features features, Res res,
      EditItemEventLogger eventLogger, EmployeeHelper employeeHelper, ResourceHelper resourceHelper,
      IntermissionHelper intermissionHelper, Analytics analytics,
      SubscriptionIntegrationController subscriptionIntegrationController) {
    return new RealEditServiceVariationRunner(editItemState, flow, priceLocaleHelper, currencyCode, durationPickerRunner, tutorialCore, servicesCustomization, features, res, eventLogger, employeeHelper, resourceHelper, intermissionHelper, analytics, subscriptionIntegrationController);
  }
}
