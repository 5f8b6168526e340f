/*
 * Confirmation view for the swipe-chip-cards opt-in card. Its constructor injects the presenter
 * from the screen's component found in the Context. Attaching sets up the confirm action, the
 * warning message and the support link, then registers the view with the presenter. Detaching
 * unregisters it.
 */
package com.squareup.ui.settings.swipechipcards.optin;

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

public class SwipeChipCardsSettingsEnableView extends DetailConfirmationView
    implements HasSpot, HasActionBar {
  @Inject SwipeChipCardsSettingsEnableScreen.Presenter presenter;

  public SwipeChipCardsSettingsEnableView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor because onAttachedToWindow already uses presenter. The
    // Context must therefore carry the screen's Component.
    Components.component(context, SwipeChipCardsSettingsEnableScreen.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Confirming runs enableSwipeChipCards, which enables the setting and closes this card.
    setOnConfirmListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.enableSwipeChipCards();
      }
    });

    // The liability warning is set with section breaks, spaced by the message_new_line_spacing
    // dimension.
    setMessage(Fonts.addSectionBreaks(getResources(),
        R.string.swipe_chip_cards_popup_liability_warning_text,
        com.squareup.common.bootstrap.R.dimen.message_new_line_spacing));

    // The "support_center" placeholder in the pattern string becomes the clickable support-center
    // text, which links to the swipe_chip_cards_url resource.
    setHelperText(new LinkSpan.Builder(getContext())
        .pattern(R.string.swipe_chip_cards_popup_for_more_information,
            "support_center")
        .url(com.squareup.cardreader.ui.R.string.swipe_chip_cards_url)
        .clickableText(com.squareup.cardreader.ui.R.string.support_center)
        .asCharSequence());

    // Registered only after the listener and texts are set, so the presenter gets a fully prepared
    // view.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before the superclass detaches, so the presenter lets it go while it is
    // still attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }

  /**
   * Hands back the bar that DetailConfirmationView already holds, to meet HasActionBar.
   */
  @Override public MarinActionBar getActionBar() {
    return super.getActionBar();
  }
}
