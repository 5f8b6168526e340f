/*
 * Implements a two-stage button: a first click swaps the initial label for a confirm label and
 * resizes a right-anchored background to fit it, and a second click returns to the initial label
 * and reports the confirmation. Both labels sit over one background view that receives every
 * click, and the confirm field records which stage is shown. Every stage change goes through
 * showConfirmButton or resetToInitialStage, which first cancel running animations and then install
 * or remove the glass from GlassConfirmController. Setting text, changing the enabled state and
 * restoring state all snap back to the initial stage without animation.
 */
package com.squareup.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.squareup.container.GlassConfirmController;
import com.squareup.container.GlassConfirmView;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.marketfont.MarketUtils;
import com.squareup.sqwidgets.R;
import com.squareup.util.Views;

/**
 * This class is yet another confirmable button implementation. It works by toggling the visibility
 * of two textviews (one showing the initial text and another showing the confirm text) and by
 * animating the width of the button to accomodate the different text.
 */
public class ResizingConfirmButton extends FrameLayout implements ConfirmableButton {

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; the two must agree.
     */
    private static final String SUPER_STATE = "super";
    private static final String ENABLED_STATE = "enabled-state";

    private final MarketTextView initialView;
    private final MarketTextView confirmView;
    /**
     * Receives all clicks and is the only child whose width changes; its width is set in pixels to
     * fit the visible label.
     */
    private final View backgroundView;

    private static final int TRANSITION_DURATION_MS = 250;

    /**
     * Fraction of TRANSITION_DURATION_MS spent fading out the old label, with the rest used to
     * fade in the new one. Going to confirm, 0.6 gives 150 ms out then 100 ms in; going back, 0.4
     * gives 100 ms out then 150 ms in.
     */
    private static final float PIVOT_DURING_ANIMATION_TO_INITIAL = 0.4f;
    private static final float PIVOT_DURING_ANIMATION_TO_CONFIRM = 0.6f;

    private ConfirmableButton.OnInitialClickListener initialClickListener;
    private ConfirmableButton.OnConfirmListener confirmListener;

    /**
     * True only from showConfirmButton until the next resetToInitialStage; it decides what a
     * background click does.
     */
    private boolean confirm;

    public ResizingConfirmButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray xml = context.obtainStyledAttributes(attrs, R.styleable.ResizingConfirmButton);
        int backgroundResId = xml.getResourceId(R.styleable.ResizingConfirmButton_buttonBackground,
                0);
        CharSequence confirmText = xml.getText(R.styleable.ResizingConfirmButton_confirmStageText);
        CharSequence initialText = xml.getText(R.styleable.ResizingConfirmButton_initialStageText);
        ColorStateList textColor = xml.getColorStateList(R.styleable.ResizingConfirmButton_android_textColor);
        MarketFont.Weight textWeight = MarketUtils.getWeight(context, attrs, R.styleable.ResizingConfirmButton,
                R.styleable.ResizingConfirmButton_weight, 0);
        // The padding goes on each label rather than on this layout, so getTargetWidth counts it
        // and the background covers it.
        int paddingLeft =
                xml.getDimensionPixelSize(R.styleable.ResizingConfirmButton_android_paddingLeft, 0);
        int paddingRight =
                xml.getDimensionPixelSize(R.styleable.ResizingConfirmButton_android_paddingRight,
                        0);
        xml.recycle();

        initialView = new MarketTextView(context);
        confirmView = new MarketTextView(context);
        backgroundView = new View(context);

        initialView.setTextColor(textColor);
        confirmView.setTextColor(textColor);
        initialView.setWeight(textWeight);
        confirmView.setWeight(textWeight);
        initialView.setPadding(paddingLeft, 0, paddingRight, 0);
        confirmView.setPadding(paddingLeft, 0, paddingRight, 0);

        // Remove any outer padding from this layout.
        this.setPadding(0, 0, 0, 0);

        backgroundView.setBackgroundResource(backgroundResId);

