package com.squareup.jedi.ui.components;

import android.text.Editable;

import com.squareup.text.html.TagParser;
import com.squareup.util.Strings;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xml.sax.XMLReader;

/** Parses links in Jedi components and completely hides them. */
public class HideJediLinkTagParser implements TagParser {
  /**
   * Tag names are kept bare; openATag and closeATag add the leading "<" or "</", e.g. "a" becomes
   * "<a" and "</a".
   */
  private static final String A_TAG = "a";
  private static final String CUSTOM_A_TAG = "sq_a";
  /* Link text ending with this character is removed from the output. */
  private static char JEDI_LINK_CHAR = '>';

  /**
   * Output offset where the current link's text starts, or -1 when no link is open. A second
   * opening tag before a close overwrites it.
   */
  private int startIndex = -1;

  /* Renames <a> tags to <sq_a> so they are passed to handleTag instead of becoming links. */
  @Override public Map<String, String> tagsToHandle() {
    Map<String, String> tags = new LinkedHashMap<>();
    tags.put(openATag(A_TAG), openATag(CUSTOM_A_TAG));
    tags.put(closeATag(A_TAG), closeATag(CUSTOM_A_TAG));
    return Collections.unmodifiableMap(tags);
  }

  @Override public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    if (tag.equalsIgnoreCase(CUSTOM_A_TAG)) {
      if (opening) {
        startIndex = output.length();
      } else {
        // A closing tag with no recorded start is ignored, so nothing is deleted.
        if (startIndex == -1) {
          return;
        }
        int end = output.length();
        // Removes the link text when it ends with '>', such as "More Information>" and
        // "Digital Receipts (Advanced Method)>".
        CharSequence link = output.subSequence(startIndex, end);
        // Only the text between the recorded start and the current end is checked, so text before
        // the link is kept.
        if (Strings.endsWithCharIgnoringSpaces(link, JEDI_LINK_CHAR)) {
          output.delete(startIndex, end);
        }
        // Reset so a later stray closing tag cannot delete text.
        startIndex = -1;
      }
    }
  }

  private static String openATag(String name) {
    return "<"+name;
  }

  private static String closeATag(String name) {
    return "</"+name;
  }
}
