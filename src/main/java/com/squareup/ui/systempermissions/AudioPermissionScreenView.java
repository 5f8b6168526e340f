/*
 * Settings-screen view for the microphone-permission prompt, with the same content as the card
 * variant: a microphone glyph, an explanation containing the app name, and a button that asks the
 * presenter to request microphone access. The constructor gets the presenter and formatter from
 * AudioPermissionScreen's component. Attach and detach hand the view to and from that presenter.
 */
package com.squareup.ui.systempermissions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketButton;
import com.squareup.ui.HasActionBar;
import com.squareup.util.AppNameFormatter;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

import javax.inject.Inject;

public class AudioPermissionScreenView extends LinearLayout implements HasActionBar {

  @Inject AudioPermissionScreen.Presenter presenter;
  @Inject AppNameFormatter appNameFormatter;

  private MarketButton permissionButton;
  private ActionBarView actionBarView;

  public AudioPermissionScreenView(Context context, AttributeSet attrs) {
    super(context, attrs);
    AudioPermissionScreen.Component component =
        Components.component(context, AudioPermissionScreen.Component.class);
    component.inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    actionBarView = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    // The button is found on attach, before takeView, so setButtonText works as soon as the
    // presenter holds the view, even before setupLayout runs.
    permissionButton = Views.findById(this, com.squareup.cardreader.ui.R.id.permission_enable);
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // dropView runs before super, so the presenter releases the view while the view is still
    // attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public MarinActionBar getActionBar() {
    return actionBarView.getPresenter();
  }

  void setupLayout(int buttonTextResId) {
    ((SquareGlyphView) Views.findById(this, com.squareup.cardreader.ui.R.id.permission_glyph))
        .setGlyph(GlyphTypeface.Glyph.CIRCLE_MICROPHONE);

    setButtonText(buttonTextResId);
    permissionButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.askForMicPermission();
      }
    });

    MessageView explanation =
        Views.findById(this, com.squareup.cardreader.ui.R.id.permission_explanation);
    // The explanation is formatted with the app name, as in the card variant.
    explanation.setText(appNameFormatter.getStringWithAppName(
        R.string.system_permission_mic_body));
  }

  void setButtonText(int buttonTextResId) {
    permissionButton.setText(buttonTextResId);
  }
}
