/*
 * Drives the passcode settings screens. It turns the shared PasscodesSettings state stream into
 * one data object per screen, and it turns user actions into permission checks, Flow navigation,
 * analytics events and state changes; the actions are switches, digit entry, save and exit. On
 * entering the Mortar scope, if team permissions are on, it loads the account owner employee and
 * stores it in PasscodesSettings. It takes the owner from the employee cache or by paging the
 * employees service, and many later handlers read that stored owner. Creating the owner passcode
 * goes through confirmation entry, a server call that sets it, then a local PBKDF2 hash saved on
 * the owner.
 */
package com.squareup.ui.settings.passcodes;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.analytics.Analytics;
import com.squareup.applet.Applet;
import com.squareup.container.Flows;
import com.squareup.encryption.Pbkdf2Generator;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Employees;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.permissions.PasscodesSettings;
import com.squareup.permissions.Permission;
import com.squareup.permissions.analytics.CreateOwnerPasscodeEvent;
import com.squareup.permissions.analytics.CreateTeamPasscodeEvent;
import com.squareup.permissions.analytics.TeamManagementLogger;
import com.squareup.permissions.analytics.TogglePasscodesEvent;
import com.squareup.permissions.analytics.ToggleRequirePasscodeAfterEachSaleEvent;
import com.squareup.permissions.analytics.ToggleRequirePasscodeAfterLogoutEvent;
import com.squareup.permissions.analytics.ToggleRequirePasscodeToBackOutOfSaleEvent;
import com.squareup.permissions.analytics.ToggleTeamPasscodeEvent;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.receiving.SuccessOrFailureKt;
import com.squareup.server.account.status.EmployeesEntity;
import com.squareup.server.account.status.PreferencesRequest;
import com.squareup.server.employees.EmployeesResponse;
import com.squareup.server.employees.EmployeesService;
import com.squareup.server.employees.SetPasscodeRequest;
import com.squareup.server.employees.SetPasscodeResponse;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.MerchantRegisterSettings;
import com.squareup.settingsv2.legacy.SettingsActionBarConfig;
import com.squareup.settingsv2.legacy.SettingsBackHandler;
import com.squareup.thread.Main;
import com.squareup.ui.settings.SettingsAppletConfiguration;
import com.squareup.ui.settings.SettingsAppletFactory;
import com.squareup.util.Base64;

import flow.Direction;
import flow.Flow;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Scoped;

import timber.log.Timber;

public class PasscodesSettingsScopeRunner implements Scoped {

  /**
   * PBKDF2 iteration count and hash/salt length used when hashing the account owner passcode
   * locally after it has been set on the server.
   */
  private static final int ACCOUNT_OWNER_PASSCODE_HASH_ITERATIONS = 1;
  private static final int ACCOUNT_OWNER_PASSCODE_HASH_LENGTH = 32;

  /**
   * One shared generator supplies fresh salt bytes each time updateOwnerEmployeePasscode hashes a
   * new owner passcode.
   */
  private static final SecureRandom RANDOM_SALT_GEN = new SecureRandom();

  /**
   * Passed to retryExponentialBackoff for every employees page request in getAccountOwnerEmployee,
   * with RETRY_DELAY measured in seconds at the call site.
   */
  private static final int NUMBER_OF_RETRIES = 3;
  private static final long RETRY_DELAY = 2;

  /**
   * Marker values pushed through the cursor relay: START stands for the first page, which is
   * requested with a null cursor, and END stops paging. A server cursor equal to either marker
   * would be misread, so they must stay distinct from real cursors.
   */
  private static final String SENTINEL_END = "sentinel_end_value";
  private static final String SENTINEL_START = "sentinel_start_value";

  /**
   * Page size sent with each getEmployees request while searching for the account owner.
   */
  static final int MAX_RESULTS = 100;

