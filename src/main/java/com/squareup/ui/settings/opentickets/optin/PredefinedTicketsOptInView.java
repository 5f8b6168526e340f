/*
 * Shows the predefined tickets opt-in card as a DetailConfirmationView whose confirm button
 * forwards to the presenter. The presenter is injected in the constructor. Attaching sets the
 * listener, the message and the linked helper text, then hands the view to the presenter, and
 * detaching drops it. getSpot places the card BELOW, and the action bar comes from the superclass.
 */
package com.squareup.ui.settings.opentickets.optin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.DetailConfirmationView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.settingsapplet.R;
import com.squareup.text.Fonts;
import com.squareup.ui.HasActionBar;
import com.squareup.ui.LinkSpan;

import javax.inject.Inject;

public class PredefinedTicketsOptInView extends DetailConfirmationView implements
    HasSpot, HasActionBar {

  @Inject PredefinedTicketsOptInScreen.Presenter presenter;

  public PredefinedTicketsOptInView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Injection happens in the constructor, so presenter is set before onAttachedToWindow uses it.
    Components.component(context, PredefinedTicketsOptInScreen.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Debounced so one confirmation tap does not reach onOptInClicked more than once.
    setOnConfirmListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onOptInClicked();
      }
    });

    // The message resource is split into sections, using the message_new_line_spacing dimension as
    // the gap.
    setMessage(
        Fonts.addSectionBreaks(getResources(),
                R.string.predefined_tickets_opt_in_message,
                com.squareup.common.bootstrap.R.dimen.message_new_line_spacing));

    // The "support_center" placeholder in the hint becomes clickable support center text that
    // links to the open tickets URL.
    setHelperText(
        new LinkSpan.Builder(getContext())
            .pattern(R.string.predefined_tickets_opt_in_hint,
                "support_center")
            .url(R.string.open_tickets_url)
            .clickableText(com.squareup.checkout.R.string.support_center)
            .asCharSequence());

    // Called last, so the presenter gets the view with its listener and texts already set.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Drops the view before the superclass detaches it, the reverse of onAttachedToWindow.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }

  @Override public MarinActionBar getActionBar() {
    return super.getActionBar();
  }
}
