/*
 * Fills a crash report's metadata tabs with process, device, keyboard, UI and account details each
 * time a crash is reported, acting as one CrashMetadata.Client. Values fixed at injection, such as
 * the installation id, user agent and start uptime, are stored directly. The view and Mortar scope
 * hierarchies come through providers that are read only when logCrashMetadata runs. That method
 * first writes the fields it can read on any thread, then asks the main-thread enforcer where it
 * is running: off the main thread the UI-derived keys get a placeholder, and on it they are read
 * live.
 */
package com.squareup.log;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.squareup.crash.CrashMetadata;
import com.squareup.crash.MortarScopeHierarchy;
import com.squareup.crash.StartUptime;
import com.squareup.crash.ViewHierarchy;
import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.firebase.versions.PlayServicesVersions;
import com.squareup.log.touch.ActivityTouchEventsInterceptor;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Device;

import java.util.concurrent.TimeUnit;

import com.squareup.settings.InstallationId;
import com.squareup.http.useragent.UserAgent;
import javax.inject.Inject;
import javax.inject.Provider;

import static com.squareup.crash.CrashMetadata.Tab.DEVICE;
import static com.squareup.crash.CrashMetadata.Tab.MISC;
import static com.squareup.crash.CrashMetadata.Tab.MORTAR_SCOPES;
import static com.squareup.crash.CrashMetadata.Tab.TOUCH_EVENTS;
import static com.squareup.crash.CrashMetadata.Tab.USER;
import static com.squareup.crash.CrashMetadata.Tab.VIEW_HIERARCHY;
import static com.squareup.util.Strings.isBlank;
import static com.squareup.util.Throwables.getRootCauseMessage;
import static java.lang.Math.round;
import static java.lang.Math.sqrt;

/** Adds device-specific information when a crash report that will then be uploaded to Bugsnag. */
public final class CrashReportingLogger implements CrashMetadata.Client {
  private static final String DEVICE_SERIAL_NUMBER = "deviceSerialNumber";
  // Placeholder for values that can only be read on the main thread.
  private static final String NOT_MAIN_THREAD = "Not main thread, unknown.";
  private static final String INSTALLATION_ID = "installationId";
  private static final String USER_AGENT = "userAgent";
  private static final String SCOPE_HIERARCHY = "Mortar scope hierarchy";
  private static final String VIEW_HIERARCHY_KEY = "View hierarchy";
  private static final String IS_TABLET = "isTablet";
  private static final String PROCESS_UPTIME = "processUptime";
  private static final String PROCESS_UPTIME_MS = "processUptimeMs";
  private static final String ROOT_CAUSE_MESSAGE = "rootCauseMessage";
  private static final String HARD_KEYBOARD_HIDDEN = "configurationHardKeyboardHidden";
  private static final String KEYBOARD_PACKAGE_NAME = "keyboardPackageName";
  private static final String DIAGONAL_BUCKET = "diagonalBucket";
  private static final String USER_COUNTRY_CODE = "userCountryCode";
  private static final String MERCHANT_TOKEN = "merchantToken";

  /**
   * Maps Configuration.hardKeyboardHidden to NO, YES or UNDEFINED; any other value gives null, and
   * the caller then leaves the key out of the report.
   */
  private static String hardKeyboardHidden(Configuration configuration) {
    switch (configuration.hardKeyboardHidden) {
      case Configuration.HARDKEYBOARDHIDDEN_NO:
        return "NO";
      case Configuration.HARDKEYBOARDHIDDEN_YES:
        return "YES";
      case Configuration.HARDKEYBOARDHIDDEN_UNDEFINED:
        return "UNDEFINED";
      default:
        return null;
    }
  }

