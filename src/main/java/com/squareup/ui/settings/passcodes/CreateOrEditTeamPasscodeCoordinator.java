/*
 * Drives the team passcode entry sheet. On attach it binds the child views, then subscribes to the
 * scope runner's screen data on the main scheduler and redraws the screen for each emission. Each
 * redraw sets the create or edit title, a header message for the request state, one box per
 * expected digit filled from the unsaved passcode, and the pin pad listeners. Keypad digits and
 * backspace go straight to the scope runner, and this class never edits the passcode text itself.
 * Save is refused locally when fewer than four digits are entered.
 */
package com.squareup.ui.settings.passcodes;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.coordinators.Coordinator;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.marketfont.MarketTypeface;
import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoActionButtonStyle;
import com.squareup.noho.UpIcon;
import com.squareup.padlock.Padlock;
import com.squareup.permissions.PasscodesSettings;
import com.squareup.settingsapplet.R;
import com.squareup.thread.Main;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Scheduler;

import javax.inject.Inject;

import kotlin.Unit;

public class CreateOrEditTeamPasscodeCoordinator extends Coordinator {

    private Res res;

    private Scheduler mainScheduler;

    private PasscodesSettingsScopeRunner scopeRunner;

    private View view;

    private NohoActionBar actionBar;

    /**
     * Holds one box per expected digit; showUnsavedPasscode grows or shrinks it to match each
     * emission.
     */
    private LinearLayout digitGroup;

    private Padlock pinPad;

    private MarketTextView header;

    private MarketTextView description;

    @Inject
    CreateOrEditTeamPasscodeCoordinator(Res res, @Main Scheduler mainScheduler,
                                        PasscodesSettingsScopeRunner scopeRunner) {
        this.res = res;
        this.mainScheduler = mainScheduler;
        this.scopeRunner = scopeRunner;
    }

    @Override
    public void attach(View view) {
        this.view = view;
        bindViews(view);
        // observeOn moves each emission to the main scheduler before any view is touched; the
        // subscription is handed to disposeOnDetach for this view.
        Rx2Views.disposeOnDetach(view, () -> scopeRunner.createOrEditTeamPasscodeScreenData().observeOn(mainScheduler).subscribe(
            data -> showScreenData(data))
        );
    }

    private void showScreenData(CreateOrEditTeamPasscodeScreen.Data data) {
        actionBar.setConfig(getActionBarConfig(data));
        actionBar.setVisibility(View.VISIBLE);
        setHeaderText(data.requestState, data.passcodePreviouslyCreated);
        description.setText(res.getString(R.string.passcode_settings_create_team_passcode_description));
        description.setTextColor(res.getColor(R.color.create_passcode_body_text));
        showUnsavedPasscode(data.unsavedTeamPasscode, data.expectedPasscodeLength);
        // Backspace is enabled only when something is entered: "" disables it and "1" enables it.
        pinPad.setBackspaceEnabled(!data.unsavedTeamPasscode.isEmpty());
        // Keys are only forwarded to the scope runner, so the screen changes only when new Data
        // arrives.
        pinPad.setOnKeyPressListener(new Padlock.OnKeyPressListenerAdapter() {
            @Override public void onDigitClicked(int digit) {
                // Converts the digit to its character, e.g. 7 becomes '7'.
                char digitCharacter = Integer.toString(digit).charAt(0);
                scopeRunner.onTeamPasscodeDigitEntered(digitCharacter);
            }
            @Override public void onBackspaceClicked() {
                scopeRunner.onTeamPasscodeBackspaceClicked();
            }
        });
        pinPad.setTypeface(MarketTypeface.getTypeface(view.getContext(), MarketFont.Weight.REGULAR, false, false));
    }

    private void bindViews(View view) {
        actionBar =  Views.findById(view, R.id.create_passcode_action_bar);
        digitGroup =  Views.findById(view, R.id.create_passcode_digit_group);
        pinPad =  Views.findById(view, R.id.create_passcode_pin_pad);
        header = Views.findById(view, R.id.create_passcode_header);
        description = Views.findById(view, R.id.create_passcode_description);
    }

