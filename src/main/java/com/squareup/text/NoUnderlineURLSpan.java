package com.squareup.text;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.widget.TextView;

/** A link that keeps its color but draws no underline. */
public final class NoUnderlineURLSpan extends URLSpan {
  public NoUnderlineURLSpan(String url) {
    super(url);
  }

  @Override public void updateDrawState(TextPaint paint) {
    super.updateDrawState(paint);
    paint.setUnderlineText(false);
  }

  /**
   * Swaps each {@link URLSpan} of the view's text for a {@link NoUnderlineURLSpan} over the same
   * range, so the links stay tappable without an underline. Call it after the links are added.
   */
  public static void removeLinkUnderlines(TextView view) {
    CharSequence text = view.getText();
    if (!(text instanceof Spanned)) return;
    Spannable spannable =
        text instanceof Spannable ? (Spannable) text : new SpannableString(text);
    URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
    if (spans.length == 0) return;
    for (URLSpan span : spans) {
      if (span instanceof NoUnderlineURLSpan) continue;
      int start = spannable.getSpanStart(span);
      int end = spannable.getSpanEnd(span);
      int flags = spannable.getSpanFlags(span);
      spannable.removeSpan(span);
      spannable.setSpan(new NoUnderlineURLSpan(span.getURL()), start, end, flags);
    }
    if (spannable != text) view.setText(spannable);
  }
}
