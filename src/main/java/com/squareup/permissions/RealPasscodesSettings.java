/*
 * Holds the passcode settings state for a logged-in session and applies user actions to it through
 * one event loop. Each public action method pushes an Event onto a relay. After the scope is
 * entered, each event is paired with the latest State and handled on the main thread by onEvent,
 * which writes the change to employee-management settings or local preferences and publishes a
 * rebuilt State. Saving a team passcode sends a request to the employees service and folds the
 * response back into State. Actions sent before onEnterScope are lost, because the event relay
 * keeps no history.
 */
package com.squareup.permissions;

import com.f2prateek.rx.preferences2.Preference;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.mortar.MortarScopes;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.employees.EmployeesService;
import com.squareup.server.employees.SetPasscodeRequest;
import com.squareup.server.employees.SetPasscodeResponse;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.EmployeeManagementSettings.FieldName;
import com.squareup.settings.server.EmployeeManagementSettings.PasscodeAccess;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Rx2Tuples;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import kotlin.NotImplementedError;

import mortar.MortarScope;
import mortar.Scoped;

@SingleIn(LoggedInScope.class)
public class RealPasscodesSettings implements Scoped, PasscodesSettings {
  /**
   * These defaults appear only in the initial State, which initState replaces with stored values
   * on scope entry.
   */
  private static final Boolean AFTER_EACH_SALE_DEFAULT = true;
  private static final Boolean BACKING_OUT_OF_SALE_DEFAULT = true;
  private static final Boolean AFTER_LOG_OUT_DEFAULT = true;
  /**
   * Created with a default so it holds a value from construction on. withLatestFrom therefore has
   * a State to pair with every event, and getLatestState never sees an empty relay.
   */
  private final BehaviorRelay<State> state = BehaviorRelay.createDefault(new State.Builder()
      .setRequirePasscodeAfterEachSale(AFTER_EACH_SALE_DEFAULT)
      .setRequirePasscodeWhenBackingOutOfSale(BACKING_OUT_OF_SALE_DEFAULT)
      .setRequirePasscodeAfterLogout(AFTER_LOG_OUT_DEFAULT)
      .setRequestState(RequestState.SUCCESS)
      .build());
  /**
   * A PublishRelay does not replay, so events accepted while nothing is subscribed, before
   * onEnterScope or after exit, are dropped.
   */
  private final PublishRelay<Event> events = PublishRelay.create();
  /**
   * Holds only passcode-save requests. It is cleared on scope exit so that a response arriving
   * later cannot rewrite state.
   */
  private final CompositeDisposable subs = new CompositeDisposable();
  /**
   * Created without a default, so getAccountOwnerEmployee returns null until
   * setAccountOwnerEmployee is called.
   */
  private BehaviorRelay<Employee> accountOwnerEmployee = BehaviorRelay.create();

  private final EmployeeManagementSettings employeeManagementSettings;
  private final EmployeesService employeesService;
  private final AccountStatusSettings accountStatusSettings;
  /**
   * These two toggles are kept in local preferences, while the other settings are written to
   * EmployeeManagementSettings.
   */
  private final Preference<Boolean> backingOutOfSalePreference;
  private final Preference<Boolean> afterLogOutPreference;
  private final ThreadEnforcer mainThread;

  @Inject
  public RealPasscodesSettings(EmployeeManagementSettings employeeManagementSettings,
      EmployeesService employeesService,
      AccountStatusSettings accountStatusSettings,
      @PasscodesSettingsModule.RequirePasscodeWhenBackingOutOfSale
      Preference<Boolean> requirePasscodeWhenBackingOutOfSalePreference,
      @PasscodesSettingsModule.RequirePasscodeAfterLogOut
      Preference<Boolean> requirePasscodeAfterLogOutPreference,
      @Main ThreadEnforcer mainThread) {
    this.employeeManagementSettings = employeeManagementSettings;
    this.employeesService = employeesService;
    this.accountStatusSettings = accountStatusSettings;
    this.backingOutOfSalePreference = requirePasscodeWhenBackingOutOfSalePreference;
    this.afterLogOutPreference = requirePasscodeAfterLogOutPreference;
    this.mainThread = mainThread;
  }

