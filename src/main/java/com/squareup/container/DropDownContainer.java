/*
 * Hosts two children, covered content at index 0 and a drop-down ViewGroup at index 1, and slides
 * the drop down in from above while fading a scrim over the rest. openDropDown and closeDropDown
 * build AnimatorSets that move the drop down's y between -height and 0 and drive scrimOpacity
 * between 0 and 1; each can take over from the other mid-flight, and the running sets are what
 * isDropDownOpening and isDropDownClosing report. drawChild uses scrimOpacity to clip and tint the
 * covered content, and the touch handlers close on a tap below the drop down unless glassCancel
 * hands outside taps to GlassConfirmController's glass. Listeners hear opening, slides, shown,
 * then hiding, slides, hidden.
 */
package com.squareup.container;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.squareup.accessibility.Accessibility;
import com.squareup.util.Strings;
import com.squareup.util.Views;

/**
 * Layout with two children, laid out so that the drop down one is
 * displayed in front of and on top of the other.
 *
 * The drop down starts out hidden.
 *
 * The drop down is hidden using a {@code y} animation, its view going from 0 to
 * -{@link #getDropDownHeight()} then becoming invisible once the animation is finished. It is
 * shown using the exact same animation in reverse.
 *
 * While the drop down is shown, a scrim is faded in over the covered content.
 */
public class DropDownContainer extends RelativeLayout {
  private static final int DEFAULT_DROP_DOWN_DURATION_MS = 150;

  /**
   * Position of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
   */
  private float initialMotionX;
  private float initialMotionY;
  private final int slop;
  /**
   * Opaque white, which is also the attribute default, turns the scrim off in drawChild.
   */
  private int scrimColor;
  private final Paint scrimPaint;
  /**
   * Runs from 0 when closed to 1 when open; the animators update it and drawChild uses it as the
   * scrim's alpha factor.
   */
  private float scrimOpacity = 0f;
  private final int dropDownDuration;
  /**
   * When true, outside taps are handled by the glass view and this container's touch handlers step
   * aside.
   */
  private final boolean glassCancel;

  protected ViewGroup dropDownContent;
  protected View coveredContent;
  protected DropDownListener listener;
  private AnimatorSet showDropDown;
  private AnimatorSet hideDropDown;