        // Added first so the labels draw above it; right gravity keeps its right edge fixed, so
        // width changes grow or shrink it leftward.
        addView(backgroundView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));

        addView(initialView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL
                        | Gravity.RIGHT));

        addView(confirmView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL
                        | Gravity.RIGHT));

        Views.performClickOnUp(backgroundView);
        backgroundView.setOnClickListener(new DebouncedOnClickListener() {
            @Override public void doClick(View v) {
                if (confirm) {
                    // The reset, which also removes the glass, happens before the confirm listener
                    // runs.
                    resetToInitialStage(false);

                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                } else {
                    showConfirmButton();

                    if (initialClickListener != null) {
                        initialClickListener.onInitialClick();
                    }
                }
            }
        });
        // Each setter resets to the initial stage, so after construction the initial label shows
        // and the background is sized to it.
        setConfirmText(confirmText);
        setInitialText(initialText);
    }

    @Override public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        initialView.setEnabled(enabled);
        confirmView.setEnabled(enabled);
        backgroundView.setEnabled(enabled);
        // Any enable or disable drops a pending confirmation back to the initial stage.
        resetToInitialStage(false);
    }

    @Override public void setInitialText(CharSequence text) {
        initialView.setText(text);

        resetToInitialStage(false);
    }

    @Override public void setConfirmText(CharSequence text) {
        confirmView.setText(text);

        resetToInitialStage(false);
    }

    private void showConfirmButton() {
        cancelAnimations();

        // The glass cancel callback returns to the initial stage with animation, while a
        // confirming click uses resetToInitialStage(false).
        GlassConfirmController.instance()
                .installGlass(backgroundView, this, new GlassConfirmView.OnCancelListener() {
                    @Override public void onCancel() {
                        resetToInitialStage(true);
                    }
                });

        animateToConfirmStage();

        confirm = true;
    }

    private void resetToInitialStage(boolean animate) {
        cancelAnimations();

        GlassConfirmController.instance().removeGlass();

        if (animate) {
            animateToInitialStage();
        } else {
            updateToInitialStage();
        }

        confirm = false;
    }

    private void updateToInitialStage() {
        updateTo(initialView, confirmView);
    }

    private void updateTo(MarketTextView toButton, MarketTextView fromButton) {
        toButton.setVisibility(View.VISIBLE);
        fromButton.setVisibility(View.INVISIBLE);

        // The width is measured from the text, not taken from layout, so it is correct before the
        // label is laid out with new text.
        int width = getTargetWidth(toButton);
        updateBackgroundWidth(width);
    }

    private void animateTo(final MarketTextView toButton, final MarketTextView fromButton,
            float pivotDuringAnimation) {

        // Starts from the settled from-stage: the from-label is visible, the to-label is
        // invisible, and the background is sized to the from-label.
        updateTo(fromButton, toButton);

        int transitionDuration1 = (int) (TRANSITION_DURATION_MS * pivotDuringAnimation);

        // Ratio of the labels' current laid-out widths; for example, 120 px over 80 px gives 1.5.
        // The pivots of 1 relative to self scale the background horizontally about its right edge.
        float scaleTarget = ((float) toButton.getWidth()) / fromButton.getWidth();
        Animation scaleAnim =
                new ScaleAnimation(1, scaleTarget, 1, 1, ScaleAnimation.RELATIVE_TO_SELF, 1,
                        ScaleAnimation.RELATIVE_TO_SELF, 1);
        scaleAnim.setDuration(TRANSITION_DURATION_MS);
        scaleAnim.setInterpolator(new DecelerateInterpolator());
        scaleAnim.setAnimationListener(new EmptyAnimationListener() {
            // Scaling only transforms drawing, so at the end the real layout width is set to the
            // target label's width.
            @Override public void onAnimationEnd(Animation animation) {
                backgroundView.clearAnimation();
                updateBackgroundWidth(toButton.getWidth());
            }
        });

        Animation hideAnim = new AlphaAnimation(1, 0);
        hideAnim.setDuration(transitionDuration1);
        hideAnim.setInterpolator(new LinearInterpolator());
        hideAnim.setAnimationListener(new EmptyAnimationListener() {
            @Override public void onAnimationEnd(Animation animation) {
                fromButton.setVisibility(View.INVISIBLE);
            }
        });

        Animation showAnim = new AlphaAnimation(0, 1);
        showAnim.setDuration(TRANSITION_DURATION_MS - transitionDuration1);
        showAnim.setInterpolator(new LinearInterpolator());
        showAnim.setAnimationListener(new EmptyAnimationListener() {
            @Override public void onAnimationEnd(Animation animation) {
                toButton.setVisibility(View.VISIBLE);
            }
        });

        backgroundView.startAnimation(scaleAnim);
        fromButton.startAnimation(hideAnim);

        // The start time is pushed back by the hide duration, and setAnimation is used instead of
        // startAnimation, so the new label fades in only after the old one has faded out.
        showAnim.setStartTime(AnimationUtils.currentAnimationTimeMillis() + transitionDuration1);
        toButton.setAnimation(showAnim);
    }

    private void animateToInitialStage() {
        animateTo(initialView, confirmView, PIVOT_DURING_ANIMATION_TO_INITIAL);
    }

    private void animateToConfirmStage() {
        animateTo(confirmView, initialView, PIVOT_DURING_ANIMATION_TO_CONFIRM);
    }

    @Override public void setOnClickListener(View.OnClickListener listener) {
        // Clicks are reported only through the initial-click and confirm listeners, because the
        // background view holds the real click listener.
        throw new UnsupportedOperationException();
    }

    @Override public void setOnInitialClickListener(OnInitialClickListener listener) {
        initialClickListener = listener;
    }

    @Override public void setOnConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    private void updateBackgroundWidth(int totalWidth) {
        ViewGroup.LayoutParams params = backgroundView.getLayoutParams();
        params.width = totalWidth;
        backgroundView.setLayoutParams(params);
    }

    private void cancelAnimations() {
        cancelAnimation(initialView);
        cancelAnimation(confirmView);
        cancelAnimation(backgroundView);
    }

    /**
     * The listener is cleared before clearAnimation so stale end callbacks, which set visibility
     * and width, cannot override the state the caller applies next.
     */
    private static void cancelAnimation(View view) {
        final Animation animation = view.getAnimation();
        if (animation != null) {
            animation.setAnimationListener(null);
            view.clearAnimation();
        }
    }

    /**
     * For example, text measuring 80.4 px with 16 px of padding on each side rounds to 80 and
     * returns 112. The paint is copied so measuring leaves the label's own paint untouched.
     */
    private static int getTargetWidth(MarketTextView button) {
        final TextPaint paint = new TextPaint(button.getPaint());
        return Math.round(paint.measureText(button.getText().toString()))
                + button.getPaddingLeft() + button.getPaddingRight();
    }

    /**
     * Only the enabled flag is saved, not the confirm stage; restoring calls setEnabled, which
     * always lands in the initial stage.
     */
    @Override protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        Bundle state = new Bundle();
        state.putParcelable(SUPER_STATE, superState);
        state.putBoolean(ENABLED_STATE, isEnabled());

        return state;
    }

    @Override protected void onRestoreInstanceState(Parcelable state) {
        // The cast is unchecked, so the state must be the Bundle built by onSaveInstanceState.
        Bundle savedState = (Bundle) state;
        super.onRestoreInstanceState(savedState.getParcelable(SUPER_STATE));
        setEnabled(savedState.getBoolean(ENABLED_STATE));
    }
}