  /**
   * initState must run before the subscription so that the first events pair with the stored
   * settings rather than the constructor defaults.
   */
  @Override public void onEnterScope(MortarScope scope) {
    initState();

    // Each event is paired with the state value current at that moment, and the pair is unpacked
    // into onEvent's two arguments. The subscription is disposed when the scope exits.
    MortarScopes.disposeOnExit(scope, events.withLatestFrom(state, Rx2Tuples.toPair())
        .subscribe(Rx2Tuples.expandPair(this::onEvent)));
  }

  @Override public void onExitScope() {
    // clear, unlike dispose, leaves the container usable, so save requests can be added again if
    // the scope is re-entered.
    subs.clear();
  }

  private void initState() {
    // Passcode access decides both flags, and only when employee management is allowed.
    // ALWAYS_REQUIRE_PASSCODE gives passcodes on and team off. PASSCODE_FOR_RESTRICTED_ACTIONS
    // gives both on. NO_PASSCODE, or management not allowed, gives both off.
    final boolean passcodesEnabled =
        employeeManagementSettings.isEmployeeManagementAllowed() && (
            employeeManagementSettings.getPasscodeAccess()
                == PasscodeAccess.ALWAYS_REQUIRE_PASSCODE
                || employeeManagementSettings.getPasscodeAccess()
                == PasscodeAccess.PASSCODE_FOR_RESTRICTED_ACTIONS);
    final boolean teamPasscodeEnabled =
        employeeManagementSettings.isEmployeeManagementAllowed() && (
            employeeManagementSettings.getPasscodeAccess()
                == PasscodeAccess.PASSCODE_FOR_RESTRICTED_ACTIONS);

    // Timeout is converted from the stored setting here. TimeoutChangedEvent writes it back
    // through oldTimeoutSetting.
    final Timeout timeout =
        Timeout.fromOldTimeout(employeeManagementSettings.getTimeout());

    // Builds a new State instead of editing the current one, so any unsaved passcode digits are
    // dropped on each scope entry.
    state.accept(new State.Builder()
        .setPasscodesEnabled(passcodesEnabled)
        .setTeamPasscodeEnabled(teamPasscodeEnabled)
        .clearUnsavedTeamPasscode()
        .clearUnsavedOwnerPasscode()
        .clearUnsavedOwnerPasscodeConfirmation()
        .setPasscodeTimeout(timeout)
        .setRequirePasscodeAfterEachSale(employeeManagementSettings.isTransactionLockModeEnabled())
        .setRequirePasscodeWhenBackingOutOfSale(backingOutOfSalePreference.get())
        .setRequirePasscodeAfterLogout(afterLogOutPreference.get())
        .setRequestState(RequestState.SUCCESS)
        .setAccountStatusFields(accountStatusSettings)
        .build());
  }