  private final PasscodesSettings passcodesSettings;
  private final Flow flow;
  private final Analytics analytics;
  private final EmployeesService employeesService;
  private final Scheduler mainScheduler;
  private final AccountStatusProvider accountStatusProvider;
  private final EmployeePermissionEnforcer employeePermissionEnforcer;
  private final Applet settingsApplet;
  private final SettingsActionBarConfig settingsActionBarConfig;
  private final SettingsAppletConfiguration settingsAppletConfiguration;
  private final SettingsBackHandler settingsBackHandler;
  /**
   * Holds the owner-loading subscription and every setPasscode call, so onExitScope can dispose
   * them and late responses don't change state after the scope ends.
   */
  private final CompositeDisposable subs = new CompositeDisposable();
  private final EmployeeManagementModeDecider employeeManagementModeDecider;
  private final AccountStatusSettings accountStatusSettings;
  private final Employees employees;
  private final PasscodeEmployeeManagement passcodeEmployeeManagement;
  private final TeamManagementLogger logger;
  /**
   * Permission checked when team passcode is toggled. It is fixed once in the constructor from a
   * feature flag and doesn't follow later flag changes.
   */
  private final Permission PERMISSION;

  @Inject PasscodesSettingsScopeRunner(
      PasscodesSettings passcodesSettings,
      Flow flow,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      EmployeeManagementModeDecider employeeManagementModeDecider,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      Employees employees,
      EmployeesService employeesService,
      @Main Scheduler mainScheduler,
      Analytics analytics,
      AccountStatusProvider accountStatusProvider,
      AccountStatusSettings accountStatusSettings,
      SettingsAppletFactory settingsAppletFactory,
      Features features,
      SettingsBackHandler settingsBackHandler,
      SettingsActionBarConfig settingsActionBarConfig,
      SettingsAppletConfiguration settingsAppletConfiguration,
      TeamManagementLogger logger) {
    this.passcodesSettings = passcodesSettings;
    this.flow = flow;
    this.employeePermissionEnforcer = employeePermissionEnforcer;
    this.employeeManagementModeDecider = employeeManagementModeDecider;
    this.passcodeEmployeeManagement = passcodeEmployeeManagement;
    this.employees = employees;
    this.employeesService = employeesService;
    this.mainScheduler = mainScheduler;
    this.analytics = analytics;
    this.accountStatusProvider = accountStatusProvider;
    this.accountStatusSettings = accountStatusSettings;
    // The applet is fetched once; the exit and finish handlers call activate() on it to leave the
    // passcode flows.
    this.settingsApplet = settingsAppletFactory.getSettingsApplet();
    this.settingsBackHandler = settingsBackHandler;
    this.settingsActionBarConfig = settingsActionBarConfig;
    this.settingsAppletConfiguration = settingsAppletConfiguration;
    this.logger = logger;
    if (features.isEnabled(Features.Feature.USE_SETTINGS_GRANULAR_PERMISSIONS)) {
      PERMISSION = Permission.MANAGE_DEVICE_SECURITY;
    } else {
      PERMISSION = Permission.SETTINGS;
    }
  }

  @Override public void onEnterScope(MortarScope scope) {
    // The owner is loaded only when team permissions are in use. Otherwise nothing is set here,
    // and a null owner makes onPasscodeSettingsSwitchChanged show the not-available dialog.
    if (accountStatusSettings.getMerchantRegisterSettings().useTeamPermissions()) {
      // The mode decider's answer picks the source: the employee cache when supported, or the
      // paged server search below.
      Maybe<Employee> employeeCompleter =
          employeeManagementModeDecider.modeSupportsEmployeeCache()
              .flatMapMaybe(supportsEmployeeCache -> {
                if (supportsEmployeeCache) {
                  return employees.getAccountOwnerEmployee();
                } else {
                  return getAccountOwnerEmployee();
                }
              });

      // An empty result, meaning no owner was found or paging failed, completes without calling
      // the setter, so the stored owner is left unchanged.
      subs.add(employeeCompleter.subscribe(passcodesSettings::setAccountOwnerEmployee));
    }
  }

  @Override public void onExitScope() {
    // clear() disposes every held subscription but keeps the container usable if the scope is
    // entered again.
    subs.clear();
  }

  public Observable<PasscodesSettingsScreen.Data> passcodeSettingsScreenData() {
    // combineLatest waits until both sources have emitted once, then rebuilds the data whenever
    // either one changes; the settings-v2 flag is read anew on each rebuild.
    return Observable.combineLatest(passcodesSettings.state(),
        settingsActionBarConfig.getShouldShowBackButtonForCategory(),
        (state, shouldShowBackButton) -> new PasscodesSettingsScreen.Data(state, shouldShowBackButton,
            settingsAppletConfiguration.getUseSettingsV2()));
  }

