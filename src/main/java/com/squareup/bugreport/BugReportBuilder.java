/*
 * Assembles a plain-text bug report and a list of file attachments from injected app, device and
 * reader state. buildBugReport appends Stacktrace, User, Runtime, Device, Features and Misc
 * sections in that fixed order into one StringBuilder, each an "h1." heading followed by a
 * "{code}" block, then logs the text at debug level and returns it. createAttachments separately
 * gathers an optional screenshot, running processes, crash breadcrumbs, both hierarchy dumps and,
 * on some devices, logcat into a fresh AttachmentsBuilder. The two entry points share no mutable
 * state, so they can be called in either order.
 */
package com.squareup.bugreport;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.mattprecious.telescope.EmailDeviceInfoLens;
import com.squareup.analytics.common.ProcessUniqueId;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.crash.CrashReporter;
import com.squareup.crash.MortarScopeHierarchy;
import com.squareup.crash.ViewHierarchy;
import com.squareup.http.Endpoints;
import com.squareup.http.Server;
import com.squareup.log.FeatureFlagsForLogs;
import com.squareup.settings.server.MerchantLocationSettingsProvider;
import com.squareup.util.Abis;
import com.squareup.util.Device;
import com.squareup.util.PosBuild;
import com.squareup.util.Times;
import com.squareup.util.X2Build;
import com.squareup.wavpool.swipe.HeadsetConnection;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

/** Builds useful bug reports out of various live environment components. */
public class BugReportBuilder {

  private final Resources resources;
  private final Device device;
  private final Application application;
  private final String userAgent;
  private final Provider<String> viewHierarchyProvider;
  private final Provider<String> mortarScopeHierarchyProvider;
  private final String versionName;
  private final int versionCode;
  private final Server server;
  private final Provider<Locale> localeProvider;
  private final CrashReporter crashReporter;
  private final FeatureFlagsForLogs featureFlagsForLogs;
  private final HeadsetConnection headsetConnection;
  private final CardReaderHub cardReaderHub;
  private final BluetoothUtils bluetoothUtils;
  private final MerchantLocationSettingsProvider merchantLocationSettingsProvider;
  private final AttachmentsBuilder.Factory attachmentsBuilderFactory;
  private final PosBuild posBuild;

  @Inject public BugReportBuilder(
      Application application,
      BluetoothUtils bluetoothUtils,
      CardReaderHub cardReaderHub,
      CrashReporter crashReporter,
      FeatureFlagsForLogs featureFlagsForLogs,
      HeadsetConnection headsetConnection,
      Resources resources,
      Server server,
      @MortarScopeHierarchy Provider<String> mortarScopeHierarchyProvider,
      @ViewHierarchy Provider<String> viewHierarchyProvider,
      Provider<Locale> localeProvider,
      Device device,
      String userAgent,
      String versionName,
      int versionCode,
      MerchantLocationSettingsProvider merchantLocationSettingsProvider,
      AttachmentsBuilder.Factory attachmentsBuilderFactory,
      PosBuild posBuild) {
    this.resources = resources;
    this.device = device;
    this.application = application;
    this.userAgent = userAgent;
    this.viewHierarchyProvider = viewHierarchyProvider;
    this.mortarScopeHierarchyProvider = mortarScopeHierarchyProvider;
    this.versionName = versionName;
    this.versionCode = versionCode;
    this.server = server;
    this.localeProvider = localeProvider;
    this.crashReporter = crashReporter;
    this.featureFlagsForLogs = featureFlagsForLogs;
    this.headsetConnection = headsetConnection;
    this.cardReaderHub = cardReaderHub;
    this.bluetoothUtils = bluetoothUtils;
    this.merchantLocationSettingsProvider = merchantLocationSettingsProvider;
    this.attachmentsBuilderFactory = attachmentsBuilderFactory;
    this.posBuild = posBuild;
  }

  /**
   * Build a bug report from the current state of the application.
   */
  public String buildBugReport() {
    // A null stacktrace makes appendStacktrace write nothing, so the report starts with the User
    // section.
    return buildBugReport(null);
  }

  /**
   * Build a bug report from the current state of the application and a stacktrace.
   */
  public String buildBugReport(String stacktrace) {
    // Section order here is the order in the output; each helper writes its own leading blank
    // lines, heading and opening and closing "{code}" markers, so sections can be reordered
    // without breaking the markup.
    StringBuilder report = new StringBuilder();
    appendStacktrace(report, stacktrace);
    appendUser(report);
    appendRuntime(report);
    appendDevice(report);
    appendFeatures(report);
    appendMisc(report);
    String text = report.toString();
    // The full report, which includes the merchant name and unit token when logged in, is written
    // to the debug log before being returned.
    Timber.tag("BugReportBuilder").d(text);
    return text;
  }

