/*
 * A singleton onboarding screen where the merchant picks a business category, with its Dagger
 * subcomponent that injects MerchantCategoryView and the Presenter that drives it. On load the
 * presenter sets up the action bar and fetches activation resources, showing a spinner while it
 * waits. It then fills the view with the returned categories and reselects the one already held in
 * OnboardingModel. Continue writes the chosen category to the model and tells
 * OnboardingActivityRunner, or warns when nothing is chosen. The later button and the back key
 * both open a confirmation, and only a positive answer calls runner.onMerchantCategoryLater.
 */
package com.squareup.ui.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.PopupPresenter;
import com.squareup.onboarding.ActivationResourcesService;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.register.widgets.Confirmation;
import com.squareup.register.widgets.ConfirmationIds;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.register.widgets.GlassSpinnerState;
import com.squareup.server.activation.ActivationResources;
import com.squareup.ui.WithComponent;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.warning.WarningIds;

import dagger.Subcomponent;

import java.util.List;

import javax.inject.Inject;

import mortar.ViewPresenter;

@WithComponent(MerchantCategoryScreen.Component.class)
public class MerchantCategoryScreen extends InLoggedInOnboardingScope implements LayoutScreen {

  /**
   * The private constructor keeps this the only instance, and CREATOR hands back this same object.
   */
  public static final MerchantCategoryScreen INSTANCE = new MerchantCategoryScreen();

  // Parcelable creator that always yields the singleton.
  public static final Parcelable.Creator<MerchantCategoryScreen> CREATOR
      = ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private MerchantCategoryScreen() {
  }

  @Override public int screenLayout() {
    return com.squareup.onboardingv1legacy.impl.R.layout.merchant_category_view;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ACTIVATION_CATEGORY;
  }

  //
  // Component
  //

  @Subcomponent
  public interface Component {
    /**
     * MerchantCategoryView calls this from its constructor, with the Component found through its
     * context, to fill its presenter field.
     */
    void inject(MerchantCategoryView view);
  }

  //
  // Presenter
  //

  public static class Presenter extends ViewPresenter<MerchantCategoryView> {

    private final Res res;
    private final ActivationResourcesService activationResourcesService;
    private final OnboardingModel model;
    private final OnboardingActivityRunner runner;
    private final Analytics analytics;
    /**
     * Shared spinner, raised when the activation resources request is subscribed and cleared on
     * each result.
     */
    private final GlassSpinner spinner;

    @Inject public Presenter(
        Res res,
        ActivationResourcesService activationResourcesService,
        OnboardingModel model,
        OnboardingActivityRunner runner,
        Analytics analytics,
        GlassSpinner spinner) {
      this.res = res;
      this.activationResourcesService = activationResourcesService;
      this.model = model;
      this.runner = runner;
      this.analytics = analytics;
      this.spinner = spinner;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      // Continue is the primary button and later is a text-only secondary button. The up button is
      // hidden, so the user leaves this screen through continue, later, or the back key handled by
      // onBackPressed.
      MarinActionBar.Config.Builder button = new MarinActionBar.Config.Builder()
          .setPrimaryButtonText(res.getString(
              com.squareup.onboardingv1legacy.impl.R.string.onboarding_actionbar_continue))
          .showPrimaryButton(this::onContinueButtonTapped)
          .hideUpButton()
          .setSecondaryButtonEnabled(true)
          .setSecondaryButtonTextNoGlyph(res.getString(
              com.squareup.onboardingv1legacy.impl.R.string.onboarding_actionbar_later))
          .showSecondaryButton(this::onSkipButtonTapped);
      getView().getActionBar().setConfig(button.build());

      // Each result first clears the spinner, and only successes reach setBusinessCategories. The
      // subscription is built inside the lambda passed to Rx2Views.disposeOnDetach together with
      // the view.
      Rx2Views.disposeOnDetach(getView(),
          () -> activationResourcesService.getActivationResources()
              .doOnSubscribe(disposable -> {
                spinner.setSpinnerState(getView().getContext(),
                    GlassSpinnerState.showNonDebouncedSpinner(true));
              })
              // The spinner is cleared for every result, success or failure.
              .doOnNext(result -> spinner.clearSpinnerState(getView().getContext()))
              .compose(SuccessOrFailure.filterSuccess())
              .subscribe(
                  resources -> {
                    // Failures are filtered out above, so this block runs only on success.
                    setBusinessCategories(getView(), resources.getBusinessCategories());
                  }));
    }