  public Observable<PasscodesTimeoutScreen.Data> timeoutScreenData() {
    return passcodesSettings.state()
        .map(state -> new PasscodesTimeoutScreen.Data(state.passcodeTimeout));
  }

  public Observable<CreateOrEditTeamPasscodeScreen.Data> createOrEditTeamPasscodeScreenData() {
    // The first argument is true when a saved team passcode already exists, which marks the screen
    // as editing rather than creating.
    return passcodesSettings.state()
        .map(state -> new CreateOrEditTeamPasscodeScreen.Data(state.teamPasscode != null,
            state.unsavedTeamPasscode, 4, state.requestState));
  }

  public Observable<CreateOwnerPasscodeScreen.Data> createOwnerPasscodeCoordinatorScreenData() {
    return passcodesSettings.state().map(state -> new CreateOwnerPasscodeScreen.Data(
        state.requestState,
        state.unsavedOwnerPasscode,
        state.unsavedOwnerPasscodeConfirmation,
        4));
  }

  public Observable<CreateOrEditTeamPasscodeSuccessScreen.Data> createOrEditTeamPasscodeSuccessScreenData() {
    return passcodesSettings.state().map(state -> {
      // Counts as an edit if an earlier team passcode was recorded, or if a save is in progress
      // (LOADING) while a team passcode is already present. With no previous passcode and the
      // state SUCCESS, the screen shows the create wording.
      boolean isEdit = state.previousTeamPasscode != null
          || (state.requestState == PasscodesSettings.RequestState.LOADING && state.teamPasscode != null);
      return new CreateOrEditTeamPasscodeSuccessScreen.Data(isEdit, state.requestState);
    });
  }

  public Observable<CreateOwnerPasscodeSuccessScreen.Data> createOwnerPasscodeSuccessScreenData() {
    return passcodesSettings.state().map(
        state -> new CreateOwnerPasscodeSuccessScreen.Data(state.requestState));
  }

  public void maybeShowCreateTeamPasscodeDialogScreen() {
    PasscodesSettings.State state = passcodesSettings.getLatestState();
    // The dialog is shown only when all three hold: the account owner is logged in, team passcode
    // is enabled, and no team passcode is set.
    if (passcodeEmployeeManagement.isAccountOwnerLoggedIn() && state.teamPasscodeEnabled
        && state.teamPasscode == null) {
      Flows.goToDialogScreen(flow, new CreateTeamPasscodeDialogScreen(), Direction.FORWARD);
    }
  }

  public void onPasscodesSettingsBackClicked() {
    settingsBackHandler.goBackFrom(PasscodesSettingsScreen.class);
  }

  /**
   * Turning passcodes on has three outcomes: with no owner loaded it shows the not-available
   * dialog; with an owner but no hashed passcode it opens owner passcode creation; otherwise an
   * owner or admin must log in before passcodes are enabled. Turning them off needs owner or admin
   * unlock.
   */
  public void onPasscodeSettingsSwitchChanged(Boolean showPasscodeSettings) {
    analytics.logEvent(PasscodesSettingsEvent.forEnablePasscodesToggle(showPasscodeSettings));
    logger.log(new TogglePasscodesEvent(showPasscodeSettings));

    if (showPasscodeSettings) {
      if (passcodesSettings.getAccountOwnerEmployee() == null) {
        Flows.goToDialogScreen(flow, PasscodesNotAvailableDialogScreen.INSTANCE, Direction.FORWARD);
      } else if (passcodesSettings.getAccountOwnerEmployee().hashedPasscode() == null) {
        flow.set(CreateOwnerPasscodeScreen.INSTANCE);
      } else {
        employeePermissionEnforcer.loginEmployee(
            new EmployeePermissionEnforcer.AccountOwnerOrAdminLoginWhen() {
              @Override public void success() {
                passcodesSettings.enableOrDisablePasscodes(true);
              }
            });
      }
    } else {
      employeePermissionEnforcer.runWhenAccessGrantedByOwner(
          new EmployeePermissionEnforcer.AccountOwnerOrAdminPasscodeUnlockWhen(
              EmployeePermissionEnforcer.AccountOwnerOrAdminPasscodeUnlockWhen.Action.DISABLE_PASSCODES) {
            @Override public void success() {
              passcodesSettings.enableOrDisablePasscodes(false);
            }
          });
    }
  }

