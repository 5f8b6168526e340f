/*
 * Two-stage button built around an inner MarketButton. The first click swaps it to the confirm
 * stage's text, background and colors and installs a glass overlay through GlassConfirmController.
 * A second click returns to the initial stage and calls the confirm listener, while cancelling the
 * glass returns to that stage with animation. The confirm flag decides which stage a click or a
 * text setter acts on. Stage changes can fade out a bitmap snapshot of the old look, held in an
 * ImageView laid over the button, for FADE_DURATION_MS.
 */
package com.squareup.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.accessibility.Accessibility;
import com.squareup.container.GlassConfirmController;
import com.squareup.container.GlassConfirmView;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marketfont.MarketButton;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketUtils;
import com.squareup.sqwidgets.R;
import com.squareup.util.Views;

public class ConfirmButton extends FrameLayout implements ConfirmableButton {
  /**
   * Length of the snapshot fade in animateTransition.
   */
  public static final long FADE_DURATION_MS = 100;

  /**
   * Both listeners are optional; a null one is skipped on click.
   */
  private OnConfirmListener confirmListener;
  private OnInitialClickListener initialClickListener;

  private final MarketButton button;
  private final ImageView overlayView;

  /**
   * 0 when the attribute is absent, in which case setBackgroundResource clears the background.
   */
  private final int initialBackgroundResId;
  private final ColorStateList initialTextColors;
  /**
   * Mutable through setInitialText, unlike the other stage values.
   */
  private CharSequence initialText;

  private final int confirmBackgroundResId;
  private final ColorStateList confirmTextColors;
  private CharSequence confirmText;

  /**
   * Keep track of the current state. It's reset to initial text. When {@code
   * confirm} is {@code true} it means the user has clicked once.
   */
  private boolean confirm;

  public ConfirmButton(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConfirmButton);
    this.initialText = a.getText(R.styleable.ConfirmButton_initialStageText);
    this.initialBackgroundResId = a.getResourceId(R.styleable.ConfirmButton_initialStageBackground, 0);
    this.initialTextColors = a.getColorStateList(R.styleable.ConfirmButton_initialStageTextColor);
    this.confirmText = a.getText(R.styleable.ConfirmButton_confirmStageText);
    this.confirmBackgroundResId = a.getResourceId(R.styleable.ConfirmButton_confirmStageBackground, 0);
    this.confirmTextColors = a.getColorStateList(R.styleable.ConfirmButton_confirmStageTextColor);
    int minHeight = a.getDimensionPixelSize(R.styleable.ConfirmButton_android_minHeight, 0);
    int textAppearance = a.getResourceId(R.styleable.ConfirmButton_android_textAppearance, 0);
    a.recycle();

