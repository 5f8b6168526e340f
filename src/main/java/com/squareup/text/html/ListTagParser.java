/*
 * Renders ol, ul and li tags as list spans in text parsed by HtmlText. tagsToHandle renames the
 * plain tags to sq_ names before parsing, and handleTag then keeps open lists on one stack and the
 * next number for each open ol on another. At each closing li, the item's last line gets a bullet
 * or numbered span chosen by the innermost open list. An instance keeps this state between calls,
 * so it depends on the tags arriving in document order.
 */
package com.squareup.text.html;

import android.text.Editable;
import android.text.Spanned;
import android.util.DisplayMetrics;

import com.squareup.text.BulletListItemSpan;
import com.squareup.text.NumberedListItemSpan;
import com.squareup.util.Views;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.XMLReader;

/** Adds support for generating ordered/unordered lists with html tags */
public class ListTagParser implements TagParser {
  private static final String UL_TAG = "ul";
  private static final String OL_TAG = "ol";
  private static final String LI_TAG = "li";
  private static final int LIST_MARGIN = 25;

  /**
   * Names of the open lists, innermost last; the top decides whether a closing li gets a bullet or
   * a number.
   */
  private final Stack<String> lists = new Stack<>();
  /**
   * One counter per open ol, starting at 1, so nested ordered lists each count on their own.
   */
  private final Stack<Integer> nextOlItem = new Stack<>();
  private final int densityDpi;

  public ListTagParser() {
    this.densityDpi = DisplayMetrics.DENSITY_DEFAULT;
  }

  public ListTagParser(int densityDpi) {
    this.densityDpi = densityDpi;
  }

  /**
   * HtmlText.replaceTags uses these keys as regular expressions, and they match only exact
   * lower-case tags without attributes, so a tag like ol with a start attribute is not renamed.
   */
  @Override public Map<String, String> tagsToHandle() {
    Map<String, String> tags = new LinkedHashMap<>();

    tags.put(HtmlText.openTag(OL_TAG), HtmlText.openTag(HtmlText.customTag(OL_TAG)));
    tags.put(HtmlText.openTag(UL_TAG), HtmlText.openTag(HtmlText.customTag(UL_TAG)));
    tags.put(HtmlText.openTag(LI_TAG), HtmlText.openTag(HtmlText.customTag(LI_TAG)));
    tags.put(HtmlText.closeTag(OL_TAG), HtmlText.closeTag(HtmlText.customTag(OL_TAG)));
    tags.put(HtmlText.closeTag(UL_TAG), HtmlText.closeTag(HtmlText.customTag(UL_TAG)));
    tags.put(HtmlText.closeTag(LI_TAG), HtmlText.closeTag(HtmlText.customTag(LI_TAG)));

    return Collections.unmodifiableMap(tags);
  }

  @Override public void handleTag(boolean opening, String text, Editable output, XMLReader ignored) {
    if (text.equalsIgnoreCase(HtmlText.customTag(UL_TAG))) {
      if (opening) {
        lists.add(text);
      } else {
        // A closing ul with no open ul is ignored.
        int index = lists.lastIndexOf(text);
        if (index >= 0) {
          lists.remove(index);
        }
      }
    } else if (text.equalsIgnoreCase(HtmlText.customTag(OL_TAG))) {
      if (opening) {
        lists.add(text);
        nextOlItem.push(1);
      } else {
        lists.remove(lists.lastIndexOf(text));
        nextOlItem.pop();
      }
    } else if (text.equalsIgnoreCase(HtmlText.customTag(LI_TAG))) {
      // Only the closing li adds a span; the opening li does nothing.
      if (!opening) {
        handleListTag(output);
      }
    }
  }

  private void handleListTag(Editable output) {
    // Precondition: the li sits inside a ul or ol, since peek on an empty Stack throws
    // EmptyStackException.
    String list = lists.peek();

    // Nothing to do when the output already ends with a newline.
    if (output.length() > 0 && output.charAt(output.length() - 1) == '\n') {
      return;
    }

    output.append("\n");
    // split drops trailing empty strings, so the last element is the item's line. For a\nb plus
    // the new newline, the length is 4 and the last line is b, so lastIndex = 4 - 1 - 1 = 2, the
    // start of b. With a single line, the span starts at 0.
    String[] split = output.toString().split("\n");

    int lastIndex = 0;
    if (split.length > 1) {
      String previousList = split[split.length - 1];
      lastIndex = output.length() - previousList.length() - 1;
    }

    int dpiAdjustedMargin = Views.dpToPxRounded(LIST_MARGIN, densityDpi);
    if (list.equalsIgnoreCase(HtmlText.customTag(UL_TAG))) {
      Object bulletList = new BulletListItemSpan(dpiAdjustedMargin);
      output.setSpan(bulletList, lastIndex, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else if (list.equalsIgnoreCase(HtmlText.customTag(OL_TAG))) {
      // Takes this list's number and stores the next one, so the items of one ol read 1, 2, 3.
      int next = nextOlItem.pop();
      nextOlItem.push(next + 1);
      Object numberedList = new NumberedListItemSpan(next, dpiAdjustedMargin);
      output.setSpan(numberedList, lastIndex, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }
}