  public void onTeamPasscodeSwitchChanged(Boolean showTeamPasscodeSettings) {
    analytics.logEvent(PasscodesSettingsEvent.forTeamPasscodeToggle(showTeamPasscodeSettings));
    logger.log(new ToggleTeamPasscodeEvent(showTeamPasscodeSettings));

    // Turning team passcode on with none saved needs the account owner's unlock and then opens the
    // create screen. If one exists, only PERMISSION is needed to re-enable it.
    if (showTeamPasscodeSettings) {
      if (passcodesSettings.getLatestState().teamPasscode == null) {
        employeePermissionEnforcer.runWhenAccessGrantedByAccountOwner(
            new EmployeePermissionEnforcer.AccountOwnerPasscodeUnlockWhen(
                EmployeePermissionEnforcer.AccountOwnerPasscodeUnlockWhen.Action.CREATE_TEAM_PASSCODE) {
              @Override public void success() {
                flow.set(CreateOrEditTeamPasscodeScreen.INSTANCE);
              }
            });
      } else {
        employeePermissionEnforcer.runWhenAccessGranted(PERMISSION, new EmployeePermissionEnforcer.When() {
          @Override public void success() {
            passcodesSettings.enableOrDisableTeamPasscode(true);
          }
        });
      }
    } else {
      // With no current employee token, someone must first log in with PERMISSION. Otherwise
      // PERMISSION is checked against the logged-in employee.
      if (passcodeEmployeeManagement.getCurrentEmployeeToken() == null) {
        employeePermissionEnforcer.loginEmployee(
            new EmployeePermissionEnforcer.EmployeePasscodeUnlockWhen(PERMISSION) {
              @Override public void success() {
                passcodesSettings.enableOrDisableTeamPasscode(false);
              }
            });
      } else {
        employeePermissionEnforcer.runWhenAccessGranted(PERMISSION, new EmployeePermissionEnforcer.When() {
          @Override public void success() {
            passcodesSettings.enableOrDisableTeamPasscode(false);
          }
        });
      }
    }
  }

  /**
   * The timeout is logged and applied directly, without a permission check here.
   */
  public void onTimeoutChanged(final PasscodesSettings.Timeout timeout) {
    analytics.logEvent(PasscodesSettingsEvent.forTimeoutChange((timeout)));
    passcodesSettings.changeTimeout(timeout);
  }

  /**
   * Editing the team passcode always needs the account owner's unlock, even when the current user
   * holds PERMISSION.
   */
  public void onTeamPasscodeClicked() {
    employeePermissionEnforcer.runWhenAccessGrantedByAccountOwner(
        new EmployeePermissionEnforcer.AccountOwnerPasscodeUnlockWhen(
            EmployeePermissionEnforcer.AccountOwnerPasscodeUnlockWhen.Action.CREATE_TEAM_PASSCODE) {
          @Override public void success() {
            flow.set(CreateOrEditTeamPasscodeScreen.INSTANCE);
          }
        });
  }

  /**
   * Returns kotlin.Unit so the method can be passed where a Kotlin function returning Unit is
   * expected; the other Unit-returning handlers do the same.
   */
  public Unit onRequirePasscodeAfterEachSaleChanged(Boolean requirePasscodeAfterEachSale) {
    analytics.logEvent(
        PasscodesSettingsEvent.forLockAfterEachSaleChange(requirePasscodeAfterEachSale));
    logger.log(new ToggleRequirePasscodeAfterEachSaleEvent(requirePasscodeAfterEachSale));
    passcodesSettings.enableOrDisableRequirePasscodeAfterEachSale(requirePasscodeAfterEachSale);
    return Unit.INSTANCE;
  }

