/*
 * Wraps a PARAGRAPH component: its text, an emphasis level, and whether the text is HTML. The
 * constructor fails on any other kind. The HTML variants parse the text on each call with a
 * list-tag parser; the links-hidden variant also drops link text ending in '>'.
 */
package com.squareup.jedi.ui.components;

import com.squareup.jedi.ui.JediComponentItem;
import com.squareup.protos.jedi.service.Component;
import com.squareup.protos.jedi.service.ComponentKind;
import com.squareup.text.html.HtmlText;
import com.squareup.text.html.ListTagParser;
import com.squareup.util.Preconditions;

public class JediParagraphComponentItem extends JediComponentItem {
  public enum Emphasis {
    MEDIUM("medium"), HIGH("high"), FOOTNOTE("footnote");

    public final String value;

    Emphasis(String value) {
      this.value = value;
    }

    private static Emphasis fromValue(String value) {
      for (Emphasis emphasis : Emphasis.values()) {
        if (emphasis.value.equals(value)) {
          return emphasis;
        }
      }
      return null;
    }
  }

  public JediParagraphComponentItem(Component component) {
    super(component);
    Preconditions.checkState(component.kind.equals(ComponentKind.PARAGRAPH));
  }

  public String text() {
    return getStringParameterOrEmpty("text");
  }

  public CharSequence htmlText() {
    // Unlike the instant answer item, ListTagParser is built here without a screen density.
    return HtmlText.fromHtml(text(), new ListTagParser());
  }

  public CharSequence htmlTextWithoutLinks() {
    return HtmlText.fromHtml(text(), new ListTagParser(), new HideJediLinkTagParser());
  }

  public Emphasis emphasis() {
    return getParameterOrDefault("emphasis", Emphasis.MEDIUM,
        Emphasis::fromValue);
  }

  /**
   * Defaults to false, so text without an "is_html" parameter is shown as the raw string, tags
   * included.
   */
  public boolean isHtml() {
    return getBooleanParameterOrDefault("is_html", false);
  }
}
