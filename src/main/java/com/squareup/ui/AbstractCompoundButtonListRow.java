/*
 * A list row that inflates a title, a subtitle and a compound button into itself, and keeps its
 * own checked flag that it copies onto the button. Subclasses choose the button background through
 * the constructor. showItem binds the text and the state in one call, while the Checkable methods
 * change only the state.
 */
package com.squareup.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.marin.R;
import com.squareup.util.Strings;
import com.squareup.util.Views;

public abstract class AbstractCompoundButtonListRow extends LinearLayout implements Checkable {

  /**
   * This flag is the value isChecked() reports; the button's own state is only written from it and
   * never read back.
   */
  private boolean isChecked;

  protected TextView name;
  protected TextView options;
  protected CompoundButton button;

  @SuppressWarnings("deprecation")
  protected AbstractCompoundButtonListRow(Context context, Drawable buttonBackgroundDrawable) {
    super(context);
    setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.marin_title_subtitle_row_height));
    setBackgroundResource(R.drawable.marin_selector_ultra_light_gray_when_pressed);
    inflate(context, com.squareup.widgets.pos.R.layout.check_box_list_row, this);

    name = Views.findById(this, com.squareup.widgets.pos.R.id.title);
    options = Views.findById(this, com.squareup.widgets.pos.R.id.subtitle);
    button = Views.findById(this, com.squareup.widgets.pos.R.id.button);
    button.setBackground(buttonBackgroundDrawable);
  }

  public void showItem(String itemName, String itemOptions, boolean isChecked) {
    name.setText(itemName);
    options.setText(itemOptions);
    // A blank options string hides the subtitle as GONE, so the row takes no space for it.
    Views.setVisibleOrGone(options, !Strings.isBlank(itemOptions));

    this.isChecked = isChecked;
    button.setChecked(isChecked);
  }

  /**
   * The stored flag changes here and the button is redrawn to match it.
   */
  @Override public void setChecked(boolean checked) {
    isChecked = checked;
    button.setChecked(checked);
  }

  @Override public boolean isChecked() {
    return isChecked;
  }

  /**
   * Flips the stored flag rather than the button's state, then pushes the result to the button so
   * the two stay in step.
   */
  @Override public void toggle() {
    isChecked = !isChecked;
    button.setChecked(isChecked);
  }
}
