/*
 * Renders the activation-retry prompt: a warning glyph, a title, a start-aligned message
 * containing a help link, and Try again and Later buttons whose debounced taps go to
 * ActivationRetryScreen.Presenter. Besides itself, the view owns a progress-and-failure view and a
 * confirmation popup. It attaches these to the presenter's two sub-presenters and detaches all
 * three in reverse order.
 */
package com.squareup.ui.onboarding;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.squareup.caller.ProgressAndFailurePresenter;
import com.squareup.caller.ProgressAndFailureView;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.flowlegacy.ConfirmationPopup;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.phrase.Phrase;
import com.squareup.text.Spannables;

import javax.inject.Inject;

public class ActivationRetryView extends OnboardingPromptBaseView {
  @Inject ActivationRetryScreen.Presenter presenter;
  private final ProgressAndFailurePresenter.View serverCallView;
  private final ConfirmationPopup confirmLaterPopup;

  public ActivationRetryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, ActivationRetryScreen.Component.class).inject(this);
    // Created once here so that the same instances are passed to takeView and later to dropView.
    serverCallView = new ProgressAndFailureView(context);
    confirmLaterPopup = new ConfirmationPopup(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    setTitleText(com.squareup.onboardingv1legacy.impl.R.string.onboarding_retry_title);

    Resources resources = getResources();

    // The whole explanation string is wrapped in a URLSpan pointing at the help URL string, which
    // turns the explanation into a link.
    Spannable explanation = Spannables.span(
        resources.getString(
            com.squareup.onboardingv1legacy.impl.R.string.activation_declined_explanation_contact_support),
        new URLSpan(resources.getString(com.squareup.onboardingv1legacy.impl.R.string.help_url)));

    // Phrase inserts the spanned explanation at the
    // activation_declined_explanation_contact_support key of the message, and the link span is
    // kept.
    setMessageText(
        Phrase.from(getContext(), com.squareup.onboardingv1legacy.impl.R.string.onboarding_retry_message)
            .put("activation_declined_explanation_contact_support", explanation)
            .format());

    // Applied after setMessageText and acts on the base view's messageView.
    messageView.setGravity(Gravity.START);

    setTopButton(com.squareup.cardreader.ui.R.string.try_again);
    setBottomButton(com.squareup.common.strings.R.string.later);
    setGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING, 0);

    setTopButtonOnClicked(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onRestartTapped();
      }
    });

    setBottomButtonOnClicked(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onLaterTapped();
      }
    });

    // The screen presenter is bound before the sub-presenters; onDetachedFromWindow reverses this
    // order.
    presenter.takeView(this);
    presenter.progressPresenter.takeView(serverCallView);
    presenter.confirmLaterPopupPresenter.takeView(confirmLaterPopup);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.confirmLaterPopupPresenter.dropView(confirmLaterPopup);
    presenter.progressPresenter.dropView(serverCallView);
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }
}
