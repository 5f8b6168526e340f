/*
 * A singleton onboarding screen for choosing a business subcategory, with its subcomponent that
 * injects MerchantSubcategoryView and its Presenter. On load the presenter builds the action bar,
 * then fills the view with the subcategories and title of the category already stored in
 * OnboardingModel. Continue stores the selected subcategory and notifies the runner. With nothing
 * selected, it shows a missing-selection warning through a popup presenter it owns.
 */
package com.squareup.ui.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.flowlegacy.NoResultPopupPresenter;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.server.activation.ActivationResources;
import com.squareup.ui.WithComponent;
import com.squareup.util.Res;
import com.squareup.widgets.warning.Warning;
import com.squareup.widgets.warning.WarningIds;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.ViewPresenter;

@WithComponent(MerchantSubcategoryScreen.Component.class)
public class MerchantSubcategoryScreen extends InLoggedInOnboardingScope implements LayoutScreen {

  public static final MerchantSubcategoryScreen INSTANCE = new MerchantSubcategoryScreen();

  // Parcelable creator that always yields the singleton.
  public static final Parcelable.Creator<MerchantSubcategoryScreen> CREATOR
      = ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private MerchantSubcategoryScreen() {
  }

  @Override public int screenLayout() {
    return R.layout.merchant_subcategory_view;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ACTIVATION_SUBCATEGORY;
  }

  //
  // Component
  //

  @Subcomponent
  public interface Component {
    void inject(MerchantSubcategoryView view);
  }

  //
  // Presenter
  //

  public static class Presenter extends ViewPresenter<MerchantSubcategoryView> {

    private final Res res;
    private final OnboardingModel model;
    private final OnboardingContainer container;
    private final OnboardingActivityRunner runner;
    private final Analytics analytics;

    @Inject public Presenter(
        Res res,
        OnboardingModel model,
        OnboardingContainer container,
        OnboardingActivityRunner runner,
        Analytics analytics) {
      this.res = res;
      this.model = model;
      this.container = container;
      this.runner = runner;
      this.analytics = analytics;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      // The up button goes back through OnboardingContainer, while the category screen hides its
      // up button; this screen has no secondary button.
      getView().getActionBar().setConfig(new MarinActionBar.Config.Builder()
          .showUpButton(container::onBackPressed)
          .updateUpButtonGlyph(GlyphTypeface.Glyph.BACK_ARROW)
          .setPrimaryButtonText(res.getString(R.string.onboarding_actionbar_continue))
          .showPrimaryButton(this::onContinueButtonClicked)
          .build());

      // The model's category is used without a null check, so a category must be stored before
      // this screen loads. The category screen's continue stores one before it calls the runner.
      getView().setCategories(model.getBusinessCategory().getSubCategories());
      getView().setTitle(model.getBusinessCategory().sub_categories_title);

      // Selection changes only log a tap; the selected item is read when continue is pressed.
      getView().setCategorySelectedListener(
          ((group, index, id) ->
              analytics.logTap(RegisterTapName.ONBOARDING_SUB_MCC_RADIO)
          ));
    }

    private void onContinueButtonClicked() {
      ActivationResources.BusinessSubcategory category = getView().getSelected();
      if (category != null) {
        // The model is written before the runner is notified.
        model.setBusinessSubcategory(category);
        runner.onBusinessSubcategorySelected();

        analytics.logTap(RegisterTapName.ONBOARDING_SUB_MCC_CONTINUE);
      } else {
        WarningIds warning = new WarningIds(
            com.squareup.banklinking.R.string.missing_required_info_field,
            R.string.choose_a_category);

        // The warning goes through this presenter's own popup presenter, which
        // MerchantSubcategoryView binds to its warning popup.
        warningPopupPresenter.show(warning);

        analytics.logTap(RegisterTapName.ONBOARDING_SUB_MCC_CONTINUE_NON_SELECTED);
      }
    }

    /**
     * Package-visible so the view can take and drop its warning popup; no result comes back to the
     * presenter.
     */
    final NoResultPopupPresenter<Warning> warningPopupPresenter = new NoResultPopupPresenter<>();
  }
}