  private void appendStacktrace(StringBuilder report, String stacktrace) {
    // Only null is skipped; an empty string still produces a Stacktrace heading with an empty code
    // block.
    if (stacktrace != null) {
      report.append("\n\nh1. Stacktrace\n");
      report.append("\n{code}\n");
      report.append(stacktrace);
      report.append("\n{code}");
    }
  }

  private void appendUser(StringBuilder report) {
    report.append("\n\nh1. User\n");
    report.append("\n{code}");
    // Without merchant location settings the block holds a single "User not logged in." line, and
    // the process id is left out too because it is appended only in this branch.
    if (merchantLocationSettingsProvider.hasMerchantLocationSettings()) {
      report.append("\nLogged in as: ").append(merchantLocationSettingsProvider.getName());
      report.append("\n Unit token: ").append(merchantLocationSettingsProvider.getToken());
      report.append("\n Process UUID: ").append(ProcessUniqueId.getUniqueId());
      report.append("\n Country code: ").append(merchantLocationSettingsProvider.getCountryCode());
      report.append("\n Currency: ").append(merchantLocationSettingsProvider.getCurrencyCode());
    } else {
      report.append("\nUser not logged in.");
    }
    report.append("\n{code}");
  }

  private void appendRuntime(StringBuilder report) {
    report.append("\n\nh1. Runtime\n");
    report.append("\n{code}");
    // The timestamp is taken when the report is built, not when the app started.
    report.append("\nDate: ").append(Times.asIso8601(new Date()));
    report.append("\nEndpoint: ").append(Endpoints.getServerFromUrl(server.getUrl()));
    report.append("\nDevice locale: ").append(localeProvider.get());
    report.append("\nApp package: ").append(application.getPackageName());
    report.append("\nOrientation: ").append(getOrientation());
    report.append("\nUser Agent: ").append(userAgent);
    report.append("\n{code}");
  }

  private void appendDevice(StringBuilder report) {
    DisplayMetrics metrics = application.getResources().getDisplayMetrics();
    // The density label is computed from the same metrics that feed the Resolution and Density
    // lines below.
    String densityString = EmailDeviceInfoLens.getDensityString(metrics);

    report.append("\n\nh1. Device\n");
    report.append("\n{code}");
    report.append("\nVersion: ").append(versionName);
    report.append("\nVersion code: ").append(versionCode);
    report.append("\nBuild SHA: ").append(posBuild.getGitSha());
    report.append("\nMake: ").append(Build.MANUFACTURER);
    report.append("\nModel: ").append(Build.MODEL);
    report.append("\nBrand: ").append(Build.BRAND);
    report.append("\nCpu: ").append(Abis.cpuAbi());
    report.append("\nAndroid Release: ").append(Build.VERSION.RELEASE);
    report.append("\nAndroid API version: ").append(Build.VERSION.SDK_INT);
    // Height is printed before width, so a display 1080 pixels wide and 1920 tall reads
    // "1920x1080".
    report.append("\nResolution: ").append(metrics.heightPixels).append('x').append(metrics.widthPixels);
    report.append("\nDensity: ").append(metrics.densityDpi).append("dpi (").append(densityString).append(")");
    report.append("\nDiagonal Bucket: ").append(diagonalBucket(application));
    report.append("\nConsidered tablet: ").append(device.isTablet());
    report.append("\n{code}");
  }

  private void appendFeatures(StringBuilder report) {
    report.append("\n\nh1. Features\n");
    report.append("\n{code}");
    // One line per flag, in whatever order the map iterates; an empty map leaves an empty code
    // block.
    for (Map.Entry<String, Boolean> featureFlagEntry : featureFlagsForLogs.getFlags().entrySet()) {
      report.append("\n").append(featureFlagEntry.getKey())
          .append(": ").append(featureFlagEntry.getValue() ? "enabled" : "disabled");
    }
    report.append("\n{code}");
  }

  private void appendMisc(StringBuilder report) {
    report.append("\n\nh1. Misc\n");
    report.append("\n{code}");
    report.append("\nconfigurationHardKeyboardHidden: ").append(hardKeyboardHidden(resources.getConfiguration()));
    report.append("\nHeadset Connected: ").append(headsetConnection.isReaderConnected());
    // Two booleans are joined by a slash, so "true/false" means BLE is supported but Bluetooth is
    // switched off.
    report.append("\nBLE (supported/enabled): ").append(
        String.format("%s/%s", bluetoothUtils.supportsBle(), bluetoothUtils.isEnabled()));
    // Card readers are listed by reader type only, as formatted by getCardReaderString.
    report.append("\nCardReaders: ").append(getCardReaderString());
    report.append("\n{code}");
  }

