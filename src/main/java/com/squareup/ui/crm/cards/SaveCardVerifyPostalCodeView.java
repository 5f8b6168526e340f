/*
 * Android view for the save-card postal code verification step. After inflation it binds its child
 * widgets and wires the keyboard switch. It gives the presenter setters for text and enabled
 * state, and exposes the postal code text and agree clicks as Observables. The presenter is
 * injected in the constructor, takes the view on attach and drops it on detach, so the setters and
 * streams only work between onFinishInflate and detach.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.CountryCode;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marketfont.MarketButton;
import com.squareup.register.widgets.card.PostalEditText;
import com.squareup.ui.crm.R;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.MessageView;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class SaveCardVerifyPostalCodeView extends FrameLayout {
  @Inject SaveCardVerifyPostalCodeScreen.Presenter presenter;

  private Observable<Unit> onAgreeClicked;

  private TextView titleView;
  private MessageView messageView;
  private PostalEditText postalCodeView;
  private SquareGlyphView postalKeyboardSwitch;
  private MarketButton agreeButton;
  private MessageView helpTextView;
  private SquareGlyphView upButton;

  public SaveCardVerifyPostalCodeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection must happen here, before onAttachedToWindow hands this view to the presenter; the
    // context must carry a SaveCardVerifyPostalCodeScreen.Component for the lookup to succeed.
    Components.component(context, SaveCardVerifyPostalCodeScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
    // Built once after binding, so every subscriber of onAgreeClicked() shares the same debounced
    // click stream of agreeButton; before onFinishInflate the field is still null.
    onAgreeClicked = Rx2Views.debouncedOnClicked(agreeButton);

    // After each toggle the switch glyph is read again from the edit text, which keeps the icon
    // and the keyboard mode in step.
    postalKeyboardSwitch.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        togglePostalKeyboardSwitch();
      }
    });
  }

  /**
   * Chooses the country's default keyboard first and only then reads the toggle glyph, so the icon
   * matches the keyboard just chosen; reading the glyph first would show the previous mode's icon.
   */
  public void setCountryCode(CountryCode countryCode) {
    postalCodeView.showDefaultKeyboardForCountry(countryCode);
    postalKeyboardSwitch.setGlyph(postalCodeView.getToggleKeyboardGlyph());
  }

  private void togglePostalKeyboardSwitch() {
    postalCodeView.toggleKeyboard();
    postalKeyboardSwitch.setGlyph(postalCodeView.getToggleKeyboardGlyph());
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Done after the views are bound in onFinishInflate, so the presenter can call the setters as
    // soon as it takes the view.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter lets go of the view before the framework finishes detaching it.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  public void setUpButton(GlyphTypeface.Glyph upGlyph, View.OnClickListener onClickListener) {
    upButton.setGlyph(upGlyph);
    upButton.setOnClickListener(onClickListener);
  }

  public void setTitleText(CharSequence text) {
    titleView.setText(text);
  }

  public void setMessageText(CharSequence text) {
    messageView.setText(text);
  }

  public void setHintText(CharSequence text) {
    postalCodeView.setHint(text);
  }

  public void setHelpText(CharSequence text) {
    helpTextView.setText(text);
  }

  public void setAgreeButtonText(CharSequence text) {
    agreeButton.setText(text);
  }

  /**
   * Returns the postal code field's text as a debounced stream built by Rx2Views; the presenter
   * decides what to do with each value.
   */
  Observable<String> postalCode() {
    return Rx2Views.getDebouncedShortText(postalCodeView);
  }

  Observable<Unit> onAgreeClicked() {
    return onAgreeClicked;
  }

  public void showPostalCode(String postalCode) {
    postalCodeView.setText(postalCode);
  }

  public void setAgreeEnabled(boolean enabled) {
    agreeButton.setEnabled(enabled);
  }

  public void hideSoftKeyboard() {
    Views.hideSoftKeyboard(this);
  }

  /**
   * Looks up each child by id. The layout must contain all seven ids, because the setters use
   * these fields without null checks.
   */
  private void bindViews() {
    titleView = Views.findById(this, R.id.crm_cardonfile_postalcode_title);
    messageView = Views.findById(this, R.id.crm_cardonfile_postalcode_message);
    postalCodeView = Views.findById(this, R.id.crm_cardonfile_postalcode);
    postalKeyboardSwitch = Views.findById(this, R.id.crm_cardonfile_postal_keyboard_switch);
    agreeButton = Views.findById(this, R.id.crm_cardonfile_authorize_add_button);
    helpTextView = Views.findById(this, R.id.crm_cardonfile_postal_disclaimer);
    upButton = Views.findById(this, R.id.up_button_glyph);
  }
}
