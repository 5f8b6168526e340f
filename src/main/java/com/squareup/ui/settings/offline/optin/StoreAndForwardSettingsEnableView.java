/*
 * Confirmation view for the offline-payments opt-in card. The constructor injects its presenter
 * through the screen's subcomponent, looked up from the context. On attach it connects the confirm
 * button to enableOfflinePayments and sets helper text containing a support-center link, then
 * hands itself to the presenter. On detach it gives itself up again before the superclass runs.
 */
package com.squareup.ui.settings.offline.optin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.cardreader.ui.R;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.DetailConfirmationView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.text.Fonts;
import com.squareup.ui.HasActionBar;
import com.squareup.ui.LinkSpan;

import javax.inject.Inject;

public class StoreAndForwardSettingsEnableView extends DetailConfirmationView implements
    HasSpot, HasActionBar {
  @Inject StoreAndForwardSettingsEnableScreen.Presenter presenter;

  public StoreAndForwardSettingsEnableView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor so the presenter is set before onAttachedToWindow uses it.
    Components.component(context, StoreAndForwardSettingsEnableScreen.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    setOnConfirmListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.enableOfflinePayments();
      }
    });

    // The string contains a "support_center" placeholder that is turned into clickable
    // support-center text linking to the offline mode URL.
    setHelperText(new LinkSpan.Builder(getContext())
        .pattern(com.squareup.settingsapplet.R.string.offline_mode_for_more_information, "support_center")
        .url(com.squareup.billhistoryui.R.string.offline_mode_url)
        .clickableText(R.string.support_center)
        .asCharSequence());

    // takeView comes last, after the listener and helper text are in place, so presenter code that
    // touches the view sees a fully set-up view.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter lets go of the view before the superclass finishes detaching it.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * descriptionText is a string resource id. Fonts.addSectionBreaks spaces its section breaks
   * using the message_new_line_spacing dimension.
   */
  void setDescription(int descriptionText) {
    setMessage(Fonts.addSectionBreaks(getResources(), descriptionText,
        com.squareup.common.bootstrap.R.dimen.message_new_line_spacing));
  }

  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }

  @Override public MarinActionBar getActionBar() {
    return ActionBarView.findIn(this);
  }
}
