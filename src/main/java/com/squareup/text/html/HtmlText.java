package com.squareup.text.html;

import android.os.Build;
import android.text.Editable;
import android.text.Html;

import com.squareup.util.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.xml.sax.XMLReader;

/** Utility methods and wrapper class for {@link Html}. */
public class HtmlText {

  /** Builds an open tag for the given string. */
  static String openTag(String tag) {
    return "<" + tag + ">";
  }

  /** Builds a closed tag for the given string. */
  static String closeTag(String tag) {
    return "</" + tag + ">";
  }

  /** Avoids conflict with default html parsing by prefixing custom tags with "sq_". */
  static String customTag(String tag) {
    return "sq_" + tag;
  }

  /**
   * Converts the specified html string to android formatted Spanned string, this method also
   * accepts {@link TagParser}s.
   */
  public static CharSequence fromHtml(String html, TagParser... parsers) {
    return new CustomHtmlTagHandler(parsers).fromHtml(html);
  }

  private HtmlText() {
    throw new AssertionError("HtmlText should not be instantiated");
  }

  private static class CustomHtmlTagHandler implements Html.TagHandler {

    private final List<TagParser> parsers;

    private CustomHtmlTagHandler(TagParser... parsers) {
      this.parsers = new ArrayList<>(Arrays.asList(parsers));
    }

    private CharSequence fromHtml(String html) {
      // replaceAll treats each key as a regex and matches case-sensitively, so "<OL>" or tags with
      // attributes pass through unchanged. Parsers run in order, each on the previous one's
      // output.
      String tagReplacedHtml = replaceTags(html);
      // FROM_HTML_MODE_LEGACY only exists from API 24; older releases take the three-argument
      // overload.
      CharSequence fromHtmlCs = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
          ? Html.fromHtml(tagReplacedHtml, Html.FROM_HTML_MODE_LEGACY, null, this)
          : Html.fromHtml(tagReplacedHtml, null, this);
      return Strings.trim(fromHtmlCs);
    }

    private String replaceTags(String html) {
      for (TagParser parser : parsers) {
        for (Map.Entry<String, String> tag : parser.tagsToHandle().entrySet()) {
          html = html.replaceAll(tag.getKey(), tag.getValue());
        }
      }
      return html;
    }

    @Override public void handleTag(boolean opening, String text, Editable string, XMLReader reader) {
      // Every parser sees every tag Html hands over, so each must ignore tags it does not own.
      for (TagParser parser : parsers) {
        parser.handleTag(opening, text, string, reader);
      }
    }
  }
}
