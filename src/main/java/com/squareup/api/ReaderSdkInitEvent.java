/*
 * Analytics event that describes the host app when the Reader SDK initializes, gathered once in
 * the constructor from the Context, its PackageManager, the APK file and the class path. Each
 * lookup that can fail is caught and leaves a placeholder instead: "unknown" for strings, -1 for
 * numbers and false for debuggable. Framework detection probes the native library directory for
 * React Native and tries to load marker classes for Flutter and AndroidX.
 */
package com.squareup.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;
import com.squareup.sdk.reader.Client;

import java.io.File;

public class ReaderSdkInitEvent extends ActionEvent {
  public final String apk_package_name;
  public final String apk_version_name;
  public final int apk_version_code;
  public final long apk_byte_size;
  public final String bin_id;
  public final long target_sdk_version;
  public final long min_sdk_version;
  public final String installer_package;
  public final boolean debuggable;
  public final long init_duration_ms;
  public final boolean is_react_native;
  public final boolean is_flutter;
  public final boolean uses_androidx;

  public ReaderSdkInitEvent(Context context, long processStartUptime) {
    super(RegisterActionName.READER_SDK_INIT);
    apk_package_name = context.getPackageName();

    String tempApkVersionName = "unknown";
    int tempApkVersionCode = -1;
    PackageManager packageManager = context.getPackageManager();
    try {
      PackageInfo packageInfo = packageManager.getPackageInfo(apk_package_name, 0);
      tempApkVersionName = packageInfo.versionName;
      tempApkVersionCode = packageInfo.versionCode;
    } catch (PackageManager.NameNotFoundException ignored) {
    }

    apk_version_name = tempApkVersionName;
    apk_version_code = tempApkVersionCode;

    // If getApplicationInfo fails, all four values keep these defaults. A missing APK file gives a
    // byte size of 0, not -1, because File.length returns 0 in that case.
    long tempApkByteSize = -1;
    int target = -1;
    int min = -1;
    boolean tempDebuggable = false;
    try {
      ApplicationInfo info = packageManager.getApplicationInfo(apk_package_name, 0);
      target = info.targetSdkVersion;
      // ApplicationInfo.minSdkVersion exists only from API 24 (N), so older devices report -1.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        min = info.minSdkVersion;
      }

      // Tests only the FLAG_DEBUGGABLE bit within the application flags.
      tempDebuggable = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE;

      File apkFile = new File(info.publicSourceDir);
      tempApkByteSize = apkFile.length();
    } catch (PackageManager.NameNotFoundException | SecurityException ignored) {
    }

    apk_byte_size = tempApkByteSize;
    debuggable = tempDebuggable;

    bin_id = Client.BIN_ID;
    target_sdk_version = target;
    min_sdk_version = min;

    String installerPackageName = packageManager.getInstallerPackageName(context.getPackageName());
    installer_package = installerPackageName != null ? installerPackageName : "unknown";

    // processStartUptime must come from SystemClock.uptimeMillis for the difference to mean
    // anything; that clock stops during deep sleep.
    init_duration_ms = SystemClock.uptimeMillis() - processStartUptime;
    is_react_native = containsNativeLibrary(context, "libreactnativejni.so");
    is_flutter = hasClass("io.flutter.plugin.common.PluginRegistry");
    uses_androidx = hasClass("androidx.activity.ComponentActivity");
  }

  /**
   * Any exception counts as not found, including the NullPointerException raised when list()
   * returns null for a missing or unreadable directory.
   */
  private boolean containsNativeLibrary(Context context, String libName) {
    try {
      File libDirectory = new File(context.getApplicationInfo().nativeLibraryDir);

      for (String libFileName: libDirectory.list()) {
        if (libName.equals(libFileName)) {
          return true;
        }
      }
    } catch (Exception ignored) {
    }
    return false;
  }

  /**
   * The single-argument Class.forName also initializes the class when it is found.
   */
  private boolean hasClass(String className) {
    try {
      Class.forName(className);
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}
