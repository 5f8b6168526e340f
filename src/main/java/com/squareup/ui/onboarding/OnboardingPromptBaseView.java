/*
 * Base scroll view for onboarding prompt screens that show a title, a message, up to two buttons
 * and one image. After inflation it looks up its child views by id, so every setter assumes
 * onFinishInflate has already run. Subclasses configure the screen through these setters. An image
 * is shown either as a glyph or as a vector drawable, never both: each image setter hides the
 * other view.
 */
package com.squareup.ui.onboarding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.ResponsiveScrollView;
import com.squareup.workflow.pos.ui.HandlesBack;

public abstract class OnboardingPromptBaseView extends ResponsiveScrollView implements
    HandlesBack {
  /**
   * Rotation in degrees for setRotation on the image views; a negative value turns the image
   * counterclockwise.
   */
  protected static int ROTATE_LEFT = -90;

  protected Button firstButton;
  protected Button secondButton;
  protected SquareGlyphView glyphView;
  protected ImageView vectorView;

  protected MessageView titleView;
  protected MessageView messageView;

  /**
   * Returning true reports the back press as handled, so back never leaves this prompt on its own.
   */
  @Override public boolean onBackPressed() {
    return true;
  }

  public OnboardingPromptBaseView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * The child lookups must run after inflation, because the children do not exist before then; any
   * setter called earlier would hit null fields.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    firstButton = Views.findById(this, com.squareup.onboardingv1legacy.impl.R.id.first_button);
    secondButton = Views.findById(this, com.squareup.onboardingv1legacy.impl.R.id.second_button);
    glyphView = Views.findById(this, com.squareup.onboardingv1legacy.impl.R.id.glyph);
    vectorView = Views.findById(this, com.squareup.onboardingv1legacy.impl.R.id.vector);
    titleView = Views.findById(this, com.squareup.onboardingv1legacy.impl.R.id.title);
    messageView = Views.findById(this, com.squareup.onboardingv1legacy.impl.R.id.message);
  }

  public void setTitleText(int titleResId) {
    titleView.setText(titleResId);
  }

  public void setMessageText(int messageResId) {
    messageView.setText(messageResId);
  }

  public void setMessageText(CharSequence message) {
    messageView.setText(message);
  }

  /**
   * A text id of -1 means no button: the button is set to GONE so it takes no layout space, and
   * any earlier text is left in place but hidden.
   */
  public void setTopButton(int buttonTextId) {
    if (buttonTextId != -1) {
      firstButton.setText(buttonTextId);
      firstButton.setVisibility(VISIBLE);
    } else {
      firstButton.setVisibility(GONE);
    }
  }

  public void setTopButtonOnClicked(OnClickListener clickedListener) {
    firstButton.setOnClickListener(clickedListener);
  }

  public void setBottomButtonOnClicked(OnClickListener clickedListener) {
    secondButton.setOnClickListener(clickedListener);
  }

  public void setBottomButton(int buttonTextId) {
    if (buttonTextId != -1) {
      secondButton.setText(buttonTextId);
      secondButton.setVisibility(VISIBLE);
    } else {
      secondButton.setVisibility(GONE);
    }
  }

  /** @deprecated Use {@link #setVector(int, float)}. */
  @Deprecated public void setGlyph(GlyphTypeface.Glyph glyph, float rotation) {
    vectorView.setVisibility(View.GONE);
    if (glyph != null) {
      // Android's visibility constants are VISIBLE 0, INVISIBLE 4 and GONE 8, so a resource value
      // of 0, 1 or 2 multiplied by 4 gives one of these.
      int visibility = getResources().getInteger(
          com.squareup.noho.R.integer.noho_message_image_visibility) * 4;
      glyphView.setVisibility(visibility);
      glyphView.setGlyph(glyph);
      glyphView.setRotation(rotation);
    } else {
      glyphView.setVisibility(View.GONE);
    }
  }

  /**
   * Unlike setGlyph this has no hide path: the vector view always takes the resource-driven
   * visibility.
   */
  public void setVector(int vectorDrawableRes, float rotation) {
    glyphView.setVisibility(View.GONE);
    int visibility = getResources().getInteger(
        com.squareup.noho.R.integer.noho_message_image_visibility) * 4;
    vectorView.setVisibility(visibility);
    vectorView.setRotation(rotation);

    // The drawable is inflated against the view's theme, so theme attributes referenced by the
    // vector resolve as they do in this context.
    Drawable bubble =
        VectorDrawableCompat.create(vectorView.getResources(), vectorDrawableRes,
            vectorView.getContext().getTheme());
    vectorView.setImageDrawable(bubble);
  }
}
