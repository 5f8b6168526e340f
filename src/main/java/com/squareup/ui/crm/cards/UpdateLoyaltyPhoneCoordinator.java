/*
 * Binds the loyalty phone card's view to its runner. On attach it fills the phone field from the
 * runner's loyalty account mapping, keeps Save enabled only while the field holds a valid number
 * and no save is running, and hands the field's text to the runner when Save is tapped. Typed text
 * goes through a text watcher into the validPhone relay, whose subscriber writes the reformatted
 * number back into the field. Progress and error streams from the runner drive the progress bar
 * and the errors bar. Each subscription is tied to the view through disposeOnDetach, so every new
 * view needs its own attach.
 */
package com.squareup.ui.crm.cards;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.coordinators.Coordinator;
import com.squareup.crmviewcustomer.R;
import com.squareup.debounce.DebouncedTextWatcher;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.util.Optional;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.MessageView;

import javax.inject.Inject;

public class UpdateLoyaltyPhoneCoordinator extends Coordinator {
  private final UpdateLoyaltyPhoneScreen.Runner runner;
  private final Res res;
  private final PhoneNumberHelper phoneHelper;
  private final ErrorsBarPresenter errorsBar;
  /**
   * Holds the last valid number the text watcher saw. A BehaviorRelay keeps that value, so the
   * watcher can compare new text against it before emitting again.
   */
  private final BehaviorRelay<String> validPhone = BehaviorRelay.create();
  private final PointsTermsFormatter pointsTermsFormatter;

  @Inject public UpdateLoyaltyPhoneCoordinator(UpdateLoyaltyPhoneScreen.Runner runner,
                                        Res res,
                                        PhoneNumberHelper phoneHelper,
                                        ErrorsBarPresenter errorsBar,
                                        PointsTermsFormatter pointsTermsFormatter) {
    this.runner = runner;
    this.res = res;
    this.phoneHelper = phoneHelper;
    this.errorsBar = errorsBar;
    this.pointsTermsFormatter = pointsTermsFormatter;
  }

  @Override public void attach(View view) {
    super.attach(view);
    EditText phoneNumber = Views.findById(view, R.id.loyalty_phone_number);
    MessageView loyaltyHint = Views.findById(view, R.id.loyalty_phone_update_hint);
    ProgressBar progressBar = Views.findById(view, R.id.crm_progress_bar);

    loyaltyHint.setText(pointsTermsFormatter.plural(R.string.crm_update_loyalty_phone_hint));

    MarinActionBar actionBar = ActionBarView.findIn(view);
    actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
        res.getString(R.string.crm_update_loyalty_phone_title));
    actionBar.showUpButton(runner::closeUpdateLoyaltyPhoneScreen);
    actionBar.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save));
    // Sets the starting state before any watcher or stream has run: Save is enabled only if the
    // field already contains text.
    actionBar.setPrimaryButtonEnabled(!phoneNumber.getText().toString().isEmpty());
    actionBar.showPrimaryButton(() -> {
      // Saves whatever the field holds at the moment of the tap, not the last value stored in
      // validPhone.
      runner.saveLoyaltyPhone(phoneNumber.getText().toString());
    });

    Rx2Views.disposeOnDetach(view, () -> runner.saveLoyaltyPhoneInProgress()
        .subscribe(inProgress -> {
          Views.setVisibleOrGone(progressBar, inProgress);
          // Save stays disabled while a save is running. When the save ends, Save comes back only
          // if the field is non-empty; for example, inProgress false with a length of 0 leaves it
          // off.
          actionBar.setPrimaryButtonEnabled(!inProgress && phoneNumber.length() > 0);
        }));

    // Each mapping from the runner replaces the field's text with its formatted raw_id. ofNullable
    // lets a null format result pass through as an empty value, and getValueOrNull turns that back
    // into null for setText.
    Rx2Views.disposeOnDetach(view, () -> runner.getLoyaltyAccountMapping()
        .map(mapping -> Optional.ofNullable(phoneHelper.formatPartial(mapping.raw_id)))
        .subscribe(number -> phoneNumber.setText(number.getValueOrNull())));

    // Reformat the field whenever a new valid number has been typed.
    Rx2Views.disposeOnDetach(view, () -> validPhone
        .map(phone -> Optional.ofNullable(phoneHelper.formatPartial(phone)))
        .subscribe(maybePhone -> phoneNumber.setText(maybePhone.getValueOrNull())));

    phoneNumber.addTextChangedListener(new DebouncedTextWatcher() {
      @Override public void doAfterTextChanged(Editable s) {
        super.doAfterTextChanged(s);
        // Validity is checked on every change. An empty field skips the helper call and disables
        // Save.
        if (s.length() > 0 && phoneHelper.isValid(s.toString())) {
          actionBar.setPrimaryButtonEnabled(true);
          // Writing the formatted number back into the field fires this watcher again. Skipping
          // text equal to the relay's current value keeps that echo from going through the relay a
          // second time.
          if (!s.toString().equals(validPhone.getValue())) {
            validPhone.accept(s.toString());
          }
        } else {
          actionBar.setPrimaryButtonEnabled(false);
        }
      }
    });

    // The error stream both shows and clears the message. addError and removeError get the same
    // key, so a later false removes the error that an earlier true added.
    Rx2Views.disposeOnDetach(view, () -> runner.onUpdateLoyaltyError()
        .subscribe(isError -> {
          if (isError) {
            errorsBar.addError("", res.getString(R.string.crm_update_loyalty_phone_error));
          } else {
            errorsBar.removeError("");
          }
        }));
  }
}
