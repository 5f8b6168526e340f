/*
 * Lays out a Padlock at a fixed width-to-height ratio read from the sq_aspectRatio attribute; when
 * that attribute is missing, it measures exactly like Padlock. onMeasure measures once to learn
 * the available size, shrinks the oversized side to fit the ratio, then measures again at that
 * exact size.
 */
package com.squareup.padlock;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public class AspectRatioPadlock extends Padlock {
  /**
   * Compared with ==, so an attribute that is explicitly set to -1 also turns the constraint off.
   */
  private static final float NO_ASPECT_RATIO = -1;
  private final float aspectRatio;

  public AspectRatioPadlock(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
        R.styleable.AspectRatioPadlock);
    this.aspectRatio = styledAttributes.getFloat(R.styleable.AspectRatioPadlock_sq_aspectRatio,
        NO_ASPECT_RATIO);
    styledAttributes.recycle();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // This first pass gives the size the parent allows, and the ratio is fitted inside it.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (aspectRatio == NO_ASPECT_RATIO) return;

    int width = getMeasuredWidth();
    int height = getMeasuredHeight();

    // Ratio 2 at 300x100: 300 > 200, so width becomes 200. At 300x200: 300 > 400 is false, so
    // height becomes 150.
    if (width > height * aspectRatio) {
      width = (int) (height * aspectRatio);
    } else {
      height = (int) (width / aspectRatio);
    }
    // Measuring again with EXACTLY specs makes the view and its children take the constrained
    // size.
    super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
  }
}
