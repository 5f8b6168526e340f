/*
 * Hosts a vertically stacked, centered message made of a glyph, a title, a message and a button,
 * all inflated from one layout into this view. The constructor reads the view's XML attributes
 * once and pushes each set value into the matching child. The public setters then let callers
 * change each child later. Each text setter also makes its child visible, and each hide call sets
 * its child to GONE without clearing its text. Because of that, showing a part again only needs a
 * setter call or, for the button, showButton.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marin.R;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

/** A view which shows a glyph on top, followed by a title, a message, and an optional button. */
public class MarinGlyphMessage extends LinearLayout {
  private final SquareGlyphView glyphView;
  private final TextView titleView;
  private final MessageView messageView;
  private final Button buttonView;

  public MarinGlyphMessage(Context context) {
    this(context, null);
  }

  public MarinGlyphMessage(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflating with this view as the root attaches the layout's children here. It must run before
    // the findById lookups below, which would otherwise find no children.
    inflate(context, R.layout.marin_glyph_message, this);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);

    glyphView = Views.findById(this, R.id.glyph_message_glyph);
    titleView = Views.findById(this, R.id.glyph_message_title);
    messageView = Views.findById(this, R.id.glyph_message_message);
    buttonView = Views.findById(this, R.id.glyph_message_button);

    // Every read below goes through this TypedArray, so recycle has to stay as the last step.
    TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.MarinGlyphMessage);
    GlyphTypeface.Glyph glyph = Views.getEnum(styled, R.styleable.MarinGlyphMessage_glyph,
        GlyphTypeface.Glyph.ALL_GLYPHS, null);
    // Unless the attribute says otherwise, the glyph view keeps saving its own state.
    glyphView.setSaveEnabled(
        styled.getBoolean(R.styleable.MarinGlyphMessage_glyphSaveEnabled, true));
    // A null glyph leaves the glyph view's current content unchanged.
    if (glyph != null) {
      setGlyph(glyph);
    }
    // Each color attribute is applied only when present, so unset ones keep the colors from the
    // inflated layout.
    ColorStateList color = styled.getColorStateList(R.styleable.MarinGlyphMessage_sq_glyphColor);
    if (color != null) {
      glyphView.setGlyphColor(color);
    }
    ColorStateList marinGlyphMessageTitleColor = styled.getColorStateList(R.styleable.MarinGlyphMessage_marinGlyphMessageTitleColor);
    if (marinGlyphMessageTitleColor != null) {
      titleView.setTextColor(marinGlyphMessageTitleColor);
    }
    ColorStateList messageColor = styled.getColorStateList(R.styleable.MarinGlyphMessage_messageColor);
    if (messageColor != null) {
      messageView.setTextColor(messageColor);
    }
    // A result of -1 means the attribute is unset, and then visibility is left as the layout
    // defines it. Only the value 1 passes true, so for example 0 or 2 both pass false.
    int glyphVisible = styled.getInt(R.styleable.MarinGlyphMessage_glyphVisible, -1);
    if (glyphVisible != -1) {
      Views.setVisibleOrGone(glyphView, glyphVisible == 1 ? true : false);
    }
    // Empty or missing texts are skipped so that their views keep their layout visibility rather
    // than being forced visible by the setters.
    CharSequence title = styled.getText(R.styleable.MarinGlyphMessage_android_title);
    if (!Strings.isEmpty(title)) {
      setTitle(title);
    }
    CharSequence message = styled.getText(R.styleable.MarinGlyphMessage_message);
    if (!Strings.isEmpty(message)) {
      setMessage(message);
    }
    CharSequence buttonText = styled.getText(R.styleable.MarinGlyphMessage_button_text);
    if (!Strings.isEmpty(buttonText)) {
      setButtonText(buttonText);
    }
    styled.recycle();
  }

  public void setGlyph(GlyphTypeface.Glyph glyph) {
    glyphView.setGlyph(glyph);
  }

  public void setVector(@DrawableRes int resId) {
    // Loading with the glyph view's resources and theme lets theme attributes inside the vector
    // resolve against that view's context.
    VectorDrawableCompat vector = VectorDrawableCompat.create(glyphView.getResources(), resId, glyphView.getContext().getTheme());
    glyphView.setImageDrawable(vector);
  }

  public void setGlyphWithAnimation(GlyphTypeface.Glyph glyph) {
    // The glyph view animates from its current glyph to the new one, unlike setGlyph.
    glyphView.flipTo(glyph);
  }

  public GlyphTypeface.Glyph getGlyph() {
    return glyphView.getGlyph();
  }

  public void clearGlyph() {
    // This removes the drawn image only; the value getGlyph returns afterwards depends on
    // SquareGlyphView.
    glyphView.setImageDrawable(null);
  }

  public void setTitle(@StringRes int res) {
    titleView.setText(res);
    titleView.setVisibility(View.VISIBLE);
  }

  public void setTitle(CharSequence title) {
    titleView.setText(title);
    titleView.setVisibility(View.VISIBLE);
  }

  /**
   * The text is kept, and a later setTitle call shows the title again.
   */
  public void hideTitle() {
    titleView.setVisibility(View.GONE);
  }

  public CharSequence getTitle() {
    return titleView.getText();
  }

  public void setMessage(CharSequence message) {
    messageView.setText(message);
    messageView.setVisibility(View.VISIBLE);
  }

  public void setMessage(@StringRes int res) {
    messageView.setText(res);
    messageView.setVisibility(View.VISIBLE);
  }

  public void hideMessage() {
    messageView.setVisibility(View.GONE);
  }

  public CharSequence getMessage() {
    return messageView.getText();
  }

  /** Makes the button visible. */
  public void setButtonText(CharSequence text) {
    buttonView.setText(text);
    buttonView.setVisibility(View.VISIBLE);
  }

  /** Makes the button visible. */
  public void setButtonText(@StringRes int res) {
    buttonView.setText(res);
    buttonView.setVisibility(View.VISIBLE);
  }

  /**
   * This shows whatever text the button already holds.
   */
  public void showButton() {
    buttonView.setVisibility(View.VISIBLE);
  }

  public void hideButton() {
    buttonView.setVisibility(View.GONE);
  }

  public void setButtonOnClickListener(OnClickListener listener) {
    buttonView.setOnClickListener(listener);
  }

  public CharSequence getButtonText() {
    return buttonView.getText();
  }
}
