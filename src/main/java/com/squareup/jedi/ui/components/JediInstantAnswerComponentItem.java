/*
 * Wraps an INSTANT_ANSWER component: a title, an HTML body, and an optional action label with a
 * url. The body is parsed from HTML on every call, with list tags laid out using the screen
 * density taken from the Resources passed in.
 */
package com.squareup.jedi.ui.components;

import android.content.res.Resources;

import com.squareup.jedi.ui.JediComponentItem;
import com.squareup.protos.jedi.service.Component;
import com.squareup.protos.jedi.service.ComponentKind;
import com.squareup.text.html.HtmlText;
import com.squareup.text.html.ListTagParser;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

public class JediInstantAnswerComponentItem extends JediComponentItem {

  private Resources resources;

  public JediInstantAnswerComponentItem(Component component, Resources resources) {
    super(component);
    Preconditions.checkState(component.kind.equals(ComponentKind.INSTANT_ANSWER));
    this.resources = resources;
  }

  public String title() {
    return getStringParameterOrEmpty("title");
  }

  public CharSequence htmlText() {
    return HtmlText.fromHtml(text(), new ListTagParser(resources.getDisplayMetrics().densityDpi));
  }

  /**
   * Adds HideJediLinkTagParser, which deletes link text ending in '>', such as "More
   * Information>". A new parser is made on each call because it keeps its start position as state.
   */
  public CharSequence htmlTextWithoutLinks() {
    return HtmlText.fromHtml(text(),
        new ListTagParser(resources.getDisplayMetrics().densityDpi),
        new HideJediLinkTagParser());
  }

  public String label() {
    return getStringParameterOrEmpty("label");
  }

  public boolean hasUrl() {
    return !Strings.isEmpty(url());
  }

  public String url() {
    return getStringParameterOrEmpty("url");
  }

  /**
   * Private: callers get the body only as parsed HTML through htmlText or htmlTextWithoutLinks.
   */
  private String text() {
    return getStringParameterOrEmpty("text");
  }
}