    /**
     * Copies the current selection into the model so a later load can reselect it; with nothing
     * selected, the model keeps whatever category it already held.
     */
    @Override protected void onSave(Bundle outState) {
      super.onSave(outState);
      ActivationResources.BusinessCategory selected = getView().getSelected();
      if (selected != null) {
        model.setBusinessCategory(selected);
      }
    }

    /**
     * The categories must reach the view before setSelectedCategory runs, because reselection
     * works by index into this same list.
     */
    private void setBusinessCategories(MerchantCategoryView merchantCategoryView,
        List<ActivationResources.BusinessCategory> categories) {
      merchantCategoryView.setCategories(categories);
      setSelectedCategory(merchantCategoryView, categories);

      // The radio listener only logs a tap; the chosen item is read back from the view when
      // continue is pressed.
      merchantCategoryView.setCategorySelectedListener(
          ((group, index, id) ->
              analytics.logTap(RegisterTapName.ONBOARDING_MCC_RADIO)
          ));
    }

    /**
     * Matches on key, not on object equality. Example: the model holds a category with key K and
     * index 2 of the list has key K, so index 2 is selected and the loop returns. With no stored
     * category or no matching key, the view's selection is left as it was.
     */
    private void setSelectedCategory(MerchantCategoryView view,
        List<ActivationResources.BusinessCategory> categories) {
      ActivationResources.BusinessCategory previouslySelected = model.getBusinessCategory();
      if (previouslySelected != null) {
        for (int i = 0; i < categories.size(); ++i) {
          if (categories.get(i).key.equals(previouslySelected.key)) {
            view.setSelectedIndex(i);
            return;
          }
        }
      }
    }

    /**
     * Each branch logs its own tap name, so a continue with a selection and one without are
     * recorded differently.
     */
    private void onContinueButtonTapped() {
      ActivationResources.BusinessCategory category = getView().getSelected();
      if (category != null) {
        // The model is updated before the runner is told, so whatever the runner does next can
        // read the new category.
        model.setBusinessCategory(category);
        runner.onBusinessCategorySelected();
        analytics.logTap(RegisterTapName.ONBOARDING_MCC_CONTINUE);
      } else {
        WarningIds warning = new WarningIds(
            com.squareup.banklinking.R.string.missing_required_info_field,
            com.squareup.onboardingv1legacy.impl.R.string.choose_a_category);

        // Unlike the subcategory screen, this warning is sent through the runner rather than a
        // popup presenter owned by this presenter.
        runner.warn(warning);

        analytics.logTap(RegisterTapName.ONBOARDING_MCC_CONTINUE_NON_SELECTED);
      }
    }

    /**
     * Only shows the confirmation; nothing in the flow changes until the popup returns its result.
     */
    private void onSkipButtonTapped() {
      ConfirmationIds confirmation = new ConfirmationIds(
          com.squareup.onboardingv1legacy.impl.R.string.onboarding_shipping_confirm_have_reader_title,
          com.squareup.onboardingv1legacy.impl.R.string.onboarding_shipping_confirm_later,
          com.squareup.common.strings.R.string.continue_label,
          com.squareup.common.strings.R.string.cancel);
      confirmLaterPopupPresenter.show(confirmation);
      analytics.logTap(RegisterTapName.ONBOARDING_MCC_LATER);
    }

    /**
     * Returning true consumes the back press, so back never leaves this screen directly and opens
     * the same confirmation as the later button.
     */
    public boolean onBackPressed() {
      onSkipButtonTapped();
      return true;
    }

    /**
     * Package-visible so MerchantCategoryView can attach and detach its ConfirmationPopup.
     */
    final PopupPresenter<Confirmation, Boolean> confirmLaterPopupPresenter =
        new PopupPresenter<Confirmation, Boolean>() {
          @Override protected void onPopupResult(Boolean confirmed) {
            // Boolean.TRUE.equals treats both false and null as not confirmed, so only an explicit
            // true moves the flow on.
            if (Boolean.TRUE.equals(confirmed)) {
              runner.onMerchantCategoryLater();
            }
          }
        };
  }
}
