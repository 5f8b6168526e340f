package com.squareup.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import com.squareup.dagger.Components;
import com.squareup.phrase.Phrase;
import com.squareup.util.BrowserLauncher;

/**
 * A clickable span drawn in a link color without an underline. {@link Builder} makes the text of
 * a link, either opening a URL or running a given span, alone or placed into a phrase pattern.
 */
public abstract class LinkSpan extends ClickableSpan {
  /** The color resource of links that name no color of their own. */
  public static final int DEFAULT_COLOR_ID = com.squareup.marin.R.color.marin_blue;

  private final int linkColor;

  /** @param linkColor the color itself (not a resource id) the link is drawn in */
  public LinkSpan(int linkColor) {
    this.linkColor = linkColor;
  }

  @Override public void updateDrawState(TextPaint paint) {
    paint.setColor(linkColor);
    paint.setUnderlineText(false);
  }

  /** What a scope must provide for links that open URLs. */
  public interface Component {
    BrowserLauncher browserLauncher();
  }

  /** A link that opens {@code url} through the browser launcher of the clicked view's scope. */
  static final class UrlSpan extends LinkSpan {
    private final String url;

    UrlSpan(int linkColor, String url) {
      super(linkColor);
      this.url = url;
    }

    @Override public void onClick(View widget) {
      Components.component(widget.getContext(), Component.class).browserLauncher()
          .launchBrowser(url);
    }
  }

  /**
   * Builds link text. The clickable text and either a URL or a span are required; with a pattern
   * the link goes into the pattern at its key.
   */
  public static final class Builder {
    private final Context context;
    private CharSequence pattern;
    private String patternKey;
    private CharSequence clickableText;
    private String url;
    private ClickableSpan clickableSpan;
    private Runnable onClick;
    private int linkColorId = DEFAULT_COLOR_ID;

    public Builder(Context context) {
      this.context = context;
    }

    /** The phrase pattern whose {@code {key}} the link replaces. */
    public Builder pattern(int patternId, String key) {
      return pattern(context.getText(patternId), key);
    }

    public Builder pattern(CharSequence pattern, String key) {
      this.pattern = pattern;
      this.patternKey = key;
      return this;
    }

    public Builder clickableText(int textId) {
      return clickableText(context.getText(textId));
    }

    public Builder clickableText(CharSequence text) {
      this.clickableText = text;
      return this;
    }

    /** Clicking opens the URL of the string resource {@code urlId}. */
    public Builder url(int urlId) {
      return url(context.getString(urlId));
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    /** The color resource of the link drawn for {@link #url}. */
    public Builder linkColor(int colorId) {
      this.linkColorId = colorId;
      return this;
    }

    /** The span clicking runs, in place of opening a URL. */
    public Builder clickableSpan(ClickableSpan span) {
      this.clickableSpan = span;
      return this;
    }

    /** Runs {@code onClick} as well when the link is clicked, before the link does its own work. */
    public Builder onClick(Runnable onClick) {
      this.onClick = onClick;
      return this;
    }

    /** The link text alone, with its span. */
    public Spannable asSpannable() {
      if (clickableText == null) throw new IllegalStateException("clickableText is required");
      Object span = clickableSpan;
      if (span == null) {
        if (url == null) throw new IllegalStateException("url or clickableSpan is required");
        span = new UrlSpan(context.getResources().getColor(linkColorId), url);
      }
      if (onClick != null) {
        final ClickableSpan linkSpan = (ClickableSpan) span;
        final Runnable listener = onClick;
        span = new LinkSpan(context.getResources().getColor(linkColorId)) {
          @Override public void onClick(View widget) {
            listener.run();
            linkSpan.onClick(widget);
          }

          @Override public void updateDrawState(TextPaint paint) {
            linkSpan.updateDrawState(paint);
          }
        };
      }
      SpannableString text = new SpannableString(clickableText);
      text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      return text;
    }

    /** The pattern with the link put at its key, for more values to be put before formatting. */
    public Phrase asPhrase() {
      if (pattern == null) throw new IllegalStateException("pattern is required");
      return Phrase.from(pattern).put(patternKey, asSpannable());
    }

    /** The formatted pattern, or the link text alone when there is no pattern. */
    public CharSequence asCharSequence() {
      return pattern == null ? asSpannable() : asPhrase().format();
    }
  }
}
