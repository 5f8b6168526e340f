/*
 * Collects a full SSN and, when the onboarding model has no birth date yet, a date of birth, and
 * then submits both for account activation. The screen is a single parcelable key whose Component
 * injects AdditionalInfoView. Its Presenter sets up the action bar on load and shows or hides the
 * birth date row based on the model. Birth dates come back through a date popup presenter. The
 * Continue button validates the input, writes it to the model and sends an ApplyMoreInfoBody
 * through the activation status presenter.
 */
package com.squareup.ui.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.flowlegacy.NoResultPopupPresenter;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.PopupPresenter;
import com.squareup.onboarding.ShareableReceivedResponse;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.server.SimpleResponse;
import com.squareup.server.activation.ApplyMoreInfoBody;
import com.squareup.ui.SquareDate;
import com.squareup.ui.WithComponent;
import com.squareup.util.Res;
import com.squareup.widgets.warning.Warning;
import com.squareup.widgets.warning.WarningIds;

import java.text.DateFormat;

import javax.inject.Inject;

import mortar.ViewPresenter;
import com.squareup.text.LongForm;

@WithComponent(AdditionalInfoScreen.Component.class)
public class AdditionalInfoScreen extends InLoggedInOnboardingScope implements LayoutScreen {
  /**
   * The private constructor keeps this the only instance, and CREATOR is built from it.
   */
  public static final AdditionalInfoScreen INSTANCE = new AdditionalInfoScreen();
  public static final Parcelable.Creator<AdditionalInfoScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private AdditionalInfoScreen() {
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ACTIVATION_VERIFY;
  }

  /**
   * Used by AdditionalInfoView's constructor, which looks this component up from its context and
   * injects its presenter field.
   */
  public interface Component {
    void inject(AdditionalInfoView view);
  }

  @Override public int screenLayout() {
    return R.layout.additional_info_view;
  }

  @SuppressWarnings({ "UnusedDeclaration" })
  public static class Presenter extends ViewPresenter<AdditionalInfoView> {
    protected final NoResultPopupPresenter<Warning> warningPopupPresenter;

    // The popup is seeded with a starting date and returns the chosen date; the view attaches
    // DateOfBirthPopup to it.
    protected final PopupPresenter<SquareDate, SquareDate> dateOfBirthPopupPresenter;

    protected final ActivationStatusPresenter<ApplyMoreInfoBody> serverCallPresenter;

    @Inject
    public Presenter(final Res res, final OnboardingModel model,
        @LongForm final DateFormat dateFormat,
        ActivationStatusPresenter<ApplyMoreInfoBody> serverCallPresenter,
        ShareableReceivedResponse<ApplyMoreInfoBody, SimpleResponse> receivedResponse) {
      this.res = res;
      this.model = model;
      this.serverCallPresenter = serverCallPresenter;
      this.receivedResponse = receivedResponse;
      this.warningPopupPresenter = new NoResultPopupPresenter<>();
      this.dateOfBirthPopupPresenter = new PopupPresenter<SquareDate, SquareDate>() {
        @Override protected void onPopupResult(SquareDate date) {
          // A null result leaves both the model and the label unchanged. A chosen date is stored
          // first and then shown formatted with the long-form DateFormat.
          if (date != null) {
            model.setBirthDate(date);
            Presenter.this.getView().setBirthDateText(dateFormat.format(date.asDate()));
          }
        }
      };
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      final AdditionalInfoView view = getView();
      MarinActionBar actionBar = view.getActionBar();
      actionBar.setConfig(new MarinActionBar.Config.Builder()
          .hideUpButton()
          .setPrimaryButtonText(res.getString(R.string.onboarding_actionbar_continue))
          .showPrimaryButton(this::onAdvanced)
          .build());

      // A birth date already in the model is not asked for again. The two view calls also switch
      // the subtitle and the keyboard action of the SSN field.
      if (model.getBirthDate() != null) {
        view.setBirthDateViewGone();
      } else {
        view.setBirthDateViewVisible();
      }
    }

    protected void showBirthDatePicker() {
      SquareDate date = model.getBirthDate();
      // With no stored date, the picker opens on SquareDate.defaultBirthDate().
      if (date == null) {
        date = SquareDate.defaultBirthDate();
      }
      dateOfBirthPopupPresenter.show(date);
    }

    // Checks run in a fixed order: SSN length first, then birth date. Each failure shows one
    // warning, moves focus to the faulty field and stops.
    protected void onAdvanced() {
      AdditionalInfoView view = getView();
      final String ssn = view.getSsn();
      // The length is taken from the field text exactly as getSsn returns it. A 10-character
      // entry, for example, fails and returns before anything is stored.
      if (ssn.length() != SSN_LENGTH) {
        WarningIds warningIds =
            new WarningIds(R.string.invalid_ssn, R.string.invalid_ssn_length);
        warningPopupPresenter.show(warningIds);

        view.requestSsnFocus();

        return;
      }

      // The SSN is saved before the birth date check, so a valid SSN stays in the model even when
      // the date is missing.
      model.setLastSsn(ssn);

      if (model.getBirthDate() == null) {
        warningPopupPresenter.show(new WarningIds(
            com.squareup.banklinking.R.string.missing_required_info_field,
            R.string.missing_date_of_birth));

        view.requestBirthDateViewFocus();

        return;
      }

      // The request body is built inside the lambda from the model's current values, at the moment
      // serverCallPresenter runs it.
      serverCallPresenter.call(
          () -> receivedResponse.send(new ApplyMoreInfoBody(model.getBirthDate().apiDate,
              model.getLastSsn())));
    }

    public boolean onBackPressed() {
      // Always ignore the back key.
      return true;
    }

    // The exact character count onAdvanced requires for the SSN field text.
    private static final int SSN_LENGTH = 11;

    private final Res res;
    private final OnboardingModel model;
    private final ShareableReceivedResponse<ApplyMoreInfoBody, SimpleResponse> receivedResponse;
  }
}
