package com.squareup.register.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.widgets.pos.R;

/**
 * An image view that, while its aspect ratio (width over height, as in {@link AspectRatioLayout})
 * is enabled, takes the size of one side as measured (the dominant measurement: 0 for the width,
 * 1 for the height) and makes the other side fit the ratio.
 */
public class AspectRatioImageView extends ImageView {
  public static final int MEASUREMENT_WIDTH = 0;
  public static final int MEASUREMENT_HEIGHT = 1;

  private float aspectRatio;
  private boolean aspectRatioEnabled;
  private int dominantMeasurement;

  public AspectRatioImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
    try {
      aspectRatio = a.getFloat(R.styleable.AspectRatioImageView_sq_aspectRatio, 1f);
      aspectRatioEnabled =
          a.getBoolean(R.styleable.AspectRatioImageView_sq_aspectRatioEnabled, false);
      dominantMeasurement =
          a.getInt(R.styleable.AspectRatioImageView_dominantMeasurement, MEASUREMENT_WIDTH);
    } finally {
      a.recycle();
    }
  }

  public void setAspectRatio(float aspectRatio) {
    this.aspectRatio = aspectRatio;
    requestLayout();
  }

  public float getAspectRatio() {
    return aspectRatio;
  }

  public void setAspectRatioEnabled(boolean aspectRatioEnabled) {
    this.aspectRatioEnabled = aspectRatioEnabled;
    requestLayout();
  }

  public boolean isAspectRatioEnabled() {
    return aspectRatioEnabled;
  }

  /** {@link #MEASUREMENT_WIDTH} or {@link #MEASUREMENT_HEIGHT}. */
  public void setDominantMeasurement(int dominantMeasurement) {
    if (dominantMeasurement != MEASUREMENT_WIDTH && dominantMeasurement != MEASUREMENT_HEIGHT) {
      throw new IllegalArgumentException("Unknown dominant measurement " + dominantMeasurement);
    }
    this.dominantMeasurement = dominantMeasurement;
    requestLayout();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (!aspectRatioEnabled || aspectRatio <= 0) return;
    int width = getMeasuredWidth();
    int height = getMeasuredHeight();
    if (dominantMeasurement == MEASUREMENT_WIDTH) {
      height = (int) (width / aspectRatio);
    } else {
      width = (int) (height * aspectRatio);
    }
    setMeasuredDimension(width, height);
  }
}
