/*
 * Shows the onboarding prompt that asks the merchant to activate their account in the app, with
 * Continue and Later buttons whose debounced taps go to the injected presenter; the view binds to
 * the presenter once inflated and unbinds when detached.
 */
package com.squareup.ui.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;

import javax.inject.Inject;

public class ActivateYourAccountView extends OnboardingPromptBaseView {
  @Inject ActivateYourAccountScreen.Presenter presenter;

  public ActivateYourAccountView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor so that presenter is already set when onFinishInflate uses
    // it.
    Components.component(context, ActivateYourAccountScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    setTitleText(com.squareup.onboardingv1legacy.R.string.onboarding_activate_in_app);
    setMessageText(com.squareup.onboardingv1legacy.R.string.onboarding_activate_message);
    setTopButton(com.squareup.common.strings.R.string.continue_label);
    setBottomButton(com.squareup.common.strings.R.string.later);
    setVector(com.squareup.cardreader.vector.icons.R.drawable.icon_audio_reader_120, ROTATE_LEFT);

    setTopButtonOnClicked(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onContinued();
      }
    });

    setBottomButtonOnClicked(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onLater();
      }
    });

    // Bound only after all text and listeners are set, so the presenter receives a fully
    // configured view.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }
}
