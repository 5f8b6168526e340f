package com.squareup.marin.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.squareup.marketcolormigration.R;
import com.squareup.noho.ContextExtensions;
import com.squareup.util.Styles;

/**
 * A Noho styled check box whose colors come from the style referenced by the
 * <code>nohoCheckColors</code> theme attribute.
 */
public class MarinCheckBox extends MarinSquareCompoundButton {

  public MarinCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Builds a theme from the style that nohoCheckColors points to, so the selector's colors
    // resolve from that style rather than the view's own theme.
    Resources.Theme checkColorsTheme =
        Styles.getStyleResAsTheme(context, R.attr.nohoCheckColors);

    // Replaces any background from attrs or style.
    setBackground(ContextExtensions.getCustomDrawable(
        context.getResources(),
        context.getClassLoader(),
        R.drawable.noho_check_vector_selector,
        checkColorsTheme));
  }
}
