/*
 * Renders the sheet shown after an owner passcode is created. On attach it binds views, wires the
 * continue button and subscribes, until detach, to success-screen data from the scope runner,
 * observed on the main scheduler. While loading it shows a spinner and blocks back. On either
 * failure state it only notifies the scope runner and leaves the view as it was. On success it
 * shows the message and routes back, the X button and continue to onCreateOwnerPasscodeFinish.
 */
package com.squareup.ui.settings.passcodes;

import android.view.View;
import android.widget.LinearLayout;

import com.squareup.coordinators.Coordinator;
import com.squareup.debounce.Debouncers;
import com.squareup.marketfont.MarketTextView;
import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoButton;
import com.squareup.noho.NohoLinearLayout;
import com.squareup.noho.UpIcon;
import com.squareup.settingsapplet.R;
import com.squareup.thread.Main;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.Scheduler;

import javax.inject.Inject;

public class CreateOwnerPasscodeSuccessCoordinator extends Coordinator {

  private final Res res;
  private final Scheduler mainScheduler;
  private final Device device;
  private final PasscodesSettingsScopeRunner scopeRunner;

  private View view;
  private NohoActionBar actionBar;
  private LinearLayout progressBar;
  private NohoLinearLayout successContainer;
  private MarketTextView successDescription;
  private NohoButton continueButton;

  @Inject CreateOwnerPasscodeSuccessCoordinator(
      Res res,
      @Main Scheduler mainScheduler,
      Device device,
      PasscodesSettingsScopeRunner scopeRunner
  ) {
    this.res = res;
    this.mainScheduler = mainScheduler;
    this.device = device;
    this.scopeRunner = scopeRunner;
  }

  @Override public void attach(View view) {
    this.view = view;
    bindViews();
    Rx2Views.disposeOnDetach(
        view,
        () -> scopeRunner.createOwnerPasscodeSuccessScreenData()
            .observeOn(mainScheduler)
            .subscribe(data -> showScreenData(data))
    );
  }

  private void bindViews() {
    actionBar = Views.findById(view, R.id.create_passcode_success_action_bar);
    progressBar = Views.findById(view, R.id.create_passcode_success_progress_bar);
    successContainer = Views.findById(view, R.id.create_passcode_success_container);
    successDescription = Views.findById(view, R.id.create_passcode_success_description);
    continueButton = Views.findById(view, R.id.create_passcode_success_button);
    // The click listener is set once here rather than on each render, and is wrapped in
    // Debouncers.debounce to guard against repeated taps.
    continueButton.setOnClickListener(
        Debouncers.debounce(view -> scopeRunner.onCreateOwnerPasscodeFinish()));
  }

  private void showScreenData(CreateOwnerPasscodeSuccessScreen.Data data) {
    actionBar.setVisibility(View.VISIBLE);
    switch (data.status) {
      case LOADING:
        // Back does nothing while loading, and the loading action bar has no up button, so the
        // sheet cannot be dismissed until a result arrives.
        HandlesBack.Helper.setBackHandler(this.view, () -> { });
        actionBar.setConfig(getLoadingActionBarConfig());
        progressBar.setVisibility(View.VISIBLE);
        successContainer.setVisibility(View.GONE);
        break;

      case FAILED_NOT_UNIQUE:
      case FAILED_ERROR:
        // No view changes happen here; if the scope runner later emits LOADING or SUCCESS, the
        // switch renders those states as usual.
        scopeRunner.onCreateOwnerPasscodeError();
        break;

      case SUCCESS:
        HandlesBack.Helper.setBackHandler(view, scopeRunner::onCreateOwnerPasscodeFinish);
        actionBar.setConfig(getSuccessActionBarConfig());
        progressBar.setVisibility(View.GONE);
        successContainer.setVisibility(View.VISIBLE);
        successDescription.setText(res.getString(R.string.passcode_settings_create_owner_passcode_success_description));

        // Example: a phone in landscape hides the button, leaving the X and back as ways out. A
        // tablet of 10 inches or more in landscape, or any device in portrait, keeps it visible.
        if ((device.isPhone() || device.isTabletLessThan10Inches()) && device.isLandscape()) {
          continueButton.setVisibility(View.GONE);
        } else {
          continueButton.setVisibility(View.VISIBLE);
        }
        break;

      // Other states change only the action bar visibility set above.
      default:
        break;
    }
  }

  private NohoActionBar.Config getLoadingActionBarConfig() {
    return new NohoActionBar.Config.Builder()
        .setTitle(new ResourceString(R.string.passcode_settings_create_owner_passcode_title))
        .build();
  }

  private NohoActionBar.Config getSuccessActionBarConfig() {
    return new NohoActionBar.Config.Builder()
        .setUpButton(UpIcon.X, scopeRunner::onCreateOwnerPasscodeFinish)
        .setTitle(new ResourceString(R.string.passcode_settings_create_owner_passcode_title))
        .build();
  }
}