  public DropDownContainer(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.dropDownContainerStyle);
  }

  public DropDownContainer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Runs before any attribute is read and, as a constructor call, before subclass field
    // initializers.
    inject();
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownContainer, defStyle,
        0);
    dropDownDuration = a.getInt(R.styleable.DropDownContainer_dropDownDuration,
        DEFAULT_DROP_DOWN_DURATION_MS);
    glassCancel = a.getBoolean(R.styleable.DropDownContainer_glassCancel, false);
    scrimColor = a.getColor(R.styleable.DropDownContainer_scrimColor, 0xFFFFFFFF);
    a.recycle();

    scrimPaint = new Paint();
    scrimPaint.setColor(scrimColor);

    slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Child order is a precondition: index 0 is the covered content and index 1 must be a
    // ViewGroup, or the cast fails.
    coveredContent = getChildAt(0);
    dropDownContent = (ViewGroup) getChildAt(1);
    // Starts hidden; y is not moved here, so the closed offset is first applied by an open or
    // close call.
    setDropDownVisible(false);
  }

  @Override protected void onDetachedFromWindow() {
    // Cancelling ends the animators before the view leaves the window; a cancelled AnimatorSet
    // still calls onAnimationEnd, so a closing drop down still ends up invisible.
    if (isDropDownClosing()) {
      hideDropDown.cancel();
    }
    if (isDropDownOpening()) {
      showDropDown.cancel();
    }
    super.onDetachedFromWindow();
  }

  @Override protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
    // Every child other than the drop down is clipped and tinted; the drop down itself is drawn as
    // is.
    boolean transformChild = child != dropDownContent;
    int width = getWidth();
    int height = getHeight();
    int scissorTop = 0;
    int save = canvas.save();
    if (transformChild) {
      if (dropDownContent.getVisibility() == VISIBLE && hasOpaqueBackground(dropDownContent)) {
        // Skips covered pixels hidden behind an opaque drop down. Example: height 100 and y -40
        // give scissorTop 60, so rows 0 to 59 of the covered content are not drawn.
        scissorTop = (int) (dropDownContent.getY() + getDropDownHeight());
      }
      canvas.clipRect(0, scissorTop, width, height);
    }
    boolean result = super.drawChild(canvas, child, drawingTime);
    canvas.restoreToCount(save);

    // Drawn right after the covered child, so the drop down, drawn later as child 1, sits over the
    // scrim. Example: scrimColor 0x80000000 at opacity 0.5 gives alpha 128 × 0.5 = 64, painted as
    // 0x40000000 below scissorTop.
    if (scrimOpacity > 0f && scrimColor != 0xFFFFFFFF && transformChild) {
      // Scale the scrim color's alpha by the current opacity.
      scrimPaint.setColor((int) (((scrimColor & 0xff000000) >>> 24) * scrimOpacity) << 24 |
          (scrimColor & 0x00ffffff));
      canvas.drawRect(0, scissorTop, width, height, scrimPaint);
    }

    return result;
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (isDropDownVisible()) {
      // With glass in place, taps outside go to the glass view, so nothing is intercepted.
      if (glassCancel) return false;
      float x = ev.getX();
      float y = ev.getY();
      int dropDownBottom = (int) (dropDownContent.getY() + getDropDownHeight());

      switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
          initialMotionX = x;
          initialMotionY = y;
          // Taking a DOWN below the drop down while the scrim shows keeps it from the covered
          // content; the rest of the gesture then comes to onTouchEvent.
          if (scrimOpacity > 0f && y > dropDownBottom) {
            return true;
          } else {
            return false;
          }
        case MotionEvent.ACTION_UP:
          if (scrimOpacity > 0f && y > dropDownBottom) {
            float dx = x - initialMotionX;
            float dy = y - initialMotionY;
            // Squared distances avoid a square root. Example: slop 8 and a move of (3, 4) give 25
            // < 64, a tap, so the drop down closes.
            if (dx * dx + dy * dy < slop * slop) {
              closeDropDown();
            }
            return true;
          } else {
            return false;
          }
      }
    }
    return false;
  }

  @Override public boolean onTouchEvent(MotionEvent ev) {
    if (!isDropDownVisible()) return false; // cascade event to views behind
    if (glassCancel) return false;

    float x = ev.getX();
    float y = ev.getY();
    int dropDownBottom = (int) (dropDownContent.getY() + getDropDownHeight());

    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        initialMotionX = x;
        initialMotionY = y;
        break;
      case MotionEvent.ACTION_UP:
        if (scrimOpacity > 0f && y > dropDownBottom) {
          float dx = x - initialMotionX;
          float dy = y - initialMotionY;
          if (dx * dx + dy * dy < slop * slop) {
            closeDropDown();
          }
        }
        break;
    }
    // While visible and without glass every event is consumed, so the covered content never
    // receives touches that reach here.
    return true;
  }

  @Override public Parcelable onSaveInstanceState() {
    // A drop down in the middle of closing is saved as closed; one in the middle of opening counts
    // as open.
    return new SavedState(super.onSaveInstanceState(), dropDownContent.getVisibility() == VISIBLE
        && !isDropDownClosing());
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());
    // Restores the saved state at once, with no animation.
    if (savedState.dropDownOpen) {
      setDropDownOpen();
    } else {
      setDropDownClosed();
    }
  }

  public void setDropDownListener(DropDownListener listener) {
    this.listener = listener;
  }

  /**
   * Jumps straight to open without animating, firing onDropDownOpening and onDropDownShown back to
   * back.
   */
  public void setDropDownOpen() {
    if (listener != null) listener.onDropDownOpening(dropDownContent);
    dropDownContent.setY(0);
    scrimOpacity = 1f;
    installGlass();
    setDropDownVisible(true);
    sendAccessibilityEventForShown(true);
    if (listener != null) listener.onDropDownShown(dropDownContent);
  }

  public void setDropDownClosed() {
    if (listener != null) listener.onDropDownHiding(dropDownContent);
    // Uses the current measured height, which is 0 before layout.
    dropDownContent.setY(-getDropDownHeight());
    scrimOpacity = 0f;
    // removeGlass does not call the cancel listener, so this cannot re-enter closeDropDown.
    GlassConfirmController.instance().removeGlass();
    setDropDownVisible(false);
    sendAccessibilityEventForShown(false);
    if (listener != null) listener.onDropDownHidden(dropDownContent);
  }

  public void openDropDown() {
    if (isDropDownOpening()) {
      return;
    }
    // Reversing a close keeps y and scrimOpacity where the close left them, so the open continues
    // from there. Example: half closed, the scrim runs from 0.5 to 1 over the full duration.
    if (isDropDownClosing()) {
      // Remove the hideDropDown listeners so cancelling doesn't hide the drop down.
      hideDropDown.removeAllListeners();
      hideDropDown.cancel();
    } else {
      // From rest, start fully hidden so the slide covers the whole height.
      scrimOpacity = 0f;
      dropDownContent.setY(-getDropDownHeight());
    }
    installGlass();
    setDropDownVisible(true);

    // Given a single value, the animator starts from the view's current y.
    ObjectAnimator dropDownYAnimation
        = ObjectAnimator.ofFloat(dropDownContent, "y", 0);
    dropDownYAnimation.setInterpolator(new DecelerateInterpolator());

    // Starts from scrimOpacity as set above: 0 from rest, or wherever a reversed close stopped.
    ValueAnimator scrimAnimation = ValueAnimator.ofFloat(scrimOpacity, 1f);
    scrimAnimation.addUpdateListener(animation -> {
      scrimOpacity = (Float) animation.getAnimatedValue();
      if (listener != null) listener.onDropDownSlide(dropDownContent, scrimOpacity);
      invalidate();
    });

    showDropDown = new AnimatorSet();
    showDropDown.playTogether(scrimAnimation, dropDownYAnimation);
    Views.endOnDetach(showDropDown, this);
    showDropDown.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationStart(Animator animation) {
        if (listener != null) listener.onDropDownOpening(dropDownContent);
      }

      // closeDropDown removes these listeners before cancelling, so a reversed open never reports
      // shown.
      @Override public void onAnimationEnd(Animator animation) {
        sendAccessibilityEventForShown(true);
        if (listener != null) listener.onDropDownShown(dropDownContent);
      }
    });
    showDropDown.setDuration(dropDownDuration);
    showDropDown.start();
  }

  public void closeDropDown() {
    if (isDropDownClosing()) {
      return;
    }
    if (isDropDownOpening()) {
      // Remove the showDropDown listeners so cancelling doesn't report the drop down as shown.
      showDropDown.removeAllListeners();
      showDropDown.cancel();
    } else {
      // From rest, start fully open so the slide covers the whole height.
      scrimOpacity = 1f;
      dropDownContent.setY(0f);
    }

    ObjectAnimator dropDownYAnimation
        = ObjectAnimator.ofFloat(dropDownContent, "y", -getDropDownHeight());
    dropDownYAnimation.setInterpolator(new DecelerateInterpolator());

    ValueAnimator scrimAnimation = ValueAnimator.ofFloat(scrimOpacity, 0f);
    scrimAnimation.addUpdateListener(animation -> {
      scrimOpacity = (Float) animation.getAnimatedValue();
      if (listener != null) listener.onDropDownSlide(dropDownContent, scrimOpacity);
      invalidate();
    });

    hideDropDown = new AnimatorSet();
    hideDropDown.playTogether(scrimAnimation, dropDownYAnimation);
    Views.endOnDetach(hideDropDown, this);
    hideDropDown.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationStart(Animator animation) {
        if (listener != null) listener.onDropDownHiding(dropDownContent);
      }

      @Override public void onAnimationEnd(Animator animation) {
        // The view becomes invisible only after the slide, so it stays drawn while moving out.
        setDropDownVisible(false);
        sendAccessibilityEventForShown(false);
        if (listener != null) listener.onDropDownHidden(dropDownContent);
      }
    });
    hideDropDown.setDuration(dropDownDuration);
    hideDropDown.start();

    // Glass goes away as soon as the close starts, not when the slide ends.
    GlassConfirmController.instance().removeGlass();
  }

  public void toggleDropDown() {
    // A running animation is reversed; at rest the visibility decides, and a drop down hidden by
    // setDropDownClosed is INVISIBLE and so opens.
    if (isDropDownOpening()) {
      closeDropDown();
    } else if (isDropDownClosing()) {
      openDropDown();
    } else {
      if (dropDownContent.getVisibility() == VISIBLE) {
        closeDropDown();
      } else {
        openDropDown();
      }
    }
  }

  private boolean isDropDownOpening() {
    // A set that has finished or been cancelled is no longer running, so a leftover set counts as
    // idle.
    return showDropDown != null && showDropDown.isRunning();
  }

  private boolean isDropDownClosing() {
    return hideDropDown != null && hideDropDown.isRunning();
  }

  public boolean isDropDownVisible() {
    return dropDownContent.getVisibility() == View.VISIBLE;
  }

  /**
   * If glass cancel has been requested, installs glass around the drop down at its
   * expanded position; a click outside of it closes the drop down.
   */
  protected void installGlass() {
    if (!glassCancel) return;
    // Saved so y can be put back after the temporary move to 0 below.
    float dropDownExpandedY = dropDownContent.getY();
    GlassConfirmView.OnCancelListener cancel = DropDownContainer.this::closeDropDown;
    dropDownContent.setY(0);
    // Zero height means the drop down is not measured yet, so installation waits for
    // Views.waitForMeasure.
    if (dropDownContent.getHeight() <= 0) {
      Views.waitForMeasure(dropDownContent, (view, width, height) -> {
        GlassConfirmController.instance().installGlass(dropDownContent, cancel);
        dropDownContent.setY(dropDownExpandedY);
      });
    } else {
      GlassConfirmController.instance().installGlass(dropDownContent, cancel);
      dropDownContent.setY(dropDownExpandedY);
    }
  }

  /**
   * drawChild recomputes the paint color from scrimColor on each draw, so the new color shows at
   * the next redraw; no invalidate is issued here.
   */
  public void setScrimColor(int scrimColor) {
    this.scrimColor = scrimColor;
    scrimPaint.setColor(scrimColor);
  }

  protected int getDropDownHeight() {
    // Measured height; 0 before layout, which makes the hidden offset -height also 0.
    return dropDownContent.getHeight();
  }

  protected void setDropDownVisible(boolean visible) {
    // INVISIBLE rather than GONE keeps the drop down laid out, so getDropDownHeight stays valid
    // while hidden.
    dropDownContent.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  private void sendAccessibilityEventForShown(boolean dropDownShown) {
    StringBuilder description = new StringBuilder();
    // Prefixes the container's content description, when it is not blank, to the expanded or
    // collapsed phrase.
    if (!Strings.isBlank(getContentDescription())) {
      description.append(getContentDescription()).append(' ');
    }
    description.append(getResources().getString(dropDownShown ? R.string.drop_down_accessibility_action_expanded : R.string.drop_down_accessibility_action_collapsed));
    Accessibility.announceForAccessibility(this, description);
  }

  private static boolean hasOpaqueBackground(View view) {
    Drawable background = view.getBackground();
    // Only a fully opaque background justifies clipping the content behind it in drawChild.
    return background != null && background.getOpacity() == PixelFormat.OPAQUE;
  }

  /**
   * Empty hook for subclasses, called from the constructor.
   */
  protected void inject() {
  }

  private static class SavedState extends BaseSavedState {
    private final boolean dropDownOpen;

    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
      @Override public SavedState createFromParcel(Parcel source) {
        return new SavedState(source);
      }

      @Override public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };

    private SavedState(Parcelable superState, boolean dropDownOpen) {
      super(superState);
      this.dropDownOpen = dropDownOpen;
    }

    private SavedState(Parcel source) {
      super(source);
      // Reads in the order writeToParcel wrote: super state first, then the flag stored as 1 or 0.
      dropDownOpen = source.readInt() == 1;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeInt(dropDownOpen ? 1 : 0);
    }
  }

  /**
   * No-op listener to extend when only some callbacks matter.
   */
  public static class DropDownListenerAdapter implements DropDownListener {
    @Override public void onDropDownOpening(View dropDown) {
    }

    @Override public void onDropDownShown(View dropDown) {
    }

    @Override public void onDropDownSlide(View dropDown, float percentOpen) {
    }

    @Override public void onDropDownHiding(View dropDown) {
    }

    @Override public void onDropDownHidden(View dropDown) {
    }
  }

  public interface DropDownListener {
    void onDropDownOpening(View dropDown);

    void onDropDownShown(View dropDown);

    /**
     * percentOpen receives scrimOpacity, from 0 closed to 1 open, on each animation frame; the
     * immediate setDropDownOpen and setDropDownClosed never call it.
     */
    void onDropDownSlide(View dropDown, float percentOpen);

    void onDropDownHiding(View dropDown);

    void onDropDownHidden(View dropDown);
  }
}
