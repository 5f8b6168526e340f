/*
 * Builds analytics events for employee management settings changes and for employee log-in and
 * log-out. Each event is an event-stream action whose kind is a fixed event name and whose detail
 * is a short string. Settings factories turn a boolean or enum into a detail such as ON/OFF or a
 * timeout label, and tag the event v1 or v2 through getVersionFromFlag. Log-in and log-out
 * factories take the version string from the caller and add employee and role tokens plus a login
 * source. Both constructors are private, so the static factories below are the only way this code
 * creates these events.
 */
package com.squareup.permissions;

import com.squareup.eventstream.v1.EventStream.Name;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.settings.server.EmployeeManagementSettings.PasscodeAccess;
import com.squareup.settings.server.EmployeeManagementSettings.Timeout;
import com.squareup.settings.server.PasscodeTimeout;
import com.squareup.util.Preconditions;

import java.util.Objects;

public class EmployeeManagementEvent extends EventStreamEvent {
  /**
   * TIMEOUT_EVENT and LEVEL_EVENT end in a colon, but the chosen value goes into detail and is not
   * appended to the name.
   */
  private static final String TIMEOUT_EVENT = "Employee Management: Timeout:";
  private static final String LOCK_AFTER_SALE_EVENT = "Employee Management: Lock After Sale: Toggle";
  private static final String TIME_TRACKING_EVENT = "Employee Management: Time Tracking: Toggle";
  private static final String LEVEL_EVENT = "Employee Management: Level:";
  private static final String ENABLE_PASSCODE_ACCESS_EVENT
      = "Employee Management: Enable Passcode Access: Toggle";

  /**
   * Values for login_source; only the log-in and log-out factories set it.
   */
  private static final String LOGIN_SOURCE_EMAIL = "email";
  private static final String LOGIN_SOURCE_PASSCODE = "passcode";

  /**
   * Detail labels for timeout values and access levels, as written to the detail field.
   */
  private static final String EVENT_DETAIL_30_SECONDS = "Thirty Seconds";
  private static final String EVENT_DETAIL_1_MINUTE = "One Minute";
  private static final String EVENT_DETAIL_5_MINUTES = "Five Minutes";
  private static final String EVENT_DETAIL_NONE = "None";
  private static final String EVENT_DETAIL_RESTRICT_ACTIONS = "RestrictActions";
  private static final String EVENT_DETAIL_COMPLETE = "Complete";

  private static final String EVENT_DETAIL_ON = "ON";
  private static final String EVENT_DETAIL_OFF = "OFF";

  private static final String LOG_IN_EVENT = "Logging In Employee";
  private static final String LOG_OUT_EVENT = "Logging Out Employee";

  private static final String VERSION_1 = "v1";
  private static final String VERSION_2 = "v2";

  /**
   * Payload fields; the settings factories leave employee_remote_id, role_remote_id and
   * login_source null.
   */
  public final String employee_remote_id;
  public final String role_remote_id;
  public final String detail;
  public final String version;
  public final String login_source;

  private EmployeeManagementEvent(Name name, String kind, String detail, String version) {
    // Settings events carry no employee, role or login source, so those three fields are null.
    this(name, kind, detail, version, null, null, null);
  }

  private EmployeeManagementEvent(Name name, String kind, String detail,
      String version,
      String employee_remote_id, String role_remote_id,
      String login_source) {
    // Every factory passes one of the event-name constants above as kind.
    super(name, kind);
    this.detail = detail;
    this.version = version;
    this.employee_remote_id = employee_remote_id;
    this.role_remote_id = role_remote_id;
    this.login_source = login_source;
  }

  public static EventStreamEvent forPasscodeEmployeeManagementEnabledToggle(boolean isEnabled,
      boolean isEmployeeManagementV2) {
    String state = isEnabled ? EVENT_DETAIL_ON : EVENT_DETAIL_OFF;
    return new EmployeeManagementEvent(Name.ACTION, ENABLE_PASSCODE_ACCESS_EVENT, state,
        getVersionFromFlag(isEmployeeManagementV2));
  }

  public static EventStreamEvent forGuestModeToggle(boolean isGuestModeEnabled,
      boolean isEmployeeManagementV2) {
    // Guest mode reports under LEVEL_EVENT with the same details used for passcode access levels:
    // enabled gives RestrictActions, disabled gives Complete.
    String reportValue = isGuestModeEnabled ? EVENT_DETAIL_RESTRICT_ACTIONS : EVENT_DETAIL_COMPLETE;
    return new EmployeeManagementEvent(Name.ACTION, LEVEL_EVENT, reportValue,
        getVersionFromFlag(isEmployeeManagementV2));
  }

