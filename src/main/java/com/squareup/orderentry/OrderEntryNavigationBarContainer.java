/*
 * Hosts an edit navigation bar and a sale navigation bar and switches between them when its
 * presenter reports the interaction mode. On tablets both bars stay in the layout, and a switch
 * either snaps their visibility or fades the sale bar's alpha over 90 ms, with only one animator
 * running at a time. On other devices the whole container is shown for sale and removed for edit.
 * The presenter takes the view once inflation has found both bars and drops it on detach, and
 * which bar is visible is saved and restored with instance state.
 */
package com.squareup.orderentry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.squareup.dagger.Components;
import com.squareup.util.Views;

import javax.inject.Inject;

/** TabletOnly */
public class OrderEntryNavigationBarContainer extends FrameLayout {

  protected static final long FADE_DURATION_MS = 90;
  @Inject OrderEntryNavigationBarPresenter presenter;

  /**
   * Read once from a resource boolean in the constructor; every show method branches on it.
   */
  private final boolean isTablet; // Should never change at runtime.
  private NavigationBarEditView editActionBar;
  private NavigationBarSaleView saleActionBar;
  private ObjectAnimator currentAnimator;

  public OrderEntryNavigationBarContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    OrderEntryScreen.TabletComponent component =
        Components.component(context, OrderEntryScreen.TabletComponent.class);
    component.inject(this);
    isTablet = getResources().getBoolean(com.squareup.utilities.ui.R.bool.sq_is_tablet);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    editActionBar = Views.findById(this, R.id.home_navigation_bar_edit_view);
    saleActionBar = Views.findById(this, R.id.home_navigation_bar_sale_view);

    // Taken only after both bars are found, because the presenter's onLoad subscription calls show
    // methods that use them.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public Parcelable onSaveInstanceState() {
    // Only whether the sale bar is VISIBLE is saved. During a fade both bars are VISIBLE, so
    // saving mid-fade records the sale bar.
    return new SavedState(super.onSaveInstanceState(),
        saleActionBar.getVisibility() == VISIBLE);
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    SavedState savedState = ((SavedState) state);
    super.onRestoreInstanceState(savedState.getSuperState());

    // Restoring always snaps, with animated false, instead of fading.
    if (savedState.saleActionbarVisible) {
      showSaleActionbar(false);
    } else {
      showEditActionbar(false);
    }
  }

  /**
   * Shows the SaleActionBar, and hides the EditActionBar.
   *
   * @param animated if true, transitions smoothly. Otherwise snaps.
   */
  void showSaleActionbar(boolean animated) {
    if (isTablet) {
      if (animated) {
        fadeToSaleActionBar();
      } else {
        // INVISIBLE rather than GONE keeps the hidden bar measured in the frame, so switching back
        // does not change the layout.
        editActionBar.setVisibility(INVISIBLE);
        saleActionBar.setVisibility(VISIBLE);
      }
    } else {
      // On non-tablets the bars are left untouched, and only the container's own visibility
      // changes.
      setVisibility(VISIBLE);
    }
  }

  /**
   * Shows the EditActionBar, and hides the SaleActionBar.
   *
   * @param animated if true, transitions smoothly. Otherwise snaps.
   */
  void showEditActionbar(boolean animated) {
    if (isTablet) {
      if (animated) {
        fadeToEditActionBar();
      } else {
        editActionBar.setVisibility(VISIBLE);
        saleActionBar.setVisibility(INVISIBLE);
      }
    } else {
      // GONE rather than INVISIBLE, so in edit mode the container takes no layout space on
      // non-tablets.
      setVisibility(GONE);
    }
  }

  private void fadeToEditActionBar() {
    // Cancelling the previous fade also fires its onAnimationEnd, which clears currentAnimator and
    // applies that fade's final visibility before the new animator is assigned.
    if (currentAnimator != null) currentAnimator.cancel();
    // Starts from the current alpha, so reversing mid-fade continues smoothly: at alpha 0.4, the
    // fade to edit runs from 0.4 to 0 over the full 90 ms.
    currentAnimator =
        ObjectAnimator.ofFloat(saleActionBar, "alpha", saleActionBar.getAlpha(), 0);
    currentAnimator.setDuration(FADE_DURATION_MS);
    currentAnimator.setInterpolator(new AccelerateInterpolator());
    Views.endOnDetach(currentAnimator, OrderEntryNavigationBarContainer.this);
    currentAnimator.addListener(new AnimatorListenerAdapter() {
      // Both bars are visible while the fade runs; only the sale bar's alpha changes, and the edit
      // bar's alpha is never touched.
      @Override public void onAnimationStart(Animator animation) {
        saleActionBar.setVisibility(VISIBLE);
        editActionBar.setVisibility(VISIBLE);
      }

      @Override public void onAnimationEnd(Animator animation) {
        // Cleared so the next fade has nothing to cancel.
        currentAnimator = null;

        editActionBar.setVisibility(VISIBLE);
        saleActionBar.setVisibility(INVISIBLE);
      }
    });
    currentAnimator.start();
  }

  private void fadeToSaleActionBar() {
    if (currentAnimator != null) currentAnimator.cancel();
    currentAnimator =
        ObjectAnimator.ofFloat(saleActionBar, "alpha", saleActionBar.getAlpha(), 1);
    currentAnimator.setDuration(FADE_DURATION_MS);
    currentAnimator.setInterpolator(new DecelerateInterpolator());
    Views.endOnDetach(currentAnimator, OrderEntryNavigationBarContainer.this);
    currentAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationStart(Animator animation) {
        saleActionBar.setVisibility(VISIBLE);
        editActionBar.setVisibility(VISIBLE);
      }

      @Override public void onAnimationEnd(Animator animation) {
        currentAnimator = null;

        // The edit bar is hidden only when the fade ends, so it stays visible under the sale bar
        // while the sale bar fades in.
        editActionBar.setVisibility(INVISIBLE);
        saleActionBar.setVisibility(VISIBLE);
      }
    });
    currentAnimator.start();
  }

  private static class SavedState extends BaseSavedState {

    private final boolean saleActionbarVisible;

    private SavedState(Parcelable source, boolean saleActionbarVisible) {
      super(source);
      this.saleActionbarVisible = saleActionbarVisible;
    }

    private SavedState(Parcel source) {
      super(source);
      // Reads in the same order that writeToParcel writes: superclass state first, then the int
      // flag, where only 1 means true.
      saleActionbarVisible = source.readInt() == 1;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeInt(saleActionbarVisible ? 1 : 0);
    }

    /**
     * Parcelable requires this CREATOR to rebuild SavedState from a parcel when state is restored.
     */
    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
      @Override public SavedState createFromParcel(Parcel in) {
        return new SavedState(in);
      }

      @Override public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
  }
}
