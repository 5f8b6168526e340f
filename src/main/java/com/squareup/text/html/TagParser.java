package com.squareup.text.html;

import android.text.Editable;

import java.util.Map;

import org.xml.sax.XMLReader;

/** Handles custom html tags for {@link HtmlText#fromHtml}. */
public interface TagParser {
  /**
   * The tags to rewrite before parsing, each key (a regex) to its replacement, so that the
   * replacements reach {@link #handleTag} instead of the default html handling.
   */
  Map<String, String> tagsToHandle();

  /** Called for every tag the html parser doesn't handle itself; ignores tags not its own. */
  void handleTag(boolean opening, String tag, Editable output, XMLReader reader);
}
