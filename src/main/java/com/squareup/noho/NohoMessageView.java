package com.squareup.noho;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A full-screen message: an image, a title, a message and up to two buttons, stacked and centered.
 * Parts without content are hidden. XML sets them with {@code android:title}, {@code sqDrawable},
 * {@code sqMessageText}, {@code sqPrimaryButtonText} and {@code sqSecondaryButtonText}; a
 * secondary button shows only when it has text or {@link #showSecondaryButton()} is called.
 */
public class NohoMessageView extends LinearLayout {
  private final ImageView image;
  private final NohoLabel title;
  private final NohoLabel message;
  private final NohoButton primaryButton;
  private final NohoButton secondaryButton;
  private final NohoLabel linkText;
  private final NohoLabel help;

  public NohoMessageView(Context context) {
    this(context, null);
  }

  public NohoMessageView(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.nohoMessageViewStyle);
  }

  public NohoMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);
    inflate(context, R.layout.noho_message_view, this);
    image = requireViewById(R.id.noho_message_image);
    title = requireViewById(R.id.noho_message_title);
    message = requireViewById(R.id.noho_message_message);
    primaryButton = requireViewById(R.id.noho_message_primary_button);
    secondaryButton = requireViewById(R.id.noho_message_secondary_button);
    // The link sits right under the message, hidden until showLinkText().
    linkText = new NohoLabel(context);
    linkText.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
    linkText.setVisibility(GONE);
    android.view.ViewGroup messageParent = (android.view.ViewGroup) message.getParent();
    messageParent.addView(linkText, messageParent.indexOfChild(message) + 1);
    // The help text sits last, under the buttons, hidden until setHelp() gives it a text.
    help = new NohoLabel(context);
    help.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
    help.setVisibility(GONE);
    addView(help);

    TypedArray a =
        context.obtainStyledAttributes(attrs, R.styleable.NohoMessageView, defStyleAttr, 0);
    try {
      setTitle(a.getText(R.styleable.NohoMessageView_android_title));
      setMessage(a.getText(R.styleable.NohoMessageView_sqMessageText));
      int drawable = a.getResourceId(R.styleable.NohoMessageView_sqDrawable, 0);
      if (drawable != 0) {
        setDrawable(drawable);
      } else {
        image.setVisibility(GONE);
      }
      setPrimaryButtonText(a.getText(R.styleable.NohoMessageView_sqPrimaryButtonText));
      CharSequence secondaryText = a.getText(R.styleable.NohoMessageView_sqSecondaryButtonText);
      secondaryButton.setText(secondaryText);
      setSecondaryButtonType(NohoButtonType.SECONDARY);
      if (secondaryText == null || secondaryText.length() == 0) hideSecondaryButton();
    } finally {
      a.recycle();
    }
  }

  public CharSequence getTitle() {
    return title.getText();
  }

  public void setTitle(CharSequence text) {
    setTextOrGone(title, text);
  }

  /** Sets the title from a string resource; -1 (no resource) hides the title. */
  public void setTitle(int textId) {
    setTitle(textId == -1 ? null : getResources().getText(textId));
  }

  public CharSequence getMessage() {
    return message.getText();
  }

  public void setMessage(CharSequence text) {
    setTextOrGone(message, text);
  }

  public void setMessage(int textId) {
    setMessage(getResources().getText(textId));
  }

  public void setDrawable(int drawableId) {
    image.setImageResource(drawableId);
    image.setVisibility(VISIBLE);
  }

  public void setDrawable(android.graphics.drawable.Drawable drawable) {
    image.setImageDrawable(drawable);
    image.setVisibility(drawable == null ? GONE : VISIBLE);
  }

  /** The primary button shows only with text. */
  public void setPrimaryButtonText(CharSequence text) {
    setTextOrGone(primaryButton, text);
  }

  public void setPrimaryButtonText(int textId) {
    setPrimaryButtonText(getResources().getText(textId));
  }

  public void setPrimaryButtonOnClickListener(OnClickListener listener) {
    primaryButton.setOnClickListener(listener);
  }

  public void showPrimaryButton() {
    primaryButton.setVisibility(VISIBLE);
  }

  public void hidePrimaryButton() {
    primaryButton.setVisibility(GONE);
  }

  /** The secondary button shows only with text. */
  public void setSecondaryButtonText(CharSequence text) {
    setTextOrGone(secondaryButton, text);
  }

  /** Sets the secondary button's text from a string resource; -1 (no resource) hides the button. */
  public void setSecondaryButtonText(int textId) {
    setSecondaryButtonText(textId == -1 ? null : getResources().getText(textId));
  }

  public void setSecondaryButtonOnClickListener(OnClickListener listener) {
    secondaryButton.setOnClickListener(listener);
  }

  public void setSecondaryButtonType(NohoButtonType type) {
    secondaryButton.apply(type);
  }

  /** Shows the help text from a string resource under the buttons; -1 (no resource) hides it. */
  public void setHelp(int textId) {
    setTextOrGone(help, textId == -1 ? null : getResources().getText(textId));
  }

  public void setLinkText(CharSequence text) {
    linkText.setText(text);
  }

  public void setLinkText(int textId) {
    setLinkText(getResources().getText(textId));
  }

  public void setLinkTextOnClickListener(OnClickListener listener) {
    linkText.setOnClickListener(listener);
  }

  public void showLinkText() {
    linkText.setVisibility(VISIBLE);
  }

  public void showSecondaryButton() {
    secondaryButton.setVisibility(VISIBLE);
  }

  public void hideSecondaryButton() {
    secondaryButton.setVisibility(GONE);
  }

  private static void setTextOrGone(android.widget.TextView view, CharSequence text) {
    view.setText(text);
    view.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
  }
}