  /**
   * The state argument is the snapshot paired with the event, and every branch derives its new
   * State from it. An event type with no branch falls through without changing anything. Most
   * branches reset the request state to SUCCESS, so a prior failure shown to the user is dismissed
   * by the next action.
   */
  private void onEvent(Event event, State state) {
    mainThread.confine();
    if (event instanceof PasscodesSettingsStateChangedEvent) {
      boolean shouldEnablePasscodes = ((PasscodesSettingsStateChangedEvent) event).shouldEnablePasscodes;
      // Turning passcodes on picks the access level from the current team flag, so the team choice
      // survives a disable and enable cycle in state.
      if (shouldEnablePasscodes) {
        if (!state.teamPasscodeEnabled) {
          employeeManagementSettings.setPasscodeAccess(PasscodeAccess.ALWAYS_REQUIRE_PASSCODE);
        } else {
          employeeManagementSettings.setPasscodeAccess(PasscodeAccess.PASSCODE_FOR_RESTRICTED_ACTIONS);
        }
      } else {
        employeeManagementSettings.setPasscodeAccess(PasscodeAccess.NO_PASSCODE);
      }

      this.state.accept(state.builder()
          .setRequestState(RequestState.SUCCESS)
          .setPasscodesEnabled(shouldEnablePasscodes)
          .build());

    } else if (event instanceof TeamPasscodeStateChangedEvent) {
      boolean shouldEnableTeamPasscode = ((TeamPasscodeStateChangedEvent) event).shouldEnableTeamPasscode;
      // The team toggle changes only the access level between its two passcode modes.
      // passcodesEnabled is left as it is.
      if (shouldEnableTeamPasscode) {
        employeeManagementSettings.setPasscodeAccess(
            PasscodeAccess.PASSCODE_FOR_RESTRICTED_ACTIONS);
      } else {
        employeeManagementSettings.setPasscodeAccess(PasscodeAccess.ALWAYS_REQUIRE_PASSCODE);
      }

      this.state.accept(state.builder()
          .setRequestState(RequestState.SUCCESS)
          .setTeamPasscodeEnabled(shouldEnableTeamPasscode)
          .build());

    } else if (event instanceof RequirePasscodeAfterEachSaleChangedEvent) {
      boolean requirePasscodeAfterEachSale =
          ((RequirePasscodeAfterEachSaleChangedEvent) event).requirePasscodeAfterEachSale;

      // Stored under the TRANSACTION_LOCK field, and on the next scope entry initState reads it
      // back through isTransactionLockModeEnabled.
      employeeManagementSettings.setBoolean(FieldName.TRANSACTION_LOCK,
          requirePasscodeAfterEachSale);

      this.state.accept(state.builder()
          .setRequestState(RequestState.SUCCESS)
          .setRequirePasscodeAfterEachSale(requirePasscodeAfterEachSale)
          .build());

    } else if (event instanceof RequirePasscodeWhenBackingOutOfASaleChangedEvent) {
      boolean requirePasscodeWhenBackingOutOfASale =
          ((RequirePasscodeWhenBackingOutOfASaleChangedEvent) event).requirePasscodeWhenBackingOutOfASale;

      // For this toggle and the logout toggle, the new State is published before the preference is
      // persisted, while the other settings write storage first.
      this.state.accept(state.builder()
          .setRequestState(RequestState.SUCCESS)
          .setRequirePasscodeWhenBackingOutOfSale(requirePasscodeWhenBackingOutOfASale)
          .build());

      backingOutOfSalePreference.set(requirePasscodeWhenBackingOutOfASale);

    } else if (event instanceof RequirePasscodeAfterLogoutChangedEvent) {
      boolean requirePasscodeAfterLogout =
          ((RequirePasscodeAfterLogoutChangedEvent) event).requirePasscodeAfterLogout;

      this.state.accept(state.builder()
          .setRequestState(RequestState.SUCCESS)
          .setRequirePasscodeAfterLogout(requirePasscodeAfterLogout)
          .build());

      afterLogOutPreference.set(requirePasscodeAfterLogout);

    } else if (event instanceof TimeoutChangedEvent) {
      Timeout timeout = ((TimeoutChangedEvent) event).timeout;
      // The server-side setting stores the old timeout form, so only timeout.oldTimeoutSetting is
      // saved.
      employeeManagementSettings.setTimeout(timeout.oldTimeoutSetting);

      this.state.accept(state.builder()
          .setRequestState(RequestState.SUCCESS)
          .setPasscodeTimeout(timeout)
          .build());

    } else if (event instanceof AddTeamPasscodeDigit) {
      // Digits are appended to the unsaved entry in the snapshot. The character is taken as given
      // and not checked to be numeric.
      String oldPasscode = state.unsavedTeamPasscode;
      char digit = ((AddTeamPasscodeDigit) event).digit;

      // Passcodes hold at most four digits.
      String newPasscode = oldPasscode.length() < 4 ? oldPasscode + digit : oldPasscode;

      this.state.accept(state.builder()
          .setRequestState(RequestState.SUCCESS)
          .setUnsavedTeamPasscode(newPasscode)
          .build());
    } else if (event instanceof AddOwnerPasscodeDigit) {
      String oldPasscode = state.unsavedOwnerPasscode;
      char digit = ((AddOwnerPasscodeDigit) event).digit;

      // Same four-character cap as the team entry. For example "123" plus '4' gives "1234", and a
      // fifth digit leaves "1234" unchanged but still republishes with SUCCESS.
      String newPasscode = oldPasscode.length() < 4 ? oldPasscode + digit : oldPasscode;

      this.state.accept(state.builder()
          .setRequestState(RequestState.SUCCESS)
          .setUnsavedOwnerPasscode(newPasscode)
          .build());
    } else if (event instanceof AddOwnerPasscodeConfirmationDigit) {
      char digit = ((AddOwnerPasscodeConfirmationDigit) event).digit;

      // The confirmation entry is kept separately from the owner passcode, and nothing here
      // compares the two.
      String oldPasscode = state.unsavedOwnerPasscodeConfirmation;
      String newPasscode = oldPasscode.length() < 4 ? oldPasscode + digit : oldPasscode;

      this.state.accept(state.builder()
          .setRequestState(RequestState.SUCCESS)
          .setUnsavedOwnerPasscodeConfirmation(newPasscode)
          .build());
    } else if (event instanceof RemoveTeamPasscodeDigit) {
      String oldPasscode = state.unsavedTeamPasscode;
      // Removing from an empty entry publishes nothing, so the request state is left as it was.
      if (oldPasscode.length() > 0) {
        String newPasscode = oldPasscode.substring(0, oldPasscode.length() - 1);

        this.state.accept(state.builder()
            .setRequestState(RequestState.SUCCESS)
            .setUnsavedTeamPasscode(newPasscode)
            .build());
      }
    } else if (event instanceof RemoveOwnerPasscodeDigit) {
      String oldPasscode = state.unsavedOwnerPasscode;
      if (oldPasscode.length() > 0) {
        String newPasscode = oldPasscode.substring(0, oldPasscode.length() - 1);

        this.state.accept(state.builder()
            .setRequestState(RequestState.SUCCESS)
            .setUnsavedOwnerPasscode(newPasscode)
            .build());
      }
    } else if (event instanceof RemoveOwnerPasscodeConfirmationDigit) {
      String oldPasscode = state.unsavedOwnerPasscodeConfirmation;
      if (oldPasscode.length() > 0) {
        String newPasscode = oldPasscode.substring(0, oldPasscode.length() - 1);

        this.state.accept(state.builder()
            .setRequestState(RequestState.SUCCESS)
            .setUnsavedOwnerPasscodeConfirmation(newPasscode)
            .build());
      }
    } else if (event instanceof SaveTeamPasscodeEvent) {
      // Saving requires exactly four digits. Otherwise the exception is thrown before any state
      // change or request, so a short entry never reaches the server.
      int currentLength = state.unsavedTeamPasscode.length();
      if (currentLength != 4) {
        throw new IllegalStateException("In order to save team passcode, "
            + "unsavedTeamPasscode.length should be equal to expected passcode length i.e. 4"
            + ", currentLength=" + currentLength);
      }

      // LOADING is published before the request is sent, so observers see progress until the
      // response handler replaces it.
      this.state.accept(state.builder()
          .setRequestState(RequestState.LOADING)
          .build());

      // Receives the pre-save snapshot, whose unsavedTeamPasscode holds the four digits just
      // checked.
      setTeamPasscode(state);
    } else if (event instanceof ClearUnsavedTeamPasscode) {
      this.state.accept(state.builder()
          .setRequestState(RequestState.SUCCESS)
          .clearUnsavedTeamPasscode()
          .build());
    } else if (event instanceof ClearUnsavedOwnerPasscode) {
      // Clearing the owner entry also clears its confirmation, so the two always restart together.
      this.state.accept(state.builder()
          .setRequestState(RequestState.SUCCESS)
          .clearUnsavedOwnerPasscode()
          .clearUnsavedOwnerPasscodeConfirmation()
          .build());
    } else if (event instanceof LoadingRequestStateEvent) {
      this.state.accept(state.builder()
          .setRequestState(RequestState.LOADING)
          .build());
    } else if (event instanceof SuccessRequestStateEvent) {
      this.state.accept(state.builder()
          .setRequestState(RequestState.SUCCESS)
          .build());
    } else if (event instanceof FailedRequestStateEvent) {
      // The failure state comes from the caller. Every unsaved entry is wiped so the user
      // re-enters digits after an error.
      State newState = state.builder()
          .setRequestState(((FailedRequestStateEvent) event).requestState)
          .clearUnsavedTeamPasscode()
          .clearUnsavedOwnerPasscode()
          .clearUnsavedOwnerPasscodeConfirmation()
          .build();

      this.state.accept(newState);
    }
  }

