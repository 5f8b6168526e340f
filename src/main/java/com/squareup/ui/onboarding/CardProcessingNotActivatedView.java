/*
 * Scroll view for the card-processing-not-activated screen. It injects itself through the screen
 * component and fills the instructional text with a message whose support_center placeholder
 * becomes a clickable link to the onboarding help URL. It then attaches to the presenter and
 * detaches again when removed from the window.
 */
package com.squareup.ui.onboarding;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.checkout.R;
import com.squareup.dagger.Components;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.LinkSpan;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.ResponsiveScrollView;

import javax.inject.Inject;

public class CardProcessingNotActivatedView extends ResponsiveScrollView {

  @Inject AccountStatusSettings settings;
  @Inject CardProcessingNotActivatedScreen.Presenter presenter;

  public CardProcessingNotActivatedView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Runs before onFinishInflate, which needs the presenter set for takeView.
    Components.component(context, CardProcessingNotActivatedScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    MessageView message =
        Views.findById(this, com.squareup.onboarding.impl.R.id.instructional_text);
    // Three different R classes are used: the message pattern comes from the onboarding impl
    // resources, the URL from onboarding resources, and the link text from checkout resources.
    message.setText(new LinkSpan.Builder(getContext())
        .pattern(com.squareup.onboarding.impl.R.string.card_processing_not_activated_text,
            "support_center")
        .url(getResources().getString(com.squareup.onboarding.R.string.onboarding_help_url))
        .clickableText(R.string.support_center)
        .asCharSequence());

    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }
}
