package com.squareup.widgets;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.squareup.util.ScreenParameters;

/**
 * A FrameLayout that pads its child horizontally to a target width on tablets and on phones in
 * landscape.
 */
public class AlwaysResponsiveFrameLayout extends FrameLayout {
  /**
   * Fraction of the tablet's shorter screen side given to the child, e.g. 0.65 of 800 px is 520
   * px.
   */
  private static final float TABLET_WIDTH_MULTIPLIER = 0.65f;

  /**
   * Target size for 1 child, and pre-existing padding.
   * <p>
   * Does not attempt to support multiple children, or any change in the width of this view after
   * layout. The padding is set on every call to onMeasure().
   */
  private Adjustments adjustments;

  public AlwaysResponsiveFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    boolean isTablet = getResources().getBoolean(com.squareup.utilities.ui.R.bool.sq_is_tablet);
    Point screenSize = ScreenParameters.getScreenDimens(context);
    int screenWidth = screenSize.x;
    int screenHeight = screenSize.y;
    boolean isLandscape = screenHeight < screenWidth;

    if (isTablet) {
      int shortestDimension = Math.min(screenWidth, screenHeight);
      // Uses the shorter side, so the target is the same in either orientation: 800x1280 gives
      // (int) (800 * 0.65) = 520 px.
      int targetChildWidth = (int) (shortestDimension * TABLET_WIDTH_MULTIPLIER);
      adjustments = new Adjustments(targetChildWidth, this);
    } else {
      if (isLandscape) {
        // Small landscape screen (phone)
        int targetChildWidth = screenHeight;
        // The phone child is as wide as the screen is tall: 1920x1080 in landscape gives a 1080 px
        // child.
        adjustments = new Adjustments(targetChildWidth, this);
      } else {
        // Small portrait screen (phone)
        adjustments = null;
      }
    }
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (adjustments != null) {
      int layoutWidth = MeasureSpec.getSize(widthMeasureSpec);
      // Splits the spare width evenly between the sides: (1920 - 1080) / 2 = 420 px each. Integer
      // division drops an odd pixel.
      int childHorizontalPadding = (layoutWidth - adjustments.targetChildWidth) / 2;
      // Starts from the padding saved at construction, so repeated measures replace the extra
      // padding rather than adding to it.
      setPadding(adjustments.originalLeftPadding + childHorizontalPadding, getPaddingTop(), adjustments.originalRighttPadding + childHorizontalPadding,
          getPaddingBottom());
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  private static class Adjustments {
    private final int targetChildWidth;
    private final int originalLeftPadding;
    private final int originalRighttPadding;

    Adjustments(int targetChildWidth, View view) {
      this.targetChildWidth = targetChildWidth;

      // Read in the constructor, before onMeasure has changed any padding.
      this.originalLeftPadding = view.getPaddingLeft();
      this.originalRighttPadding = view.getPaddingRight();
    }
  }
}
