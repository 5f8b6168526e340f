/*
 * Creates InvoicesCustomizationCoordinator objects for Dagger from seven dependencies: a screen
 * runner, a GlassSpinner, money and date formatters, Picasso, Res and Analytics. The constructor
 * only stores providers. get() resolves all seven on each call and passes them to newInstance,
 * which calls the coordinator's constructor.
 */
package com.squareup.invoices.onboarding.ui.customization;

import com.squareup.analytics.Analytics;
import com.squareup.picasso.Picasso;
import com.squareup.protos.common.Money;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class InvoicesCustomizationCoordinator_Factory implements Factory<InvoicesCustomizationCoordinator> {
  private final Provider<InvoicesCustomizationScreen.Runner> runnerProvider;

  private final Provider<GlassSpinner> spinnerProvider;

  /**
   * The type argument Money is part of the Dagger binding key, so only a binding for
   * Formatter<Money> satisfies this provider; a Formatter of another type does not.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  /**
   * The field is typed as the abstract java.text.DateFormat, so the provider may return any
   * subclass, such as a SimpleDateFormat with a particular pattern and locale.
   */
  private final Provider<DateFormat> dateFormatterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  public InvoicesCustomizationCoordinator_Factory(
      Provider<InvoicesCustomizationScreen.Runner> runnerProvider,
      Provider<GlassSpinner> spinnerProvider, Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> dateFormatterProvider, Provider<Picasso> picassoProvider,
      Provider<Res> resProvider, Provider<Analytics> analyticsProvider) {
    this.runnerProvider = runnerProvider;
    this.spinnerProvider = spinnerProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.picassoProvider = picassoProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public InvoicesCustomizationCoordinator get() {
    // Providers are asked left to right in constructor parameter order. An exception from any one
    // stops the rest, and no coordinator is built.
    return newInstance(runnerProvider.get(), spinnerProvider.get(), moneyFormatterProvider.get(), dateFormatterProvider.get(), picassoProvider.get(), resProvider.get(), analyticsProvider.get());
  }

  public static InvoicesCustomizationCoordinator_Factory create(
      Provider<InvoicesCustomizationScreen.Runner> runnerProvider,
      Provider<GlassSpinner> spinnerProvider, Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> dateFormatterProvider, Provider<Picasso> picassoProvider,
      Provider<Res> resProvider, Provider<Analytics> analyticsProvider) {
    return new InvoicesCustomizationCoordinator_Factory(runnerProvider, spinnerProvider, moneyFormatterProvider, dateFormatterProvider, picassoProvider, resProvider, analyticsProvider);
  }

  /**
   * Lets callers that already hold all seven values build a coordinator without providers; get()
   * goes through it too.
   */
  public static InvoicesCustomizationCoordinator newInstance(
      InvoicesCustomizationScreen.Runner runner, GlassSpinner spinner,
      Formatter<Money> moneyFormatter, DateFormat dateFormatter, Picasso picasso, Res res,
      Analytics analytics) {
    return new InvoicesCustomizationCoordinator(runner, spinner, moneyFormatter, dateFormatter, picasso, res, analytics);
  }
}