    private NohoActionBar.Config getActionBarConfig(CreateOrEditTeamPasscodeScreen.Data data) {
        NohoActionBar.Config.Builder config = new NohoActionBar.Config.Builder()
            .setUpButton(UpIcon.X, () -> scopeRunner.onCreateOrEditTeamPasscodeExit());
        if (!data.passcodePreviouslyCreated) {
            config.setTitle(new ResourceString(R.string.passcode_settings_create_team_passcode_title));
        } else {
            config.setTitle(new ResourceString(R.string.passcode_settings_edit_team_passcode_title));
        }
        // The save lambda reads the Data captured when this config was built; because
        // showScreenData rebuilds the config on every emission, it sees the latest unsaved
        // passcode.
        config.setActionButton(NohoActionButtonStyle.PRIMARY,
            new ResourceString(R.string.passcode_settings_timeout_save_button),
            true,
            () -> {
                // The check uses a fixed 4, not expectedPasscodeLength. For example, "123" shows
                // the incomplete-passcode error and nothing is saved, while "1234" calls
                // onSaveTeamPasscode.
                if (data.unsavedTeamPasscode.length() < 4) {
                    header.setText(res.getString(R.string.passcode_settings_incomplete_passcode));
                    header.setTextColor(res.getColor(R.color.create_passcode_error));
                    // The error stays until a later emission with a handled request state rewrites
                    // the header.
                    return Unit.INSTANCE;
                }
                return scopeRunner.onSaveTeamPasscode();
            });
        return config.build();
    }

    private void showUnsavedPasscode(String unsavedPasscode, int expectedPasscodeLength) {
        // Boxes are reused across emissions and only the difference is changed. With 4 boxes and 6
        // expected, boxes are added at 4 and 5; with 6 boxes and 4 expected, 5 and then 4 are
        // removed.
        int currentDigitCount = digitGroup.getChildCount();
        if (currentDigitCount < expectedPasscodeLength) {
            for (int i = currentDigitCount; i < expectedPasscodeLength; i++) {
                digitGroup.addView(createDigitView(i));
            }
        } else if (currentDigitCount > expectedPasscodeLength) {
            // Remove from the end so the remaining indices stay valid.
            for (int i = currentDigitCount; i > expectedPasscodeLength; i--) {
                digitGroup.removeViewAt(i - 1);
            }
        }

        // Every box is rewritten, and positions past the entered text show a space, so "12" with a
        // length of 4 shows 1, 2, blank, blank.
        for (int i = 0; i < expectedPasscodeLength; ++i) {
            MarketTextView digitView = (MarketTextView) digitGroup.getChildAt(i);
            if (i < unsavedPasscode.length()) {
                digitView.setText(unsavedPasscode.substring(i, i + 1));
            } else {
                digitView.setText(" ");
            }
        }

        digitGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Only boxes after the first get a start margin, so the gap falls between digits and not
     * before the first one.
     */
    private MarketTextView createDigitView(int position) {
        final int digitWidth = res.getDimensionPixelSize(R.dimen.passcode_settings_create_passcode_digit_width);
        final int digitTextSize = res.getDimensionPixelSize(R.dimen.passcode_settings_create_passcode_digit_text_size);
        final int marginBetweenDigits = res.getDimensionPixelSize(R.dimen.passcode_settings_create_passcode_digit_margin);

        MarketTextView digit = new MarketTextView(view.getContext());
        // The size resource is already in pixels, so the PX unit keeps it from being scaled a
        // second time.
        digit.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitTextSize);
        digit.setBackgroundResource(R.drawable.create_passcode_digit_style);
        digit.setWeight(MarketFont.Weight.REGULAR);
        digit.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams layoutParams =
            new LinearLayout.LayoutParams(digitWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (position > 0) {
            layoutParams.setMarginStart(marginBetweenDigits);
        }
        digit.setLayoutParams(layoutParams);

        return digit;
    }

    /**
     * Only the three listed states change the header. Any other state leaves the earlier text and
     * colour in place, including an incomplete-passcode error.
     */
    private void setHeaderText(PasscodesSettings.RequestState requestState, boolean passcodePreviouslyCreated) {
        switch (requestState) {
            case FAILED_NOT_UNIQUE:
                header.setText(res.getString(R.string.passcode_settings_passcode_in_use));
                header.setTextColor(res.getColor(R.color.create_passcode_error));
                break;
            case FAILED_ERROR:
                header.setText(res.getString(R.string.passcode_settings_error));
                header.setTextColor(res.getColor(R.color.create_passcode_error));
                break;
            case SUCCESS:
                int headerResId = passcodePreviouslyCreated ? R.string.passcode_settings_enter_passcode
                    : R.string.passcode_settings_enter_new_passcode;
                header.setText(res.getString(headerResId));
                header.setTextColor(res.getColor(R.color.create_passcode_body_text));
                break;
            default:
                break;
        }
    }
}
