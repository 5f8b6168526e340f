/*
 * Shows one reader status message, with an optional battery icon, in a bar that slides down from
 * above and scrolls between messages using two stacked text views: the incoming text moves into
 * the current view while the outgoing copy moves into the previous view. The constructor injects
 * the presenter, attach binds the text views and registers with it, and detach unregisters it; the
 * presenter then drives the bar through initialize and the show and hide methods. initialize must
 * run after attach and before any show or hide, because it uses the bound text views and sets the
 * Y positions every animation targets. The flags isTextAnimating and isBarHiding, plus
 * currentBatteryLevel, are shared between those methods and their animation callbacks.
 */
package com.squareup.messagebar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.squareup.cardreader.BatteryLevel;
import com.squareup.cardreader.BatteryLevelResources;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.util.Views;

import javax.inject.Inject;

public class ReaderMessageBarView extends FrameLayout {
  /**
   * UNKNOWN doubles as the no-icon marker: setMessage compares against it by reference and
   * attaches no drawable, so a reader reporting UNKNOWN also shows no icon.
   */
  public static final BatteryLevel HIDDEN_BATTERY_LEVEL = BatteryLevel.UNKNOWN;
  private static final float TRANSPARENT_ALPHA = 0f;
  private static final float OPAQUE_ALPHA = 1f;
  private static final int ANIMATION_DURATION_MS = 600;
  @Inject ReaderStatusAndMessageBar.Presenter presenter;

  private TextView currentTextView;
  private TextView previousTextView;
  /**
   * True while a message scroll runs; a message arriving meanwhile only replaces the incoming text
   * instead of starting a second scroll.
   */
  private boolean isTextAnimating;
  /**
   * True from hideBar until its animation ends or is cancelled; showBarShowMessageAnimated treats
   * a bar in this state as hidden and slides it back in.
   */
  private boolean isBarHiding;
  private int viewHeight;
  /**
   * These three are text-view translations relative to the bar, set by initialize; for a height of
   * 48 px they are 0, -48 and 48.
   */
  private int onscreenYPosition;
  private int offscreenTopYPosition;
  private int offscreenBottomYPosition;
  /**
   * Battery level paired with currentTextView's text, so showBar and the next scroll can redraw
   * the same icon.
   */
  private BatteryLevel currentBatteryLevel;

