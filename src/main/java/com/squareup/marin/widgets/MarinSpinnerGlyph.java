/*
 * A ProgressBar whose indeterminate spinner cross-fades into a success glyph or a failure glyph.
 * Two progress values in the range 0 to 1 drive both the drawable alphas, through
 * updateDrawableAlphas, and which layers onDraw paints. transitionToSuccess and
 * transitionToFailure animate one value from 0 to 1 over the styled duration, the setTo methods
 * jump straight to 1, and reset puts both back to 0. Both values are saved into a Bundle and
 * restored from it, so the shown state survives view recreation.
 */
package com.squareup.marin.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphDrawable;
import com.squareup.marin.R;
import com.squareup.util.Views;

public class MarinSpinnerGlyph extends ProgressBar {

  /**
   * Bundle keys for the saved state; the superclass state is nested under its own key so it can be
   * handed back to ProgressBar unchanged.
   */
  private static final String SUPER_STATE = "Marin_Spinner_Glyph_Super_State";
  private static final String SUCCESS_TRANSITION_PROGRESS = "Success_Transition_Progress_State";
  private static final String FAILURE_TRANSITION_PROGRESS = "Failure_Transition_Progress_State";

  /**
   * Transition length in milliseconds, taken from the transitionDuration attribute or else the
   * platform short animation time.
   */
  private final int duration;
  /**
   * At 0 the glyph is hidden, at exactly 1 the spinner is no longer drawn, and values in between
   * draw both layers, partly faded.
   */
  private float successTransitionProgress;
  private float failureTransitionProgress;

  /**
   * Kept so that cancelTransitions can stop an animation that is still running.
   */
  private ValueAnimator transitionToSuccess;
  private ValueAnimator transitionToFailure;

  private final SquareGlyphDrawable successDrawable;
  private final SquareGlyphDrawable failureDrawable;

