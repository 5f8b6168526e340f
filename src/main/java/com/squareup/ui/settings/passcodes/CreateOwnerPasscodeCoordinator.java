/*
 * Drives the owner passcode entry sheet. On attach it binds the views and subscribes, for as long
 * as the view is attached, to screen data from the scope runner, re-rendering on the main
 * scheduler each time a Data arrives. Rendering branches on the request state: loading shows a
 * spinner and blocks back, failures show an error header with the entered stars, and success shows
 * either first entry or confirmation, chosen by the length of the first passcode. Each render
 * replaces the pin pad's key listener, so digits and backspace go to the scope runner methods for
 * the current step; the coordinator holds no passcode text of its own.
 */
package com.squareup.ui.settings.passcodes;

import android.view.View;
import android.widget.LinearLayout;

import com.squareup.coordinators.Coordinator;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.marketfont.MarketTypeface;
import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoLinearLayout;
import com.squareup.noho.UpIcon;
import com.squareup.padlock.Padlock;
import com.squareup.settingsapplet.R;
import com.squareup.thread.Main;
import com.squareup.ui.StarGroup;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.Scheduler;

import javax.inject.Inject;

public class CreateOwnerPasscodeCoordinator extends Coordinator {

  private final Res res;
  private final Scheduler mainScheduler;
  private final PasscodesSettingsScopeRunner scopeRunner;

  /**
   * Saved in attach so back handlers and the typeface lookup can reach it later; bindViews fills
   * the other view fields from it, so none of them are set before attach.
   */
  private View view;
  private NohoActionBar actionBar;
  private LinearLayout progressBar;
  private NohoLinearLayout createPasscodeContainer;
  private StarGroup starGroup;
  private Padlock pinPad;
  private MarketTextView header;
  private MarketTextView description;

  @Inject CreateOwnerPasscodeCoordinator(
      Res res,
      @Main Scheduler mainScheduler,
      PasscodesSettingsScopeRunner scopeRunner
  ) {
    this.res = res;
    this.mainScheduler = mainScheduler;
    this.scopeRunner = scopeRunner;
  }

  @Override public void attach(View view) {
    this.view = view;
    bindViews(view);
    // The subscription is tied to the view's attachment, so it is disposed when the view detaches;
    // observeOn keeps every view update on the main thread.
    Rx2Views.disposeOnDetach(view, () -> scopeRunner.createOwnerPasscodeCoordinatorScreenData()
        .observeOn(mainScheduler)
        .subscribe(data -> showScreenData(data)));
  }

  private void showScreenData(CreateOwnerPasscodeScreen.Data data) {
    actionBar.setVisibility(View.VISIBLE);
    description.setText(res.getString(R.string.passcode_settings_create_owner_passcode_description));
    description.setTextColor(res.getColor(R.color.create_passcode_body_text));
    // Description text, colour and the pin pad typeface are set again on every emission, whatever
    // the state.
    pinPad.setTypeface(MarketTypeface.getTypeface(view.getContext(), MarketFont.Weight.REGULAR, false, false));

    switch (data.requestState) {
      case LOADING:
        // An empty back handler makes back do nothing while a request is pending.
        HandlesBack.Helper.setBackHandler(this.view, () -> { });
        // The loading config has no up button, so neither back nor the action bar can leave the
        // sheet while loading.
        actionBar.setConfig(getLoadingActionBarConfig());
        progressBar.setVisibility(View.VISIBLE);
        createPasscodeContainer.setVisibility(View.GONE);
        break;

      case FAILED_ERROR:
        showFailedScreenData(data, res.getString(R.string.passcode_settings_error));
        break;

      case FAILED_NOT_UNIQUE:
        showFailedScreenData(data, res.getString(R.string.passcode_settings_passcode_in_use));
        break;

      case FAILED_PASSCODES_DO_NOT_MATCH:
        showFailedScreenData(data, res.getString(R.string.passcode_settings_passcodes_do_not_match_error));
        // wiggleClear runs after showFailedScreenData, so it acts on the star count that call just
        // set.
        starGroup.wiggleClear();
        break;

      case SUCCESS:
        showSuccessScreenData(data);
        break;

      // Any other state leaves the panels as they were; only the description, typeface and action
      // bar visibility set above change.
      default:
        break;
    }
  }

  private void showFailedScreenData(CreateOwnerPasscodeScreen.Data data, String errorMessage) {
    HandlesBack.Helper.setBackHandler(view, scopeRunner::onCreateOwnerPasscodeExit);
    actionBar.setConfig(getSuccessOrFailedActionBarConfig());
    progressBar.setVisibility(View.GONE);
    createPasscodeContainer.setVisibility(View.VISIBLE);
    starGroup.setVisibility(View.VISIBLE);
    // On failure the stars reflect the first passcode's length, not the confirmation's.
    starGroup.setExpectedStarCount(data.expectedPasscodeLength);
    starGroup.setStarCount(data.unsavedOwnerPasscode.length());
    header.setText(errorMessage);
    header.setTextColor(res.getColor(R.color.create_passcode_error));

    // In failed states backspace is off and the listener handles digits only, sending them to the
    // first-entry method, so typing after an error adds to the first passcode.
    pinPad.setBackspaceEnabled(false);
    pinPad.setOnKeyPressListener(new Padlock.OnKeyPressListenerAdapter() {
      @Override
      public void onDigitClicked(int digit) {
        // For digit 7, Integer.toString gives "7" and charAt(0) gives the character '7' the scope
        // runner expects.
        char digitChar = Integer.toString(digit).charAt(0);
        scopeRunner.onOwnerPasscodeDigitEntered(digitChar);
      }
    });
  }

