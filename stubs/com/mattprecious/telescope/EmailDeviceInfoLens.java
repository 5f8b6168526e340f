// Stand-in for the Telescope library's EmailDeviceInfoLens (not served by Maven Central): a Lens
// that opens an email, to the given addresses, holding the device's details and the screenshot.
package com.mattprecious.telescope;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import java.io.File;

public class EmailDeviceInfoLens extends Lens {
  private final Context context;
  private final String subject;
  private final String[] addresses;

  public EmailDeviceInfoLens(Context context, String subject, String... addresses) {
    this.context = context;
    this.subject = subject;
    this.addresses = addresses;
  }

  @Override public void onCapture(File screenshot) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    String body = "Make: " + Build.MANUFACTURER
        + "\nModel: " + Build.MODEL
        + "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
        + "\nResolution: " + metrics.heightPixels + "x" + metrics.widthPixels
        + "\nDensity: " + metrics.densityDpi + "dpi (" + getDensityString(metrics) + ")\n";
    Intent intent = new Intent(Intent.ACTION_SEND)
        .setType("message/rfc822")
        .putExtra(Intent.EXTRA_EMAIL, addresses)
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, body)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (screenshot != null) intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(screenshot));
    context.startActivity(intent);
  }

  /** The density bucket's name for the metrics' dpi, such as "xhdpi". */
  public static String getDensityString(DisplayMetrics metrics) {
    switch (metrics.densityDpi) {
      case DisplayMetrics.DENSITY_LOW: return "ldpi";
      case DisplayMetrics.DENSITY_MEDIUM: return "mdpi";
      case DisplayMetrics.DENSITY_TV: return "tvdpi";
      case DisplayMetrics.DENSITY_HIGH: return "hdpi";
      case DisplayMetrics.DENSITY_XHIGH: return "xhdpi";
      case DisplayMetrics.DENSITY_XXHIGH: return "xxhdpi";
      case DisplayMetrics.DENSITY_XXXHIGH: return "xxxhdpi";
      default: return "unknown";
    }
  }
}