  private void setTeamPasscode(State state) {
    // Both the role token and the digits come from the snapshot taken when save was requested.
    SetPasscodeRequest req = SetPasscodeRequest.createSetRolePasscodeRequest(state.teamRoleToken,
        state.unsavedTeamPasscode);

    // The call's result is turned into a single-item stream and paired with whatever State is
    // current when the response arrives.
    subs.add(employeesService.setPasscode(req)
        .successOrFailure().toObservable()
        .withLatestFrom(this.state, Rx2Tuples.toPair())
        .subscribe(Rx2Tuples.expandPair((failure, latestState) -> {
          // On success the access level is set to restricted actions, which is the mode initState
          // reads as team passcode enabled.
          if (failure instanceof SuccessOrFailure.HandleSuccess) {
            employeeManagementSettings.setPasscodeAccess(
                PasscodeAccess.PASSCODE_FOR_RESTRICTED_ACTIONS);

            // Built from latestState so that changes made while the request was pending are kept.
            // The previous passcode is taken from the pre-save snapshot, and the new one from the
            // server response.
            this.state.accept(latestState.builder()
                .setRequestState(RequestState.SUCCESS)
                .clearUnsavedTeamPasscode()
                .setTeamPasscodeEnabled(true)
                .setPreviousTeamPasscode(state.teamPasscode)
                .setTeamPasscode(((SuccessOrFailure.HandleSuccess<SetPasscodeResponse>) failure).getResponse().passcode())
                .setTeamPermissionRoleHasSharedPosAccess(true)
                .build());

          } else if (failure instanceof SuccessOrFailure.ShowFailure) {

            // Only a client error carries a parsed SetPasscodeResponse. Any other failure leaves
            // err null and counts as a general error.
            ReceivedResponse res = ((SuccessOrFailure.ShowFailure) failure).getReceived();
            SetPasscodeResponse err = null;
            RequestState requestState;
            if (res instanceof ReceivedResponse.Error.ClientError) {
              err = (SetPasscodeResponse) ((ReceivedResponse.Error.ClientError) res).getResponse();
            }

            // A client error whose body reports duplicatePasscode becomes FAILED_NOT_UNIQUE. A
            // server or network failure becomes FAILED_ERROR.
            if (err != null && err.duplicatePasscode()) {
              requestState = RequestState.FAILED_NOT_UNIQUE;
            } else {
              requestState = RequestState.FAILED_ERROR;
            }

            // Unlike the success path, the failure state is built from the pre-save snapshot, so
            // edits made during the request are replaced.
            this.state.accept(state.builder()
                .setRequestState(requestState)
                .clearUnsavedTeamPasscode()
                .build());

          } else {
            // Any result that is neither success nor failure is not handled and throws.
            throw new NotImplementedError("Don't know how to handle: " + failure);
          }
        }), e -> this.state.accept(state.builder()
            .setRequestState(RequestState.FAILED_ERROR)
            .clearUnsavedTeamPasscode()
            .build())));
  }

