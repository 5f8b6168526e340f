/*
 * Describes the model behind the passcode settings screens: an immutable State, read through
 * state() or getLatestState(), and the methods that edit it, from turning passcodes on to typing
 * one digit of a passcode. A State never changes after build(), so a change is made by copying it
 * with builder(), setting fields on the copy and building again. Timeout links each idle timeout
 * that the employee management settings store to a name for logged events. RequestState records
 * how the last change sent to the server went.
 */
package com.squareup.permissions;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.MerchantRegisterSettings;
import com.squareup.settings.server.PasscodeTimeout;

import io.reactivex.Observable;

/** The passcode settings screens' state, and the changes they make to it. */
public interface PasscodesSettings {
  /**
   * Each emitted State is a whole snapshot, so a subscriber needs only the latest one.
   */
  Observable<State> state();

  State getLatestState();

  void setLoadingRequestState();

  void setSuccessRequestState();

  /**
   * Takes the request state to show, so the caller decides which of RequestState's failure values
   * the screens report.
   */
  void setFailedRequest(RequestState requestState);

  void enableOrDisablePasscodes(Boolean enabled);

  void enableOrDisableTeamPasscode(Boolean enabled);

  void enableOrDisableRequirePasscodeAfterEachSale(Boolean requirePasscodeAfterEachSale);

  void enableOrDisableRequirePasscodeWhenBackingOutOfASale(
      Boolean requirePasscodeWhenBackingOutOfASale);

  void enableOrDisableRequirePasscodeAfterLogout(Boolean requirePasscodeAfterLogout);

  void changeTimeout(Timeout timeout);

  void saveTeamPasscode();

  /**
   * Each digit arrives as a single char. The passcodes being typed live in State's three unsaved
   * strings, which a new Builder starts empty.
   */
  void addTeamPasscodeDigit(char digit);

  void addOwnerPasscodeDigit(char digit);

  void addOwnerPasscodeConfirmationDigit(char digit);

  void removeTeamPasscodeDigit();

  void removeOwnerPasscodeDigit();

  void removeOwnerPasscodeConfirmationDigit();

  void clearUnsavedTeamPasscode();

  void clearUnsavedOwnerPasscode();

  boolean isTeamPermissionsEnabled();

  /** Whether {@code state} has the team passcode on and set. */
  boolean isTeamPasscodeEnabled(State state);

  /** The account owner, or null before it is known. */
  Employee getAccountOwnerEmployee();

  void setAccountOwnerEmployee(Employee employee);

  /** Where the last change to the server stands. */
  enum RequestState {
    /**
     * SUCCESS is also the value a new Builder starts with, so a State that has sent nothing reads
     * as SUCCESS rather than LOADING.
     */
    LOADING,
    SUCCESS,
    FAILED_ERROR,
    FAILED_NOT_UNIQUE,
    FAILED_PASSCODES_DO_NOT_MATCH
  }

  /** How long the app may sit idle before it asks for a passcode again. */
  enum Timeout {
    /**
     * Each constant pairs one settings timeout with its logged name. fromOldTimeout scans them in
     * this order, so if two constants held the same settings value, the first one declared would
     * win.
     */
    NEVER(EmployeeManagementSettings.Timeout.NEVER, "never"),
    THIRTY_SECONDS(EmployeeManagementSettings.Timeout.TIME_30S, "30 seconds"),
    ONE_MINUTE(EmployeeManagementSettings.Timeout.TIME_1M, "1 minute"),
    FIVE_MINUTES(EmployeeManagementSettings.Timeout.TIME_5M, "5 minutes");

    /** The same timeout as the employee management settings keep it. */
    public final PasscodeTimeout oldTimeoutSetting;
    /** How the timeout is named in logged events. */
    public final String eventStreamLoggingDetail;

    Timeout(PasscodeTimeout oldTimeoutSetting, String eventStreamLoggingDetail) {
      this.oldTimeoutSetting = oldTimeoutSetting;
      this.eventStreamLoggingDetail = eventStreamLoggingDetail;
    }

    /** The timeout matching the settings' {@code oldTimeout}; NEVER for one it doesn't know. */
    public static Timeout fromOldTimeout(PasscodeTimeout oldTimeout) {
      // Compares by reference, which matches because each constant holds one of the
      // EmployeeManagementSettings.Timeout values itself. For example, passing
      // EmployeeManagementSettings.Timeout.TIME_1M returns ONE_MINUTE.
      for (Timeout timeout : values()) {
        if (timeout.oldTimeoutSetting == oldTimeout) return timeout;
      }
      // A timeout that none of the four constants holds falls back to NEVER, the same default a
      // new Builder uses.
      return NEVER;
    }
  }