  public ReaderMessageBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, ReaderMessageBarView.Component.class).inject(this);

    currentBatteryLevel = HIDDEN_BATTERY_LEVEL;
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Views are bound here rather than in the constructor, so any method touching the text views
    // only works after attach.
    bindViews();

    setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onBarClicked();
      }
    });

    // Registered last, so the views and the click listener are ready if the presenter calls back
    // at once.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Fixes the bar's height, derives the three positions from it and resets to the hidden state;
   * needs non-null layout params and bound text views.
   */
  void initialize(int viewHeightPixels) {
    // Set the height explicitly.
    ViewGroup.LayoutParams params = getLayoutParams();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = viewHeightPixels;
    setLayoutParams(params);
    setMinimumHeight(viewHeightPixels);
    // Giving each text view the full bar height means a translation of one viewHeight moves it
    // completely out of the bar.
    currentTextView.setMinimumHeight(viewHeightPixels);
    previousTextView.setMinimumHeight(viewHeightPixels);

    viewHeight = viewHeightPixels;
    onscreenYPosition = 0;
    offscreenTopYPosition = -viewHeightPixels;
    offscreenBottomYPosition = viewHeightPixels;
    isTextAnimating = false;

    // The bar itself stays at zero; only the text views are animated.
    setTranslationY(0);
    hideBarImmediately();
    currentTextView.setAlpha(OPAQUE_ALPHA);
    previousTextView.setVisibility(GONE);
    previousTextView.setTranslationY(offscreenTopYPosition);
    previousTextView.setAlpha(TRANSPARENT_ALPHA);
  }

  /**
   * Hide bar immediately.
   */
  void hideBarImmediately() {
    ViewPropertyAnimatorCompat animator =
        ViewCompat.animate(currentTextView);
    // Cancelled first so no earlier slide keeps moving the text after it is parked above.
    animator.cancel();
    currentTextView.setTranslationY(offscreenTopYPosition);
    setVisibility(GONE);
  }

  void setMessageBarColor(int resId) {
    setBackgroundResource(resId);
  }

  /**
   * @return The current message text shown in the bar.
   */
  protected CharSequence getCurrentMessage() {
    return currentTextView.getText();
  }

  /**
   * The text is set at once rather than scrolled because the bar was hidden; the slide uses the
   * animator's default duration.
   */
  private void showBar(CharSequence message, BatteryLevel batteryStatus) {
    setVisibility(VISIBLE);
    ViewPropertyAnimatorCompat animator = ViewCompat.animate(currentTextView);
    animator.cancel();
    animator = ViewCompat.animate(currentTextView);
    animator.translationY(onscreenYPosition)
        .alpha(OPAQUE_ALPHA)
        .setInterpolator(new DecelerateInterpolator())
        .setListener(null);
    setMessageOnCurrentTextView(message, batteryStatus);
  }

  /**
   * Show the bar with the given message, animating the message change if the bar is already
   * visible.
   */
  void showBarShowMessageAnimated(CharSequence message, BatteryLevel batteryStatus) {
    // Example: if a hide is still running, isBarHiding is true, so the bar slides back in via
    // showBar instead of scrolling text.
    if (isVisible() && !isBarHiding) {
      showMessageAnimated(message, batteryStatus);
    } else {
      showBar(message, batteryStatus);
    }
  }

  void showBar() {
    // When the bar is already showing, this is a no-op, because showMessageAnimated ignores text
    // equal to the current text.
    showBarShowMessageAnimated(getCurrentMessage(), currentBatteryLevel);
  }

  void hideBar() {
    ViewPropertyAnimatorCompat animator = ViewCompat.animate(currentTextView);
    animator.cancel();
    animator = ViewCompat.animate(currentTextView);
    // Set before the animation starts so the end callback can tell a completed hide from a
    // cancelled one.
    isBarHiding = true;
    animator.setInterpolator(new DecelerateInterpolator())
        .setDuration(ANIMATION_DURATION_MS)
        .translationY(offscreenTopYPosition)
        .setListener(new ViewPropertyAnimatorListenerAdapter() {
          @Override public void onAnimationCancel(final View view) {
            isBarHiding = false;
          }

          @Override public void onAnimationEnd(final View view) {
            // If the hide was cancelled, onAnimationCancel has already cleared the flag, so the
            // bar stays visible.
            if (isBarHiding) {
              isBarHiding = false;
              setVisibility(GONE);
            }
          }
        });
  }

  /**
   * Show a new message immediately.
   */
  void showMessageImmediately(CharSequence newMessage, BatteryLevel batteryLevel) {
    // Blanks the previous view and parks it above the bar, leaving only the new text showing.
    setMessage("", HIDDEN_BATTERY_LEVEL, previousTextView);
    previousTextView.setTranslationY(offscreenTopYPosition);
    setMessageOnCurrentTextView(newMessage, batteryLevel);

    ViewPropertyAnimatorCompat theAnimator = ViewCompat.animate(currentTextView);
    // Cancelled so a running slide or scroll cannot move the text after it is placed at rest.
    theAnimator.cancel();
    currentTextView.setTranslationY(onscreenYPosition);
    currentTextView.setAlpha(OPAQUE_ALPHA);
  }

  /* Message Animation. */

  /**
   * Sets the current message on the message bar and triggers a scroll down animation - the current
   * message text is moved off screen to the bottom and the new message text is moved down from
   * the top.
   *
   * @param newMessage The message to display.
   * @param batteryLevelDrawableResourceId The battery level to show, or {@link
   * #HIDDEN_BATTERY_LEVEL} if no battery icon is required.
   */
  void showMessageAnimated(CharSequence newMessage, BatteryLevel batteryLevelDrawableResourceId) {
    CharSequence currentMessage = currentTextView.getText();
    // Equal text returns here even when the battery level differs, so the old icon stays.
    if (newMessage.equals(currentMessage)) {
      return;
    }

    // Mid-scroll, only the incoming text changes; the outgoing view keeps the message it had when
    // the scroll began.
    if (isTextAnimating) {
      setMessageOnCurrentTextView(newMessage, batteryLevelDrawableResourceId);
      return;
    }
    isTextAnimating = true;
    // Copied before the current view is overwritten, since setMessageOnCurrentTextView also
    // replaces currentBatteryLevel.
    setMessage(currentMessage, currentBatteryLevel, previousTextView);

    setMessageOnCurrentTextView(newMessage, batteryLevelDrawableResourceId);

    // The previous view starts exactly where the current one was, so the swap is invisible until
    // the animations move.
    previousTextView.setTranslationY(onscreenYPosition);
    previousTextView.setAlpha(OPAQUE_ALPHA);
    previousTextView.setVisibility(VISIBLE);

    ViewPropertyAnimatorCompat previousAnimator = ViewCompat.animate(previousTextView);
    previousAnimator.setInterpolator(new DecelerateInterpolator())
        .setDuration(ANIMATION_DURATION_MS)
        .alpha(TRANSPARENT_ALPHA)
        .translationY(offscreenBottomYPosition)
        .setListener(new ViewPropertyAnimatorListenerAdapter() {
          @Override public void onAnimationEnd(final View view) {
            previousTextView.setTranslationY(offscreenTopYPosition);
            previousTextView.setVisibility(GONE);
          }
        });

    ViewPropertyAnimatorCompat currentAnimator = ViewCompat.animate(currentTextView);
    currentAnimator.cancel();
    // Example with height 48: the previous view moves 0 to 48 while fading out, and the current
    // view moves -48 to 0 while fading in, both over 600 ms.
    currentTextView.setTranslationY(offscreenTopYPosition);
    currentTextView.setAlpha(TRANSPARENT_ALPHA);

    currentAnimator = ViewCompat.animate(currentTextView);
    currentAnimator.setInterpolator(new DecelerateInterpolator())
        .setDuration(ANIMATION_DURATION_MS)
        .alpha(OPAQUE_ALPHA)
        .translationY(onscreenYPosition)
        .setListener(new ViewPropertyAnimatorListenerAdapter() {
          // Both callbacks clear the flag so an interrupted scroll cannot block later ones.
          @Override public void onAnimationCancel(final View view) {
            isTextAnimating = false;
          }

          @Override public void onAnimationEnd(final View view) {
            isTextAnimating = false;
          }
        });
  }

  private boolean isVisible() {
    return getVisibility() == VISIBLE;
  }

  private void setMessageOnCurrentTextView(CharSequence newMessage,
      BatteryLevel batteryLevelDrawableResourceId) {
    // Keeps currentBatteryLevel in step with the current view's text.
    currentBatteryLevel = batteryLevelDrawableResourceId;
    setMessage(newMessage, batteryLevelDrawableResourceId, currentTextView);
  }

  private void setMessage(CharSequence newMessage, BatteryLevel batteryDrawableResourceId,
      TextView textView) {
    // The battery icon is shown as a compound drawable at the end of the text.
    BatteryPositionAdjustment batteryDrawable = null;

    if (batteryDrawableResourceId != HIDDEN_BATTERY_LEVEL) {
      Resources resources = getResources();
      Drawable drawable = BatteryLevelResources.buildBatteryDrawableTiny(batteryDrawableResourceId,
          com.squareup.marin.R.color.marin_white, resources);

      // Move the battery icon down by the configured vertical offset.
      final int batteryVerticalOffset =
          (int) resources.getDimension(R.dimen.reader_message_bar_battery_vertical_offset);
      batteryDrawable = new BatteryPositionAdjustment(drawable, batteryVerticalOffset);
    }

    textView.setText(newMessage);
    // Passing null in the right slot clears an icon left by an earlier message.
    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, batteryDrawable, null);
  }

  private void bindViews() {
    previousTextView = Views.findById(this, R.id.reader_message_bar_previous_text_view);
    currentTextView = Views.findById(this, R.id.reader_message_bar_current_text_view);
  }

  /* Adjust vertical position of battery icon. */

  private static class BatteryPositionAdjustment extends Drawable {
    private Drawable child;
    private int verticalOffset;

    BatteryPositionAdjustment(Drawable child, int offset) {
      this.child = child;
      verticalOffset = offset;
    }

    @Override public int getIntrinsicWidth() {
      return child.getIntrinsicWidth();
    }

    @Override public int getIntrinsicHeight() {
      // Height includes the offset so the text view reserves room for the shifted icon; a 20 px
      // icon with a 4 px offset reports 24.
      return child.getIntrinsicHeight() + verticalOffset;
    }

    @Override public void draw(Canvas canvas) {
      // save and restore keep the translation from leaking into the rest of the text view's
      // drawing.
      canvas.save();
      canvas.translate(0, verticalOffset);
      child.draw(canvas);
      canvas.restore();
    }

    /**
     * Alpha and colour filter are ignored and not passed on to the child.
     */
    @Override public void setAlpha(int alpha) {
    }

    @Override public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override public int getOpacity() {
      return PixelFormat.TRANSLUCENT;
    }
  }

  /**
   * Used in the constructor to inject the presenter field.
   */
  public interface Component {
    void inject(ReaderMessageBarView view);
  }
}
