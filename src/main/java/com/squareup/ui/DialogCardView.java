package com.squareup.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.squareup.util.ScreenParameters;
import com.squareup.utilities.ui.R;

/**
 * Displays content using a layout where the
 * {@link #onMeasure(int, int) measure} methods constrain the dimensions
 * based on the screen size. Also hints the main view to use a full screen
 * width dialog versus a dialog card.
 *
 * If in landscape, not displayed on a tablet and landscapePhoneAsCard is false, the width of this
 * container will become unconstrained, and is up to the child to decide how to fill the width.
 * This allows a child of this container to have visual elements that aren't constrained by the
 * width that normally would occur.
 */
public class DialogCardView extends LinearLayout {
  /**
   * Screen size is captured once at construction. Rotation is reflected only in a newly built
   * view.
   */
  private final int panelWidth;
  private final int panelHeight;
  private final boolean isLandscape;
  private final boolean isTablet;
  private final boolean landscapePhoneAsCard;

  public DialogCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Point screenDimens = ScreenParameters.getScreenDimens(getContext());
    panelWidth = screenDimens.x;
    panelHeight = screenDimens.y;
    // A square screen counts as portrait.
    isLandscape = panelWidth > panelHeight;
    isTablet = context.getResources().getBoolean(R.bool.sq_is_tablet);

    TypedArray a =
        context.obtainStyledAttributes(attrs, com.squareup.widgets.pos.R.styleable.DialogCardView);
    landscapePhoneAsCard =
        a.getBoolean(com.squareup.widgets.pos.R.styleable.DialogCardView_landscapePhoneAsCard, true);
    a.recycle();
  }

  /**
   * If on a phone in landscape, force the width to match_parent to allow for more horizontal space.
   *
   * @param dialog to set a full width to on show
   */
  public void dialogUseFullScreenWidth(final Dialog dialog) {
    // Same condition as the unconstrained-width branch of onMeasure, so the window widens exactly
    // when the view lets its width follow the spec.
    if (isLandscape && !isTablet && !landscapePhoneAsCard) {
      // Replaces any show listener already set on the dialog.
      dialog.setOnShowListener(di -> {
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copies the current attributes so only the width changes.
        wlp.copyFrom(window.getAttributes());
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
      });
    }
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (isLandscape) {
      if (isTablet || landscapePhoneAsCard) {
        // If this is run on a tablet or being forced on the phone, force it to
        // the phone measurements that we use in portrait orientation.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(panelHeight, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec),
                View.MeasureSpec.EXACTLY));
      } else {
        // Let the width follow the given spec.
        super.onMeasure(widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec),
                View.MeasureSpec.EXACTLY));
      }
    } else if (isTablet) {
      // Tablet in portrait: a square card as wide as the screen.
      super.onMeasure(View.MeasureSpec.makeMeasureSpec(panelWidth, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(panelWidth, View.MeasureSpec.EXACTLY));
    } else {
      super.onMeasure(View.MeasureSpec.makeMeasureSpec(panelWidth, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec),
              View.MeasureSpec.EXACTLY));
    }
  }
}
