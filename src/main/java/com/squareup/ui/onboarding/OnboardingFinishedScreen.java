/*
 * Shows the screen that ends onboarding successfully. The screen key is one shared instance that
 * reports ACTIVATION_END as its analytics name and names its layout. When the view loads, its
 * Presenter fills in a fixed heading, subheading, get-started button and check glyph. Clicking the
 * top button calls runner.onOnboardingFinished. Unlike the error screen, it reads no model state,
 * so it can load in any state.
 */
package com.squareup.ui.onboarding;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.ui.WithComponent;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.ViewPresenter;

@WithComponent(OnboardingFinishedScreen.Component.class) public class OnboardingFinishedScreen extends InLoggedInOnboardingScope implements LayoutScreen {
  public static final OnboardingFinishedScreen INSTANCE = new OnboardingFinishedScreen();

  private OnboardingFinishedScreen() {
  }

  /**
   * Static fields start in source order, so INSTANCE is already set here; moving this above
   * INSTANCE would hand null to forSingleton.
   */
  public static final Parcelable.Creator<OnboardingFinishedScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * Names this screen in analytics as the end of activation.
   */
  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ACTIVATION_END;
  }

  @Override public int screenLayout() {
    return R.layout.onboarding_finished_view;
  }

  public static class Presenter extends ViewPresenter<OnboardingFinishedView> {

    public final OnboardingActivityRunner runner;

    @Inject public Presenter(OnboardingActivityRunner runner) {
      this.runner = runner;
    }

    /**
     * Every load sets the same text and handler, so repeated loads give an identical view.
     */
    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      final OnboardingFinishedView view = getView();
      view.setTitleText(R.string.onboarding_finished_heading);
      view.setMessageText(R.string.onboarding_finished_subheading);
      view.setTopButton(com.squareup.cardreader.ui.R.string.get_started);
      view.setBottomButton(-1);
      view.setGlyph(GlyphTypeface.Glyph.CIRCLE_CHECK, 0);
      // The debounced listener handles rapid repeat taps through doClick, so a double tap should
      // not finish onboarding twice.
      view.setTopButtonOnClicked(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          runner.onOnboardingFinished();
        }
      });
    }
  }

  @Subcomponent public interface Component {
    void inject(OnboardingFinishedView view);
  }
}