  @Override
  public Observable<State> state() {
    // Exposes the BehaviorRelay, so each new subscriber first receives the current State and then
    // every later one.
    return state;
  }

  @Override
  public State getLatestState() {
    // Returns the current value without subscribing. Before onEnterScope this is the default
    // State.
    return state.getValue();
  }

  /**
   * This and the following action methods only enqueue an event. The change happens in onEvent,
   * and only while the scope subscription is active.
   */
  @Override public void setLoadingRequestState() {
    events.accept(new LoadingRequestStateEvent());
  }

  @Override public void setSuccessRequestState() {
    events.accept(new SuccessRequestStateEvent());
  }

  /**
   * The given state is applied as the failure state, and all unsaved passcode entries are cleared
   * with it.
   */
  @Override public void setFailedRequest(RequestState requestState) {
    events.accept(new FailedRequestStateEvent(requestState));
  }

  @Override public void enableOrDisablePasscodes(Boolean enabled) {
    events.accept(new PasscodesSettingsStateChangedEvent(enabled));
  }

  @Override public void enableOrDisableTeamPasscode(Boolean enabled) {
    events.accept(new TeamPasscodeStateChangedEvent(enabled));
  }

  @Override public void enableOrDisableRequirePasscodeAfterEachSale(
      Boolean requirePasscodeAfterEachSale) {
    events.accept(new RequirePasscodeAfterEachSaleChangedEvent(requirePasscodeAfterEachSale));
  }

