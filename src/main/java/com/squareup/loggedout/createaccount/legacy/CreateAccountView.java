/*
 * Builds the create-account form (email, confirm email, password, country picker, terms checkbox
 * and legal text) and acts as the view half of CreateAccountPresenter. The constructor injects
 * dependencies from the CreateAccountScreen component and builds the popups. onFinishInflate finds
 * the child views, attaches listeners that forward edits and clicks to the presenter, and then
 * hands this view and the popups to their presenters. onDetachedFromWindow releases them in
 * reverse order. The presenter reads input through the getters and drives the form through the
 * setters and focus methods.
 */
package com.squareup.loggedout.createaccount.legacy;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.CountryCode;
import com.squareup.address.CountryResources;
import com.squareup.caller.ProgressAndFailurePresenter;
import com.squareup.caller.ProgressAndFailureView;
import com.squareup.country.SupportedCountriesProvider;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedChangeOnceTextWatcher;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.flowlegacy.ConfirmationPopup;
import com.squareup.loggedout.impl.R;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.noho.NohoCheckableGroup;
import com.squareup.noho.NohoCheckableRow;
import com.squareup.text.EmailScrubber;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.XableEditText;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.widgets.EmailSuggestionHandler;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class CreateAccountView extends LinearLayout implements HandlesBack {
  @Inject CreateAccountPresenter presenter;
  @Inject Res res;
  @Inject SupportedCountriesProvider supportedCountriesProvider;

  private final ConfirmationPopup confirmationPopup;
  private final CountryPickerPopup countryPickerPopup;
  private final ProgressAndFailurePresenter.View serverCallView;

  private XableEditText confirmEmail;
  private XableEditText email;
  private XableEditText password;
  private MessageView legal;
  private NohoCheckableGroup acceptLegalSection;
  private NohoCheckableRow acceptLegal;
  private MarinActionBar actionBar;
  private TextView countryPicker;

  private EmailSuggestionHandler emailSuggestionHandler;

  public CreateAccountView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    // Injection has to happen first, because the country picker popup below reads
    // supportedCountriesProvider, which stays null until injected.
    Components.component(context, CreateAccountScreen.Component.class).inject(this);

    confirmationPopup = new ConfirmationPopup(context);
    countryPickerPopup = new CountryPickerPopup(context,
        supportedCountriesProvider.getSupportedCountries());
    serverCallView = new ProgressAndFailureView(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    email = Views.findById(this, R.id.email);

    email.disableActionsExceptPaste();
    email.addTextChangedListener(EmailScrubber.watcher(email));
    // Reports the full current text to the presenter on every change, unlike the watchers below
    // that only react once.
    email.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        presenter.onEmailAddressChanged(s);
      }
    });
    // Fires only on the first edit (doOnFirstTextChange), in addition to the per-change watcher
    // above.
    email.addTextChangedListener(new DebouncedChangeOnceTextWatcher() {
      @Override public void doOnFirstTextChange(Editable s) {
        presenter.onEmailAddressSelected();
      }
    });

    TextView emailSuggestionLabel = Views.findById(this, R.id.email_suggestion_box);
    emailSuggestionHandler =
        EmailSuggestionHandler.wireEmailSuggestions(email, emailSuggestionLabel, this);

    confirmEmail = Views.findById(this, R.id.confirm_email);
    confirmEmail.disableActionsExceptPaste();

    confirmEmail.addTextChangedListener(new DebouncedChangeOnceTextWatcher() {
      @Override public void doOnFirstTextChange(Editable s) {
        presenter.onConfirmEmailAddressChanged();
      }
    });

    password = Views.findById(this, R.id.password);
    password.addTextChangedListener(new DebouncedChangeOnceTextWatcher() {
      @Override public void doOnFirstTextChange(Editable s) {
        presenter.onPasswordChanged();
      }
    });

    ActionBarView actionBarView = Views.findById(this, R.id.create_account_action_bar);
    actionBar = actionBarView.getPresenter();

    countryPicker = Views.findById(this, R.id.country_picker);
    countryPicker.setHint(R.string.postal_country_prompt);

    countryPicker.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onCountryPickerClicked();
      }
    });
    // The password field's next-focus chain lands here, and the picker is not typed into, so the
    // soft keyboard is hidden.
    countryPicker.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        Views.hideSoftKeyboard(v);
      }
    });
    // On an unfocused picker a tap would otherwise only move focus; this gives focus and clicks in
    // one tap. Once the picker has focus it returns false, so the normal click listener handles
    // the tap.
    countryPicker.setOnTouchListener((v, event) -> {
      if (event.getAction() == MotionEvent.ACTION_UP && !v.hasFocus()) {
        v.requestFocus();
        v.performClick();
        return true; // Consume event.
      }
      return false; // Keep processing the event.
    });

    // Next-focus order is email, confirm email, password, country picker.
    email.setNextFocusView(confirmEmail);
    confirmEmail.setNextFocusView(password);
    password.setNextFocusView(countryPicker);
    email.requestFocus();

    acceptLegal = Views.findById(this, R.id.accept_legal);
    acceptLegalSection = Views.findById(this, R.id.accept_legal_parent);
    // Ignores the ids passed in and reads the row's own checked state, so the presenter always
    // gets the current acceptance.
    acceptLegalSection.setOnCheckedChangeListener((group, checkedId, checkedIndex) -> {
      presenter.onTermsOfServiceAcceptedChanged(acceptLegal.isChecked());
    });

    legal = Views.findById(this, R.id.legal);
    legal.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onLegalLinksClicked();
      }
    });

    // The views are handed over only after every child is found and wired, so presenter callbacks
    // can use the getters and setters straight away.
    presenter.takeView(this);
    presenter.confirmationPopupPresenter.takeView(confirmationPopup);
    presenter.countryPickerPopupPresenter.takeView(countryPickerPopup);
    presenter.helper.getProgressPresenter().takeView(serverCallView);
  }

  @Override protected void onDetachedFromWindow() {
    // Views are dropped in the reverse order of takeView, before the superclass detaches.
    presenter.helper.getProgressPresenter().dropView(serverCallView);
    presenter.countryPickerPopupPresenter.dropView(countryPickerPopup);
    presenter.confirmationPopupPresenter.dropView(confirmationPopup);
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Returning false leaves the back press unconsumed; the view only hides the keyboard.
   */
  @Override public boolean onBackPressed() {
    Views.hideSoftKeyboard(this);
    return false;
  }

  String getEmail() {
    return Views.getValue(email.getEditText());
  }

  /**
   * Only GONE counts; an INVISIBLE field is reported as not gone.
   */
  boolean isConfirmEmailGone() {
    return confirmEmail.getVisibility() == View.GONE;
  }

  String getConfirmEmail() {
    return Views.getValue(confirmEmail.getEditText());
  }

  /**
   * Read with plain toString rather than the Views.getValue helper used for the email fields.
   */
  String getPassword() {
    return password.getEditText().getText().toString();
  }

  void setSelectedCountry(CountryCode selectedCountry) {
    // The flag goes in the left compound drawable slot; 0 in the other slots means no drawable.
    countryPicker.setText(res.getString(CountryResources.countryName(selectedCountry)));
    countryPicker.setCompoundDrawablesWithIntrinsicBounds(
        CountryResources.flagId(selectedCountry), 0, 0, 0);
  }

  void enableWorld(boolean worldEnabled) {
    emailSuggestionHandler.enableWorld(worldEnabled);
  }

  public void setTermsOfServiceAccepted(boolean accepted) {
    if (accepted) {
      acceptLegalSection.check(R.id.accept_legal);
    } else {
      acceptLegalSection.uncheck(R.id.accept_legal);
    }
  }

  boolean isTermsOfServiceAccepted() {
    return acceptLegal.isChecked();
  }

  void setTermsOfServiceAcceptText(CharSequence text) {
    acceptLegal.setLabel(text);
  }

  void setTermsOfServiceHelperText(CharSequence text) {
    legal.setText(text);
  }

  void requestInitialFocus() {
    email.focusAndShowKeyboard();
  }

  void requestEmailFocus() {
    email.requestFocus();
  }

  void requestConfirmEmailFocus() {
    confirmEmail.requestFocus();
  }

  void requestPasswordFocus() {
    password.requestFocus();
  }

  /**
   * Fills in the email, hides the confirm field because the address was not typed, and moves focus
   * to the password field only when it is visible.
   */
  void useLocalEmailAddress(CharSequence addr) {
    email.setText(addr);
    confirmEmail.setVisibility(GONE);
    if (password.getVisibility() == VISIBLE) {
      password.requestFocus();
    }
  }

  /**
   * Undoes the hiding done by useLocalEmailAddress.
   */
  void showConfirmEmail() {
    confirmEmail.setVisibility(VISIBLE);
  }

  public MarinActionBar getActionBar() {
    return actionBar;
  }
}
