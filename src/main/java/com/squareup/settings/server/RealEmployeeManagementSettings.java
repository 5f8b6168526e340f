/*
 * Holds employee passcode, guest mode, timecard, inactivity timeout and transaction lock settings
 * by combining server account status, local preferences, feature flags and add-on state. The
 * passcode flag, the guest-mode flag and the timeout are fixed into cached fields at construction
 * and change afterwards only through the setters. Those setters write the cache and the local
 * preference, then push the whole employee block to the server with saveSettingsToServer. Timecard
 * and lock values are resolved again on each read. Change streams come from PublishRelays fed by
 * setBoolean, so subscribers see only changes made after they subscribe.
 */
package com.squareup.settings.server;

import com.f2prateek.rx.preferences2.Preference;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.addons.AddOnsAvailabilityProvider;
import com.squareup.addons.AddOnsTracker;
import com.squareup.addons.model.AddOnIdentifier;
import com.squareup.addons.model.SquareAddOn;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.server.account.status.PreferencesRequest;
import com.squareup.settings.server.Features.Feature;
import com.squareup.settings.server.passcode.GuestModeDefault;
import com.squareup.settings.server.passcode.PasscodeEmployeeManagementDefault;
import com.squareup.settings.server.passcode.TransactionLockModeDefault;

import io.reactivex.Observable;

import javax.inject.Inject;

public class RealEmployeeManagementSettings implements EmployeeManagementSettings {
  /**
   * Used when the server inactivity timeout string matches no Timeout value.
   */
  private static final Timeout TIMEOUT_DEFAULT = Timeout.NEVER;
  /**
   * Fed only by setBoolean(TIME_TRACKING); a PublishRelay replays nothing, so new subscribers wait
   * for the next change.
   */
  private final PublishRelay<Boolean> onTimeTrackingSettingChanged = PublishRelay.create();
  /**
   * Fed only by setBoolean(PASSCODE_EMPLOYEE_MANAGEMENT); setPasscodeAccess reaches it through
   * that path.
   */
  private final PublishRelay<Boolean> onEmployeeManagementSettingChanged = PublishRelay.create();

  private final Features features;
  private final AccountStatusProvider accountStatusProvider;
  private final AccountStatusSettings accountStatusSettings;
  private final Preference<Boolean> passcodeEmployeeManagementEnabledPreference;
  private final Preference<Boolean> guestModeEnabledPreference;
  private final Preference<Boolean> timecardEnabledSetting;
  private final Preference<Boolean> transactionLockModeEnabledPreference;
  private final Analytics analytics;
  private final TransactionLockModeDefault transactionLockModeDefault;
  private final PasscodeEmployeeManagementDefault passcodeEmployeeManagementDefault;
  private final GuestModeDefault guestModeDefault;
  private final AddOnsTracker addOnsTracker;
  private final AddOnsAvailabilityProvider addOnsAvailabilityProvider;

  /**
   * The cached flags serve both the getters and saveSettingsToServer. initPasscodeSettings sets
   * them once from a preference or a default, and afterwards only setBoolean changes them.
   */
  private boolean cachedGuestModeEnabledValue;
  private boolean cachedPasscodeEmployeeManagementEnabledValue;
  /**
   * Set once from the server timeout at construction, then changed only by setTimeout.
   */
  private PasscodeTimeout cachedTimeoutValue;