  /**
   * Create attachments from files generated from the current environment.
   */
  public List<Attachment> createAttachments() {
    return createAttachments(null);
  }

  /**
   * Create attachments from an optional screenshot of the current screen and files generated
   * from the current environment.
   */
  public List<Attachment> createAttachments(File screenshot) {
    // A new builder is taken on every call, so attachments from earlier calls never carry over.
    AttachmentsBuilder attachmentsBuilder = attachmentsBuilderFactory.get();
    if (screenshot != null) {
      // The screenshot is attached under a fixed file name only when one is supplied.
      attachmentsBuilder.add("screenshot.png", screenshot);
    }

    StringBuilder crashLogs = new StringBuilder();
    // Each breadcrumb is followed by a newline; with no breadcrumbs the crash-log attachment is
    // still added, as empty text.
    for (String breadcrumb : crashReporter.getBreadcrumbs()) {
      crashLogs.append(breadcrumb);
      crashLogs.append("\n");
    }

    attachmentsBuilder
        .add("running-apps.txt", listOfRunningApps())
        .add("oh-snap-log.txt", crashLogs.toString())
        .add("view-hierarchy.txt", viewHierarchyProvider.get())
        .add("mortar-scope-hierarchy.txt", mortarScopeHierarchyProvider.get());
    // Logcat is attached only when the X2Build check returns false.
    if (!X2Build.isSquareDevice()) {
      attachmentsBuilder.addLogcat();
    }

    return attachmentsBuilder.create();
  }

  private String listOfRunningApps() {
    StringBuilder builder = new StringBuilder();
    ActivityManager activityManager =
        (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
    // getRunningAppProcesses may return null, in which case the attachment text is simply empty.
    List<ActivityManager.RunningAppProcessInfo> info = activityManager.getRunningAppProcesses();
    if (info != null) {
      for (ActivityManager.RunningAppProcessInfo appInfo : info) {
        builder.append(appInfo.processName).append("\n");
      }
    }
    return builder.toString();
  }

  private static String hardKeyboardHidden(Configuration config) {
    // Any value other than the three known constants is reported as "OTHER" instead of failing.
    switch (config.hardKeyboardHidden) {
      case Configuration.HARDKEYBOARDHIDDEN_NO:
        return "NO";
      case Configuration.HARDKEYBOARDHIDDEN_UNDEFINED:
        return "UNDEFINED";
      case Configuration.HARDKEYBOARDHIDDEN_YES:
        return "YES";
      default:
        return "OTHER";
    }
  }

  private String getOrientation() {
    // Any value other than landscape or portrait, such as ORIENTATION_UNDEFINED, is reported as
    // "UNKNOWN".
    switch (resources.getConfiguration().orientation) {
      case Configuration.ORIENTATION_LANDSCAPE:
        return "LANDSCAPE";
      case Configuration.ORIENTATION_PORTRAIT:
        return "PORTRAIT";
      default:
        return "UNKNOWN";
    }
  }

  private String getCardReaderString() {
    // Produces the reader types comma-separated in brackets, for example "[A, B]" for two readers
    // and "[]" when there are none.
    StringBuilder bob = new StringBuilder("[");
    Iterator<CardReader> iterator = cardReaderHub.getCardReaders().iterator();
    while (iterator.hasNext()) {
      CardReader cr = iterator.next();
      bob.append(cr.getCardReaderInfo().getReaderType());
      // The separator is added only when another reader follows, so there is never a trailing
      // comma.
      if (iterator.hasNext()) bob.append(", ");
    }
    bob.append("]");
    return bob.toString();
  }

  /**
   * Estimates the physical screen diagonal in whole inches by dividing the pixel diagonal by
   * densityDpi; a 1080x1920 display at 480 dpi gives sqrt(1080² + 1920²) ≈ 2202.9, divided by 480
   * ≈ 4.59, rounded to 5.
   */
  private static String diagonalBucket(Context context) {
    WindowManager windowManager =
        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    // Metrics come from the window manager's default display, not from application resources as in
    // appendDevice.
    windowManager.getDefaultDisplay().getMetrics(metrics);
    int dpWidth = metrics.widthPixels;
    int dpHeight = metrics.heightPixels;
    // Despite their names, both variables hold pixel counts; the squares are int arithmetic, and
    // Math.round of the double quotient returns a long.
    return Long.toString(Math.round(Math.sqrt(dpWidth * dpWidth + dpHeight * dpHeight) / metrics.densityDpi));
  }
}
