/*
 * A horizontal LinearLayout that holds a text label and an X glyph, which starts hidden. Tapping
 * the label highlights the token: the X appears, the background turns dark gray and the text turns
 * white. The token is unhighlighted when focus moves to another view, or when it is made VISIBLE
 * again, which restores the label's original text colors. Tapping the X only notifies the
 * Listener. XML may set textColor and saveEnabled for the label.
 */
package com.squareup.ui;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.widgets.pos.R;

/**
 * A view that shows text as a token. Displays an "x" button, to the right of the text,
 * when highlighted.
 */
public class TokenView extends LinearLayout {
  /**
   * This duration applies to the layout transition that fades the X in and out.
   */
  private static final int FADE_DURATION_MS = 100;
  private final MarketTextView label;
  private final SquareGlyphView xButton;
  private ViewTreeObserver.OnGlobalFocusChangeListener focusChangeListener;
  private Listener listener;
  /**
   * The label's text colors are captured once in the constructor, after any XML textColor has been
   * applied, so unhighlight returns to that color.
   */
  private ColorStateList colorStateListToRestore;

  public interface Listener {
    void onXClicked();
  }

  public TokenView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a =
        context.obtainStyledAttributes(attrs, R.styleable.TokenView, 0, 0);
    // If the attribute is absent, saving stays enabled.
    boolean saveEnabled = a.getBoolean(R.styleable.TokenView_android_saveEnabled, true);
    ColorStateList customTextColor =
        a.getColorStateList(R.styleable.TokenView_android_textColor);
    // The needed values were already copied out of the TypedArray, so it can be recycled here.
    a.recycle();

    LayoutTransition transition =
        new LayoutTransition();
    transition.setDuration(FADE_DURATION_MS);
    // With no start delay, siblings resize as soon as the X disappears rather than waiting out the
    // transition's default delay.
    transition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
    setLayoutTransition(transition);

    Resources resources = getResources();
    int labelPadding = resources.getDimensionPixelOffset(com.squareup.marin.R.dimen.marin_gap_mini);
    label = new MarketTextView(getContext());
    label.setPadding(labelPadding, 0, labelPadding, 0);
    label.setBackgroundResource(
        com.squareup.marin.R.drawable.marin_selector_ultra_light_gray_when_pressed);
    if (customTextColor != null) {
      label.setTextColor(customTextColor);
    }
    label.setGravity(Gravity.CENTER);
    label.setWeight(MarketFont.Weight.MEDIUM);
    label.setSaveEnabled(saveEnabled);
    addView(label);
    // The layout params are read after addView, which assigns the default LinearLayout params;
    // that is why the cast holds.
    LinearLayout.LayoutParams labelLayoutParams =
        (LinearLayout.LayoutParams) label.getLayoutParams();
    labelLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    labelLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    label.setLayoutParams(labelLayoutParams);
    // These colors are what unhighlight restores.
    colorStateListToRestore = label.getTextColors();
    label.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        // Clicks are debounced, and a click on a token that is already highlighted just reapplies
        // the same state.
        highlight();
      }
    });

    xButton = new SquareGlyphView(getContext(), GlyphTypeface.Glyph.X);
    xButton.setVisibility(GONE);
    xButton.setGlyphColor(resources.getColor(com.squareup.marin.R.color.marin_white));
    xButton.setBackgroundResource(
        com.squareup.marin.R.drawable.marin_selector_dark_gray_when_pressed);
    addView(xButton);
    LinearLayout.LayoutParams xLayoutParams =
        (LinearLayout.LayoutParams) xButton.getLayoutParams();
    xLayoutParams.width = resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_inline_element_height);
    xLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    xButton.setLayoutParams(xLayoutParams);
    xButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        // Clicks that arrive before setListener, or after it is set to null, are ignored.
        if (listener != null) {
          listener.onXClicked();
        }
      }
    });
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Unhighlight when the focus moves to another view.
    if (focusChangeListener == null) {
      // This fires for every focus change in the window. It unhighlights unless focus moved to
      // this view or the view is GONE.
      focusChangeListener = (oldFocus, newFocus) -> {
        if (this != newFocus && getVisibility() != GONE) {
          unhighlight();
        }
      };
      // The null check keeps a repeated attach from adding a second listener.
      getViewTreeObserver().addOnGlobalFocusChangeListener(focusChangeListener);
    }
  }

  @Override protected void onDetachedFromWindow() {
    // The listener is removed on detach and the reference cleared, so the next attach registers a
    // fresh one.
    getViewTreeObserver().removeOnGlobalFocusChangeListener(focusChangeListener);
    focusChangeListener = null;
    super.onDetachedFromWindow();
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  void highlight() {
    xButton.setVisibility(VISIBLE);
    // Clearing the label's selector lets the container's dark gray show behind the text.
    label.setBackgroundDrawable(null);
    setBackgroundResource(com.squareup.marin.R.color.marin_dark_gray);
    label.setTextColor(getResources().getColor(com.squareup.marin.R.color.marin_white));
  }

  void unhighlight() {
    xButton.setVisibility(GONE);
    label.setBackgroundResource(
        com.squareup.marin.R.drawable.marin_selector_ultra_light_gray_when_pressed);
    // Clearing the container background undoes the dark gray set by highlight.
    setBackgroundDrawable(null);
    label.setTextColor(colorStateListToRestore);
  }

  @Override public void setVisibility(int visibility) {
    // Any call with VISIBLE resets the highlight, so a token that is shown again always starts
    // unhighlighted.
    if (visibility == VISIBLE) {
      unhighlight();
    }
    super.setVisibility(visibility);
  }

  public void setText(CharSequence text) {
    label.setText(text);
  }
}
