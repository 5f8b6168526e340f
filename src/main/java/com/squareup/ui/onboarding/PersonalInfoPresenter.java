/*
 * Drives the onboarding personal-info form. On load it sets up the action bar and refills the view
 * from OnboardingModel. Field edits log analytics only. Pressing continue checks the fields in a
 * fixed order, and only if all pass does it copy them into the model and build an ApplyBody from
 * the model inside a call run by serverCallPresenter. Birth date is picked in a popup and saved
 * straight to the model. The optional Later button goes through a confirmation popup before the
 * runner skips the step.
 */
package com.squareup.ui.onboarding;

import android.os.Bundle;

import com.squareup.address.Address;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterSelectName;
import com.squareup.analytics.RegisterTapName;
import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.flowlegacy.NoResultPopupPresenter;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.PopupPresenter;
import com.squareup.onboarding.ShareableReceivedResponse;
import com.squareup.register.widgets.Confirmation;
import com.squareup.register.widgets.ConfirmationIds;
import com.squareup.server.SimpleResponse;
import com.squareup.server.activation.ActivationResources;
import com.squareup.server.activation.ApplyBody;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.SquareDate;
import com.squareup.util.Res;
import com.squareup.widgets.warning.Warning;
import com.squareup.widgets.warning.WarningIds;

import java.text.DateFormat;

import com.squareup.settings.InstallationId;
import javax.inject.Inject;
import javax.inject.Provider;

import mortar.ViewPresenter;
import com.squareup.text.LongForm;

public class PersonalInfoPresenter extends ViewPresenter<PersonalInfoView> {
  /**
   * Checked as an exact length in isValidSsn: "1234" passes, while "123" and "12345" fail.
   */
  private static final int SSN_LENGTH = 4;

  /**
   * A null result means the picker was dismissed, so the model and the field keep their current
   * values.
   */
  final PopupPresenter<SquareDate, SquareDate> dateOfBirthPopupPresenter =
      new PopupPresenter<SquareDate, SquareDate>() {
        @Override protected void onPopupResult(SquareDate birthdate) {
          if (birthdate != null) {
            setBirthDate(birthdate);
          }
        }
      };

  /**
   * Shows the single warning for whichever validation check failed first.
   */
  final NoResultPopupPresenter<Warning> warningPopupPresenter = new NoResultPopupPresenter<>();

  /**
   * Only an explicit TRUE skips the step; false or null leaves the user on the form.
   */
  final PopupPresenter<Confirmation, Boolean> confirmLaterPopupPresenter =
      new PopupPresenter<Confirmation, Boolean>() {
        @Override protected void onPopupResult(Boolean isConfirmed) {
          if (Boolean.TRUE.equals(isConfirmed)) {
            runner.onPersonalInfoLater();
          }
        }
      };

  private final Res res;
  private final OnboardingModel model;
  private final OnboardingContainer container;
  private final OnboardingActivityRunner runner;
  private final DateFormat dateFormat;
  private final SSNStrings ssnStrings;
  private final DeviceIdProvider deviceIdProvider;
  private final Provider<String> installationIdProvider;
  private final ShareableReceivedResponse<ApplyBody, SimpleResponse> shareableReceivedResponse;
  private final Analytics analytics;
  private final PhoneNumberHelper phoneNumbers;
  protected final ActivationStatusPresenter<ApplyBody> serverCallPresenter;

  @Inject public PersonalInfoPresenter(Res res, //
      OnboardingModel model, //
      OnboardingContainer container, //
      OnboardingActivityRunner runner, //
      @LongForm DateFormat dateFormat, //
      SSNStrings ssnStrings, //
      DeviceIdProvider deviceIdProvider, //
      @InstallationId Provider<String> installationIdProvider, //
      ShareableReceivedResponse<ApplyBody, SimpleResponse> shareableReceivedResponse, //
      Analytics analytics, //
      PhoneNumberHelper phoneNumbers,
      ActivationStatusPresenter<ApplyBody> serverCallPresenter) {
    this.res = res;
    this.model = model;
    this.container = container;
    this.runner = runner;
    this.dateFormat = dateFormat;
    this.ssnStrings = ssnStrings;
    this.deviceIdProvider = deviceIdProvider;
    this.installationIdProvider = installationIdProvider;
    this.shareableReceivedResponse = shareableReceivedResponse;
    this.analytics = analytics;
    this.phoneNumbers = phoneNumbers;
    this.serverCallPresenter = serverCallPresenter;
  }

  /**
   * The default bar has the up arrow wired to the container's back handling and the Continue
   * button wired to onAdvanced.
   */
  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    MarinActionBar.Config.Builder actionbar =
        new MarinActionBar.Config.Builder().showUpButton(container::onBackPressed)
            .updateUpButtonGlyph(GlyphTypeface.Glyph.BACK_ARROW)
            .setPrimaryButtonText(res.getString(
                com.squareup.onboardingv1legacy.impl.R.string.onboarding_actionbar_continue))
            .showPrimaryButton(() -> onAdvanced());