  public Unit onRequirePasscodeWhenBackingOutOfASaleChanged(Boolean requirePasscode) {
    analytics.logEvent(PasscodesSettingsEvent.forBackingOutOfASaleChange(requirePasscode));
    logger.log(new ToggleRequirePasscodeToBackOutOfSaleEvent(requirePasscode));
    passcodesSettings.enableOrDisableRequirePasscodeWhenBackingOutOfASale(requirePasscode);
    return Unit.INSTANCE;
  }

  public void onTimeoutClicked() {
    flow.set(PasscodesTimeoutScreen.INSTANCE);
  }

  public Unit onRequirePasscodeAfterLogoutChanged(Boolean requirePasscodeAfterLogout) {
    analytics.logEvent(
        PasscodesSettingsEvent.forPasscodeAfterLogoutChange(requirePasscodeAfterLogout));
    logger.log(new ToggleRequirePasscodeAfterLogoutEvent(requirePasscodeAfterLogout));
    passcodesSettings.enableOrDisableRequirePasscodeAfterLogout(requirePasscodeAfterLogout);
    return Unit.INSTANCE;
  }

  public void onTeamPasscodeDigitEntered(char digit) {
    // Resetting to the success state before each digit replaces any earlier failure state as soon
    // as typing resumes.
    passcodesSettings.setSuccessRequestState();
    passcodesSettings.addTeamPasscodeDigit(digit);
  }

  public void onOwnerPasscodeDigitEntered(char digit) {
    passcodesSettings.addOwnerPasscodeDigit(digit);
  }

  /**
   * Confirmation digits build up in state until the fourth one. The fourth is not appended; the
   * would-be full string is compared with the first entry. Example: passcode "1234", stored
   * confirmation "123", digit '4' gives "1234", a match, so setOwnerPasscode runs. Digit '5' gives
   * "1235", the state becomes FAILED_PASSCODES_DO_NOT_MATCH, and the stored confirmation stays
   * "123".
   */
  public void onOwnerPasscodeConfirmationDigitEntered(char digit) {
    PasscodesSettings.State state = passcodesSettings.getLatestState();
    int newPasscodeLength = state.unsavedOwnerPasscodeConfirmation.length() + 1;

    // The fourth digit is never stored by this method, so this fires only if the stored
    // confirmation already holds four characters.
    if (newPasscodeLength > 4) {
      throw new IllegalStateException(
          "AddOwnerPasscodeConfirmationDigitEvent called with passcodeLength " + newPasscodeLength
              + ", maxExpectedLength=4");
    }

    if (newPasscodeLength == 4) {
      String passcodeConfirmation = state.unsavedOwnerPasscodeConfirmation + digit;

      if (state.unsavedOwnerPasscode.equals(passcodeConfirmation)) {
        setOwnerPasscode(passcodeConfirmation);
      } else {
        passcodesSettings.setFailedRequest(
            PasscodesSettings.RequestState.FAILED_PASSCODES_DO_NOT_MATCH);
      }
    } else {
      passcodesSettings.addOwnerPasscodeConfirmationDigit(digit);
    }
  }

  public void onTeamPasscodeBackspaceClicked() {
    // Same reset as in onTeamPasscodeDigitEntered, so deleting a digit also clears a shown
    // failure.
    passcodesSettings.setSuccessRequestState();
    passcodesSettings.removeTeamPasscodeDigit();
  }

  public void onOwnerPasscodeBackspaceClicked() {
    passcodesSettings.removeOwnerPasscodeDigit();
  }

  public void onOwnerPasscodeConfirmationBackspaceClicked() {
    passcodesSettings.removeOwnerPasscodeConfirmationDigit();
  }

  public Unit onSaveTeamPasscode() {
    analytics.logEvent(PasscodesSettingsEvent.forTeamPasscodeCreate());
    logger.log(CreateTeamPasscodeEvent.INSTANCE);
    // The loading state is set before navigating, so the success screen's first data shows
    // LOADING; that also lets its isEdit rule see a save in progress. Only then does the save
    // start.
    passcodesSettings.setLoadingRequestState();
    flow.set(CreateOrEditTeamPasscodeSuccessScreen.INSTANCE);
    passcodesSettings.saveTeamPasscode();
    return Unit.INSTANCE;
  }