  /**
   * Splits a duration into days, hours, minutes, seconds and milliseconds, each step subtracting
   * what the larger unit used, and prints only the non-zero parts. Example: 3723004 ms gives 1h,
   * 123004 left gives 2min, 3004 left gives 3s, and 4 ms remain, so "1h 2min 3s 4ms". Zero gives
   * an empty string, and a value with no millisecond part keeps a trailing space, as 3600000
   * giving "1h ".
   */
  private static String msDurationToTimeString(long milliseconds) {
    long remainder = milliseconds;

    long days = TimeUnit.MILLISECONDS.toDays(remainder);
    remainder -= TimeUnit.DAYS.toMillis(days);

    long hours = TimeUnit.MILLISECONDS.toHours(remainder);
    remainder -= TimeUnit.HOURS.toMillis(hours);

    long minutes = TimeUnit.MILLISECONDS.toMinutes(remainder);
    remainder -= TimeUnit.MINUTES.toMillis(minutes);

    long seconds = TimeUnit.MILLISECONDS.toSeconds(remainder);
    remainder -= TimeUnit.SECONDS.toMillis(seconds);

    StringBuilder duration = new StringBuilder();

    if (days > 0) {
      duration.append(days).append("d ");
    }

    if (hours > 0) {
      duration.append(hours).append("h ");
    }

    if (minutes > 0) {
      duration.append(minutes).append("min ");
    }

    if (seconds > 0) {
      duration.append(seconds).append("s ");
    }

    if (remainder > 0) {
      duration.append(remainder).append("ms");
    }

    return duration.toString();
  }

  /**
   * Rounds the screen diagonal to whole inches: the default display's pixel width and height (the
   * dp-named locals hold raw pixel counts) give a pixel diagonal, which is divided by densityDpi.
   * Example: 1080 x 1920 at 480 gives sqrt(4852800) ≈ 2202.9 px, about 4.59 in, so "5".
   */
  private static String diagonalBucket(Context context) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

    DisplayMetrics dm = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(dm);

    final int dpWidth = dm.widthPixels;
    final int dpHeight = dm.heightPixels;
    final double diagonal = sqrt(dpWidth * dpWidth + dpHeight * dpHeight);

