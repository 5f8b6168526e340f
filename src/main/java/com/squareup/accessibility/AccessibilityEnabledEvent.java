/*
 * Captures a one-time snapshot of the device's accessibility settings and reports it as an app
 * event under the mobile_accessibility catalog. The constructor reads the accessibility manager
 * first, for the enabled service names, TalkBack and touch exploration. It then reads captioning,
 * colour inversion, font scale and password speaking through the content resolver. The
 * non-transient fields hold the reported values. The resolver is transient, so serializers that
 * honour that modifier skip it.
 */
package com.squareup.accessibility;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.CaptioningManager;

import com.squareup.eventstream.v2.AppEvent;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class AccessibilityEnabledEvent extends AppEvent {
  private static final String CATALOG_NAME = "mobile_accessibility";
  private static final float DEFAULT_FONT_SCALE = 1.0f;
  private static final String TALKBACK_SERVICE = "talkbackservice";

  /**
   * The constructor must assign this before isSecureSettingEnabled or valueOfSystemSetting runs,
   * which is why it is set first.
   */
  private final transient ContentResolver resolver;

  /**
   * Lower-cased class names of the enabled services, in the order the manager lists them, with
   * duplicates collapsed; empty when accessibility is off or the manager is absent.
   */
  @SuppressWarnings("unused")
  private Set<String> mobile_accessibility_enabled_accessibility_services;

  @SuppressWarnings("unused")
  private boolean mobile_accessibility_touch_exploration_enabled;
  /**
   * True only when some enabled service name contains TALKBACK_SERVICE; otherwise it keeps its
   * default of false.
   */
  @SuppressWarnings("unused")
  private boolean mobile_accessibility_talkback_enabled;
  @SuppressWarnings("unused")
  private boolean mobile_accessibility_captions_enabled;
  @SuppressWarnings("unused")
  private boolean mobile_accessibility_color_inversion_enabled;
  @SuppressWarnings("unused")
  private boolean mobile_accessibility_large_font_enabled;
  @SuppressWarnings("unused")
  private boolean mobile_accessibility_speak_passwords_enabled;

  public AccessibilityEnabledEvent(Context context) {
    super(CATALOG_NAME);
    this.resolver = context.getContentResolver();

    extractValuesFrom((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE));

    CaptioningManager captioningManager = (CaptioningManager) context
        .getSystemService(Context.CAPTIONING_SERVICE);

    mobile_accessibility_captions_enabled = captioningManager != null
        && captioningManager.isEnabled();
    mobile_accessibility_color_inversion_enabled = isSecureSettingEnabled(
        "accessibility_display_inversion_enabled");
    // For example, a font scale of 1.15 gives true and 1.0 gives false. A missing key returns -1,
    // which also gives false.
    mobile_accessibility_large_font_enabled = valueOfSystemSetting(
        Settings.System.FONT_SCALE) > DEFAULT_FONT_SCALE;
    mobile_accessibility_speak_passwords_enabled =
        isSecureSettingEnabled("speak_password");
  }

  private void extractValuesFrom(AccessibilityManager accessibilityManager) {
    mobile_accessibility_enabled_accessibility_services = new LinkedHashSet<>();

    // A null or disabled manager leaves the service set empty and forces both flags to false, so
    // no service query is made.
    if (accessibilityManager == null || !accessibilityManager.isEnabled()) {
      mobile_accessibility_talkback_enabled = false;
      mobile_accessibility_touch_exploration_enabled = false;
      return;
    }

    for (AccessibilityServiceInfo service : accessibilityManager
        .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {

      String serviceName = nameOf(service);
      mobile_accessibility_enabled_accessibility_services.add(serviceName);

      // nameOf lower-cases the name, so a class ending in TalkBackService still matches this
      // lower-case constant.
      if (serviceName.contains(TALKBACK_SERVICE)) {
        mobile_accessibility_talkback_enabled = true;
      }
    }

    mobile_accessibility_touch_exploration_enabled = accessibilityManager
        .isTouchExplorationEnabled();
  }

  private boolean isSecureSettingEnabled(String secureSetting) {
    try {
      // Any positive stored integer counts as on. A missing key counts as off instead of throwing.
      return Settings.Secure.getInt(resolver, secureSetting) > 0;
    } catch (Settings.SettingNotFoundException e) {
      return false;
    }
  }

  /**
   * Returns -1 on failure, which is below DEFAULT_FONT_SCALE, so a missing key never reads as
   * large font.
   */
  private float valueOfSystemSetting(String systemSetting) {
    try {
      return Settings.System.getFloat(resolver, systemSetting);
    } catch (Settings.SettingNotFoundException e) {
      // The key is missing on this device.
      return -1f;
    }
  }

  private String nameOf(AccessibilityServiceInfo asi) {
    ResolveInfo resolveInfo = asi != null ? asi.getResolveInfo() : null;
    ServiceInfo serviceInfo = resolveInfo != null ? resolveInfo.serviceInfo : null;
    // A null at any step in the chain yields an empty string, and the caller still adds that
    // string to the set.
    return serviceInfo != null ? serviceInfo.name.toLowerCase(Locale.getDefault()) : "";
  }
}