  public Unit onCreateOrEditTeamPasscodeExit() {
    // Exiting drops the unsaved team passcode, so the next visit starts empty.
    passcodesSettings.clearUnsavedTeamPasscode();
    settingsApplet.activate();
    return Unit.INSTANCE;
  }

  public Unit onCreateOrEditTeamPasscodeFinish(boolean passcodeAlreadyCreated) {
    MerchantRegisterSettings registerSettings =
        accountStatusSettings.getMerchantRegisterSettings();

    // The share warning dialog appears only on first creation, and only when the merchant settings
    // ask for it; every other case returns straight to settings.
    if (passcodeAlreadyCreated || !registerSettings.showShareTeamPasscodeWarning()) {
      settingsApplet.activate();
    } else {
      Flows.goToDialogScreen(flow, new ShareTeamPasscodeDialogScreen(), Direction.FORWARD);
    }
    return Unit.INSTANCE;
  }

  public Unit onCreateOwnerPasscodeExit() {
    passcodesSettings.clearUnsavedOwnerPasscode();
    // Leaving owner passcode creation also switches passcodes off, because the switch sent the
    // user here before any owner passcode existed.
    passcodesSettings.enableOrDisablePasscodes(false);
    settingsApplet.activate();
    return Unit.INSTANCE;
  }

  public Unit onCreateOwnerPasscodeFinish() {
    settingsApplet.activate();
    return Unit.INSTANCE;
  }

  /**
   * Returns to the entry screen after a failed save; unsaved digits are not cleared here.
   */
  public void onCreateOrEditTeamPasscodeError() {
    flow.set(CreateOrEditTeamPasscodeScreen.INSTANCE);
  }

  public void onCreateOwnerPasscodeError() {
    flow.set(CreateOwnerPasscodeScreen.INSTANCE);
  }

  /**
   * Pages through all employees until an account owner appears, using the relay as a feedback
   * loop. startWith emits START; concatMap requests one page at a time, and doOnSuccess pushes the
   * next cursor, or END, back into the relay to trigger the next page. firstElement takes the
   * first owner and disposes the chain, which stops further paging. Example: page one returns
   * cursor "c1" and no owner, so page two is fetched with "c1"; if it holds an owner, the Maybe
   * emits that owner.
   */
  private Maybe<Employee> getAccountOwnerEmployee() {
    final PublishRelay<String> cursor = PublishRelay.create();
    return cursor.startWith(SENTINEL_START)
        .takeWhile(cursorValue -> !cursorValue.equals(SENTINEL_END))
        .concatMap(cursorValue -> {
          if (cursorValue.equals(SENTINEL_START)) {
            // Start with null cursor
            cursorValue = null;
          }
          return SuccessOrFailureKt.retryExponentialBackoff(
              employeesService.getEmployees(cursorValue, MAX_RESULTS).successOrFailure(),
              NUMBER_OF_RETRIES,
              RETRY_DELAY,
              TimeUnit.SECONDS,
              mainScheduler)
              .map(response -> {
                // Only a handled success yields a response. Any other result is logged and thrown,
                // and onErrorResumeNext then turns it into an empty result.
                if (response instanceof SuccessOrFailure.HandleSuccess) {
                  return (EmployeesResponse) ((SuccessOrFailure.HandleSuccess<EmployeesResponse>) response).getResponse();
                } else {
                  Timber.tag("PasscodesSettingsScopeRunner")
                      .e("getEmployees(), Server request failed %s", response);
                  throw new IllegalStateException();
                }
              })
              .doOnSuccess(
                  result -> cursor.accept(result.getCursor() != null ? result.getCursor() : SENTINEL_END))
              .flattenAsObservable(EmployeesResponse::getEmployees)
              .map(employeesEntity -> Employee.fromEmployeesEntity(employeesEntity.populateDefaults()))
              .filter(employee -> employee.isAccountOwner);
        })
        .onErrorResumeNext(Observable.empty())
        .firstElement();
  }

