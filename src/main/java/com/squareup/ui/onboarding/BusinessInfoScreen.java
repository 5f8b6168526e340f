/*
 * Runs the business-info onboarding step: the business name, the EIN choice and the income range.
 * On scope entry, the Presenter fetches the activation resources and keeps the revenue entries in
 * a RevenueContainer. That container is saved to and restored from the instance-state bundle, and
 * it fills the view's income options whenever a view is present. Continuing stores the business
 * name, checks the EIN choice and shows a warning popup on failure. Otherwise it stores the EIN,
 * tells the runner the information is set and logs the tap. The income radio writes the chosen
 * entry into OnboardingModel.
 */
package com.squareup.ui.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.BundleKey;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterSelectName;
import com.squareup.analytics.RegisterTapName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.flowlegacy.NoResultPopupPresenter;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.onboarding.ActivationResourcesService;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.activation.ActivationResources;
import com.squareup.ui.WithComponent;
import com.squareup.util.Res;
import com.squareup.widgets.warning.Warning;
import com.squareup.widgets.warning.WarningIds;

import dagger.Subcomponent;

import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@WithComponent(BusinessInfoScreen.Component.class)
public class BusinessInfoScreen extends InLoggedInOnboardingScope implements LayoutScreen {
  public static final BusinessInfoScreen INSTANCE = new BusinessInfoScreen();

  public static final Parcelable.Creator<BusinessInfoScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private BusinessInfoScreen() {
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ACTIVATION_BUSINESS;
  }

  @Override public int screenLayout() {
    return R.layout.business_info_view;
  }

  public static class Presenter extends ViewPresenter<BusinessInfoView> {
    /**
     * Compared with the raw length of the typed EIN; no other format check is made.
     */
    private static final int EIN_LENGTH = 10;

    private final Res res;
    private final OnboardingModel model;
    private final OnboardingContainer container;
    private final OnboardingActivityRunner runner;
    private final ActivationResourcesService activationResourcesService;
    private final BundleKey<RevenueContainer> revenueStorage;
    private final Analytics analytics;

    /**
     * Null until the fetch succeeds or a saved copy is restored; onLoad and onSave check for null
     * before using it.
     */
    private RevenueContainer revenueContainer;

    /**
     * Used by onAdvanced to show the missing-EIN and invalid-EIN warnings.
     */
    final NoResultPopupPresenter<Warning> warningPopupPresenter = new NoResultPopupPresenter<>();

    @Inject public Presenter(Res res, OnboardingModel model,
        OnboardingContainer container,
        OnboardingActivityRunner runner,
        ActivationResourcesService activationResourcesService,
        BundleKey<RevenueContainer> revenueStorage, Analytics analytics) {
      this.res = res;
      this.model = model;
      this.container = container;
      this.runner = runner;
      this.activationResourcesService = activationResourcesService;
      this.revenueStorage = revenueStorage;
      this.analytics = analytics;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      // Loads the income options shown by the view.
      MortarScopes.disposeOnExit(scope,
          activationResourcesService.getActivationResources()
              .compose(SuccessOrFailure.filterSuccess())
              .subscribe(activationResources -> {
                // revenueContainer is always kept; the view is only updated when one is attached,
                // otherwise onLoad shows the options. The subscription is disposed when the scope
                // exits.
                revenueContainer =
                    new RevenueContainer(activationResources.getEstimatedRevenueEntries());
                BusinessInfoView view = getView();
                if (view == null) {
                  return;
                }
                // Options are set before the selection, so the index from setSelectedIncome refers
                // to the list just shown.
                view.setIncomeOptions(revenueContainer.entries);
                setSelectedIncome(view);
              }));
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      BusinessInfoView view = getView();

      // The Up button goes to container.onBackPressed, and the primary Continue button goes to
      // onAdvanced.
      view.getActionBar().setConfig(new MarinActionBar.Config.Builder()
          .showUpButton(container::onBackPressed)
          .updateUpButtonGlyph(GlyphTypeface.Glyph.BACK_ARROW)
          .setPrimaryButtonText(res.getString(R.string.onboarding_actionbar_continue))
          .showPrimaryButton(this::onAdvanced).build());

      // The bundle is null on a first load; a saved container replaces any list that was already
      // fetched.
      if (savedInstanceState != null) {
        RevenueContainer container = revenueStorage.get(savedInstanceState);
        if (container != null) {
          revenueContainer = container;
        }
      }

      // If neither the fetch nor the saved state has supplied options yet, the subscription in
      // onEnterScope fills them in when they arrive.
      if (revenueContainer != null) {
        view.setIncomeOptions(revenueContainer.entries);
        setSelectedIncome(view);
      }

      // The business name always comes from the model, so it survives moving between steps.
      view.setBusinessName(model.getBusinessName());
    }