  @Inject public RealEmployeeManagementSettings(Features features,
      AccountStatusProvider accountStatusProvider,
      AccountStatusSettings accountStatusSettings,
      @EmployeeManagementSettings.PasscodeEmployeeManagementEnabled
      Preference<Boolean> passcodeEmployeeManagementEnabledPreference,
      @EmployeeManagementSettings.GuestModeEnabled Preference<Boolean> guestModeEnabledPreference,
      @EmployeeManagementSettings.TimecardEnabled Preference<Boolean> timecardEnabledSetting,
      @EmployeeManagementSettings.TransactionLockModeEnabled
      Preference<Boolean> transactionLockModeEnabledPreference,
      Analytics analytics, TransactionLockModeDefault transactionLockModeDefault,
      PasscodeEmployeeManagementDefault passcodeEmployeeManagementDefault,
      GuestModeDefault guestModeDefault, AddOnsTracker addOnsTracker,
      AddOnsAvailabilityProvider addOnsAvailabilityProvider) {
    this.features = features;
    this.accountStatusProvider = accountStatusProvider;
    this.accountStatusSettings = accountStatusSettings;
    this.passcodeEmployeeManagementEnabledPreference = passcodeEmployeeManagementEnabledPreference;
    this.guestModeEnabledPreference = guestModeEnabledPreference;
    this.timecardEnabledSetting = timecardEnabledSetting;
    this.transactionLockModeEnabledPreference = transactionLockModeEnabledPreference;
    this.analytics = analytics;
    this.transactionLockModeDefault = transactionLockModeDefault;
    this.passcodeEmployeeManagementDefault = passcodeEmployeeManagementDefault;
    this.guestModeDefault = guestModeDefault;
    this.addOnsTracker = addOnsTracker;
    this.addOnsAvailabilityProvider = addOnsAvailabilityProvider;
    // Must run after every field is assigned, since it reads the preferences, default providers,
    // features and analytics.
    initPasscodeSettings();
    // Reads the account status inactivity timeout, not a local preference; an unmatched string
    // gives TIMEOUT_DEFAULT.
    cachedTimeoutValue = getTimeoutOrDefaultFromPrefs();
  }

  @Override public boolean isEmployeeManagementAllowed() {
    // A null server flag counts as not allowed, and the feature flag must also be on.
    Boolean enabled = accountStatusSettings.getEmployeeSettings().isEmployeeManagementEnabledForAccount();
    return features.isEnabled(Feature.EMPLOYEE_MANAGEMENT)
        && enabled != null
        && enabled;
  }

  @Override public boolean isPasscodeEmployeeManagementEnabled() {
    return cachedPasscodeEmployeeManagementEnabledValue;
  }

  private void initPasscodeSettings() {
    // fromString returns null for a string that no level matches. With null, the server-value
    // defaults below give passcodes on and guest mode off, since null differs from both
    // NO_TRACKING and GUEST_MODE.
    TrackingLevel trackingLevel =
        TrackingLevel.fromString(accountStatusSettings.getEmployeeSettings().getTrackingLevel());
    cachedPasscodeEmployeeManagementEnabledValue = getInitPasscodeEnabled(trackingLevel);
    cachedGuestModeEnabledValue = getInitGuestModeEnabled(trackingLevel);
  }

  @Override public boolean canUseTimecards() {
    return accountStatusSettings.canUseTimecards();
  }

  @Override public boolean isTimecardEnabled() {
    // When both add-on flags are on and the team management add-on is not installed and available,
    // timecards are off regardless of any setting.
    if (features.isEnabled(Feature.USE_ADD_ONS)
        && features.isEnabled(Feature.TEAM_MANAGEMENT_ADD_ON)
        && !addOnsAvailabilityProvider.isInstalledAndAvailable(
        new AddOnIdentifier.FirstParty(SquareAddOn.TeamManagement))) {
      return false;
    }
    Boolean isEnabled = accountStatusSettings.getEmployeeSettings().isTimeTrackingEnabled();
    // A server value, when present, wins over the local preference; the preference is only the
    // fallback when the server sent null.
    return isEnabled == null ? timecardEnabledSetting.get() : isEnabled;
  }

  @Override public Observable<Boolean> isTimecardEnabledAsync() {
    // Each add-on state emission reruns the same rule as isTimecardEnabled. Feature flags and
    // settings are read at emission time, so a change to them alone emits nothing.
    return addOnsTracker.addOnState(new AddOnIdentifier.FirstParty(SquareAddOn.TeamManagement))
        .map(state -> {
          if (features.isEnabled(Feature.USE_ADD_ONS)
              && features.isEnabled(Feature.TEAM_MANAGEMENT_ADD_ON)
              && !state.isInstalledAndAvailable()) {
            return false;
          }
          Boolean isEnabled = accountStatusSettings.getEmployeeSettings().isTimeTrackingEnabled();
          return isEnabled == null ? timecardEnabledSetting.get() : isEnabled;
        });
  }

