/*
 * Keeps at most one glass overlay for the whole process. installGlass adds a full-size
 * GlassConfirmView to the target view's root, which must be a FrameLayout, first cancelling and
 * removing any earlier glass. removeGlass drops the glass silently, while
 * maybeCancelAndRemoveGlass calls its cancel listener first; the latter also runs when the glass
 * detaches from its window.
 */
package com.squareup.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Singleton that installs a {@link GlassConfirmView} over a view's root view.
 */
public class GlassConfirmController {
  private static GlassConfirmController instance;

  public static GlassConfirmController instance() {
    // Created lazily on the first call.
    if (instance == null) {
      instance = new GlassConfirmController();
    }
    return instance;
  }

  private GlassConfirmView glassFrame;

  private GlassConfirmController() {
    // Enforce singleton
  }

  public void installGlass(View view, GlassConfirmView.OnCancelListener cancel) {
    installGlass(view, view, cancel);
  }

  public void installGlass(View view, View bounds, GlassConfirmView.OnCancelListener cancel) {
    // Only one glass at a time.
    if (glassFrame != null) {
      maybeCancelAndRemoveGlass();
    }
    FrameLayout decorView = (FrameLayout)view.getRootView();
    glassFrame = new GlassConfirmView(view, bounds, cancel);
    glassFrame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override public void onViewAttachedToWindow(View v) {

      }

      @Override public void onViewDetachedFromWindow(View v) {
        // During removeGlass the reference is already null here, so this finds no glass and does
        // nothing.
        maybeCancelAndRemoveGlass();
      }
    });

    decorView.addView(glassFrame, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  public boolean removeGlass() {
    if (glassFrame == null) return false;
    // Glass that was never attached or is already detached only has its reference cleared.
    if (glassFrame.getParent() == null) {
      glassFrame = null;
      return false;
    }

    View removeView = glassFrame;
    // Cleared before removeView so the detach callback sees no glass and does not cancel again.
    glassFrame = null;
    FrameLayout parent = (FrameLayout)removeView.getRootView();
    parent.removeView(removeView);
    return true;
  }

  public boolean maybeCancelAndRemoveGlass() {
    if (glassFrame != null && glassFrame.getParent() != null) {
      // The listener runs before removal; if it calls removeGlass itself, as DropDownContainer's
      // closeDropDown does, the next call simply returns false.
      glassFrame.getCancelListener().onCancel();
      removeGlass();
      return true;
    }
    return false;
  }
}
