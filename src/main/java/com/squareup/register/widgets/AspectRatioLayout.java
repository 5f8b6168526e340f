package com.squareup.register.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.squareup.widgets.pos.R;

/**
 * A ViewGroup that lays out its only child to fill it while maintaining the aspect ratio.
 */
public class AspectRatioLayout extends FrameLayout {
  private static final float DEFAULT_ASPECT_RATIO = 1;

  private boolean aspectRatioEnabled = false;
  private float aspectRatio = DEFAULT_ASPECT_RATIO;

  public AspectRatioLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioLayout);
    // A default of -1 marks the ratio as unset; only a positive value replaces the default of 1.
    float configuredRatio = a.getFloat(R.styleable.AspectRatioLayout_sq_aspectRatio, -1);
    if (configuredRatio > 0) aspectRatio = configuredRatio;
    // With no explicit flag, the ratio is enforced only when a positive ratio was configured.
    aspectRatioEnabled = a.getBoolean(R.styleable.AspectRatioLayout_sq_aspectRatioEnabled, configuredRatio > 0);
    a.recycle();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (!aspectRatioEnabled) return;

    int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    // This picks the largest box of the ratio that fits inside the padding. For 300x100 with ratio
    // 2, 300 > 200, so width becomes 200 and height stays 100.
    if (width > height * aspectRatio) {
      width = (int) (height * aspectRatio);
    } else {
      height = (int) (width / aspectRatio);
    }

    // This needs at least one child; only the first child is sized, and any others keep the
    // measure from super.
    getChildAt(0).measure( //
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), //
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
  }

  /** Let the child view layout normally, don't need to preserve aspect ratio. */
  public void disableAspectRatio() {
    if (!aspectRatioEnabled) return;

    aspectRatioEnabled = false;
    requestLayout();
  }

  /**
   * Enable maintaining aspect ratio.   If the ratio is already set, the layout
   * will not be updated.  Call {@link #disableAspectRatio} first if you need
   * to force an update.
   */
  public void enableAspectRatio(float newRatio) {
    // This is an exact float comparison, so only the identical ratio skips the relayout.
    if (aspectRatioEnabled && aspectRatio == newRatio) return;

    aspectRatioEnabled = true;
    aspectRatio = newRatio;
    requestLayout();
  }
}
