/*
 * Binds device-wide preferences for injection: each @Provides method takes the @DeviceSettings
 * RxSharedPreferences store and returns a Preference under a fixed key, so consumers read and
 * write values without knowing key names. The qualifier annotations declared here separate the
 * many Preference<Boolean> and Preference<String> bindings, which would otherwise collide on type
 * alone. Every provider is static except provideDeviceDetails, so only that binding's factory
 * needs a module instance. The included OptionalDeviceSettingsModule lets X2CommsBusTypePreference
 * be injected as an Optional.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.gson.SimpleGson;
import com.squareup.http.useragent.DeviceNamePII;
import com.squareup.protos.multipass.common.TrustedDeviceDetails;
import com.squareup.systempermissions.SystemPermission;

import dagger.BindsOptionalOf;
import dagger.Module;
import dagger.Provides;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;
import com.squareup.api.ApiRequestController;

/**
 * Including OptionalDeviceSettingsModule puts its optional binding into every component that
 * installs this module.
 */
@Module(includes = DeviceSettingsModule.OptionalDeviceSettingsModule.class)
public class DeviceSettingsModule {

  /**
   * Key strings are what ties stored values to these bindings; renaming one makes the binding read
   * a new key, and values saved under the old key are no longer seen.
   */
  private static final String DEVICE_NAME = "device-name";

  private static final String X2COMMS_USE_HEALTH_CHECKER = "x2comms-use-health-checker";
  private static final String X2COMMS_REMOTE_HOST = "x2comms-remote-host";
  /**
   * Fallback remote host when none is stored; it is the IPv4 loopback address, so the X2 comms
   * host points at the local device until another value is written.
   */
  private static final String LOCALHOST = "127.0.0.1";

  /** Keys apart the preferences below, which share their types. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface X2CommsRemoteHost {
  }

  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface DeviceInitialized {
  }

  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface X2CommsUseHealthChecker {
  }

  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface HasConnectedToR6 {
  }

  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface R12HasConnected {
  }

  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface NfcReaderHasConnected {
  }

  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface X2DeviceTourViewed {
  }

  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface X2FeatureTourItemsSeen {
  }

  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface T2DeviceTourViewed {
  }

  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface R6FirstTimeVideoViewed {
  }

  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface R12FirstTimeTutorialViewed {
  }

  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface R12BlockingUpdateDay {
  }

  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface DevPrinterState {
  }

  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface UiPrinter {
  }

  /**
   * No default is passed, so a missing name gets the library's default for strings; consumers
   * holding this Preference see later writes.
   */
  @Provides
  @DeviceNamePII static Preference<String> provideDeviceNameSetting(@DeviceSettings RxSharedPreferences preferences) {
    return preferences.getString(DEVICE_NAME);
  }

  @Provides
  @DeviceNamePII static String provideDeviceName(@DeviceNamePII Preference<String> deviceName) {
    // Reads the value once, when this binding is resolved; a String injected here does not follow
    // later edits, so inject the Preference to observe changes.
    return deviceName.get();
  }

  @Provides
  @AllTrustedDeviceDetails Preference<Map<String, TrustedDeviceDetails>> provideDeviceDetails(
      @DeviceSettings RxSharedPreferences preferences, @SimpleGson Gson gson) {
    // The anonymous TypeToken keeps the generic Map<String, TrustedDeviceDetails> type that
    // erasure would otherwise drop, which Gson needs to rebuild the map; an empty map is passed as
    // the default.
    return Preferences.getGsonGeneric(preferences, "saved-device-details", gson, Collections.emptyMap(),
        new TypeToken<Map<String, TrustedDeviceDetails>>() {
        });
  }

  @Provides
  static Preference<Set<SystemPermission>> provideRequestedPermissions(
      @DeviceSettings RxSharedPreferences preferences) {
    return Preferences.getEnumSet(preferences, "requestedPermissions", Collections.emptySet(),
        SystemPermission.class);
  }

  @Provides
  @DeviceInitialized static Preference<Boolean> provideDeviceInitialized(@DeviceSettings RxSharedPreferences preferences) {
    return preferences.getBoolean("device-settings-initialized", false);
  }

  @Provides
  @X2CommsUseHealthChecker static Preference<Boolean> provideX2CommsUseHealthCheckerId(@DeviceSettings RxSharedPreferences preferences) {
    // Defaults to true, unlike the other Boolean flags in this module, so the health checker is on
    // until something writes false.
    return preferences.getBoolean(X2COMMS_USE_HEALTH_CHECKER, true);
  }

  @Provides
  @X2CommsRemoteHost static Preference<String> provideX2CommsRemoteHostId(@DeviceSettings RxSharedPreferences settings) {
    // The parameter is named settings but is the same @DeviceSettings store as in the other
    // providers.
    return settings.getString(X2COMMS_REMOTE_HOST, LOCALHOST);
  }

