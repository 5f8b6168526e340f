package com.squareup.ui.onboarding;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;

import javax.inject.Inject;

/**
 * The prompt view of {@link OnboardingFinishedScreen}: the end of onboarding; the presenter fills in the texts and the button that leaves it.
 */
public class OnboardingFinishedView extends OnboardingPromptBaseView {
  @Inject OnboardingFinishedScreen.Presenter presenter;

  public OnboardingFinishedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injected here so that onFinishInflate can hand this view to the presenter.
    Components.component(context, OnboardingFinishedScreen.Component.class).inject(this);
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
