/*
 * Onboarding prompt view for the activate-via-web screen. The constructor injects its presenter
 * from the screen's component. onFinishInflate wires the top button to continue and the bottom
 * button to later. It then attaches this view to the presenter and attaches the progress and
 * failure view to the URL helper. onDetachedFromWindow detaches both, in reverse order.
 */
package com.squareup.ui.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.caller.ProgressAndFailurePresenter;
import com.squareup.caller.ProgressAndFailureView;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;

import javax.inject.Inject;

public class ActivateViaWebView extends OnboardingPromptBaseView {

  @Inject ActivateViaWebScreen.Presenter presenter;

  private final ProgressAndFailurePresenter.View serverCallView;

  public ActivateViaWebView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Injection has to happen here, before onFinishInflate dereferences presenter.
    Components.component(context, ActivateViaWebScreen.Component.class).inject(this);

    serverCallView = new ProgressAndFailureView(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    setTopButton(com.squareup.common.strings.R.string.continue_label);
    setGlyph(GlyphTypeface.Glyph.CIRCLE_CHECKLIST, 0);

    setBottomButton(com.squareup.common.strings.R.string.later);
    setBottomButtonOnClicked(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onActivateViaWebLater();
      }
    });

    setTopButtonOnClicked(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onActivateViaWebContinued();
      }
    });

    // Mortar's takeView runs the presenter's onLoad, which calls the configure methods on this
    // view. Because the buttons are set first, configureRegisterWorld can then override the bottom
    // button.
    presenter.takeView(this);
    presenter.urlHelper.takeView(serverCallView);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.urlHelper.dropView(serverCallView);
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Used for merchants not eligible for card processing; hides the bottom button.
   */
  protected void configureRegisterWorld(CharSequence message) {
    setTitleText(com.squareup.onboardingv1legacy.impl.R.string.onboarding_finalize_account_setup);
    setMessageText(message);
    // This runs after onFinishInflate has set the "later" label, so passing -1 here takes effect
    // last.
    setBottomButton(-1);
  }

  protected void configurePayment(CharSequence message) {
    setTitleText(com.squareup.onboardingv1legacy.impl.R.string.onboarding_activate_on_web);
    setMessageText(message);
  }
}