    final int dpi = dm.densityDpi;
    final double diagonalInches = diagonal / dpi;
    return Long.toString(round(diagonalInches));
  }

  private static String getKeyboardPackageName(Context context) {
    // Eponym of the Settings key: android.provider.Settings.Secure#DEFAULT_INPUT_METHOD
    String currentValue =
        Settings.Secure.getString(context.getContentResolver(), "default_input_method");

    // A blank setting is reported as "Unknown" rather than as an empty value.
    return isBlank(currentValue) ? "Unknown" : currentValue;
  }

  private final Resources resources;
  /**
   * Held as a provider so the scope tree is built at crash time, not when the logger is injected.
   */
  private final Provider<String> mortarScopeHierarchyProvider;
  private final Device device;
  private final Application application;
  private final String installationId;
  private final String userAgent;
  /**
   * Read only on the main-thread path of logCrashMetadata, once per crash.
   */
  private final Provider<String> viewHierarchyProvider;
  private final long startUptimeMs;
  private final DeviceIdProvider deviceIdProvider;
  private final PlayServicesVersions playServicesVersions;
  private final CrashReportingCountryCodeProvider countryCodeProvider;
  private final CrashReportingMerchantTokenProvider merchantTokenProvider;
  private final ActivityTouchEventsInterceptor activityTouchEventsInterceptor;
  private final ThreadEnforcer threadEnforcer;

  @Inject public CrashReportingLogger(
      Resources resources,
      @MortarScopeHierarchy Provider<String> mortarScopeHierarchyProvider,
      @ViewHierarchy Provider<String> viewHierarchyProvider,
      Device device,
      Application application,
      @InstallationId String installationId,
      @UserAgent String userAgent,
      @StartUptime long startUptimeMs,
      DeviceIdProvider deviceIdProvider,
      PlayServicesVersions playServicesVersions,
      CrashReportingCountryCodeProvider countryCodeProvider,
      CrashReportingMerchantTokenProvider merchantTokenProvider,
      ActivityTouchEventsInterceptor activityTouchEventsInterceptor,
      @Main ThreadEnforcer threadEnforcer) {
    this.resources = resources;
    this.viewHierarchyProvider = viewHierarchyProvider;
    this.mortarScopeHierarchyProvider = mortarScopeHierarchyProvider;
    this.device = device;
    this.application = application;
    this.installationId = installationId;
    this.userAgent = userAgent;
    this.startUptimeMs = startUptimeMs;
    this.deviceIdProvider = deviceIdProvider;
    this.playServicesVersions = playServicesVersions;
    this.countryCodeProvider = countryCodeProvider;
    this.merchantTokenProvider = merchantTokenProvider;
    this.activityTouchEventsInterceptor = activityTouchEventsInterceptor;
    this.threadEnforcer = threadEnforcer;
  }

  @Override public void logCrashMetadata(Throwable throwable, CrashMetadata crashMetadata) {
    crashMetadata.set(MISC, ROOT_CAUSE_MESSAGE, getRootCauseMessage(throwable));

    crashMetadata.set(MISC, "playSvcClient", playServicesVersions.getClientVersion());
    crashMetadata.set(MISC, "playSvcInstalled", playServicesVersions.getInstalledVersion());

    long currentUptimeMs = SystemClock.uptimeMillis();
    // SystemClock.uptimeMillis does not advance during deep sleep, so this age leaves out time the
    // device slept. It is logged twice, once formatted and once as a raw millisecond count.
    long uptimeMs = currentUptimeMs - startUptimeMs;
    crashMetadata.set(MISC, PROCESS_UPTIME, msDurationToTimeString(uptimeMs));
    crashMetadata.set(MISC, PROCESS_UPTIME_MS, Long.toString(uptimeMs));

    crashMetadata.set(MISC, USER_AGENT, userAgent);

    crashMetadata.set(DEVICE, IS_TABLET, Boolean.toString(device.isTablet()));
    crashMetadata.set(DEVICE, INSTALLATION_ID, installationId);
    // The serial-number key holds whatever id deviceIdProvider returns.
    crashMetadata.set(DEVICE, DEVICE_SERIAL_NUMBER, deviceIdProvider.getDeviceId().getId());

    // UI state is only read on the main thread.
    if (!threadEnforcer.isTargetThread()) {
      // Off the main thread only these four keys get the placeholder; the touch log, keyboard
      // visibility, country code and merchant token are not written at all.
      crashMetadata.set(MISC, KEYBOARD_PACKAGE_NAME, NOT_MAIN_THREAD);
      crashMetadata.set(VIEW_HIERARCHY, VIEW_HIERARCHY_KEY, NOT_MAIN_THREAD);
      crashMetadata.set(MORTAR_SCOPES, SCOPE_HIERARCHY, NOT_MAIN_THREAD);
      crashMetadata.set(DEVICE, DIAGONAL_BUCKET, NOT_MAIN_THREAD);
    } else {
      // Touch history comes from the same interceptor that LogModule registers in the app scope.
      crashMetadata.set(TOUCH_EVENTS, "Last touch events",
          activityTouchEventsInterceptor.buildTouchEventLog());

      String hardKeyboardHidden = hardKeyboardHidden(resources.getConfiguration());
      if (hardKeyboardHidden != null) {
        crashMetadata.set(MISC, HARD_KEYBOARD_HIDDEN, hardKeyboardHidden);
      }

      crashMetadata.set(MISC, KEYBOARD_PACKAGE_NAME, getKeyboardPackageName(application));

      // A null view hierarchy leaves its key unset, while the scope hierarchy below is written
      // without a null check.
      String viewHierarchy = viewHierarchyProvider.get();
      if (viewHierarchy != null) {
        crashMetadata.set(VIEW_HIERARCHY, VIEW_HIERARCHY_KEY, viewHierarchy);
      }
      crashMetadata.set(MORTAR_SCOPES, SCOPE_HIERARCHY, mortarScopeHierarchyProvider.get());

      // Measured through the Application context's window manager; see diagonalBucket.
      crashMetadata.set(DEVICE, DIAGONAL_BUCKET, diagonalBucket(application));

      // The country code is stored by its name(); both user fields exist only on the main-thread
      // path.
      crashMetadata.set(USER, USER_COUNTRY_CODE, countryCodeProvider.getCountryCode().name());
      crashMetadata.set(USER, MERCHANT_TOKEN, merchantTokenProvider.getMerchantToken());
    }
  }
}