    button = new MarketButton(context);
    // Lets the requestFocus after the first click succeed in touch mode.
    button.setFocusableInTouchMode(true);
    MarketFont.Weight weight =
        MarketUtils.getWeight(context, attrs, R.styleable.ConfirmButton, R.styleable.ConfirmButton_weight, 0);
    button.setGravity(Gravity.CENTER);
    button.setTextAppearance(context, textAppearance);
    button.setWeight(weight);
    button.setMinHeight(minHeight);
    button.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        // Resets without animation before notifying, so the listener sees the button back in its
        // initial stage.
        if (confirm) {
          resetToInitialStage(false);
          if (confirmListener != null) {
            confirmListener.onConfirm();
          }
        } else {
          // First click of a cycle: switch to the confirm stage.
          showConfirmButton();
          button.requestFocus();

          if (initialClickListener != null) {
            initialClickListener.onInitialClick();
          }
        }
      }
    });
    Views.performClickOnUp(button);

    overlayView = new ImageView(context);
    overlayView.setVisibility(GONE);

    // The overlay is added after the button, so it draws on top with the same width.
    LayoutParams match = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    addView(button, match);
    addView(overlayView, match);

    // Applies the initial stage from attributes, which also calls removeGlass on the shared
    // controller.
    resetToInitialStage(false);
  }

  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    button.setEnabled(enabled);
  }

  /**
   * Shown at once only if the button is in the initial stage; otherwise stored for the next reset.
   */
  @Override public void setInitialText(CharSequence text) {
    this.initialText = text;
    updateButton();
  }

  @Override public void setConfirmText(CharSequence text) {
    this.confirmText = text;
    updateButton();
  }

  public void setButtonWeight(MarketFont.Weight weight) {
    button.setWeight(weight);
  }

  private void showConfirmButton() {
    // Cancelling the glass returns to the initial stage with the fade.
    GlassConfirmController.instance().installGlass(button, new GlassConfirmView.OnCancelListener() {
      @Override public void onCancel() {
        resetToInitialStage(true);
      }
    });
    animateTransition(confirmText, confirmBackgroundResId, confirmTextColors);
    announceConfirmButtonText();
    // Set after the transition, so the next click takes the confirm branch.
    confirm = true;
  }

  /**
   * Calls #updateButton. When possible, first switches to a copy of the
   * UI to allow an animated transition to the new stage.
   */
  private void animateTransition(CharSequence text, int backgroundResId, ColorStateList textColors) {
    // A null snapshot skips the fade; the button is still updated below.
    Bitmap bitmap = Views.tryCopyToBitmap(button);
    if (bitmap != null) {
      // Stops any earlier fade so it restarts from full opacity with the new snapshot.
      overlayView.clearAnimation();
      overlayView.setImageBitmap(bitmap);
      overlayView.setVisibility(VISIBLE);

      AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
      anim.setInterpolator(new AccelerateDecelerateInterpolator());
      anim.setAnimationListener(new EmptyAnimationListener() {
        @Override public void onAnimationEnd(Animation animation) {
          overlayView.setVisibility(GONE);
        }
      });
      anim.setDuration(FADE_DURATION_MS);
      overlayView.startAnimation(anim);
    }

    // The button changes under the overlay at once; only the snapshot fades.
    updateButton(text, backgroundResId, textColors);
  }

  /**
   * Announce the confirm button text. Used by Talkback.
   */
  private void announceConfirmButtonText() {
    Accessibility.announceForAccessibility(button, button.getText());
  }

  /**
   * Updates {@link #button} to match the current stage.
   */
  private void updateButton() {
    if (confirm) {
      updateButton(confirmText, confirmBackgroundResId, confirmTextColors);
    } else {
      updateButton(initialText, initialBackgroundResId, initialTextColors);
    }
  }

  /**
   * Updates {@link #button} to the given values.
   */
  private void updateButton(CharSequence text, int backgroundResId, ColorStateList textColors) {
    button.setText(text);
    button.setBackgroundResource(backgroundResId);
    button.setTextColor(textColors);
    // Requests layout since new text can change the button's size.
    button.requestLayout();
  }

  /**
   * Undoes {@link #showConfirmButton}.
   * @param animated whether to animate the transition back to initial stage.
   */
  private void resetToInitialStage(boolean animated) {
    // Called on every reset, including the one in the constructor.
    GlassConfirmController.instance().removeGlass();
    if (animated) {
      animateTransition(initialText, initialBackgroundResId, initialTextColors);
    } else {
      updateButton(initialText, initialBackgroundResId, initialTextColors);
    }
    confirm = false;
  }

  @Override public void setOnClickListener(OnClickListener listener) {
    // Clicks are handled by the inner button; callers use the confirm and initial-click listeners
    // instead.
    throw new UnsupportedOperationException();
  }

  @Override public void setOnConfirmListener(OnConfirmListener listener) {
    this.confirmListener = listener;
  }

  @Override public void setOnInitialClickListener(OnInitialClickListener listener) {
    this.initialClickListener = listener;
  }
}
