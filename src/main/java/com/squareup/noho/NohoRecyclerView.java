/*
 * RecyclerView that reads a content padding type and an alert flag from XML styling, applies them
 * through a NohoPaddingDelegate, and turns off overscroll effects.
 */
package com.squareup.noho;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class NohoRecyclerView extends RecyclerView {
  private final NohoPaddingDelegate paddingDelegate;

  public NohoRecyclerView(Context context, AttributeSet attrs) {
    // Falls back to the nohoRecyclerViewStyle theme attribute so views inflated from XML pick up
    // the theme's default style.
    this(context, attrs, R.attr.nohoRecyclerViewStyle);
  }

  public NohoRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Values resolve from the layout attributes first, then the style named by defStyle, then the
    // Widget_Noho_RecyclerView style.
    TypedArray array = context.obtainStyledAttributes(
        attrs,
        R.styleable.NohoRecyclerView,
        defStyle,
        R.style.Widget_Noho_RecyclerView
    );

    NohoPaddingDelegate.ContentPadding contentPaddingType = NohoPaddingDelegate.getEnum(array,
        R.styleable.NohoRecyclerView_sqContentPaddingType);

    boolean isAlert = array.getBoolean(R.styleable.NohoRecyclerView_sqIsAlert, false);

    // Both values are read before recycling; the array must not be used after this call.
    array.recycle();

    // Must be assigned before the setContentPadding call below, which forwards straight to this
    // delegate.
    paddingDelegate = new NohoPaddingDelegate(this);

    setContentPadding(contentPaddingType, isAlert);

    // Disables the overscroll glow and stretch at list edges.
    setOverScrollMode(OVER_SCROLL_NEVER);
  }

  public void setContentPadding(NohoPaddingDelegate.ContentPadding contentPaddingType, boolean isAlert) {
    paddingDelegate.setContentPadding(contentPaddingType, isAlert);
  }
}
