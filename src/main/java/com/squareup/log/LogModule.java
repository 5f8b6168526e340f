/*
 * Dagger wiring for crash reporting. It registers the crash metadata clients, supplies the Mortar
 * scope hierarchy text and the process start uptime, hooks the user identifier relay and the touch
 * interceptor into the app scope, and binds the account-status info to the country-code and
 * merchant-token interfaces. Prod adds the crash reporter and breadcrumb logger bindings.
 */
package com.squareup.log;

import android.os.SystemClock;

import com.squareup.crash.CrashMetadata;
import com.squareup.crash.CrashReporter;
import com.squareup.crash.CrashUserIdentifierRelay;
import com.squareup.crash.MortarScopeHierarchy;
import com.squareup.crash.StartUptime;
import com.squareup.crash.internal.CrashBreadcrumbLogger;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.SingleIn;
import com.squareup.log.touch.ActivityTouchEventsInterceptor;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import mortar.MortarScope;
import mortar.MortarScopeDevHelper;
import mortar.Scoped;

import tart.legacy.AppStart;

import static com.squareup.mortar.AppContextWrapper.appContext;
import static com.squareup.mortar.MortarScopes.disposeOnExit;

@Module
public abstract class LogModule {
  /**
   * Both clients go into the CrashMetadata.Client set, so each one adds its own metadata to a
   * crash.
   */
  @IntoSet @Binds abstract CrashMetadata.Client bindCrashReportingLogger(
      CrashReportingLogger crashReportingLogger);

  @IntoSet @Binds abstract CrashMetadata.Client bindAppStartCrashLogger(
      AppStartCrashLogger appStartCrashLogger);

  @MortarScopeHierarchy
  @Provides
  static String provideMortarScopeHierarchy() {
    // Looks up the scope of the application context; when there is none, the text "Mortar
    // Hierarchy: null" is returned instead of failing.
    MortarScope scope = MortarScope.getScope(appContext());
    return scope == null ? "Mortar Hierarchy: null"
        : MortarScopeDevHelper.scopeHierarchyToString(scope);
  }

  @ForScope(AppScope.class)
  @Provides @IntoSet static Scoped crashUserIdentifierRelay(CrashUserIdentifierRelay relay,
      CrashReporter reporter) {
    return new Scoped() {
      @Override public void onEnterScope(MortarScope scope) {
        // Pushes each emitted user identifier to the reporter; the subscription is handed to
        // disposeOnExit for this scope, which is why onExitScope has nothing to do.
        disposeOnExit(scope, relay.getUserIdentifier().subscribe(reporter::setUserIdentifier));
      }

      @Override public void onExitScope() {
      }
    };
  }

  /**
   * Puts the touch interceptor into the app scope's Scoped set, the same instance type
   * CrashReportingLogger reads touch logs from.
   */
  @ForScope(AppScope.class)
  @Binds @IntoSet abstract Scoped provideTouchSpy(ActivityTouchEventsInterceptor interceptor);

  /** The process's start, as the app start record gives it; else the first time it is asked. */
  @StartUptime
  @Provides @SingleIn(AppScope.class)
  static long provideStartUptime(AppStart appStart) {
    return appStart instanceof AppStart.AppStartData
        ? ((AppStart.AppStartData) appStart).getProcessStartUptimeMillis()
        : SystemClock.uptimeMillis();
  }

  /**
   * One AccountStatusCrashReportingInfo type backs both this binding and the merchant token
   * binding below.
   */
  @Binds abstract CrashReportingCountryCodeProvider bindCrashReportingCountryCodeProvider(
      AccountStatusCrashReportingInfo info);

  @Binds abstract CrashReportingMerchantTokenProvider bindCrashReportingMerchantTokenProvider(
      AccountStatusCrashReportingInfo info);

  @Module
  public static abstract class Prod {
    /** In prod crashes are reported through Bugsnag, one reporter for the app. */
    @Binds @SingleIn(AppScope.class)
    abstract CrashReporter bindCrashReporter(BugsnagCrashReporter crashReporter);

    @Provides
    static CrashBreadcrumbLogger provideCrashBreadcrumbLogger(CrashReporter crashReporter) {
      // In prod the crash reporter is the Bugsnag one, which also logs breadcrumbs.
      return (BugsnagCrashReporter) crashReporter;
    }
  }

}
