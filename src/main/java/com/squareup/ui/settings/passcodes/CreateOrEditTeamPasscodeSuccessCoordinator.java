/*
 * Shows the result of saving a team passcode. It subscribes on the main scheduler to the scope
 * runner's success-screen data and, for each emission, either renders a loading state, renders a
 * success state, or reports a failure back to the scope runner. While loading, back gets a handler
 * that does nothing and the action bar has no up button. On success, back, the X button and, on
 * larger layouts, a continue button all call onCreateOrEditTeamPasscodeFinish with whether a
 * passcode existed before.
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

public class CreateOrEditTeamPasscodeSuccessCoordinator extends Coordinator {
    private final Res res;
    private final Scheduler mainScheduler;
    private final Device device;
    private final PasscodesSettingsScopeRunner scopeRunner;

    /**
     * Holds the root view from attach, used both to look up children and to register back
     * handlers.
     */
    private View view;

    private NohoActionBar actionBar;

    private LinearLayout progressBar;

    private NohoLinearLayout successContainer;

    private MarketTextView successDescription;

    private NohoButton continueButton;

    @Inject
    CreateOrEditTeamPasscodeSuccessCoordinator(Res res, @Main Scheduler mainScheduler,
                                               Device device,
                                               PasscodesSettingsScopeRunner scopeRunner) {
        this.res = res;
        this.mainScheduler = mainScheduler;
        this.device = device;
        this.scopeRunner = scopeRunner;
    }

    @Override
    public void attach(View view) {
        this.view = view;
        bindViews();
        Rx2Views.disposeOnDetach(view, () -> scopeRunner.createOrEditTeamPasscodeSuccessScreenData()
            .observeOn(mainScheduler)
            .subscribe(
                data -> showScreenData(data)));
    }

    private void bindViews() {
        actionBar = Views.findById(view, R.id.create_passcode_success_action_bar);
        progressBar = Views.findById(view, R.id.create_passcode_success_progress_bar);
        successContainer = Views.findById(view, R.id.create_passcode_success_container);
        successDescription = Views.findById(view, R.id.create_passcode_success_description);
        continueButton = Views.findById(view, R.id.create_passcode_success_button);
    }

    private void showScreenData(CreateOrEditTeamPasscodeSuccessScreen.Data data) {
        // The action bar is shown for every status, including the failures handed back to the
        // runner.
        actionBar.setVisibility(View.VISIBLE);
        switch (data.status) {
            case SUCCESS:
                // Back acts the same as the X button and the continue button, and all three pass
                // the same passcodePreviouslyCreated value.
                HandlesBack.Helper.setBackHandler(view,
                    () -> scopeRunner.onCreateOrEditTeamPasscodeFinish(data.passcodePreviouslyCreated));
                actionBar.setConfig(getSuccessActionBarConfig(data));
                progressBar.setVisibility(View.GONE);
                successContainer.setVisibility(View.VISIBLE);
                successDescription.setText(res.getString(R.string.passcode_settings_create_team_passcode_success_description));

                // The continue button is hidden on phones and on tablets under ten inches only
                // when in landscape. For example, a landscape phone relies on back or X, while a
                // large tablet or any portrait device shows the button.
                if ((device.isPhone() || device.isTabletLessThan10Inches()) && device.isLandscape()) {
                    continueButton.setVisibility(View.GONE);
                } else {
                    continueButton.setVisibility(View.VISIBLE);
                    // The click goes through Debouncers.debounce before reaching the runner.
                    continueButton.setOnClickListener(Debouncers.debounce(view ->
                        scopeRunner.onCreateOrEditTeamPasscodeFinish(data.passcodePreviouslyCreated)));
                }
                break;
            case LOADING:
                // This empty handler replaces any success handler, so back does nothing while the
                // status is LOADING.
                HandlesBack.Helper.setBackHandler(view, () -> {
                });
                // The loading config sets only a title, so there is no X to leave during the
                // request.
                actionBar.setConfig(getLoadingActionBarConfig(data));
                progressBar.setVisibility(View.VISIBLE);
                successContainer.setVisibility(View.GONE);
                break;
            case FAILED_ERROR:
            // Both failure kinds take the same path: the runner is told about the error and the
            // views are left as they were.
            case FAILED_NOT_UNIQUE:
                scopeRunner.onCreateOrEditTeamPasscodeError();
                break;
        }
    }

    /**
     * Uses the same create or edit title choice as the success config, but adds no up button.
     */
    private NohoActionBar.Config getLoadingActionBarConfig(CreateOrEditTeamPasscodeSuccessScreen.Data data) {
        NohoActionBar.Config.Builder config = new NohoActionBar.Config.Builder();
        if (!data.passcodePreviouslyCreated) {
            config.setTitle(new ResourceString(R.string.passcode_settings_create_team_passcode_title));
        } else {
            config.setTitle(new ResourceString(R.string.passcode_settings_edit_team_passcode_title));
        }
        return config.build();
    }

    /**
     * Uses the same title choice as while loading, plus an X that finishes the flow exactly as
     * back does.
     */
    private NohoActionBar.Config getSuccessActionBarConfig(CreateOrEditTeamPasscodeSuccessScreen.Data data) {
        NohoActionBar.Config.Builder config = new NohoActionBar.Config.Builder()
            .setUpButton(UpIcon.X, () -> scopeRunner.onCreateOrEditTeamPasscodeFinish(data.passcodePreviouslyCreated));
        if (!data.passcodePreviouslyCreated) {
            config.setTitle(new ResourceString(R.string.passcode_settings_create_team_passcode_title));
        } else {
            config.setTitle(new ResourceString(R.string.passcode_settings_edit_team_passcode_title));
        }
        return config.build();
    }
}
