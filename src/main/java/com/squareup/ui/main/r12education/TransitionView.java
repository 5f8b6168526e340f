package com.squareup.ui.main.r12education;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Special view for use in an {@link R12EducationScreen} that supports adjusting the alphas of
 * its children according to a progress parameter. Children of this view are treated as layers
 * drawn back to front. This view will set a child at index 0's alpha to 0 before starting to
 * increase the alpha of a child at index 1, and so on. The result is a tween that starts with
 * complete transparency, and ends with complete opacity.
 */
public class TransitionView extends FrameLayout {

  private float progress = 0f;

  public TransitionView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Every child starts at alpha 0 once inflated, so nothing shows until progress is set.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    setProgress(0f);
  }

  /**
   * Expects progress to be in [0,1].
   */
  public void setProgress(float progress) {
    this.progress = progress;

    // With no children, step is infinite, but the loop below never runs, so nothing is touched.
    int childCount = getChildCount();
    float step = 1 / (float) childCount;

    // Figure out the layers before and after the current progress point.
    int nextIndex = (int) (progress / step); //1
    int previousIndex = nextIndex - 1; //0

    // Short form linear interpolation
    float nextLayerAlpha = (progress - nextIndex * step) / step; // 0.5
    float prevLayerAlpha = 1 - nextLayerAlpha; //0.5

    for (int i = 0; i < childCount; i++) {
      float alpha = 0; //Most views will be 0.
      if (i == previousIndex) {
        alpha = prevLayerAlpha; //This will be set to a number between 0-1.
      } else if (i == nextIndex) {
        alpha = nextLayerAlpha; //This will also be set.
      }
      getChildAt(i).setAlpha(alpha);
    }
  }

  // When the whole view is made fully transparent, reset its state.
  @Override public void setAlpha(float alpha) {
    super.setAlpha(alpha);
    // Clearing the children here means a later fade-in starts from the first layer, not the last
    // position.
    if (alpha == 0){
      setProgress(0f);
    }
  }
}