    @Override protected void onSave(Bundle outState) {
      // Nothing is written until options exist, so after a restore with no saved container the
      // fetch provides them.
      if (revenueContainer != null) {
        revenueStorage.put(outState, revenueContainer);
      }
    }

    void onAdvanced() {
      // The name is saved before validation, so it is kept even when a warning below stops the
      // step.
      model.setBusinessName(getView().getBusinessName());

      int einCheckedIndex = getView().getEinCheckedIndex();
      // Despite the name, the value is compared with radio view ids: -1 means nothing is selected,
      // and any id other than has_ein or no_ein throws.
      if (einCheckedIndex == -1) {
        WarningIds ids = new WarningIds(R.string.missing_ein, R.string.missing_ein_body);
        warningPopupPresenter.show(ids);
        return;

      } else if (einCheckedIndex == R.id.has_ein) {
        String ein = getView().getEin();
        // For example, a 9-character entry shows the invalid-length warning and stores nothing,
        // while a 10-character entry is stored in the model.
        if (ein.length() != EIN_LENGTH) {
          WarningIds ids = new WarningIds(R.string.invalid_ein, R.string.invalid_ein_length);
          warningPopupPresenter.show(ids);
          return;
        }
        model.setEin(ein);

      } else if (einCheckedIndex != R.id.no_ein) {
        throw new IllegalStateException("unknown radio index " + einCheckedIndex);
      }

      // Reached only when validation passes, so the continue tap is logged only for a step that
      // advances.
      runner.onBusinessInfoSet();
      analytics.logTap(RegisterTapName.ONBOARDING_BUSINESS_CONTINUE);
    }

    void onIncomeRangeSelected(int checkedIndex) {
      analytics.logTap(RegisterTapName.ONBOARDING_INCOME_RADIO);
      // -1 clears the revenue; any other value indexes the fetched list, so index 2 stores the
      // third entry.
      if (checkedIndex == -1) {
        model.setRevenue(null);
      } else {
        model.setRevenue(revenueContainer.entries.get(checkedIndex));
      }
    }

    void onBusinessNameChanged() {
      analytics.logSelect(RegisterSelectName.ONBOARDING_BUSINESS_NAME);
    }

    void onEinRadioTapped() {
      analytics.logTap(RegisterTapName.ONBOARDING_EIN_RADIO);
    }

    void onEinChanged() {
      analytics.logSelect(RegisterSelectName.ONBOARDING_EIN);
    }

    private void setSelectedIncome(BusinessInfoView view) {
      ActivationResources.RevenueEntry revenue = model.getRevenue();
      if (revenue != null) {
        // Finds the stored entry with indexOf, which uses equals; an entry missing from the list
        // yields -1, which is passed to the view.
        view.setSelectedIncome(revenueContainer.entries.indexOf(revenue));
      }
    }
  }

  public static class RevenueContainer {

    /**
     * Holds the list exactly as given and passes it straight to the view and to the model.
     */
    final List<ActivationResources.RevenueEntry> entries;

    public RevenueContainer(List<ActivationResources.RevenueEntry> entries) {
      this.entries = entries;
    }
  }

  @Subcomponent public interface Component {
    void inject(BusinessInfoView view);
  }
}
