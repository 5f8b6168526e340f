/*
 * Drives the how-to-ring-up question screen. attach finds the views, sets the action bar to Up,
 * Continue and Skip, and sets the title. Continue reads the one checked radio and gives it to
 * OnboardingIntentRunner as a HowToRingUpCustomers value, or asks the runner for the
 * empty-continue dialog when nothing is checked. The checks field is set only in attach and is
 * read by the button callbacks, so attach must run before them.
 */
package com.squareup.ui.onboarding.intent;

import android.view.View;

import com.squareup.containerconstants.R;
import com.squareup.coordinators.Coordinator;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.productintent.HowToRingUpCustomers;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.widgets.CheckableGroup;
import com.squareup.widgets.MessageView;

import javax.inject.Inject;

public class IntentHowCoordinator extends Coordinator {
  private final Res res;
  private final OnboardingIntentRunner onboardingIntentRunner;

  private CheckableGroup checks;

  @Inject IntentHowCoordinator(Res res, OnboardingIntentRunner onboardingIntentRunner) {
    this.res = res;
    this.onboardingIntentRunner = onboardingIntentRunner;
  }

  @Override public void attach(View view) {
    ActionBarView actionBar = Views.findById(view, R.id.stable_action_bar);
    MessageView titleView = Views.findById(view, com.squareup.onboardingv1legacy.impl.R.id.title);
    View subtitleView = view.findViewById(com.squareup.onboardingv1legacy.impl.R.id.subtitle);
    checks = Views.findById(view, com.squareup.onboardingv1legacy.impl.R.id.itemization_radios);

    MarinActionBar presenter = actionBar.getPresenter();
    presenter
        .setConfig(presenter.getConfig().buildUpon()
            .showUpButton(onboardingIntentRunner::onHowUp)
            .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.continue_label))
            .showPrimaryButton(this::onContinue)
            .setSecondaryButtonTextNoGlyph(res.getString(com.squareup.common.strings.R.string.skip))
            .showSecondaryButton(this::onSkip)
            .build());

    titleView.setText(com.squareup.onboardingv1legacy.impl.R.string.intent_how_title);
    // Only a title is shown on this screen, so the subtitle view is hidden.
    subtitleView.setVisibility(View.GONE);
  }

  private void onContinue() {
    int checkedId = checks.getCheckedId();
    // -1 means no radio is checked, for example when Continue is tapped before picking, so the
    // dialog is shown instead of an answer.
    if (checkedId == -1) {
      onboardingIntentRunner.onEmptyHowContinue();
      return;
    }

    onboardingIntentRunner.onHowSelected(fromViewId(checkedId));
  }

  private void onSkip() {
    onboardingIntentRunner.onHowSkipped();
  }

  /**
   * The custom radio maps to CUSTOM and the preset radio maps to ITEMIZED. Any other id throws, so
   * a new radio in the layout needs a branch here.
   */
  private HowToRingUpCustomers fromViewId(int id) {
    if (id == com.squareup.onboardingv1legacy.impl.R.id.intent_how_custom) {
      return HowToRingUpCustomers.CUSTOM;
    }
    if (id == com.squareup.onboardingv1legacy.impl.R.id.intent_how_preset) {
      return HowToRingUpCustomers.ITEMIZED;
    }

    throw new IllegalArgumentException("Unknown location id: " + id);
  }
}
