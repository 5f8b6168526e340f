/*
 * Shows the onboarding failure screen for the activation error state stored in the shared
 * OnboardingModel. The screen key is one shared instance that names its layout and component. When
 * the view loads, its Presenter reads the state from the model and sets the title, message, glyph,
 * button labels and click handlers. The state must be set on the model before the view loads:
 * onLoad throws when it is null or is not one of the three states it handles.
 */
package com.squareup.ui.onboarding;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.View;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.phrase.Phrase;
import com.squareup.server.activation.ActivationStatus;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Spannables;
import com.squareup.ui.WithComponent;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.ViewPresenter;

@WithComponent(OnboardingErrorScreen.Component.class) public class OnboardingErrorScreen extends InLoggedInOnboardingScope
    implements LayoutScreen {
  /**
   * The private constructor keeps this the only instance, and CREATOR is built from it, so
   * INSTANCE must be declared first for CREATOR to receive a non-null value.
   */
  public static final OnboardingErrorScreen INSTANCE = new OnboardingErrorScreen();
  public static final Parcelable.Creator<OnboardingErrorScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private OnboardingErrorScreen() {
  }

  @Override public int screenLayout() {
    return R.layout.onboarding_error_view;
  }

  public static class Presenter extends ViewPresenter<OnboardingErrorView> {
    private final OnboardingModel model;
    /**
     * Not final because it is only known in onLoad, where it is read from the model and used by
     * the switch.
     */
    private ActivationStatus.State state;
    private final AccountStatusSettings settingsProvider;
    private final OnboardingActivityRunner runner;
    private final Res res;
    private final BrowserLauncher browserLauncher;

    @Inject public Presenter(OnboardingModel model, AccountStatusSettings settingsProvider,
        OnboardingActivityRunner runner, Res res, BrowserLauncher browserLauncher) {
      this.model = model;
      this.settingsProvider = settingsProvider;
      this.runner = runner;
      this.res = res;
      this.browserLauncher = browserLauncher;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      // The state is read again on every load, so a view that reloads shows the model's current
      // error state.
      state = model.getActivationErrorState();
      // Without a state no title or buttons could be chosen, so a missing state is reported at
      // once instead of leaving a blank screen.
      if (state == null) {
        throw new IllegalStateException("OnboardingErrorScreen has no activation state");
      }

      // Title, message and buttons depend on the activation error state.
      final OnboardingPromptBaseView view = getView();
      final CharSequence message;
      // Default top-button action for every state; QUIZ_TIMED_OUT replaces it below, and the other
      // two states keep it.
      view.setTopButtonOnClicked(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          runner.onOnboardingError();
        }
      });

      switch (state) {
        case UNDERWRITING_ERROR:
          view.setTitleText(R.string.underwriting_error_title);
          view.setMessageText(R.string.underwriting_error_explanation);
          view.setTopButton(com.squareup.common.strings.R.string.done);
          view.setBottomButton(-1);
          view.setGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING, 0);
          break;

        // This is the only state with two handlers: the top button opens the help center and the
        // bottom button ends the flow through the runner.
        case QUIZ_TIMED_OUT:
          view.setTitleText(R.string.onboarding_quiz_timeout_title);
          view.setMessageText(R.string.onboarding_quiz_timeout_explanation);
          view.setTopButton(R.string.contact_support_reapply);
          view.setBottomButton(com.squareup.common.strings.R.string.later);
          view.setGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING, 0);
          view.setTopButtonOnClicked(new DebouncedOnClickListener() {
            @Override public void doClick(View v) {
              // The URL is read when the button is clicked, not when the view loads, so it
              // reflects the support settings at click time.
              final String helpCenterUrl =
                  settingsProvider.getSupportSettings().getHelpCenterUrl();
              browserLauncher.launchBrowser(helpCenterUrl);
            }
          });
          view.setBottomButtonOnClicked(new DebouncedOnClickListener() {
            @Override public void doClick(View v) {
              runner.onOnboardingError();
            }
          });
          break;

        case DECLINED:
          // Builds the contact-support phrase as a link to help_url, then puts it into the
          // declined explanation through Phrase, so the string resource must contain that key.
          final Spannable contactSupport = Spannables.span(
              res.getString(R.string.activation_declined_explanation_contact_support),
              new URLSpan(res.getString(R.string.help_url)));
          message = Phrase.from(getView().getContext(), R.string.activation_declined_explanation)
              .put("activation_declined_explanation_contact_support", contactSupport)
              .format();
          view.setTitleText(R.string.activation_declined_title);
          view.setMessageText(message);
          view.setTopButton(com.squareup.common.strings.R.string.continue_label);
          view.setBottomButton(-1);
          view.setGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING, 0);
          break;

        // Any state other than the three above, such as one added later, throws, naming the state.
        default:
          throw new IllegalStateException("Unknown activation state: " + state.name());
      }
    }
  }

  /**
   * Injects the view, whose presenter field is set through this component.
   */
  @Subcomponent public interface Component {
    void inject(OnboardingErrorView view);
  }
}