  @Override public Observable<Boolean> onTimeTrackingSettingChanged() {
    // combineLatest waits for every source to emit once, and the relay replays nothing, so nothing
    // comes out until setBoolean(TIME_TRACKING) is called after subscribing. After that, a blocked
    // add-on forces false and otherwise the last set value passes through. distinctUntilChanged
    // drops repeats, so setting true twice yields one true.
    return Observable.combineLatest(
        features.enabled(Feature.USE_ADD_ONS),
        features.enabled(Feature.TEAM_MANAGEMENT_ADD_ON),
        addOnsTracker.addOnState(new AddOnIdentifier.FirstParty(SquareAddOn.TeamManagement)),
        onTimeTrackingSettingChanged,
        (useAddOns, teamManagementAddOn, state, timeTrackingChanged) -> {
          if (useAddOns && teamManagementAddOn && !state.isInstalledAndAvailable()) {
            return false;
          } else {
            return timeTrackingChanged;
          }
        }
    ).distinctUntilChanged();
  }

  @Override public Observable<Boolean> onEmployeeManagementSettingChanged() {
    // Emits only values passed to setBoolean after subscription, with consecutive repeats dropped.
    return onEmployeeManagementSettingChanged.distinctUntilChanged();
  }

  @Override public boolean canSeePayrollUpsell() {
    return features.isEnabled(Feature.CAN_SEE_PAYROLL_UPSELL);
  }

  @Override public boolean isPaperSignatureFilteringAllowed() {
    return isEmployeeManagementAllowed()
        && features.isEnabled(Feature.PAPER_SIGNATURE_EMPLOYEE_FILTERING);
  }

  @Override public boolean isGuestModeEnabled() {
    return cachedGuestModeEnabledValue;
  }

  @Override public PasscodeAccess getPasscodeAccess() {
    // Passcode off takes precedence over guest mode: a cached passcode flag of false with guest
    // true still gives NO_PASSCODE.
    if (!isPasscodeEmployeeManagementEnabled()) {
      return PasscodeAccess.NO_PASSCODE;
    } else if (isGuestModeEnabled()) {
      return PasscodeAccess.PASSCODE_FOR_RESTRICTED_ACTIONS;
    } else {
      return PasscodeAccess.ALWAYS_REQUIRE_PASSCODE;
    }
  }

  @Override public PasscodeTimeout getTimeout() {
    return cachedTimeoutValue;
  }

  private Timeout getTimeoutOrDefaultFromPrefs() {
    Timeout timeout =
        Timeout.fromString(accountStatusSettings.getEmployeeSettings().getInactivityTimeout());
    return timeout == null ? TIMEOUT_DEFAULT : timeout;
  }

  @Override public boolean isTransactionLockModeEnabled() {
    // Precedence is the local preference, then the server value, then the injected default. A set
    // local value is sent to the server and then deleted, so that path runs once and later calls
    // read the server value.
    Boolean localPreferenceValue = transactionLockModeEnabledPreference.isSet()
        ? transactionLockModeEnabledPreference.get()
        : null;
    if (localPreferenceValue != null) {
      saveTransactionLockModeSetting(localPreferenceValue);
      transactionLockModeEnabledPreference.delete();
      return localPreferenceValue;
    } else {
      Boolean serverTransactionLockSetting =
          accountStatusSettings.getEmployeeSettings().isLockModeEnabled();
      if (serverTransactionLockSetting != null) {
        return serverTransactionLockSetting;
      } else {
        return transactionLockModeDefault.value();
      }
    }
  }