  public static EventStreamEvent forTimeTrackingToggle(boolean isTimeTrackingEnabled,
      boolean isEmployeeManagementV2) {
    String state = isTimeTrackingEnabled ? EVENT_DETAIL_ON : EVENT_DETAIL_OFF;
    return new EmployeeManagementEvent(Name.ACTION, TIME_TRACKING_EVENT, state,
        getVersionFromFlag(isEmployeeManagementV2));
  }

  public static EventStreamEvent forPasscodeAccessToggle(PasscodeAccess access,
      boolean isEmployeeManagementV2) {
    // A null access throws NullPointerException here; any value other than the two named cases
    // falls to default and reports Complete.
    switch (access) {
      case NO_PASSCODE:
        return new EmployeeManagementEvent(Name.ACTION, LEVEL_EVENT, EVENT_DETAIL_NONE,
            getVersionFromFlag(isEmployeeManagementV2));
      case PASSCODE_FOR_RESTRICTED_ACTIONS:
        return new EmployeeManagementEvent(Name.ACTION, LEVEL_EVENT,
            EVENT_DETAIL_RESTRICT_ACTIONS,
            getVersionFromFlag(isEmployeeManagementV2));
      default:
        return new EmployeeManagementEvent(Name.ACTION, LEVEL_EVENT, EVENT_DETAIL_COMPLETE,
            getVersionFromFlag(isEmployeeManagementV2));
    }
  }

  public static EventStreamEvent forTimeoutChange(PasscodeTimeout timeout,
      boolean isEmployeeManagementV2) {
    // Only the Timeout enum implementation of PasscodeTimeout passes this check. A null timeout
    // throws NullPointerException from getClass() while the message arguments are built, before
    // the check runs.
    Preconditions.checkState(timeout instanceof Timeout, "Unknown class value %s",
        timeout.getClass());
    Timeout availableTimeout = (Timeout) timeout;
    String value;
    switch (availableTimeout) {
      case NEVER:
        value = EVENT_DETAIL_NONE;
        break;
      case TIME_30S:
        value = EVENT_DETAIL_30_SECONDS;
        break;
      case TIME_1M:
        value = EVENT_DETAIL_1_MINUTE;
        break;
      case TIME_5M:
        value = EVENT_DETAIL_5_MINUTES;
        break;
      default:
        // Any Timeout constant other than the four mapped above throws instead of producing a
        // detail.
        throw new IllegalStateException("Unable to get timeout value.");
    }
    return new EmployeeManagementEvent(Name.ACTION, TIMEOUT_EVENT, value,
        getVersionFromFlag(isEmployeeManagementV2));
  }

  public static EventStreamEvent forTransactionLockModeChange(boolean isTransactionLockModeEnabled,
      boolean isEmployeeManagementV2) {
    String state = isTransactionLockModeEnabled ? EVENT_DETAIL_ON : EVENT_DETAIL_OFF;
    return new EmployeeManagementEvent(Name.ACTION, LOCK_AFTER_SALE_EVENT, state,
        getVersionFromFlag(isEmployeeManagementV2));
  }

  public static EventStreamEvent forPasscodeLogin(String versionHeader, String employeeToken,
      String roleToken) {
    // Log-in and log-out events use an empty detail and store versionHeader as given instead of
    // deriving v1 or v2. The employee and role tokens become the remote ids.
    return new EmployeeManagementEvent(Name.ACTION, LOG_IN_EVENT, "", versionHeader, employeeToken,
        roleToken, LOGIN_SOURCE_PASSCODE);
  }

  public static EventStreamEvent forPasscodeLogout(String versionHeader, String employeeToken,
      String roleToken) {
    return new EmployeeManagementEvent(Name.ACTION, LOG_OUT_EVENT, "", versionHeader, employeeToken,
        roleToken, LOGIN_SOURCE_PASSCODE);
  }

  public static EventStreamEvent forEmailLogin(String versionHeader, String employeeToken,
      String roleToken) {
    // Differs from forPasscodeLogin only in login_source.
    return new EmployeeManagementEvent(Name.ACTION, LOG_IN_EVENT, "", versionHeader, employeeToken,
        roleToken, LOGIN_SOURCE_EMAIL);
  }

  private static String getVersionFromFlag(boolean useV2) {
    // For example, true gives "v2" and false gives "v1".
    return useV2 ? VERSION_2 : VERSION_1;
  }

  /**
   * Uses getClass() instead of instanceof, so an instance of a subclass never equals an instance
   * of this class.
   */
  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    EmployeeManagementEvent that = (EmployeeManagementEvent) obj;
    // The negated OR of mismatches is true only when detail, version, employee_remote_id,
    // role_remote_id and login_source all match, with Objects.equals counting two nulls as equal.
    return !(!Objects.equals(detail, that.detail) || !Objects.equals(version, that.version)
        || !Objects.equals(employee_remote_id, that.employee_remote_id)
        || !Objects.equals(role_remote_id, that.role_remote_id) || !Objects.equals(login_source,
        that.login_source));
  }
}
