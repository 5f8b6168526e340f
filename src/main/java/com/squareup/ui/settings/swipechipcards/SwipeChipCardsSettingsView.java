/*
 * Android view for the swipe-chip-cards setting, made of a toggle row and a hint with a
 * support-center link. Injection happens in the constructor through the screen's subcomponent. On
 * attach, the view wires the toggle to the presenter and then hands itself over with takeView, and
 * on detach it releases itself with dropView. The presenter drives the switch back through
 * setSwipeChipCardsEnabled.
 */
package com.squareup.ui.settings.swipechipcards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.noho.NohoActionBar;
import com.squareup.ui.HasNohoActionBar;
import com.squareup.ui.LinkSpan;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.list.ToggleButtonRow;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class SwipeChipCardsSettingsView extends LinearLayout implements HandlesBack,
    HasNohoActionBar {

  @Inject SwipeChipCardsSettingsScreen.Presenter presenter;
  private ToggleButtonRow swipeChipCardsEnabledSwitch;

  public SwipeChipCardsSettingsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The presenter field is filled here, before any attach callback can use it.
    Components.component(context, SwipeChipCardsSettingsScreen.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // The switch is looked up only on attach, so it stays null until then, and
    // setSwipeChipCardsEnabled must not run earlier.
    swipeChipCardsEnabledSwitch =
        Views.findById(this, com.squareup.settingsapplet.R.id.enable_swipe_chip_cards);
    swipeChipCardsEnabledSwitch.setOnCheckedChangeListener((button, b) -> presenter.onEnabledToggled(this, b));

    MessageView messageView =
        Views.findById(this, com.squareup.settingsapplet.R.id.emv_liability_hint);
    // The hint pattern's "support_center" key is replaced by clickable support-center text that
    // opens the configured URL.
    messageView.setText(
        new LinkSpan.Builder(getContext())
            .pattern(com.squareup.settingsapplet.R.string.swipe_chip_cards_enable_hint, "support_center")
            .url(com.squareup.cardreader.ui.R.string.swipe_chip_cards_url)
            .clickableText(com.squareup.cardreader.ui.R.string.support_center)
            .asCharSequence());

    // Called last, so the switch and its listener are ready before the presenter starts working
    // with the view.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped from the presenter before the superclass detaches it.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void setSwipeChipCardsEnabled(boolean swipeChipCardsEnabled, boolean animate) {
    swipeChipCardsEnabledSwitch.setChecked(swipeChipCardsEnabled, animate);
  }

  @Override public boolean onBackPressed() {
    presenter.onBackPressed();
    // Returns true, so back is always treated as handled after the presenter acts.
    return true;
  }

  @Override public NohoActionBar getActionBar() {
    return NohoActionBar.findIn(this);
  }
}
