/*
 * Image view that hosts a caret drawable and passes its up, down, toggle and animate calls
 * straight through to it. The starting direction comes from the pointingDown attribute, which
 * defaults to true. The drawable is shown centered at its own size, and the view's enabled state
 * is copied to it so the stroke color tracks that state.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.marin.R;

/**
 * Control that draws a glyph that can flip back and forth between up and
 * down positions.
 */
public class MarinVerticalCaretView extends AppCompatImageView {
  private final MarinVerticalCaretDrawable caretDrawable;

  public MarinVerticalCaretView(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarinVerticalCaretView);
    boolean initialPointDown = a.getBoolean(R.styleable.MarinVerticalCaretView_pointingDown, true);
    a.recycle();

    // CENTER shows the drawable at its intrinsic size without scaling it.
    setScaleType(ImageView.ScaleType.CENTER);
    caretDrawable = new MarinVerticalCaretDrawable(initialPointDown, getResources());
    setImageDrawable(caretDrawable);
    // Enabled state the view already has is applied here, because the setEnabled override only
    // acts on changes.
    caretDrawable.setEnabled(isEnabled());
  }

  public void toggle() {
    caretDrawable.toggle();
  }

  public void setArrowDown() {
    caretDrawable.setArrowDown();
  }

  public void setArrowUp() {
    caretDrawable.setArrowUp();
  }

  public void animateArrowUp() {
    caretDrawable.animateArrowUp();
  }

  public void animateArrowDown() {
    caretDrawable.animateArrowDown();
  }

  public boolean isPointingDown() {
    return caretDrawable.isPointingDown();
  }

  @Override public void setEnabled(boolean enabled) {
    // Skips repeated calls with the same value, so the drawable is only redrawn on a real change.
    if (enabled == isEnabled()) {
      return;
    }

    caretDrawable.setEnabled(enabled);
    super.setEnabled(enabled);
  }
}
