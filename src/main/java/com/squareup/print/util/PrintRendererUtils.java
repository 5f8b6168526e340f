/*
 * Static helpers for building printed text without blank entries: the append methods join
 * non-blank lines onto an existing SpannableStringBuilder with "\n", and removeBlanks copies the
 * non-blank sequences into a new list.
 */
package com.squareup.print.util;

import android.text.SpannableStringBuilder;

import com.squareup.util.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PrintRendererUtils {
  public static void appendAsLinesIfNotBlank(SpannableStringBuilder sb,
      CharSequence... lines) {
    if (lines == null) return;
    appendAsLinesIfNotBlankList(sb, Arrays.asList(lines));
  }

  public static void appendAsLinesIfNotBlankList(SpannableStringBuilder sb,
      List<? extends CharSequence> lines) {
    if (lines == null) return;
    for (CharSequence line : lines) {
      if (Strings.isBlank(line)) continue;
      // The separator goes in only when the builder already has content, so there is no leading
      // newline, and text already present gets one before the first appended line.
      if (sb.length() > 0) {
        sb.append("\n");
      }
      sb.append(line);
    }
  }

  /**
   * @return new List containing all non-blank sequences
   */
  public static <T extends CharSequence> List<T> removeBlanks(T... sequences) {
    List<T> result = new ArrayList<>();
    for (T sequence : sequences) {
      if (!Strings.isBlank(sequence)) {
        result.add(sequence);
      }
    }
    return result;
  }

  /**
   * Private, so the class is never instantiated.
   */
  private PrintRendererUtils() {
  }
}
