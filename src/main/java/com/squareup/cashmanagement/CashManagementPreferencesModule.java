package com.squareup.cashmanagement;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.squareup.BundleKey;
import com.squareup.gson.WireGson;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.settings.LoggedInSettings;

import dagger.Module;
import dagger.Provides;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * The local (per-user) preferences behind the cash management settings, and the key that keeps
 * the open cash drawer shift in a saved state.
 */
@Module
public final class CashManagementPreferencesModule {
  /** Whether cash management is on, when set locally. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface CashManagementEnabled {
  }

  /** Whether cash reports are emailed, when set locally. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface AutoEmailReport {
  }

  /** Whether cash reports are printed, when set locally. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface AutoPrintReport {
  }

  /** The default starting cash, in the currency's minor units, when set locally. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface DefaultStartingCash {
  }

  /** The address cash reports go to, when set locally. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface CashReportEmailRecipient {
  }

  @Provides @CashManagementEnabled static Preference<Boolean> provideCashManagementEnabled(
      @LoggedInSettings RxSharedPreferences preferences) {
    return preferences.getBoolean("cash-management-enabled", false);
  }

  @Provides @AutoEmailReport static Preference<Boolean> provideAutoEmailReport(
      @LoggedInSettings RxSharedPreferences preferences) {
    return preferences.getBoolean("cash-management-auto-email-report", false);
  }

  @Provides @AutoPrintReport static Preference<Boolean> provideAutoPrintReport(
      @LoggedInSettings RxSharedPreferences preferences) {
    return preferences.getBoolean("cash-management-auto-print-report", false);
  }

  @Provides @DefaultStartingCash static Preference<Long> provideDefaultStartingCash(
      @LoggedInSettings RxSharedPreferences preferences) {
    return preferences.getLong("cash-management-default-starting-cash", 0L);
  }

  @Provides @CashReportEmailRecipient static Preference<String> provideCashReportEmailRecipient(
      @LoggedInSettings RxSharedPreferences preferences) {
    return preferences.getString("cash-management-report-email-recipient", "");
  }

  /** Whether this device's store already holds the user's cash drawer shifts. */
  @Provides @HasCashDrawerData static Preference<Boolean> provideHasCashDrawerData(
      @LoggedInSettings RxSharedPreferences preferences) {
    return preferences.getBoolean("cash-management-has-cash-drawer-data", false);
  }

  @Provides static BundleKey<CashDrawerShift> provideCashDrawerShiftBundleKey(@WireGson Gson gson) {
    return BundleKey.json(gson, CashDrawerShift.class.getName(), CashDrawerShift.class);
  }
}
