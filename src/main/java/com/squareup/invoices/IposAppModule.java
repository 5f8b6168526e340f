/*
 * Declares the app-level dependency bindings for this invoices point-of-sale graph. The included
 * modules add locale, payment processing, Google Pay, logged-out flow and several other bindings,
 * while the abstract @Binds methods map three interfaces to concrete classes and the static
 * @Provides methods return fixed values.
 */
package com.squareup.invoices;

import com.squareup.tickets.OpenTicketsAsSavedCarts;
import com.squareup.cardreader.ui.api.DipperUiErrorDisplayTypeSelector;
import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingScreenModule;
import com.squareup.country.SupportedCountriesProvider;
import com.squareup.googlepay.client.GooglePayClientModule;
import com.squareup.instantdeposit.InstantDepositAnalytics;
import com.squareup.instantdeposit.RealInstantDepositAnalytics;
import com.squareup.invoices.loggedout.InvoiceLandingScreenSelector;
import com.squareup.invoices.loggedout.InvoicesSupportedCountriesProvider;
import com.squareup.locale.DeviceLocaleModule;
import com.squareup.loggedout.LoggedOutFeatureModule;
import com.squareup.loggedout.NoCreateAccountCanceledListenerModule;
import com.squareup.loggedout.NoLandingCanceledListenerModule;
import com.squareup.securetouch.NoTouchReportingModule;
import com.squareup.settings.server.FeatureServiceVertical;
import com.squareup.splash.LandingScreenSelector;
import com.squareup.statusbar.event.NoStatusBarAppModule;
import com.squareup.statusbar.workers.NoStatusBarWorkerModule;
import com.squareup.x2.NonSquareDeviceRootModule;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(
    includes = {
        DeviceLocaleModule.class,
        EmoneyPaymentProcessingScreenModule.class,
        GooglePayClientModule.class,
        LoggedOutFeatureModule.LoggedOutStarterModule.class,
        NoCreateAccountCanceledListenerModule.class,
        NoLandingCanceledListenerModule.class,
        NonSquareDeviceRootModule.class,
        NoStatusBarAppModule.class,
        NoStatusBarWorkerModule.class,
        NoTouchReportingModule.class
    }
)
public abstract class IposAppModule {

  // Any request for LandingScreenSelector is satisfied with the injected
  // InvoiceLandingScreenSelector; Dagger implements this abstract method, so it has no body.
  @Binds abstract LandingScreenSelector provideLandingScreenSelector(
      InvoiceLandingScreenSelector selector);

  @Binds abstract SupportedCountriesProvider provideOnboardingCountries(
      InvoicesSupportedCountriesProvider provider);

  @Binds abstract InstantDepositAnalytics bindInstantDepositAnalytics(
      RealInstantDepositAnalytics analytics);

  // Returns the shared IPos instance, so every FeatureServiceVertical request in this graph yields
  // the same object.
  @Provides static FeatureServiceVertical provideFeatureServiceVertical() {
    return FeatureServiceVertical.IPos.INSTANCE;
  }

  // The @OpenTicketsAsSavedCarts qualifier keeps this Boolean apart from any other Boolean
  // binding; the literal false is autoboxed to Boolean.FALSE.
  @Provides @OpenTicketsAsSavedCarts static Boolean provideOpenTicketsAsSavedCarts() {
    return false;
  }

  // Always returns UseDefaultDisplayType.INSTANCE rather than a new object per call.
  @Provides static DipperUiErrorDisplayTypeSelector provideDipperUiErrorTypeSelector() {
    return DipperUiErrorDisplayTypeSelector.UseDefaultDisplayType.INSTANCE;
  }
}
