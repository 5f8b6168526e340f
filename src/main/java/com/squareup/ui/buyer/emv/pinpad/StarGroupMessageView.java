/*
 * Switches a PIN entry area between a row of stars and a text message, either at once or by a fade
 * after a one-second delay. StarGroupMessagePresenter is injected in the constructor, attached
 * once the child views are bound in onFinishInflate, and released on detach. Every show call first
 * cancels any pending delayed swap and any running fades, so the most recent call decides what
 * ends up shown.
 */
package com.squareup.ui.buyer.emv.pinpad;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.pinpad.R;
import com.squareup.ui.StarGroup;
import com.squareup.util.Views;

import javax.inject.Inject;

public class StarGroupMessageView extends FrameLayout {

  /**
   * This is the wait before the delayed fade. showMessage(false) at time t swaps the views at t +
   * 1000 ms unless showStarGroup or another showMessage cancels it first. A repeated
   * showMessage(false) restarts the full second.
   */
  private static final int ANIMATION_DELAY_MS = 1000;

  @Inject StarGroupMessagePresenter presenter;

  private StarGroup starGroup;
  private TextView messageView;
  private Animation fadeInAnimation;
  private Animation fadeOutAnimation;

  /**
   * Kept in a field so that cancelShowMessage can remove this exact callback from the handler
   * queue.
   */
  private final Runnable delayAnimationRunnable = () -> {
    animateShowMessage();
  };

  public interface Component {
    void inject(StarGroupMessageView view);
  }

  public StarGroupMessageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    starGroup = Views.findById(this, R.id.star_group);
    messageView = Views.findById(this, R.id.pin_message);
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  public void setStarCount(int starCount) {
    starGroup.setStarCount(starCount);
  }

  public void setStarGroupCorrect(boolean correct) {
    starGroup.setCorrect(correct);
  }

  public void showStarGroup() {
    cancelShowMessage();
    starGroup.setVisibility(VISIBLE);
    messageView.setVisibility(INVISIBLE);
  }

  public void showMessage(boolean immediate) {
    cancelShowMessage();

    // already showing the message, so don't bother re-showing it
    if (starGroup.getVisibility() == INVISIBLE) return;

    if (immediate) {
      starGroup.setVisibility(INVISIBLE);
      messageView.setVisibility(VISIBLE);
    } else {
      getHandler().postDelayed(delayAnimationRunnable, ANIMATION_DELAY_MS);
    }
  }

  /**
   * The final visibilities are set before the fades start, so a cancelled animation still leaves
   * the message shown and the stars hidden.
   */
  private void animateShowMessage() {
    starGroup.setVisibility(INVISIBLE);
    messageView.setVisibility(VISIBLE);

    final Context context = getContext();
    fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_short);
    fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out_short);

    starGroup.startAnimation(fadeOutAnimation);
    messageView.startAnimation(fadeInAnimation);
  }

  /**
   * getHandler() returns null while the view is not attached, hence the check. The animation
   * fields stay null until the first delayed swap has run.
   */
  private void cancelShowMessage() {
    final Handler handler = getHandler();
    if (handler != null) handler.removeCallbacks(delayAnimationRunnable);
    if (fadeInAnimation != null) fadeInAnimation.cancel();
    if (fadeOutAnimation != null) fadeOutAnimation.cancel();
  }
}
