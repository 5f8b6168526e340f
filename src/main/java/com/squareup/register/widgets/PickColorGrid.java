/*
 * Builds a grid of tappable color swatches and tracks one selected hex string. addColor creates a
 * PickColorView for each color, tints a copy of the optional shared background, and stores the hex
 * under the hex_color tag. A click checks the tapped swatch, unchecks the others and reports its
 * tag. setSelectedColor instead checks every swatch whose tag equals the given hex. Both paths
 * notify the registered listener.
 */
package com.squareup.register.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.squareup.util.Colors;
import com.squareup.util.Objects;
import com.squareup.widgets.pos.R;

public class PickColorGrid extends RectangularGridLayout implements View.OnClickListener {
  /**
   * Hex string of the current choice. It comes from a swatch tag on click, or unchanged from
   * setSelectedColor, so it may match no swatch.
   */
  private String selectedColor;
  /**
   * Template drawable for swatches; when null, swatches get a flat background color. Only swatches
   * added after it is set use it.
   */
  private Drawable colorViewBackground = null;

  public interface OnColorChangeListener {
    void onColorChanged(String colorHex);
  }

  private OnColorChangeListener listener;

  public PickColorGrid(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void onClick(View view) {
    if (view instanceof Checkable) {
      final Checkable checkable = (Checkable) view;
      // Tapping the swatch that is already checked returns here, so the listener is not called
      // again.
      if (checkable.isChecked()) {
        return;
      }
      checkable.setChecked(true);
    }
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View childView = getChildAt(i);
      if (childView != view && childView instanceof Checkable) {
        Checkable checkable = (Checkable) childView;
        if (checkable.isChecked()) {
          checkable.setChecked(false);
        }
      }
    }
    // Read after the loop, so the listener sees the grid already in its new checked state.
    selectedColor = (String) view.getTag(R.id.hex_color);
    if (listener != null) {
      listener.onColorChanged(selectedColor);
    }
  }

  public void setSelectedColor(String colorHex) {
    selectedColor = colorHex;
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View childView = getChildAt(i);
      if (childView instanceof Checkable) {
        Object viewColor = childView.getTag(R.id.hex_color);
        final Checkable checkable = (Checkable) childView;
        // Compares each stored tag with the given hex string, so a hex that no swatch carries
        // leaves every swatch unchecked.
        checkable.setChecked(Objects.equal(viewColor, selectedColor));
      }
    }
    // Notifies even when the color is unchanged, unlike a repeated tap in onClick.
    if (listener != null) {
      listener.onColorChanged(selectedColor);
    }
  }

  public String getSelectedColor() {
    return selectedColor;
  }

  public void setColorViewBackground(@DrawableRes int backgroundId) {
    Resources res = getResources();

    // mutate() detaches this drawable from the resource's shared state before it serves as the
    // template.
    colorViewBackground = res.getDrawable(backgroundId).mutate();
  }

  public void addColor(@ColorInt int color, String contentDescription) {
    addColor(Colors.toHex(color), contentDescription);
  }

  public void addColor(String colorHex,String contentDescription) {
    int color = Colors.parseHex(colorHex);

    PickColorView colorView = new PickColorView(getContext());

    if (colorViewBackground != null) {
      // Each swatch gets its own drawable built from the template's constant state. SRC_IN keeps
      // the shape's alpha and fills its pixels with the swatch color.
      Drawable bg = colorViewBackground.getConstantState().newDrawable();
      bg.setColorFilter(color, PorterDuff.Mode.SRC_IN);
      colorView.setBackground(bg);
    } else {
      colorView.setBackgroundColor(color);
    }

    colorView.setChecked(false);
    colorView.setOnClickListener(this);
    colorView.setContentDescription(contentDescription);

    this.addView(colorView);

    // onClick and setSelectedColor match on this tag; for the int overload it holds the output of
    // Colors.toHex.
    colorView.setTag(R.id.hex_color, colorHex);
  }

  public void addColorsForCatalogObjects() {
    Resources res = getResources();
    addColor(res.getColor(R.color.edit_item_gray), res.getString(R.string.color_gray));
    addColor(res.getColor(R.color.edit_item_light_green), res.getString(R.string.color_light_green));
    addColor(res.getColor(R.color.edit_item_green), res.getString(R.string.color_green));
    addColor(res.getColor(R.color.edit_item_cyan), res.getString(R.string.color_cyan));
    addColor(res.getColor(R.color.edit_item_blue), res.getString(R.string.color_blue));
    addColor(res.getColor(R.color.edit_item_purple), res.getString(R.string.color_purple));
    addColor(res.getColor(R.color.edit_item_pink), res.getString(R.string.color_pink));
    addColor(res.getColor(R.color.edit_item_red), res.getString(R.string.color_red));
    addColor(res.getColor(R.color.edit_item_yellow), res.getString(R.string.color_yellow));
    addColor(res.getColor(R.color.edit_item_brown), res.getString(R.string.color_brown));
  }

  public void clearColors() {
    removeAllViews();
  }

  public void setOnColorChangeListener(OnColorChangeListener listener) {
    this.listener = listener;
  }
}
