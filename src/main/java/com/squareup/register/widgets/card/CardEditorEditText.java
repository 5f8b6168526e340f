package com.squareup.register.widgets.card;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.register.widgets.validation.ShakeAnimation;
import com.squareup.register.widgets.validation.ShakeAnimationListener;
import com.squareup.text.OnInvalidContentListener;
import com.squareup.widgets.OnDeleteEditText;

/**
 * A field of the card editor (expiration, CVV, postal code) that tells the user of content it
 * can't take by shaking, its text in the error color while it shakes.
 */
public class CardEditorEditText extends OnDeleteEditText implements OnInvalidContentListener {
  public CardEditorEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Shakes this field to show that what it holds is not valid. */
  @Override public void onInvalidContent() {
    ShakeAnimation shake = new ShakeAnimation();
    shake.setAnimationListener(new ShakeAnimationListener(this));
    startAnimation(shake);
  }
}
