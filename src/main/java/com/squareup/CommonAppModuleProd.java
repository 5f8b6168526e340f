package com.squareup;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inspector.WindowInspector;

import com.squareup.android.util.ClockModule;
import com.squareup.crash.ViewHierarchy;
import com.squareup.api.ServicesCommonModule;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.foregroundservice.ForegroundServiceModule;
import com.squareup.gson.RegisterGsonModule;
import com.squareup.http.HttpModule;
import com.squareup.log.LogModule;
import com.squareup.money.AccountingFormat;
import com.squareup.money.AccountingFormatter;
import com.squareup.money.CompactAccountingFormat;
import com.squareup.money.CompactMoneyFormatter;
import com.squareup.money.CompactShorterAccountingFormat;
import com.squareup.money.MoneyFormatter;
import com.squareup.payment.ledger.TransactionLedgerModule;
import com.squareup.money.MoneyLocaleFormatter;
import com.squareup.money.PositiveNegativeFormat;
import com.squareup.money.PositiveNegativeFormatter;
import com.squareup.money.Shorter;
import com.squareup.util.Res;
import com.squareup.util.Percentage;
import com.squareup.money.TaxPercentageFormatter;
import com.squareup.money.ForTaxPercentage;
import com.squareup.money.CentsMoneyFormatter;
import com.squareup.money.Cents;
import com.squareup.mortar.LoggedInMortarContext;
import com.squareup.picasso.Cache;
import com.squareup.picasso.LruCache;
import com.squareup.protos.common.Money;
import com.squareup.queue.QueueRootModule;
import com.squareup.server.RetrofitModule;
import com.squareup.settings.DeviceSettingsModule;
import com.squareup.settings.DeviceSharedPreferencesModule;
import com.squareup.settings.InstallationIdModule;
import com.squareup.text.Formatter;
import com.squareup.text.TextModule;
import com.squareup.thread.ThreadsModule;
import com.squareup.util.AndroidModule;
import com.squareup.util.AndroidServicesModule;

import java.util.Locale;

import javax.inject.Provider;


import dagger.Module;
import dagger.Provides;

/**
 * The app graph's roots: the application itself, handed in when the graph is built, and the
 * modules of the app-wide basics (Android services, clock, text formats, device settings, the
 * installation id, the server's service creators with the upload and transaction ledger services,
 * the threads, the image service, crash reporting, the foreground service, the task queue's root
 * with the background jobs' creators and the transaction ledgers' factory), the images' memory
 * cache and the shorter money format.
 */
@Module(includes = {
    AndroidModule.class,
    AndroidServicesModule.class,
    ClockModule.class,
    DeviceSettingsModule.class,
    DeviceSharedPreferencesModule.class,
    ForAppScopedModule.class,
    ForegroundServiceModule.class,
    HttpModule.class,
    InstallationIdModule.class,
    LogModule.class,
    LogModule.Prod.class,
    PicassoModule.class,
    QueueRootModule.class,
    RegisterGsonModule.class,
    RetrofitModule.class,
    ServicesCommonModule.class,
    TextModule.class,
    ThreadsModule.class,
    ThumborProdModule.class,
    TransactionLedgerModule.LoggedOut.class,
})
public final class CommonAppModuleProd {
  private final Application application;

  public CommonAppModuleProd(Application application) {
    this.application = application;
  }

  @Provides Application provideApplication() {
    return application;
  }

  /** The images' memory cache that the app's Picassos share: a seventh of the app's heap. */
  @Provides @SingleIn(AppScope.class)
  static Cache provideImageMemoryCache(Application application) {
    ActivityManager activityManager =
        (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
    return new LruCache(activityManager.getMemoryClass() * 1024 * 1024 / 7);
  }

  /**
   * The views of the app's windows as crash reports carry them: one line per view, its class and
   * id name, indented by depth. Read on the main thread when a crash is reported.
   */
  @Provides @ViewHierarchy static String provideViewHierarchy() {
    StringBuilder dump = new StringBuilder();
    for (View window : WindowInspector.getGlobalWindowViews()) {
      appendViews(dump, window, 0);
    }
    return dump.toString();
  }

  private static void appendViews(StringBuilder dump, View view, int depth) {
    for (int i = 0; i < depth; i++) dump.append("  ");
    dump.append(view.getClass().getSimpleName());
    if (view.getId() != View.NO_ID && view.getResources() != null) {
      try {
        dump.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
      } catch (RuntimeException noName) {
        dump.append(" #").append(Integer.toHexString(view.getId()));
      }
    }
    dump.append('\n');
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) appendViews(dump, group.getChildAt(i), depth + 1);
    }
  }

  /** Money with its sign when it isn't zero, e.g. "+$12.50" and "-$3.00". */
  @Provides @PositiveNegativeFormat static Formatter<Money> providePositiveNegativeMoneyFormatter(
      PositiveNegativeFormatter formatter) {
    return formatter;
  }

  /** Money with negative amounts in parentheses, e.g. "($12.50)". */
  @Provides @AccountingFormat static Formatter<Money> provideAccountingMoneyFormatter(
      Formatter<Money> moneyFormatter, Res res) {
    return new AccountingFormatter(moneyFormatter, res);
  }

  /** Compact money ("$1.2K") with negative amounts in parentheses. */
  @Provides @CompactAccountingFormat static Formatter<Money> provideCompactAccountingMoneyFormatter(
      Provider<Locale> localeProvider, MoneyLocaleFormatter moneyLocaleFormatter, Res res) {
    return new AccountingFormatter(new CompactMoneyFormatter(localeProvider, moneyLocaleFormatter,
        MoneyLocaleFormatter.Mode.DEFAULT), res);
  }

  /** Compact money without decimals when whole ("$12", "$1.2K"), negative amounts in parentheses. */
  @Provides @CompactShorterAccountingFormat
  static Formatter<Money> provideCompactShorterAccountingMoneyFormatter(
      Provider<Locale> localeProvider, MoneyLocaleFormatter moneyLocaleFormatter, Res res) {
    return new AccountingFormatter(new CompactMoneyFormatter(localeProvider, moneyLocaleFormatter,
        MoneyLocaleFormatter.Mode.SHORTER), res);
  }

  /** Money without decimals when the amount is whole, e.g. "$12" but "$12.50". */
  @Provides @Shorter static Formatter<Money> provideShorterMoneyFormatter(
      Provider<Locale> localeProvider, MoneyLocaleFormatter moneyLocaleFormatter) {
    return new MoneyFormatter(localeProvider, moneyLocaleFormatter,
        MoneyLocaleFormatter.Mode.SHORTER);
  }

  /** Amounts below one dollar in cents, e.g. "45¢", where the currency has a subunit symbol. */
  @Provides @Cents static Formatter<Money> provideCentsMoneyFormatter(
      Provider<Locale> localeProvider, Res res, MoneyLocaleFormatter moneyLocaleFormatter) {
    return new CentsMoneyFormatter(localeProvider, res, moneyLocaleFormatter);
  }

  /** Tax rates, with as many decimals as the rate has. */
  @Provides @ForTaxPercentage static Formatter<Percentage> provideTaxPercentageFormatter(
      Provider<Locale> localeProvider, Res res) {
    return new TaxPercentageFormatter(localeProvider, res);
  }

  @Provides static LoggedInMortarContext provideLoggedInMortarContext(
      RealLoggedInMortarContext loggedInMortarContext) {
    return loggedInMortarContext;
  }
}