    // When Later is offered, the up arrow is removed and the secondary button is used for Later
    // instead.
    if (model.showLaterInPersonalInfo()) {
      actionbar.hideUpButton() //
          .setSecondaryButtonEnabled(true)
          .setSecondaryButtonTextNoGlyph(res.getString(
              com.squareup.onboardingv1legacy.impl.R.string.onboarding_actionbar_later))
          .showSecondaryButton(this::onSkipButtonTapped);
    }

    // Refilling from the model restores values already entered when the screen is shown again; the
    // birth date text is set only when a date is stored, so an empty model leaves the field blank.
    PersonalInfoView view = getView();
    view.getActionBar().setConfig(actionbar.build());
    if (model.getBirthDate() != null) {
      setBirthDate(model.getBirthDate(), view);
    }
    view.setFirstName(model.getPersonalFirstName());
    view.setLastName(model.getPersonalLastName());
    view.setPhoneNumber(model.getPhoneNumber());
  }

  /**
   * Skipping asks for confirmation first; the answer comes back through
   * confirmLaterPopupPresenter.
   */
  private void onSkipButtonTapped() {
    ConfirmationIds confirmationIds =
        new ConfirmationIds(
            com.squareup.onboardingv1legacy.impl.R.string.onboarding_shipping_confirm_have_reader_title,
            com.squareup.onboardingv1legacy.impl.R.string.onboarding_shipping_confirm_later,
            com.squareup.common.strings.R.string.continue_label,
            com.squareup.common.strings.R.string.cancel);
    confirmLaterPopupPresenter.show(confirmationIds);
  }

  public void showBirthDatePicker() {
    analytics.logTap(RegisterTapName.ONBOARDING_BIRTH_DATE);
    // Opens on the stored date if there is one, otherwise on SquareDate's default birth date.
    SquareDate defaultDate = model.getBirthDate();
    if (defaultDate == null) {
      defaultDate = SquareDate.defaultBirthDate();
    }
    dateOfBirthPopupPresenter.show(defaultDate);
  }

  /**
   * Saves to the model at once, unlike the text fields, which reach the model only on continue.
   * Focus then moves on to the SSN field.
   */
  void setBirthDate(SquareDate birthDate) {
    model.setBirthDate(birthDate);
    PersonalInfoView view = getView();
    setBirthDate(birthDate, view);
    view.focusLastSsn();
  }

  /**
   * These change handlers only log analytics; the field values are read from the view in
   * onAdvanced.
   */
  void onFirstNameChanged() {
    analytics.logSelect(RegisterSelectName.ONBOARDING_FIRST_NAME);
  }

  void onLastNameChanged() {
    analytics.logSelect(RegisterSelectName.ONBOARDING_LAST_NAME);
  }

  void onStreetChanged() {
    analytics.logSelect(RegisterSelectName.ONBOARDING_STREET);
  }

  void onPostalChanged() {
    analytics.logSelect(RegisterSelectName.ONBOARDING_POSTAL);
  }

  void onPhoneNumberChanged() {
    analytics.logSelect(RegisterSelectName.ONBOARDING_PHONE_NUMBER);
  }

  void onLastSsnChanged() {
    analytics.logSelect(RegisterSelectName.ONBOARDING_LAST_SSN);
  }

  /**
   * True exactly when the Later option is offered, the same case in which onLoad hides the up
   * arrow.
   */
  protected boolean onBackPressed() {
    return model.showLaterInPersonalInfo();
  }

  /**
   * The model is written only after every check passes, so a failed attempt leaves earlier model
   * values untouched.
   */
  protected void onAdvanced() {
    PersonalInfoView view = getView();
    if (isValidInput()) {
      analytics.logTap(RegisterTapName.ONBOARDING_PERSONAL_INFO_CONTINUE);
      model.setLastSsn(view.getLastSsn());
      model.setPersonalFirstName(view.getFirstName());
      model.setPersonalLastName(view.getLastName());
      model.setPersonalAddress(view.getPersonalAddress());
      model.setPhoneNumber(view.getPhoneNumber());

      // The body is built inside the call lambda and reads the model whenever the lambda runs, so
      // it uses the values just stored above.
      serverCallPresenter.call(() -> {
        String installation = installationIdProvider.get();
        String device = deviceIdProvider.getDeviceId().getId();
        Address address = model.getPersonalAddress();
        ActivationResources.RevenueEntry revenue = model.getRevenue();
        // With no revenue entry chosen, the estimated revenue is sent as null.
        String key = revenue != null ? revenue.key : null;
        ApplyBody applyBody = new ApplyBody.Builder().setFirstName(model.getPersonalFirstName())
            .setLastName(model.getPersonalLastName())
            .setPhoneNumber(model.getPhoneNumber())
            .setStreet1(address.getStreet())
            .setStreet2(address.getApartment())
            .setCity(address.getCity())
            .setState(address.getState())
            .setPostalCode(address.getPostalCode())
            .setCirca(model.getBirthDate().apiDate)
            .setSsnLastFour(model.getLastSsn())
            .setBusinessType(model.getBusinessKey())
            .setBusinessName(model.getBusinessName())
            .setInstallation(installation)
            .setDevice(device)
            .setEstimatedRevenue(key)
            .setEin(model.getEin())
            .build();
        shareableReceivedResponse.send(applyBody);
      });
    } else {
      // isValidInput has already shown the warning and focused the field, so only the tap is
      // logged here.
      analytics.logTap(RegisterTapName.ONBOARDING_PERSONAL_INFO_CONTINUE_INVALID);
    }
  }

  /**
   * Stops at the first failure, in this order: name, address, phone present, phone valid, birth
   * date, SSN present, SSN length. Each failure logs a tap, shows one warning and focuses the
   * field. Example: with an empty name and a bad phone, only the missing-name warning appears.
   * Presence comes before validity, so an empty phone gets the missing-field message rather than
   * the invalid-number one.
   */
  private boolean isValidInput() {
    PersonalInfoView personalInfoView = getView();
    if (!personalInfoView.isNameSet()) {
      analytics.logTap(RegisterTapName.ONBOARDING_PERSONAL_INFO_CONTINUE_MISSING);
      warningPopupPresenter.show(new WarningIds(
          com.squareup.banklinking.R.string.missing_required_info_field,
          com.squareup.onboardingv1legacy.impl.R.string.missing_name_fields));
      personalInfoView.focusFirstName();
      return false;
    }
    if (!personalInfoView.isPersonalAddressSet()) {
      analytics.logTap(RegisterTapName.ONBOARDING_PERSONAL_INFO_CONTINUE_MISSING);
      warningPopupPresenter.show(new WarningIds(
          com.squareup.banklinking.R.string.missing_required_info_field,
          com.squareup.onboardingv1legacy.impl.R.string.missing_address_fields));
      personalInfoView.focusPersonalAddress();
      return false;
    }
    if (!personalInfoView.isPhoneNumberSet()) {
      analytics.logTap(RegisterTapName.ONBOARDING_PERSONAL_INFO_CONTINUE_MISSING);
      warningPopupPresenter.show(new WarningIds(
          com.squareup.banklinking.R.string.missing_required_info_field,
          com.squareup.onboardingv1legacy.impl.R.string.missing_phone_number_field));
      personalInfoView.focusPhoneNumber();
      return false;
    }
    if (!isValidPhoneNumber(personalInfoView)) {
      analytics.logTap(RegisterTapName.ONBOARDING_PERSONAL_INFO_CONTINUE_INVALID_PHONE);
      warningPopupPresenter.show(new WarningIds(
          com.squareup.onboardingv1legacy.impl.R.string.invalid_phone_number,
          com.squareup.onboardingv1legacy.impl.R.string.invalid_phone_number_message));
      personalInfoView.focusPhoneNumber();
      return false;
    }
    if (!personalInfoView.isBirthDateSet()) {
      analytics.logTap(RegisterTapName.ONBOARDING_PERSONAL_INFO_CONTINUE_MISSING);
      warningPopupPresenter.show(new WarningIds(
          com.squareup.banklinking.R.string.missing_required_info_field,
          com.squareup.onboardingv1legacy.impl.R.string.missing_date_of_birth));
      personalInfoView.focusBirthDate();
      return false;
    }
    if (!personalInfoView.isLastSsnSet()) {
      analytics.logTap(RegisterTapName.ONBOARDING_PERSONAL_INFO_CONTINUE_MISSING);
      warningPopupPresenter.show(new WarningIds(
          com.squareup.banklinking.R.string.missing_required_info_field,
          ssnStrings.invalid_last4_ssn_message));
      personalInfoView.focusLastSsn();
      return false;
    }
    if (!isValidSsn(personalInfoView)) {
      analytics.logTap(RegisterTapName.ONBOARDING_PERSONAL_INFO_CONTINUE_INVALID_SSN);
      personalInfoView.focusLastSsn();
      warningPopupPresenter.show(new WarningIds(
          com.squareup.onboardingv1legacy.impl.R.string.invalid_ssn,
          ssnStrings.invalid_last4_ssn_message));
      return false;
    }
    return true;
  }

  private boolean isValidSsn(PersonalInfoView personalInfoView) {
    return personalInfoView.getLastSsn().length() == SSN_LENGTH;
  }

  private boolean isValidPhoneNumber(PersonalInfoView personalInfoView) {
    return phoneNumbers.isValid(personalInfoView.getPhoneNumber());
  }

  /**
   * Only formats the date into the field with the long-form DateFormat and never writes the model,
   * so onLoad can use it to restore the text.
   */
  private void setBirthDate(SquareDate birthDate,  PersonalInfoView view) {
    view.setBirthDateText(dateFormat.format(birthDate.asDate()));
  }
}
