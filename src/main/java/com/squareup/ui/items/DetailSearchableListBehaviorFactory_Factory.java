/*
 * Builds DetailSearchableListBehaviorFactory objects for Dagger from twelve stored providers.
 * get() resolves only three of them at once: cogs, badBus and the user token string. The other
 * nine providers are passed on unresolved, so the built factory decides when, and how often, it
 * reads locale, resources, discount factories, time zone, localizer, analytics, settings and the
 * option event logger. create builds the factory from the same twelve providers. newInstance takes
 * the matching mix of resolved values and providers.
 */
package com.squareup.ui.items;

import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadBus;
import com.squareup.cogs.Cogs;
import com.squareup.items.editoption.EditOptionEventLogger;
import com.squareup.prices.DiscountRulesLibraryCursor;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.utils.DiscountBundle;
import com.squareup.shared.i18n.Localizer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Provider;

public final class DetailSearchableListBehaviorFactory_Factory implements Factory<DetailSearchableListBehaviorFactory> {
  private final Provider<Cogs> cogsProvider;

  private final Provider<BadBus> badBusProvider;

  /**
   * This provider and the eight after it, up to editOptionEventLoggerProvider, are never read
   * inside this class. They are only passed on.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<Res> resProvider;

  private final Provider<DiscountRulesLibraryCursor.Factory> discountCursorFactoryProvider;

  private final Provider<DiscountBundle.Factory> discountBundleFactoryProvider;

  private final Provider<TimeZone> timeZoneProvider;

  private final Provider<Localizer> catalogLocalizerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<EditOptionEventLogger> editOptionEventLoggerProvider;

  /**
   * A plain String is injected here, so the binding that supplies it decides which string arrives.
   * It is read once for each get() call.
   */
  private final Provider<String> userTokenProvider;

  public DetailSearchableListBehaviorFactory_Factory(Provider<Cogs> cogsProvider,
      Provider<BadBus> badBusProvider, Provider<Locale> localeProvider, Provider<Res> resProvider,
      Provider<DiscountRulesLibraryCursor.Factory> discountCursorFactoryProvider,
      Provider<DiscountBundle.Factory> discountBundleFactoryProvider,
      Provider<TimeZone> timeZoneProvider, Provider<Localizer> catalogLocalizerProvider,
      Provider<Analytics> analyticsProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<EditOptionEventLogger> editOptionEventLoggerProvider,
      Provider<String> userTokenProvider) {
    this.cogsProvider = cogsProvider;
    this.badBusProvider = badBusProvider;
    this.localeProvider = localeProvider;
    this.resProvider = resProvider;
    this.discountCursorFactoryProvider = discountCursorFactoryProvider;
    this.discountBundleFactoryProvider = discountBundleFactoryProvider;
    this.timeZoneProvider = timeZoneProvider;
    this.catalogLocalizerProvider = catalogLocalizerProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
    this.editOptionEventLoggerProvider = editOptionEventLoggerProvider;
    this.userTokenProvider = userTokenProvider;
  }

  @Override
  public DetailSearchableListBehaviorFactory get() {
    // Only cogsProvider, badBusProvider and userTokenProvider call get() here. Each of the other
    // arguments is the Provider object itself. Resolving one of them here would not match
    // newInstance's parameter types and would not compile.
    return newInstance(cogsProvider.get(), badBusProvider.get(), localeProvider, resProvider, discountCursorFactoryProvider, discountBundleFactoryProvider, timeZoneProvider, catalogLocalizerProvider, analyticsProvider, settingsProvider, editOptionEventLoggerProvider, userTokenProvider.get());
  }

  public static DetailSearchableListBehaviorFactory_Factory create(Provider<Cogs> cogsProvider,
      Provider<BadBus> badBusProvider, Provider<Locale> localeProvider, Provider<Res> resProvider,
      Provider<DiscountRulesLibraryCursor.Factory> discountCursorFactoryProvider,
      Provider<DiscountBundle.Factory> discountBundleFactoryProvider,
      Provider<TimeZone> timeZoneProvider, Provider<Localizer> catalogLocalizerProvider,
      Provider<Analytics> analyticsProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<EditOptionEventLogger> editOptionEventLoggerProvider,
      Provider<String> userTokenProvider) {
    // The arguments are passed in the same order as the constructor's parameters. Several of them
    // share the type Provider with different type parameters. Because of generic erasure, keeping
    // them in the right order matters when this is edited by hand.
    return new DetailSearchableListBehaviorFactory_Factory(cogsProvider, badBusProvider, localeProvider, resProvider, discountCursorFactoryProvider, discountBundleFactoryProvider, timeZoneProvider, catalogLocalizerProvider, analyticsProvider, settingsProvider, editOptionEventLoggerProvider, userTokenProvider);
  }

  /**
   * The types of the parameters mirror get(). Cogs, BadBus and the token are values, and the nine
   * in between are providers, which keeps their lookup deferred inside the built factory.
   */
  public static DetailSearchableListBehaviorFactory newInstance(Cogs cogs, BadBus badBus,
      Provider<Locale> localeProvider, Provider<Res> resProvider,
      Provider<DiscountRulesLibraryCursor.Factory> discountCursorFactoryProvider,
      Provider<DiscountBundle.Factory> discountBundleFactoryProvider, Provider<TimeZone> timeZoneProvider,
      Provider<Localizer> catalogLocalizerProvider, Provider<Analytics> analytics,
      Provider<AccountStatusSettings> settings,
      Provider<EditOptionEventLogger> editOptionEventLogger, String userToken) {
    return new DetailSearchableListBehaviorFactory(cogs, badBus, localeProvider, resProvider, discountCursorFactoryProvider, discountBundleFactoryProvider, timeZoneProvider, catalogLocalizerProvider, analytics, settings, editOptionEventLogger, userToken);
  }
}