  @Provides
  @HasConnectedToR6 static Preference<Boolean> provideHasConnectedToR6(@DeviceSettings RxSharedPreferences preferences) {
    return preferences.getBoolean("r6-has-connected", false);
  }

  @Provides
  @R12HasConnected static Preference<Boolean> provideR12HasConnected(@DeviceSettings RxSharedPreferences preferences) {
    return preferences.getBoolean("r12-has-connected", false);
  }

  @Provides
  @NfcReaderHasConnected static Preference<Boolean> provideNfcReaderHasConnected(@DeviceSettings RxSharedPreferences preferences) {
    return preferences.getBoolean("nfc-reader-has-connected", false);
  }

  @Provides
  @X2DeviceTourViewed static Preference<Boolean> provideX2DeviceTourViewed(@DeviceSettings RxSharedPreferences rxSharedPreferences) {
    // The key lacks an X2 prefix; changing it to match the qualifier would drop values already
    // saved under it.
    return rxSharedPreferences.getBoolean("education-tour-viewed", false);
  }

  @Provides
  @X2FeatureTourItemsSeen static Preference<Set<String>> provideX2FeatureTourItemsSeen(
      @DeviceSettings RxSharedPreferences rxSharedPreferences) {
    // No default is passed, so a missing entry gets the library's default for string sets.
    return rxSharedPreferences.getStringSet("x2-feature-tour-items-seen");
  }

  @Provides
  @T2DeviceTourViewed static Preference<Boolean> provideT2DeviceTourViewed(@DeviceSettings RxSharedPreferences rxSharedPreferences) {
    return rxSharedPreferences.getBoolean("t2-device-tour-viewed", false);
  }

  @Provides
  @R6FirstTimeVideoViewed static Preference<Boolean> provideR6FirstTimeVideoViewed(@DeviceSettings RxSharedPreferences preferences) {
    return preferences.getBoolean("r6-ftu-video-viewed", false);
  }

  @Provides
  @R12FirstTimeTutorialViewed static Preference<Boolean> provideR12FirstTimeTutorialViewed(@DeviceSettings RxSharedPreferences preferences) {
    return preferences.getBoolean("r12-ftu-tutorial-viewed", false);
  }

  @Provides
  @R12BlockingUpdateDay static Preference<Long> provideDailyPreference(@DeviceSettings RxSharedPreferences preferences) {
    // The Long has no explicit default here; its meaning comes from whatever callers write under
    // this key.
    return preferences.getLong("r12-recent-blocking-update");
  }

  @Provides
  @DevPrinterState static Preference<Boolean> provideDevPrinterState(@DeviceSettings RxSharedPreferences preferences) {
    return preferences.getBoolean("dev-hardware-printers-state", false);
  }

  @Provides
  @UiPrinter static Preference<Boolean> provideUiPrinter(@DeviceSettings RxSharedPreferences preferences) {
    return preferences.getBoolean("dev-ui-printer-connected", false);
  }

  /**
   * The qualifier is declared inside ApiRequestController, so injection points using that
   * qualifier receive this binding.
   */
  @Provides
  @ApiRequestController.LatestApiSequenceUuid static Preference<String> provideLatestApiSequenceUuid(
      @DeviceSettings RxSharedPreferences preferences) {
    return preferences.getString("latest-api-sequence-uuid");
  }

  @Provides
  @AdId static Preference<String> provideAdIdCache(@DeviceSettings RxSharedPreferences preferences) {
    return preferences.getString("adIdCache");
  }

  @Provides
  @LoyaltyEnrollTutorialViewed static Preference<Boolean> providesLoyaltyEnrollTutorialViewed(
      @DeviceSettings RxSharedPreferences preferences) {
    // The three loyalty tutorial flags below follow the same pattern: one key each, false until
    // written.
    return preferences.getBoolean("loyalty-enroll-tutorial-viewed", false);
  }

  @Provides
  @LoyaltyAdjustPointsTutorialViewed static Preference<Boolean> providesLoyaltyAdjustPointsTutorialViewed(
      @DeviceSettings RxSharedPreferences preferences) {
    return preferences.getBoolean("loyalty-adjust-points-tutorial-viewed", false);
  }

  @Provides
  @LoyaltyRedeemRewardsTutorialViewed static Preference<Boolean> providesLoyaltyRedeemRewardsTutorialViewed(
      @DeviceSettings RxSharedPreferences preferences) {
    return preferences.getBoolean("loyalty-redeem-rewards-tutorial-viewed", false);
  }

  /** Whether the logged-out screens are to tell that the session expired; false until set. */
  @Provides @ShowSessionExpired
  static Preference<Boolean> provideShowSessionExpired(@DeviceSettings RxSharedPreferences preferences) {
    return preferences.getBoolean("show-session-expired", false);
  }

  @Module
  public static abstract class OptionalDeviceSettingsModule {
    @BindsOptionalOf abstract X2CommsBusTypePreference optionalX2CommsBusTypePreference();
  }
}