  /** Everything the passcode settings screens show. Passcodes in progress are kept unsaved. */
  final class State {
    public final boolean passcodesEnabled;
    public final boolean teamPasscodeEnabled;
    /**
     * The three unsaved strings hold passcodes still being typed. A new Builder sets them to the
     * empty string, so they are null only if a setter was given null.
     */
    public final String unsavedTeamPasscode;
    public final String unsavedOwnerPasscode;
    public final String unsavedOwnerPasscodeConfirmation;
    public final Timeout passcodeTimeout;
    public final boolean requirePasscodeAfterEachSale;
    public final boolean requirePasscodeWhenBackingOutOfSale;
    public final boolean requirePasscodeAfterLogout;
    /**
     * A new Builder sets this to SUCCESS.
     */
    public final RequestState requestState;
    /**
     * Comes from the account status through setAccountStatusFields. A new Builder leaves it null,
     * and the Builder has no other setter for it.
     */
    public final String teamRoleToken;
    /** The team passcode now saved, or null when there is none. */
    public final String teamPasscode;
    /**
     * Its only sources are its own setter and the copy from an earlier State; a new Builder leaves
     * it null.
     */
    public final String previousTeamPasscode;
    /**
     * setAccountStatusFields derives this from teamPasscode, but it is kept as its own field.
     * setTeamPasscode does not update it, and setTeamPermissionRoleHasSharedPosAccess can set it
     * on its own.
     */
    public final boolean teamPermissionRoleHasSharedPosAccess;

    /**
     * Package-private, so code outside this package gets a State only from Builder.build(). It
     * copies each field, so later changes to the builder leave the State as it was.
     */
    State(Builder builder) {
      passcodesEnabled = builder.passcodesEnabled;
      teamPasscodeEnabled = builder.teamPasscodeEnabled;
      unsavedTeamPasscode = builder.unsavedTeamPasscode;
      unsavedOwnerPasscode = builder.unsavedOwnerPasscode;
      unsavedOwnerPasscodeConfirmation = builder.unsavedOwnerPasscodeConfirmation;
      passcodeTimeout = builder.passcodeTimeout;
      requirePasscodeAfterEachSale = builder.requirePasscodeAfterEachSale;
      requirePasscodeWhenBackingOutOfSale = builder.requirePasscodeWhenBackingOutOfSale;
      requirePasscodeAfterLogout = builder.requirePasscodeAfterLogout;
      requestState = builder.requestState;
      teamRoleToken = builder.teamRoleToken;
      teamPasscode = builder.teamPasscode;
      previousTeamPasscode = builder.previousTeamPasscode;
      teamPermissionRoleHasSharedPosAccess = builder.teamPermissionRoleHasSharedPosAccess;
    }

    /** A builder starting from this state. */
    public Builder builder() {
      return new Builder(this);
    }

    /**
     * Starts with passcodes and the three requirements off, empty unsaved passcodes, timeout
     * NEVER, request state SUCCESS, and a null team role token and null passcodes.
     */
    public static final class Builder {
      private boolean passcodesEnabled;
      private boolean teamPasscodeEnabled;
      private String unsavedTeamPasscode = "";
      private String unsavedOwnerPasscode = "";
      private String unsavedOwnerPasscodeConfirmation = "";
      private Timeout passcodeTimeout = Timeout.NEVER;
      private boolean requirePasscodeAfterEachSale;
      private boolean requirePasscodeWhenBackingOutOfSale;
      private boolean requirePasscodeAfterLogout;
      private RequestState requestState = RequestState.SUCCESS;
      private String teamRoleToken;
      private String teamPasscode;
      private String previousTeamPasscode;
      private boolean teamPermissionRoleHasSharedPosAccess;

      public Builder() {
      }

