package com.squareup.cardreader.ui.api;

import android.view.View;

/** A button of a reader warning screen: its text and what a tap does. */
public final class ButtonDescriptor {
  public final int textId;
  /** When set, shown instead of {@link #textId}. */
  public final CharSequence localizedText;
  public final boolean enabled;
  public final View.OnClickListener callback;

  public ButtonDescriptor(int textId, View.OnClickListener callback) {
    this(textId, null, true, callback);
  }

  public ButtonDescriptor(int textId, CharSequence localizedText, boolean enabled,
      View.OnClickListener callback) {
    this.textId = textId;
    this.localizedText = localizedText;
    this.enabled = enabled;
    this.callback = callback;
  }

  /** A button that shows {@code localizedText} and can't be tapped. */
  public static ButtonDescriptor forDisabledButton(CharSequence localizedText) {
    return new ButtonDescriptor(0, localizedText, false, null);
  }
}
