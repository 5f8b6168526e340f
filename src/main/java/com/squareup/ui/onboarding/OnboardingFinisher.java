/*
 * A mortar presenter scoped to onboarding that forwards finish requests to whichever view is
 * attached. The view also supplies the BundleService that mortar uses to save this presenter's
 * state. finish calls getView, so it must only run while a view is taken.
 */
package com.squareup.ui.onboarding;

import com.squareup.dagger.SingleIn;
import com.squareup.onboarding.OnboardingScope;

import javax.inject.Inject;

import mortar.Presenter;
import mortar.bundler.BundleService;

/** Lets the onboarding flow ask its attached view to finish. */
@SingleIn(OnboardingScope.class)
public class OnboardingFinisher extends Presenter<OnboardingFinisher.View> {

  public interface View {
    void finish();
    BundleService getBundleService();
  }

  @Inject OnboardingFinisher() {
  }

  /**
   * Mortar calls this when a view is taken, to find where this presenter's state bundle lives.
   */
  @Override protected BundleService extractBundleService(View view) {
    return view.getBundleService();
  }

  public void finish() {
    getView().finish();
  }
}
