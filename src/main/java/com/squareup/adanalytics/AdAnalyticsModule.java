/*
 * Connects ad-attribution analytics to the Dagger graph. Requests for AdAnalytics resolve to
 * AppsFlyerAdAnalytics. The AppsFlyer library singleton is initialized with a dev key from
 * resources and a deep-link listener before it is handed out. AppsFlyerAdAnalytics and
 * AdIdGatherer join the AppScope set of Mortar Scoped services, and six device-level boolean
 * preferences are exposed, each under its own qualifier.
 */
package com.squareup.adanalytics;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.ForScope;
import com.squareup.settings.DeviceSettings;
import com.squareup.util.Res;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

import mortar.Scoped;

@dagger.Module
public abstract class AdAnalyticsModule {
  /**
   * Callers that ask for AdAnalytics receive the injected AppsFlyerAdAnalytics, which is also
   * contributed to the Scoped set below.
   */
  @Binds public abstract AdAnalytics provideAdAnalytics(AppsFlyerAdAnalytics adAnalytics);

  /**
   * The method has no scope annotation, so each time Dagger calls it, init runs again on the same
   * library singleton.
   */
  @Provides static AppsFlyerLib provideAppsFlyer(Application context, Res res,
      AppsFlyerDeepLinkListener listener) {
    // Initialization happens before the return, so whoever receives the instance gets one already
    // holding the dev key and the deep-link listener.
    AppsFlyerLib.getInstance().init(res.getString(R.string.appsflyer_dev_key), listener,
        context);

    // This returns the singleton from getInstance, the same object init was just called on.
    return AppsFlyerLib.getInstance();
  }

  /**
   * IntoSet with the AppScope qualifier adds this object to the set of Scoped services tied to the
   * app scope.
   */
  @ForScope(AppScope.class)
  @Binds
  @IntoSet
  public abstract Scoped provideScopedAppsFlyerAnalytics(AppsFlyerAdAnalytics appsFlyer);

  /**
   * AdIdGatherer joins the same AppScope Scoped set.
   */
  @ForScope(AppScope.class)
  @Binds
  @IntoSet
  public abstract Scoped provideAdIdGatherer(AdIdGatherer adIdGatherer);

  @Provides
  @HasSignedUpBeforeAppsFlyer
  static Preference<Boolean> provideHasSignedUpBeforeAppsFlyer(@DeviceSettings RxSharedPreferences rxPrefs) {
    // These flags live in the device-level preferences and read false until written. Renaming a
    // key makes the flag read false again, because the stored value sits under the old key.
    return rxPrefs.getBoolean("hasSignedUpBefore_appsFlyer", false);
  }

  @Provides
  @HasFinishedIdVerificationBeforeAppsFlyer
  static Preference<Boolean> provideHasFinishedIdVerificationBeforeAppsFlyer(
      @DeviceSettings RxSharedPreferences rxPrefs) {
    return rxPrefs.getBoolean("hasFinishedIdVerificationBefore_appsFlyer", false);
  }

  @Provides
  @HasSignedInBeforeAppsFlyer
  static Preference<Boolean> provideHasSignedInBeforeAppsFlyer(@DeviceSettings RxSharedPreferences rxPrefs) {
    return rxPrefs.getBoolean("hasSignedInBefore_appsFlyer", false);
  }

  @Provides
  @HasSentInvoiceOrTakenPaymentBeforeAppsFlyer
  static Preference<Boolean> provideHasSentInvoiceOrTakenPaymentBeforeAppsFlyer(
      @DeviceSettings RxSharedPreferences rxPrefs) {
    return rxPrefs.getBoolean("hasSentInvoiceOrTakenPaymentBefore_appsFlyer", false);
  }

  @Provides
  @HasTakenItemizedPaymentBeforeAppsFlyer
  static Preference<Boolean> provideHasTakenItemizedPaymentBeforeAppsFlyer(
      @DeviceSettings RxSharedPreferences rxPrefs) {
    return rxPrefs.getBoolean("hasTakenItemizedPaymentBefore_appsFlyer", false);
  }

  @Provides
  @HasCreatedItemBeforeAppsFlyer
  static Preference<Boolean> provideHasCreatedItemBeforeAppsFlyer(@DeviceSettings RxSharedPreferences rxPrefs) {
    return rxPrefs.getBoolean("hasCreatedItemBefore_appsFlyer", false);
  }

  /**
   * Each of the six qualifiers keeps its Preference<Boolean> binding distinct, since the six
   * otherwise share one type. The targets let a qualifier mark provider methods, constructor
   * parameters and fields.
   */
  @Qualifier
  @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
  public @interface HasSignedUpBeforeAppsFlyer {
  }

  @Qualifier
  @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
  public @interface HasFinishedIdVerificationBeforeAppsFlyer {
  }

  @Qualifier
  @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
  public @interface HasSignedInBeforeAppsFlyer {
  }

  @Qualifier
  @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
  public @interface HasSentInvoiceOrTakenPaymentBeforeAppsFlyer {
  }

  @Qualifier
  @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
  public @interface HasTakenItemizedPaymentBeforeAppsFlyer {
  }

  @Qualifier
  @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
  public @interface HasCreatedItemBeforeAppsFlyer {
  }
}
