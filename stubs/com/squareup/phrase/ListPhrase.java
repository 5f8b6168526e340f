// Stand-in for the phrase library's ListPhrase: joins items with a separator between two items,
// and with separators between the earlier and before the last of three or more.
package com.squareup.phrase;

import android.text.SpannableStringBuilder;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public final class ListPhrase {
  private final CharSequence twoElementSeparator;
  private final CharSequence nonFinalElementSeparator;
  private final CharSequence finalElementSeparator;

  private ListPhrase(CharSequence two, CharSequence nonFinal, CharSequence last) {
    if (two == null || nonFinal == null || last == null) {
      throw new IllegalArgumentException("separators must not be null");
    }
    this.twoElementSeparator = two;
    this.nonFinalElementSeparator = nonFinal;
    this.finalElementSeparator = last;
  }

  /** The same separator everywhere. */
  public static ListPhrase from(CharSequence separator) {
    return new ListPhrase(separator, separator, separator);
  }

  public static ListPhrase from(CharSequence twoElementSeparator,
      CharSequence nonFinalElementSeparator, CharSequence finalElementSeparator) {
    return new ListPhrase(twoElementSeparator, nonFinalElementSeparator, finalElementSeparator);
  }

  /** The separator is the string resource's text. */
  public static ListPhrase from(View view, int separatorResourceId) {
    return from(view.getResources().getText(separatorResourceId));
  }

  public interface Formatter<T> {
    CharSequence format(T item);
  }

  public CharSequence format(Iterable<?> items) {
    return format(items, null);
  }

  public <T> CharSequence format(Iterable<T> items, Formatter<T> formatter) {
    List<CharSequence> texts = new ArrayList<>();
    for (T item : items) {
      if (item == null) throw new IllegalArgumentException("list items must not be null");
      CharSequence text = formatter == null
          ? (item instanceof CharSequence ? (CharSequence) item : item.toString())
          : formatter.format(item);
      texts.add(text);
    }
    // With no items the result is an empty text here, where the phrase library throws
    // IllegalArgumentException because the list is empty.
    SpannableStringBuilder out = new SpannableStringBuilder();
    int size = texts.size();
    for (int i = 0; i < size; i++) {
      if (i > 0) {
        if (size == 2) {
          out.append(twoElementSeparator);
        } else if (i == size - 1) {
          out.append(finalElementSeparator);
        } else {
          out.append(nonFinalElementSeparator);
        }
      }
      out.append(texts.get(i));
    }
    return out;
  }

  public CharSequence join(Iterable<?> items) {
    return format(items);
  }
}
