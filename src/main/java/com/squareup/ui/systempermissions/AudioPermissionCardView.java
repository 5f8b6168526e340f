/*
 * Card view that shows the microphone-permission prompt: a microphone glyph, an explanation that
 * includes the app name, and a button that asks the presenter to request microphone access. The
 * constructor injects the presenter from the AudioPermissionCardScreen component found in the
 * context. Attaching to the window hands the view to the presenter, and detaching takes it back.
 * setupLayout must run before setButtonText, because only setupLayout looks up the button.
 */
package com.squareup.ui.systempermissions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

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
import com.squareup.widgets.PairLayout;

import javax.inject.Inject;

public class AudioPermissionCardView extends PairLayout implements HasActionBar {

  @Inject AudioPermissionCardScreen.Presenter presenter;
  @Inject AppNameFormatter appNameFormatter;

  private MarketButton permissionButton;
  private ActionBarView actionBarView;

  public AudioPermissionCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    AudioPermissionCardScreen.Component component =
        Components.component(context, AudioPermissionCardScreen.Component.class);
    // Injection happens in the constructor, so presenter and appNameFormatter are already set when
    // onAttachedToWindow uses the presenter.
    component.inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Looked up before takeView, so getActionBar already returns the action bar by the time the
    // presenter holds the view.
    actionBarView = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public MarinActionBar getActionBar() {
    return actionBarView.getPresenter();
  }

  void setupLayout(int buttonTextResId) {
    ((SquareGlyphView) Views.findById(this, com.squareup.cardreader.ui.R.id.permission_glyph))
        .setGlyph(GlyphTypeface.Glyph.CIRCLE_MICROPHONE);

    permissionButton = Views.findById(this, com.squareup.cardreader.ui.R.id.permission_enable);
    setButtonText(buttonTextResId);
    // The debounced listener keeps rapid repeated taps from sending several microphone permission
    // requests.
    permissionButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.askForMicPermission();
      }
    });

    MessageView explanation =
        Views.findById(this, com.squareup.cardreader.ui.R.id.permission_explanation);
    // The body text is formatted with the app name rather than read as a plain resource.
    explanation.setText(appNameFormatter.getStringWithAppName(
        R.string.system_permission_mic_body));
  }

  void setButtonText(int buttonTextResId) {
    permissionButton.setText(buttonTextResId);
  }
}
