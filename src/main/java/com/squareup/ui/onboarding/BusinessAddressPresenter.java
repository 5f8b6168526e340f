/*
 * Presents the business address step of onboarding. onLoad sets up the Continue button and
 * subscribes the progress spinner, and dropView cancels that subscription for the current view. On
 * Continue, a mobile business is sent straight to the runner. A street address must first pass
 * validation, which can include a PO box check behind a feature flag. The runner's Single result
 * is observed on the main thread. Success marks the address verified and lets the runner move on;
 * any other result shows a try-again warning.
 */
package com.squareup.ui.onboarding;

import android.os.Bundle;

import com.squareup.address.Address;
import com.squareup.address.PoBoxChecker;
import com.squareup.analytics.Analytics;
import com.squareup.flowlegacy.NoResultPopupPresenter;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.requestingbusinessaddress.RequestBusinessAddressMonitor;
import com.squareup.settings.server.Features;
import com.squareup.thread.Main;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.warning.Warning;
import com.squareup.widgets.warning.WarningIds;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import mortar.ViewPresenter;

public class BusinessAddressPresenter extends ViewPresenter<BusinessAddressView> {
  final NoResultPopupPresenter<Warning> warningPopupPresenter;
  private final Res res;
  private final OnboardingModel model;
  private final OnboardingActivityRunner runner;
  private final Features features;
  private Scheduler mainScheduler;
  private final RequestBusinessAddressMonitor businessAddressMonitor;
  private final GlassSpinner spinner;
  /**
   * Set in onLoad and cleared in dropView. Null means nothing needs cancelling.
   */
  private Disposable progressSpinnerDisposable;
  private Analytics analytics;

  @Inject public BusinessAddressPresenter(
      Res res,
      OnboardingModel model,
      OnboardingActivityRunner runner,
      Features features,
      @Main Scheduler mainScheduler,
      RequestBusinessAddressMonitor businessAddressMonitor,
      GlassSpinner spinner,
      Analytics analytics) {
    this.warningPopupPresenter = new NoResultPopupPresenter<>();
    this.res = res;
    this.model = model;
    this.runner = runner;
    this.features = features;
    this.mainScheduler = mainScheduler;
    this.businessAddressMonitor = businessAddressMonitor;
    this.spinner = spinner;
    this.analytics = analytics;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    MarinActionBar.Config.Builder builder = new MarinActionBar.Config.Builder()
        .hideUpButton()
        .setPrimaryButtonText(res.getString(R.string.onboarding_actionbar_continue))
        .showPrimaryButton(this::onAdvanced);

    getView().getActionBar().setConfig(builder.build());

    progressSpinnerDisposable = spinner.showOrHideSpinner(getView().getContext());
  }

  @Override public void dropView(BusinessAddressView businessAddressView) {
    // Only the view that is currently attached cancels the spinner subscription, so dropping a
    // stale view leaves the current one's spinner alone.
    if (businessAddressView == getView() && progressSpinnerDisposable != null) {
      progressSpinnerDisposable.dispose();
      progressSpinnerDisposable = null;
    }

    super.dropView(businessAddressView);
  }

  protected void onAdvanced() {
    BusinessAddressView view = getView();

    // A raw Single, because the runner's two methods are used interchangeably here and the result
    // is only type-checked inside the subscriber.
    Single updated;
    // Mobile businesses skip address validation entirely.
    if (view.isMobileBusiness()) {
      updated = runner.setMobileBusiness();
    } else {
      if (maybeShowValidationPopup()) {
        return;
      }

      updated = runner.setBusinessAddress(view.getBusinessAddress(), view.isSameAsPersonal());
    }
    // The subscription is disposed when the view detaches, so a late result never reaches a view
    // that has gone.
    Rx2Views.disposeOnDetach(view, () ->
        updated.toObservable()
            .compose(spinner.spinnerTransform())
            .observeOn(mainScheduler)
            .subscribe(success -> {
              // Only HandleSuccess counts as success; every other result, of any kind, falls
              // through to the warning.
              if (success instanceof SuccessOrFailure.HandleSuccess) {
                businessAddressMonitor.setBusinessAddressVerified();
                runner.afterBusinessAddressSet();
              } else {
                warningPopupPresenter.show(
                    new WarningIds(R.string.business_address_warning_try_again,
                        R.string.business_address_warning_try_again_message));
              }
            }));
  }

  /**
   * Checks to make sure the loaded view has been filled out properly. If not, this method shows a
   * popup to the user and asks them to correct their submission.
   *
   * @return true if a popup was shown because the required fields are missing or invalid.
   */
  private boolean maybeShowValidationPopup() {
    BusinessAddressView view = getView();

    // A missing address is checked first, so the PO box check only ever sees an address that is
    // filled in.
    if (!view.isBusinessAddressSet()) {
      BusinessAddressAnalytics.logMissingInformation(analytics);
      warningPopupPresenter.show(
          new WarningIds(R.string.missing_required_field, R.string.missing_address_fields));
      view.focusBusinessAddress();
      return true;
    } else if (features.isEnabled(Features.Feature.REQUEST_BUSINESS_ADDRESS_POBOX_VALIDATION)) {
      Address businessAddress = view.getBusinessAddress();
      if (PoBoxChecker.isPoBox(businessAddress)) {
        BusinessAddressAnalytics.logInvalidAddress(analytics);
        warningPopupPresenter.show(new WarningIds(R.string.business_address_warning_no_po_box_allowed_title,
            R.string.business_address_warning_no_po_box_allowed_message));
        view.focusBusinessAddress();
        return true;
      }
    }

    return false;
  }

  /**
   * Reads the personal address straight from the onboarding model on each call.
   */
  protected Address getPersonalAddress() {
    return model.getPersonalAddress();
  }
}