  @Override public void enableOrDisableRequirePasscodeWhenBackingOutOfASale(
      Boolean requirePasscodeWhenBackingOutOfASale) {
    events.accept(new RequirePasscodeWhenBackingOutOfASaleChangedEvent(requirePasscodeWhenBackingOutOfASale));
  }

  @Override public void enableOrDisableRequirePasscodeAfterLogout(
      Boolean requirePasscodeAfterLogout) {
    events.accept(new RequirePasscodeAfterLogoutChangedEvent(requirePasscodeAfterLogout));
  }

  @Override public void changeTimeout(Timeout timeout) {
    events.accept(new TimeoutChangedEvent(timeout));
  }

  /**
   * The length check and the request happen in onEvent, against whatever entry the state holds
   * when the event arrives.
   */
  @Override public void saveTeamPasscode() {
    events.accept(new SaveTeamPasscodeEvent());
  }

  @Override public void addTeamPasscodeDigit(char digit) {
    events.accept(new AddTeamPasscodeDigit(digit));
  }

  @Override public void addOwnerPasscodeDigit(char digit) {
    events.accept(new AddOwnerPasscodeDigit(digit));
  }

  @Override public void addOwnerPasscodeConfirmationDigit(char digit) {
    events.accept(new AddOwnerPasscodeConfirmationDigit(digit));
  }

  @Override public void removeTeamPasscodeDigit() {
    events.accept(new RemoveTeamPasscodeDigit());
  }

  @Override public void removeOwnerPasscodeDigit() {
    events.accept(new RemoveOwnerPasscodeDigit());
  }

  @Override public void removeOwnerPasscodeConfirmationDigit() {
    events.accept(new RemoveOwnerPasscodeConfirmationDigit());
  }

  @Override public void clearUnsavedTeamPasscode() {
    events.accept(new ClearUnsavedTeamPasscode());
  }

  @Override public void clearUnsavedOwnerPasscode() {
    events.accept(new ClearUnsavedOwnerPasscode());
  }

  @Override public boolean isTeamPermissionsEnabled() {
    // Read from the merchant's register settings on each call, not from State.
    return accountStatusSettings.getMerchantRegisterSettings().useTeamPermissions();
  }

  /**
   * All three conditions must hold, so a State with the flag on but no team passcode yet reports
   * false.
   */
  @Override public boolean isTeamPasscodeEnabled(State state) {
    return isTeamPermissionsEnabled()
        && state.teamPasscodeEnabled
        && state.teamPasscode != null;
  }