  public MarinSpinnerGlyph(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.marinSpinnerGlyphStyle);
  }

  public MarinSpinnerGlyph(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MarinSpinnerGlyph,
        defStyleAttr, 0);

    int defaultDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
    duration = ta.getInteger(R.styleable.MarinSpinnerGlyph_transitionDuration, defaultDuration);
    // The success glyph color defaults to medium gray, and the failure glyph reuses it unless
    // failureGlyphColor is set.
    int glyphColor = ta.getInteger(R.styleable.MarinSpinnerGlyph_glyphColor,
        getResources().getColor(R.color.marin_medium_gray));

    // The glyph attribute is resolved against all known glyphs and falls back to CIRCLE_CHECK; the
    // failure glyph falls back to CIRCLE_WARNING.
    GlyphTypeface.Glyph glyph = Views.getEnum(ta, R.styleable.MarinSpinnerGlyph_glyph,
        GlyphTypeface.Glyph.ALL_GLYPHS, GlyphTypeface.Glyph.CIRCLE_CHECK);
    successDrawable = new SquareGlyphDrawable.Builder(getResources()) //
        .glyph(glyph) //
        .color(glyphColor) //
        .build();

    glyphColor = getFailureGlyphColor(ta, glyphColor);
    glyph = Views.getEnum(ta, R.styleable.MarinSpinnerGlyph_failureGlyph,
        GlyphTypeface.Glyph.ALL_GLYPHS, GlyphTypeface.Glyph.CIRCLE_WARNING);
    failureDrawable = new SquareGlyphDrawable.Builder(getResources()) //
        .glyph(glyph) //
        .color(glyphColor) //
        .build();

    // Recycled only after every attribute read, because a recycled TypedArray must not be read
    // again.
    ta.recycle();

    // Starts with the spinner fully opaque and both glyphs fully transparent.
    successTransitionProgress = 0;
    failureTransitionProgress = 0;
    updateDrawableAlphas(successDrawable, successTransitionProgress);
    updateDrawableAlphas(failureDrawable, failureTransitionProgress);
  }

  /**
   * Measures a square content box whose side is the largest intrinsic width or height of the
   * success glyph and the spinner, plus padding. For example, a 24x24 glyph, a 48x48 spinner and
   * 4px padding on every side give 56x56 before resolveSizeAndState applies the parent's
   * constraints. The failure glyph's size is not part of this measurement.
   */
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    Drawable spinnerDrawable = getIndeterminateDrawable();
    int successWidth = successDrawable.getIntrinsicWidth();
    int successHeight = successDrawable.getIntrinsicHeight();
    int spinnerWidth = spinnerDrawable.getIntrinsicWidth();
    int spinnerHeight = spinnerDrawable.getIntrinsicHeight();

    int resource = Math.max(Math.max(successHeight, successWidth),
        Math.max(spinnerHeight, spinnerWidth));

    int width = getPaddingLeft() + resource + getPaddingRight();
    int height = getPaddingTop() + resource + getPaddingBottom();

    setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0),
        resolveSizeAndState(height, heightMeasureSpec, 0));
  }

  @Override protected void onDraw(Canvas canvas) {
    // The spinner is painted unless one of the transitions has reached exactly 1.
    if (successTransitionProgress != 1.0f && failureTransitionProgress != 1.0f) {
      super.onDraw(canvas); // Draw spinner
    }

    // Each glyph is painted whenever its progress is nonzero, so during a fade the spinner and the
    // glyph overlap.
    if (successTransitionProgress != 0.0f) {
      successDrawable.draw(canvas); // Draw success glyph
    }

    if (failureTransitionProgress != 0.0f) {
      failureDrawable.draw(canvas); // Draw failure glyph
    }
  }

  /**
   * Restarts from 0 and uses a ValueAnimator of a single int only as a timer, so
   * getAnimatedFraction supplies the progress on each frame. Each update reapplies the alphas and
   * schedules a redraw on the next animation frame.
   */
  public void transitionToSuccess() {
    successTransitionProgress = 0.0f;
    failureTransitionProgress = 0.0f;

    transitionToSuccess = ValueAnimator.ofInt(1);
    transitionToSuccess.setDuration(duration);
    transitionToSuccess.addUpdateListener(animation -> {
      successTransitionProgress = animation.getAnimatedFraction();
      updateDrawableAlphas(successDrawable, successTransitionProgress);
      ViewCompat.postInvalidateOnAnimation(MarinSpinnerGlyph.this);
    });

    transitionToSuccess.start();
  }

  /**
   * Jumps to the finished success state without animating; any running transition is cancelled
   * first so it cannot overwrite these values.
   */
  public void setToSuccess() {
    cancelTransitions();
    successTransitionProgress = 1.0f;
    failureTransitionProgress = 0.0f;
    updateDrawableAlphas(successDrawable, 1.0f);
  }

  public void transitionToFailure() {
    successTransitionProgress = 0.0f;
    failureTransitionProgress = 0.0f;

    transitionToFailure = ValueAnimator.ofInt(1);
    transitionToFailure.setDuration(duration);
    transitionToFailure.addUpdateListener(animation -> {
      failureTransitionProgress = animation.getAnimatedFraction();
      updateDrawableAlphas(failureDrawable, failureTransitionProgress);
      ViewCompat.postInvalidateOnAnimation(MarinSpinnerGlyph.this);
    });

    transitionToFailure.start();
  }

  public void setToFailure() {
    cancelTransitions();
    successTransitionProgress = 0.0f;
    failureTransitionProgress = 1.0f;
    updateDrawableAlphas(failureDrawable, 1.0f);
  }

  /**
   * Only the spinner alpha is restored here. The glyphs keep their alpha, but onDraw skips them
   * while their progress is 0.
   */
  public void reset() {
    cancelTransitions();
    successTransitionProgress = 0.0f;
    failureTransitionProgress = 0.0f;

    // Revert the spinner's alpha
    getIndeterminateDrawable().setAlpha(intAlphaFromFloat(1.0f));
  }

  /** Reads the color that will be used to render the failure glyph. */
  private int getFailureGlyphColor(TypedArray typedArray, int defaultGlyphColor) {
    int failureGlyphColor =
        typedArray.getInteger(R.styleable.MarinSpinnerGlyph_failureGlyphColor, -1);
    // The failure glyph color should fallback to the default glyph color as long as
    // we don't have a valid color from XML.
    // While most color ints are negative, -1 would represent white so it is not valid here.
    return failureGlyphColor != -1 ? failureGlyphColor : defaultGlyphColor;
  }

  /**
   * Only an animator that is still running is cancelled and cleared.
   */
  private void cancelTransitions() {
    if (transitionToSuccess != null && transitionToSuccess.isRunning()) {
      transitionToSuccess.cancel();
      transitionToSuccess = null;
    }

    if (transitionToFailure != null && transitionToFailure.isRunning()) {
      transitionToFailure.cancel();
      transitionToFailure = null;
    }
  }

  /**
   * The spinner alpha is the complement of the glyph alpha. For example, progress 0.4 gives the
   * spinner (int)(0.6 * 255) = 153 and the glyph (int)(0.4 * 255) = 102.
   */
  private void updateDrawableAlphas(Drawable drawableToFade, float progress) {
    getIndeterminateDrawable().setAlpha(intAlphaFromFloat(1.0f - progress));
    drawableToFade.setAlpha(intAlphaFromFloat(progress));
  }

  @Override public Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();

    Bundle state = new Bundle();
    state.putParcelable(SUPER_STATE, superState);
    state.putFloat(SUCCESS_TRANSITION_PROGRESS, successTransitionProgress);
    state.putFloat(FAILURE_TRANSITION_PROGRESS, failureTransitionProgress);

    return state;
  }

  /**
   * The cast expects the Bundle built by onSaveInstanceState. The alphas are reapplied for both
   * glyphs so that the drawables match the restored progress values before the redraw.
   */
  @Override public void onRestoreInstanceState(Parcelable savedState) {
    Bundle bundle = (Bundle) savedState;
    super.onRestoreInstanceState(bundle.getParcelable(SUPER_STATE));

    successTransitionProgress = bundle.getFloat(SUCCESS_TRANSITION_PROGRESS);
    failureTransitionProgress = bundle.getFloat(FAILURE_TRANSITION_PROGRESS);
    updateDrawableAlphas(successDrawable, successTransitionProgress);
    updateDrawableAlphas(failureDrawable, failureTransitionProgress);

    invalidate();
  }

  /**
   * Maps 0..1 to 0..255 by truncation, so 0.5 becomes 127.
   */
  private static int intAlphaFromFloat(float fraction) {
    return (int) (fraction * 255.0f);
  }
}