  @Override public void setPasscodeAccess(PasscodeAccess passcodeAccess) {
    // Each setBoolean call saves to the server on its own, so one change makes two requests, and
    // the first carries the new passcode flag with the old guest flag. Going from NO_PASSCODE to
    // PASSCODE_FOR_RESTRICTED_ACTIONS first sends COMPLETE_MODE, then GUEST_MODE.
    switch (passcodeAccess) {
      case NO_PASSCODE:
        setBoolean(FieldName.PASSCODE_EMPLOYEE_MANAGEMENT, false);
        setBoolean(FieldName.GUEST_MODE, false);
        break;
      case PASSCODE_FOR_RESTRICTED_ACTIONS:
        setBoolean(FieldName.PASSCODE_EMPLOYEE_MANAGEMENT, true);
        setBoolean(FieldName.GUEST_MODE, true);
        break;
      case ALWAYS_REQUIRE_PASSCODE:
        // Fall through intended.
      default:
        // ALWAYS_REQUIRE_PASSCODE and any other value land here: passcodes on, guest mode off.
        setBoolean(FieldName.PASSCODE_EMPLOYEE_MANAGEMENT, true);
        setBoolean(FieldName.GUEST_MODE, false);
    }
  }

  @Override public void setBoolean(FieldName fieldName, boolean value) {
    // Caches and preferences are written before saveSettingsToServer runs, because it reads the
    // cached flags and the timecard preference; reversing the order would send the old value.
    switch (fieldName) {
      case PASSCODE_EMPLOYEE_MANAGEMENT:
        cachedPasscodeEmployeeManagementEnabledValue = value;
        passcodeEmployeeManagementEnabledPreference.set(value);
        saveSettingsToServer();
        onEmployeeManagementSettingChanged.accept(value);
        break;
      case TIME_TRACKING:
        timecardEnabledSetting.set(value);
        saveSettingsToServer();
        onTimeTrackingSettingChanged.accept(value);
        break;
      case GUEST_MODE:
        cachedGuestModeEnabledValue = value;
        guestModeEnabledPreference.set(value);
        saveSettingsToServer();
        // Guest mode logs an analytics event instead of emitting on a relay.
        analytics.logEvent(EmployeeManagementSettingChanged.guestModeEnabled(value));
        break;
      case TRANSACTION_LOCK:
        // Lock mode sends only its own field and touches no cache or preference.
        saveTransactionLockModeSetting(value);
        break;
      default:
        throw new IllegalStateException(
            "Unknown EmployeeManagementSetting.FieldName + " + fieldName.toString());
    }
  }

  @Override public void setTimeout(PasscodeTimeout timeout) {
    // Cached before saving because the request takes its timeout from cachedTimeoutValue.
    cachedTimeoutValue = timeout;
    saveSettingsToServer();
  }

  @Override public void saveSettingsToServer() {
    TrackingLevel trackingLevel;
    // The tracking level comes from the two cached flags. Passcode off gives NO_TRACKING whatever
    // guest mode is, passcode on with guest mode gives GUEST_MODE, and otherwise the level is
    // COMPLETE_MODE.
    if (!cachedPasscodeEmployeeManagementEnabledValue) {
      trackingLevel = TrackingLevel.NO_TRACKING;
    } else if (cachedGuestModeEnabledValue) {
      trackingLevel = TrackingLevel.GUEST_MODE;
    } else {
      trackingLevel = TrackingLevel.COMPLETE_MODE;
    }
    // Sends the full employee block each time. The device flag is always true, and time tracking
    // comes from the local preference, not the server value.
    accountStatusProvider.maybeUpdatePreferences(new PreferencesRequest.Builder()
        .employee_management_enabled_for_account(
            accountStatusSettings.isEmployeeManagementEnabledForAccount())
        .employee_management_enabled_for_device(true)
        .employee_management_tracking_level(trackingLevel.serverName)
        .employee_management_inactivity_timeout(cachedTimeoutValue.serverName())
        .using_time_tracking(timecardEnabledSetting.get())
        .build());
  }