      /**
       * Copies every field of state one by one. A field added to State must also be copied here
       * and in the State constructor, or builder() would drop it.
       */
      Builder(State state) {
        passcodesEnabled = state.passcodesEnabled;
        teamPasscodeEnabled = state.teamPasscodeEnabled;
        unsavedTeamPasscode = state.unsavedTeamPasscode;
        unsavedOwnerPasscode = state.unsavedOwnerPasscode;
        unsavedOwnerPasscodeConfirmation = state.unsavedOwnerPasscodeConfirmation;
        passcodeTimeout = state.passcodeTimeout;
        requirePasscodeAfterEachSale = state.requirePasscodeAfterEachSale;
        requirePasscodeWhenBackingOutOfSale = state.requirePasscodeWhenBackingOutOfSale;
        requirePasscodeAfterLogout = state.requirePasscodeAfterLogout;
        requestState = state.requestState;
        teamRoleToken = state.teamRoleToken;
        teamPasscode = state.teamPasscode;
        previousTeamPasscode = state.previousTeamPasscode;
        teamPermissionRoleHasSharedPosAccess = state.teamPermissionRoleHasSharedPosAccess;
      }

      public Builder setPasscodesEnabled(boolean passcodesEnabled) {
        this.passcodesEnabled = passcodesEnabled;
        return this;
      }

      public Builder setTeamPasscodeEnabled(boolean teamPasscodeEnabled) {
        this.teamPasscodeEnabled = teamPasscodeEnabled;
        return this;
      }

      public Builder setUnsavedTeamPasscode(String unsavedTeamPasscode) {
        this.unsavedTeamPasscode = unsavedTeamPasscode;
        return this;
      }

      /**
       * Resets to the empty string a new Builder starts with, not to null.
       */
      public Builder clearUnsavedTeamPasscode() {
        return setUnsavedTeamPasscode("");
      }

      public Builder setUnsavedOwnerPasscode(String unsavedOwnerPasscode) {
        this.unsavedOwnerPasscode = unsavedOwnerPasscode;
        return this;
      }

      public Builder clearUnsavedOwnerPasscode() {
        return setUnsavedOwnerPasscode("");
      }

      public Builder setUnsavedOwnerPasscodeConfirmation(String confirmation) {
        this.unsavedOwnerPasscodeConfirmation = confirmation;
        return this;
      }

      public Builder clearUnsavedOwnerPasscodeConfirmation() {
        return setUnsavedOwnerPasscodeConfirmation("");
      }

      public Builder setPasscodeTimeout(Timeout passcodeTimeout) {
        this.passcodeTimeout = passcodeTimeout;
        return this;
      }

      public Builder setRequirePasscodeAfterEachSale(boolean require) {
        this.requirePasscodeAfterEachSale = require;
        return this;
      }

      public Builder setRequirePasscodeWhenBackingOutOfSale(boolean require) {
        this.requirePasscodeWhenBackingOutOfSale = require;
        return this;
      }

      public Builder setRequirePasscodeAfterLogout(boolean require) {
        this.requirePasscodeAfterLogout = require;
        return this;
      }

      public Builder setRequestState(RequestState requestState) {
        this.requestState = requestState;
        return this;
      }

      /**
       * Leaves teamPermissionRoleHasSharedPosAccess as it was; only setAccountStatusFields derives
       * that flag from the passcode.
       */
      public Builder setTeamPasscode(String teamPasscode) {
        this.teamPasscode = teamPasscode;
        return this;
      }

      public Builder setPreviousTeamPasscode(String previousTeamPasscode) {
        this.previousTeamPasscode = previousTeamPasscode;
        return this;
      }

      public Builder setTeamPermissionRoleHasSharedPosAccess(boolean hasAccess) {
        this.teamPermissionRoleHasSharedPosAccess = hasAccess;
        return this;
      }

      /**
       * Takes the team role and its passcode from the account status. A team role with a passcode
       * is one whose members share the point of sale.
       */
      public Builder setAccountStatusFields(AccountStatusSettings settings) {
        // Sets only teamRoleToken, teamPasscode and the shared-access flag; every other field
        // keeps its value.
        MerchantRegisterSettings registerSettings = settings.getMerchantRegisterSettings();
        this.teamRoleToken = registerSettings.getTeamRoleToken();
        this.teamPasscode = registerSettings.getTeamPasscode();
        // An account status with a team passcode gives true; one whose team passcode is null gives
        // false.
        this.teamPermissionRoleHasSharedPosAccess = this.teamPasscode != null;
        return this;
      }

      /**
       * Can be called again after more setters to build a second State; the first State is not
       * affected.
       */
      public State build() {
        return new State(this);
      }
    }
  }
}
