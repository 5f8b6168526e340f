/*
 * Radio-style compound button whose background is a vector selector drawable themed with the radio
 * colors from the nohoRadioColors attribute.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.squareup.marketcolormigration.R;
import com.squareup.noho.ContextExtensions;
import com.squareup.util.Styles;

public class MarinRadioButton extends MarinSquareCompoundButton {
  public MarinRadioButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    // This runs after the superclass constructor, so this background replaces any background set
    // earlier.
    final Resources.Theme radioColors = Styles.getStyleResAsTheme(context, R.attr.nohoRadioColors);
    setBackground(ContextExtensions.getCustomDrawable(context.getResources(), context.getClassLoader(),
        R.drawable.noho_radio_vector_selector, radioColors));
  }
}
