/*
 * Builds CustomerActivityScreen.Presenter instances for dependency injection. It keeps one
 * Provider per constructor argument and resolves them only when get is called. create produces the
 * factory, and get pulls a value from every provider and passes them to newInstance. newInstance
 * calls the Presenter constructor directly, so it can be used alone when the arguments are already
 * available.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.RolodexEventLoader;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.crm.cards.CustomerActivityScreen.Presenter;
import com.squareup.ui.crm.cards.CustomerActivityScreen.Runner;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class CustomerActivityScreen_Presenter_Factory implements Factory<Presenter> {
  /**
   * Providers are held unresolved, so no dependency is built when the factory is created.
   */
  private final Provider<Runner> runnerProvider;

  private final Provider<CustomerActivityHelper> customerActivityHelperProvider;

  private final Provider<RolodexEventLoader> eventLoaderProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<DateFormat> dateFormatterProvider;

  private final Provider<DateFormat> timeFormatterProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Res> resProvider;

  /**
   * The order of the parameters follows the Presenter constructor.
   */
  public CustomerActivityScreen_Presenter_Factory(Provider<Runner> runnerProvider,
      Provider<CustomerActivityHelper> customerActivityHelperProvider,
      Provider<RolodexEventLoader> eventLoaderProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider, Provider<DateFormat> dateFormatterProvider,
      Provider<DateFormat> timeFormatterProvider, Provider<Locale> localeProvider,
      Provider<Res> resProvider) {
    this.runnerProvider = runnerProvider;
    this.customerActivityHelperProvider = customerActivityHelperProvider;
    this.eventLoaderProvider = eventLoaderProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.localeProvider = localeProvider;
    this.resProvider = resProvider;
  }

  @Override
  public Presenter get() {
    // Every call resolves all eight providers again and returns a new Presenter. Whether a
    // dependency is shared depends on its binding, not on this factory.
    return newInstance(runnerProvider.get(), customerActivityHelperProvider.get(),
        eventLoaderProvider.get(), threadEnforcerProvider.get(), dateFormatterProvider.get(),
        timeFormatterProvider.get(), localeProvider.get(), resProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static CustomerActivityScreen_Presenter_Factory create(Provider<Runner> runnerProvider,
      Provider<CustomerActivityHelper> customerActivityHelperProvider,
      Provider<RolodexEventLoader> eventLoaderProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider, Provider<DateFormat> dateFormatterProvider,
      Provider<DateFormat> timeFormatterProvider, Provider<Locale> localeProvider,
      Provider<Res> resProvider) {
    return new CustomerActivityScreen_Presenter_Factory(runnerProvider,
        customerActivityHelperProvider, eventLoaderProvider, threadEnforcerProvider,
        dateFormatterProvider, timeFormatterProvider, localeProvider, resProvider);
  }

  /**
   * dateFormatter and timeFormatter are both DateFormat and differ only by position. Swapping them
   * would still compile, but activity dates would then be formatted with the time format and times
   * with the date format.
   */
  public static Presenter newInstance(Runner runner,
      CustomerActivityHelper customerActivityHelper, RolodexEventLoader eventLoader,
      ThreadEnforcer threadEnforcer, DateFormat dateFormatter, DateFormat timeFormatter,
      Locale locale, Res res) {
    return new Presenter(runner, customerActivityHelper, eventLoader, threadEnforcer, dateFormatter, timeFormatter, locale, res);
  }
}