  private void saveTransactionLockModeSetting(boolean enabled) {
    // Builds a request holding only the lock field, separate from the employee block that
    // saveSettingsToServer sends.
    accountStatusProvider.maybeUpdatePreferences(new PreferencesRequest.Builder()
        .requires_employee_logout_after_completed_transaction(enabled)
        .build());
  }

  private boolean getInitPasscodeEnabled(TrackingLevel trackingLevel) {
    boolean enabled;
    // A stored local preference wins. Otherwise the default policy decides, and USE_SERVER_VALUE
    // treats any level other than NO_TRACKING as enabled.
    if (passcodeEmployeeManagementEnabledPreference.isSet()) {
      enabled = passcodeEmployeeManagementEnabledPreference.get();
    } else {
      PasscodeEmployeeManagementDefault.DefaultValue defaultValue = passcodesEnabledDefaultValue();
      switch (defaultValue) {
        case ENABLED:
          enabled = true;
          break;
        case DISABLED:
          enabled = false;
          break;
        case USE_SERVER_VALUE:
          enabled = trackingLevel != TrackingLevel.NO_TRACKING;
          break;
        default:
          throw new IllegalStateException(
              "Unknown passcode enabled default value: " + defaultValue);
      }
    }
    return enabled;
  }

  private boolean getInitGuestModeEnabled(TrackingLevel trackingLevel) {
    boolean enabled;
    // Same scheme as getInitPasscodeEnabled, but USE_SERVER_VALUE enables guest mode only for
    // GUEST_MODE.
    if (guestModeEnabledPreference.isSet()) {
      enabled = guestModeEnabledPreference.get();
    } else {
      GuestModeDefault.DefaultValue defaultValue = guestModeEnabledDefaultValue();
      switch (defaultValue) {
        case ENABLED:
          enabled = true;
          break;
        case DISABLED:
          enabled = false;
          break;
        case USE_SERVER_VALUE:
          enabled = trackingLevel == TrackingLevel.GUEST_MODE;
          break;
        default:
          throw new IllegalStateException(
              "Unknown guest mode default value: " + defaultValue);
      }
    }
    return enabled;
  }

  private PasscodeEmployeeManagementDefault.DefaultValue passcodesEnabledDefaultValue() {
    // When isRstSubscription holds, passcodes default to enabled and the action is logged; this
    // runs only when no local passcode preference is set.
    if (isRstSubscription()) {
      analytics.logAction(RegisterActionName.RST_T2_DEFAULT_SETTING_REQUIRE_EMPLOYEE_PASSCODE);
      return PasscodeEmployeeManagementDefault.DefaultValue.ENABLED;
    }

    return passcodeEmployeeManagementDefault.getDefaultValue();
  }

  private com.squareup.settings.server.passcode.GuestModeDefault.DefaultValue guestModeEnabledDefaultValue() {
    // The same check forces guest mode off by default, without logging.
    if (isRstSubscription()) {
      return GuestModeDefault.DefaultValue.DISABLED;
    }
    return guestModeDefault.getDefaultValue();
  }

  private boolean isRstSubscription() {
    // Needs both the feature flag and a restaurant subscription on the account.
    return features.isEnabled(Feature.CAN_CHANGE_EMPLOYEE_DEFAULTS_RST)
        && accountStatusSettings.getSubscriptions().hasRestaurantSubscription();
  }

  /**
   * Maps between local levels and the tracking-level strings that saveSettingsToServer sends to
   * the server.
   */
  enum TrackingLevel {
    NO_TRACKING(""),
    GUEST_MODE("employee_management_tracking_level_restrict_actions"),
    COMPLETE_MODE("employee_management_tracking_level_complete");

    public final String serverName;

    TrackingLevel(String serverName) {
      this.serverName = serverName;
    }

    public static TrackingLevel fromString(String trackingLevel) {
      // Linear scan with exact string matching; an unmatched or null argument returns null, which
      // callers receive as the level.
      for (TrackingLevel level : TrackingLevel.values()) {
        if (level.serverName.equals(trackingLevel)) {
          return level;
        }
      }
      return null;
    }
  }
}
