/*
 * Builds analytics events for the passcode settings screen on the action event stream. Static
 * factories pick a fixed event name, and toggle events also get an ON or OFF detail. Timeout
 * events take their detail from the timeout value, while creation and link events have none.
 * Equality and hashing compare name, value, detail and version, so two events built from the same
 * input are equal.
 */
package com.squareup.ui.settings.passcodes;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.permissions.PasscodesSettings;

import java.util.Objects;

public class PasscodesSettingsEvent extends EventStreamEvent {
  /**
   * Every event from this class goes to the action stream.
   */
  private static final EventStream.Name EVENT_STREAM_NAME = EventStream.Name.ACTION;

  /**
   * Toggle details: true becomes ON and false becomes OFF.
   */
  private static final String EVENT_DETAIL_ON = "ON";
  private static final String EVENT_DETAIL_OFF = "OFF";

  private static final String ENABLE_PASSCODES_EVENT = "Passcodes: Toggle:";
  private static final String ENABLE_TEAM_PASSCODE_EVENT = "Passcodes: Allow Team Passcode: Toggle:";
  private static final String CREATE_OWNER_PASSCODE_EVENT =
      "Passcodes: Permissions: Create Owner Passcode: Created";
  private static final String CREATE_TEAM_PASSCODE_EVENT =
      "Passcodes: Permissions: Create a Team Passcode: Created";
  private static final String EDIT_PERMISSIONS_EVENT =
      "Passcodes: Permissions: Edit Permissions: Sent to Dashboard";
  private static final String TIMEOUT_EVENT = "Employee Management: Timeout:";
  private static final String LOCK_AFTER_SALE_EVENT =
      "Employee Management: Lock After Sale: Toggle:";
  private static final String BACK_OUT_OF_A_SALE_EVENT =
      "Passcodes: Require Passcode To Back Out Of Sale: Toggle:";
  private static final String AFTER_LOGOUT_EVENT =
      "Passcodes: Require Passcode After Log Out: Toggle:";

  public static EventStreamEvent forEnablePasscodesToggle(boolean value) {
    String detail = value ? EVENT_DETAIL_ON : EVENT_DETAIL_OFF;
    return new PasscodesSettingsEvent(ENABLE_PASSCODES_EVENT, detail);
  }

  public static EventStreamEvent forTeamPasscodeToggle(boolean value) {
    String detail = value ? EVENT_DETAIL_ON : EVENT_DETAIL_OFF;
    return new PasscodesSettingsEvent(ENABLE_TEAM_PASSCODE_EVENT, detail);
  }

  public static EventStreamEvent forOwnerPasscodeCreate() {
    return new PasscodesSettingsEvent(CREATE_OWNER_PASSCODE_EVENT);
  }

  public static EventStreamEvent forTeamPasscodeCreate() {
    return new PasscodesSettingsEvent(CREATE_TEAM_PASSCODE_EVENT);
  }

  /**
   * Unlike the toggles, the detail here is read from the timeout's eventStreamLoggingDetail field
   * instead of ON or OFF.
   */
  public static EventStreamEvent forTimeoutChange(PasscodesSettings.Timeout timeout) {
    return new PasscodesSettingsEvent(TIMEOUT_EVENT, timeout.eventStreamLoggingDetail);
  }

  public static EventStreamEvent forLockAfterEachSaleChange(boolean value) {
    String detail = value ? EVENT_DETAIL_ON : EVENT_DETAIL_OFF;
    return new PasscodesSettingsEvent(LOCK_AFTER_SALE_EVENT, detail);
  }

  public static EventStreamEvent forBackingOutOfASaleChange(boolean value) {
    String detail = value ? EVENT_DETAIL_ON : EVENT_DETAIL_OFF;
    return new PasscodesSettingsEvent(BACK_OUT_OF_A_SALE_EVENT, detail);
  }

  public static EventStreamEvent forPasscodeAfterLogoutChange(boolean value) {
    String detail = value ? EVENT_DETAIL_ON : EVENT_DETAIL_OFF;
    return new PasscodesSettingsEvent(AFTER_LOGOUT_EVENT, detail);
  }

  public static EventStreamEvent forEditPermissionsLinkClicked() {
    return new PasscodesSettingsEvent(EDIT_PERMISSIONS_EVENT);
  }

  /**
   * Public fields. The version is the same for every instance, and detail stays null for events
   * built without one.
   */
  public final String version = "v3";
  public final String detail;


  /**
   * Used for one-shot events, namely the two creations and the edit permissions link click.
   */
  private PasscodesSettingsEvent(String eventName) {
    super(EVENT_STREAM_NAME, eventName);
    this.detail = null;
  }

  private PasscodesSettingsEvent(String eventName, String detail) {
    super(EVENT_STREAM_NAME, eventName);
    this.detail = detail;
  }

  /**
   * Two events are equal only if they have the same class and match on name, value, detail and
   * version; comparing getClass means a subclass instance never equals a plain one.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    PasscodesSettingsEvent that = (PasscodesSettingsEvent) o;
    return Objects.equals(getEs1EventName(), that.getEs1EventName()) &&
        Objects.equals(getEs1EventValue(), that.getEs1EventValue()) &&
        Objects.equals(detail, that.detail) &&
        Objects.equals(version, that.version);
  }

  /**
   * Hashes the same four values that equals compares, so equal events produce equal hash codes.
   */
  @Override public int hashCode() {
    return Objects.hash(getEs1EventName(), getEs1EventValue(), detail, version);
  }
}
