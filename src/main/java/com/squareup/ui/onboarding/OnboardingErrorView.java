package com.squareup.ui.onboarding;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;

import javax.inject.Inject;

/**
 * The prompt view of {@link OnboardingErrorScreen}: an activation error (underwriting, quiz timeout or decline); the presenter fills in the texts and buttons for the model's error state.
 */
public class OnboardingErrorView extends OnboardingPromptBaseView {
  @Inject OnboardingErrorScreen.Presenter presenter;

  public OnboardingErrorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injected here so that onFinishInflate can hand this view to the presenter.
    Components.component(context, OnboardingErrorScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    // The base class finds the child views first; the presenter's onLoad sets them.
    super.onFinishInflate();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }
}