  /**
   * Uses the stored owner's token, so an owner must be present. The create screen that leads here
   * is opened only after onPasscodeSettingsSwitchChanged has found a non-null owner.
   */
  private void setOwnerPasscode(final String passcode) {
    SetPasscodeRequest request =
        SetPasscodeRequest.createSetEmployeePasscodeRequest(
            passcodesSettings.getAccountOwnerEmployee().token, passcode);

    subs.add(employeesService.setPasscode(request)
        .successOrFailure()
        .doOnSubscribe(disposable -> passcodesSettings.setLoadingRequestState())
        .subscribe((setPasscodeResponse) -> {
          if (setPasscodeResponse instanceof SuccessOrFailure.HandleSuccess) {
            // The local hash is written first, so setCurrentEmployee below receives the owner that
            // already carries the new credential.
            updateOwnerEmployeePasscode(passcode);

            analytics.logEvent(PasscodesSettingsEvent.forOwnerPasscodeCreate());
            logger.log(CreateOwnerPasscodeEvent.INSTANCE);

            // Asks the account status to mark employee management as enabled, alongside the local
            // enable below.
            accountStatusProvider.maybeUpdatePreferences(new PreferencesRequest.Builder()
                .employee_management_enabled_for_account(true)
                .build());
            passcodeEmployeeManagement.setCurrentEmployee(passcodesSettings.getAccountOwnerEmployee());

            passcodesSettings.clearUnsavedOwnerPasscode();
            passcodesSettings.enableOrDisablePasscodes(true);
            flow.set(CreateOwnerPasscodeSuccessScreen.INSTANCE);
          } else if (setPasscodeResponse instanceof SuccessOrFailure.ShowFailure) {
            ReceivedResponse received =
                ((SuccessOrFailure.ShowFailure<SetPasscodeResponse>) setPasscodeResponse).getReceived();
            SetPasscodeResponse response = null;
            // Only a client error carries a parsed response body. A duplicatePasscode flag there
            // maps to FAILED_NOT_UNIQUE; every other failure maps to FAILED_ERROR.
            if (received instanceof ReceivedResponse.Error.ClientError) {
              response = (SetPasscodeResponse) ((ReceivedResponse.Error.ClientError<SetPasscodeResponse>) received).getResponse();
            }
            PasscodesSettings.RequestState errorRequestState = (response != null && response.duplicatePasscode()) ?
                PasscodesSettings.RequestState.FAILED_NOT_UNIQUE :
                PasscodesSettings.RequestState.FAILED_ERROR;

            passcodesSettings.setFailedRequest(errorRequestState);
          }
        }, throwable -> {
          // A thrown error, such as a network failure, is shown as the generic failure state.
          passcodesSettings.setFailedRequest(PasscodesSettings.RequestState.FAILED_ERROR);
        }));
  }

  /**
   * Builds a local credential for the new owner passcode. Thirty-two random salt bytes are
   * Base64-encoded and trimmed, and that string, not the raw bytes, is the salt given to PBKDF2.
   * Storing the same string in the credential lets the hash be recomputed from it. The derived
   * key, also 32 bytes long, is encoded the same way.
   */
  private void updateOwnerEmployeePasscode(final String passcode) {
    final byte[] saltBytes = new byte[ACCOUNT_OWNER_PASSCODE_HASH_LENGTH];
    RANDOM_SALT_GEN.nextBytes(saltBytes);

    final String saltBase64 =
        Base64.encodeToString(saltBytes, 0).trim();

    final String hashedPasscodeBase64 = Base64.encodeToString(Pbkdf2Generator.derive(
        passcode,
        saltBase64,
        ACCOUNT_OWNER_PASSCODE_HASH_ITERATIONS,
        ACCOUNT_OWNER_PASSCODE_HASH_LENGTH), 0).trim();

    EmployeesEntity.PasscodeOnlyCredential passcodeCredential =
        new EmployeesEntity.PasscodeOnlyCredential.Builder()
            .iterations(ACCOUNT_OWNER_PASSCODE_HASH_ITERATIONS)
            .salt(saltBase64)
            .hashed_passcode(hashedPasscodeBase64)
            .build();

    // Employee is rebuilt through its entity builder; only the passcode credential is replaced
    // before the owner is stored again.
    Employee employee = Employee.fromEmployeesEntity(passcodesSettings.getAccountOwnerEmployee()
        .toEmployeesEntity()
        .newBuilder()
        .passcode_only_credential(passcodeCredential)
        .build());

    passcodesSettings.setAccountOwnerEmployee(employee);
  }
}