  @Override public Employee getAccountOwnerEmployee() {
    return accountOwnerEmployee.getValue();
  }

  @Override public void setAccountOwnerEmployee(Employee employee) {
    accountOwnerEmployee.accept(employee);
  }

  /**
   * Carries the request state that onEvent publishes as the failure value.
   */
  private static class FailedRequestStateEvent extends Event {
    RequestState requestState;

    FailedRequestStateEvent(RequestState requestState) {
      this.requestState = requestState;
    }
  }

  private static class SuccessRequestStateEvent extends Event {
  }

  private static class LoadingRequestStateEvent extends Event {
  }

  private static class ClearUnsavedOwnerPasscode extends Event {
  }

  private static class ClearUnsavedTeamPasscode extends Event {
  }

  private static class RemoveOwnerPasscodeConfirmationDigit extends Event {
  }

  private static class RemoveOwnerPasscodeDigit extends Event {
  }

  private static class RemoveTeamPasscodeDigit extends Event {
  }

  /**
   * The digit is stored as a character and appended to the entry unchanged.
   */
  private static class AddOwnerPasscodeConfirmationDigit extends Event {
    char digit;

    AddOwnerPasscodeConfirmationDigit(char digit) {
      this.digit = digit;
    }
  }

  private static class AddOwnerPasscodeDigit extends Event {
    char digit;

    AddOwnerPasscodeDigit(char digit) {
      this.digit = digit;
    }
  }

  private static class AddTeamPasscodeDigit extends Event {
    char digit;

    AddTeamPasscodeDigit(char digit) {
      this.digit = digit;
    }
  }

  private static class SaveTeamPasscodeEvent extends Event {
  }

  /**
   * Carries the chosen timeout. onEvent stores its old-form value and keeps the object itself in
   * State.
   */
  private static class TimeoutChangedEvent extends Event {
    Timeout timeout;

    TimeoutChangedEvent(Timeout timeout) {
      this.timeout = timeout;
    }
  }

  private static class RequirePasscodeAfterLogoutChangedEvent extends Event {
    boolean requirePasscodeAfterLogout;

    RequirePasscodeAfterLogoutChangedEvent(boolean requirePasscodeAfterLogout) {
      this.requirePasscodeAfterLogout = requirePasscodeAfterLogout;
    }
  }

  private static class RequirePasscodeWhenBackingOutOfASaleChangedEvent extends Event {
    boolean requirePasscodeWhenBackingOutOfASale;

    RequirePasscodeWhenBackingOutOfASaleChangedEvent(boolean requirePasscodeWhenBackingOutOfASale) {
      this.requirePasscodeWhenBackingOutOfASale = requirePasscodeWhenBackingOutOfASale;
    }
  }

  private static class RequirePasscodeAfterEachSaleChangedEvent extends Event {
    boolean requirePasscodeAfterEachSale;

    RequirePasscodeAfterEachSaleChangedEvent(boolean requirePasscodeAfterEachSale) {
      this.requirePasscodeAfterEachSale = requirePasscodeAfterEachSale;
    }
  }

  private static class TeamPasscodeStateChangedEvent extends Event {
    boolean shouldEnableTeamPasscode;

    TeamPasscodeStateChangedEvent(boolean shouldEnableTeamPasscode) {
      this.shouldEnableTeamPasscode = shouldEnableTeamPasscode;
    }
  }

  private static class PasscodesSettingsStateChangedEvent extends Event {
    boolean shouldEnablePasscodes;

    PasscodesSettingsStateChangedEvent(boolean shouldEnablePasscodes) {
      this.shouldEnablePasscodes = shouldEnablePasscodes;
    }
  }

  /**
   * Marker base type with no members. onEvent dispatches on the concrete subclass with instanceof
   * checks, so a new subclass needs its own branch there or it is ignored.
   */
  private static abstract class Event {
  }
}