  private void showSuccessScreenData(CreateOwnerPasscodeScreen.Data data) {
    HandlesBack.Helper.setBackHandler(view, scopeRunner::onCreateOwnerPasscodeExit);
    actionBar.setConfig(getSuccessOrFailedActionBarConfig());
    progressBar.setVisibility(View.GONE);
    createPasscodeContainer.setVisibility(View.VISIBLE);
    starGroup.setVisibility(View.VISIBLE);

    // We consider the first entry as finished when the length of the unsavedOwnerPasscode
    // string is four. At that point, we show the confirmation screen data.
    if (data.unsavedOwnerPasscode.length() < 4) {
      showInitialEntryData(data);
    } else {
      // From here on, stars and backspace track unsavedOwnerPasscodeConfirmation instead of the
      // first passcode.
      showConfirmationEntryData(data);
    }
  }

  private void showInitialEntryData(CreateOwnerPasscodeScreen.Data data) {
    header.setText(res.getString(R.string.passcode_settings_enter_passcode));
    header.setTextColor(res.getColor(R.color.create_passcode_body_text));
    starGroup.setExpectedStarCount(data.expectedPasscodeLength);
    starGroup.setStarCount(data.unsavedOwnerPasscode.length());

    // Disable the backspace button initially or when the passcode is empty.
    pinPad.setBackspaceEnabled(!data.unsavedOwnerPasscode.isEmpty());

    // A new listener is installed on every render, replacing the failed-state one, which is how
    // backspace handling comes back after an error.
    pinPad.setOnKeyPressListener(new Padlock.OnKeyPressListenerAdapter() {
      @Override
      public void onDigitClicked(int digit) {
        char digitChar = Integer.toString(digit).charAt(0);
        scopeRunner.onOwnerPasscodeDigitEntered(digitChar);
      }

      @Override
      public void onBackspaceClicked() {
        scopeRunner.onOwnerPasscodeBackspaceClicked();
      }
    });
  }

  private void showConfirmationEntryData(CreateOwnerPasscodeScreen.Data data) {
    header.setText(res.getString(R.string.passcode_settings_confirm_passcode));
    header.setTextColor(res.getColor(R.color.create_passcode_body_text));
    starGroup.setExpectedStarCount(data.expectedPasscodeLength);
    starGroup.setStarCount(data.unsavedOwnerPasscodeConfirmation.length());

    // Disable the backspace button initially or when the passcode is empty.
    pinPad.setBackspaceEnabled(!data.unsavedOwnerPasscodeConfirmation.isEmpty());

    // Input now goes to the confirmation-side scope runner methods, so the first passcode cannot
    // be edited from this step.
    pinPad.setOnKeyPressListener(new Padlock.OnKeyPressListenerAdapter() {
      @Override
      public void onDigitClicked(int digit) {
        char digitChar = Integer.toString(digit).charAt(0);
        scopeRunner.onOwnerPasscodeConfirmationDigitEntered(digitChar);
      }

      @Override
      public void onBackspaceClicked() {
        scopeRunner.onOwnerPasscodeConfirmationBackspaceClicked();
      }
    });
  }

  /**
   * Every id here is looked up in the layout returned by CreateOwnerPasscodeScreen.screenLayout;
   * this must run before showScreenData touches any field.
   */
  private void bindViews(View view) {
    actionBar = Views.findById(view, R.id.create_passcode_action_bar);
    progressBar = Views.findById(view, R.id.create_passcode_progress_bar);
    createPasscodeContainer = Views.findById(view, R.id.create_passcode_container);
    starGroup = Views.findById(view, R.id.create_passcode_star_group);
    pinPad = Views.findById(view, R.id.create_passcode_pin_pad);
    header = Views.findById(view, R.id.create_passcode_header);
    description = Views.findById(view, R.id.create_passcode_description);
  }

  private NohoActionBar.Config getLoadingActionBarConfig() {
    return new NohoActionBar.Config.Builder()
        .setTitle(new ResourceString(R.string.passcode_settings_create_owner_passcode_title))
        .build();
  }

  /**
   * The X up button leaves the sheet the same way back does in these states, through
   * onCreateOwnerPasscodeExit.
   */
  private NohoActionBar.Config getSuccessOrFailedActionBarConfig() {
    return new NohoActionBar.Config.Builder()
        .setUpButton(UpIcon.X, scopeRunner::onCreateOwnerPasscodeExit)
        .setTitle(new ResourceString(R.string.passcode_settings_create_owner_passcode_title))
        .build();
  }
}
