/*
 * Postal-code field for card entry that switches between a digit keyboard and an uppercase text
 * keyboard. The starting keyboard comes from the country's address configuration. The toggle glyph
 * records which keyboard to offer next, and toggleKeyboard reads it. The constructor picks the US
 * default, so the glyph is set before any toggle.
 */
package com.squareup.register.widgets.card;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import com.squareup.CountryCode;
import com.squareup.address.AddressConfigurations;
import com.squareup.glyph.GlyphTypeface;

/**
 * Provides alphanumeric keyboards for countries with alphanumeric postal codes.
 *
 * Forces uppercase letters for the alphanumeric postal keyboard.
 * Toggles between alphanumeric and numeric keyboards.
 */
public class PostalEditText extends CardEditorEditText {
  /**
   * Digits plus a hyphen, enough for a form like 12345-6789 on the numeric keyboard.
   */
  private static final String ALLOWED_US_CHARS = "0123456789-";
  /**
   * Glyph for the keyboard a toggle would switch to: KEYBOARD_ALPHA while numeric is showing,
   * KEYBOARD_NUMBERS while alphanumeric is showing.
   */
  private GlyphTypeface.Glyph toggleKeyboardGlyph;

  public PostalEditText(Context context, AttributeSet attrs) {
    super(context, attrs);

    setSingleLine(true);
    setEllipsize(TextUtils.TruncateAt.END);
    setImeOptions(EditorInfo.IME_ACTION_SEND | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    // AllCaps uppercases typed letters, and LengthFilter stops input at 10 characters, so
    // 12345-6789 fits exactly.
    setFilters(new InputFilter[] { new InputFilter.AllCaps(), new InputFilter.LengthFilter(10) });
    showDefaultKeyboardForCountry(CountryCode.US);
  }

  public void showHintForCountry(CountryCode country) {
    setHint(AddressConfigurations.getAddressConfiguration(country).getPostalCardHintId());
  }

  public void showDefaultKeyboardForCountry(CountryCode country) {
    boolean alphanumericPostal = AddressConfigurations.getAddressConfiguration(country)
        .getPrefersAlphanumericKeyboardForPostal();
    showKeyboard(alphanumericPostal);
  }

  public void toggleKeyboard() {
    // An ALPHA glyph means the numeric keyboard is showing, so this switches to alpha; any other
    // glyph switches back to numeric.
    showKeyboard(toggleKeyboardGlyph == GlyphTypeface.Glyph.KEYBOARD_ALPHA);
  }

  private void showKeyboard(boolean alpha) {
    if (alpha) {
      setPostalAlphaKeyboard();
    } else {
      setPostalNumberKeyboard();
    }
  }

  public GlyphTypeface.Glyph getToggleKeyboardGlyph() {
    return toggleKeyboardGlyph;
  }

  private void setPostalNumberKeyboard() {
    toggleKeyboardGlyph = GlyphTypeface.Glyph.KEYBOARD_ALPHA;
    setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    setKeyListener(DigitsKeyListener.getInstance(ALLOWED_US_CHARS));
    // Puts the cursor after the last character once the input type and key listener have changed.
    setSelection(length());
  }

  private void setPostalAlphaKeyboard() {
    toggleKeyboardGlyph = GlyphTypeface.Glyph.KEYBOARD_NUMBERS;
    setInputType(
        InputType.TYPE_CLASS_TEXT
            | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
  }
}
