package com.squareup.text;

import android.content.Context;
import android.view.View;

/**
 * Joins a list of items into one text with locale-given separators: one between two items, and for
 * three or more one between the earlier items and one before the last. The work is the phrase
 * library's.
 */
public final class ListPhrase {
  private final com.squareup.phrase.ListPhrase phrase;

  private ListPhrase(com.squareup.phrase.ListPhrase phrase) {
    this.phrase = phrase;
  }

  /** The same separator everywhere. */
  public static ListPhrase from(CharSequence separator) {
    return new ListPhrase(com.squareup.phrase.ListPhrase.from(separator));
  }

  public static ListPhrase from(CharSequence twoElementSeparator,
      CharSequence nonFinalElementSeparator, CharSequence finalElementSeparator) {
    return new ListPhrase(com.squareup.phrase.ListPhrase.from(twoElementSeparator,
        nonFinalElementSeparator, finalElementSeparator));
  }

  /** The separator is the text of the string resource {@code separatorResourceId}. */
  public static ListPhrase from(View view, int separatorResourceId) {
    return from(view.getResources().getText(separatorResourceId));
  }

  /** The three separators are the texts of string resources. */
  public static ListPhrase from(Context context, int twoElementSeparatorId,
      int nonFinalElementSeparatorId, int finalElementSeparatorId) {
    return from(context.getText(twoElementSeparatorId), context.getText(nonFinalElementSeparatorId),
        context.getText(finalElementSeparatorId));
  }

  /** Turns one item into its text. */
  public interface Formatter<T> {
    CharSequence format(T item);
  }

  /** The items joined, each as its own text ({@code toString()} unless it is text already). */
  public CharSequence format(Iterable<?> items) {
    return phrase.format(items);
  }

  /** The items joined, each as {@code formatter} gives it. */
  public <T> CharSequence format(Iterable<T> items, Formatter<T> formatter) {
    return phrase.format(items, formatter::format);
  }

  /** The items joined, each as the text {@code formatter} gives it. */
  public <T> CharSequence format(Iterable<T> items, com.squareup.text.Formatter<T> formatter) {
    return phrase.format(items, formatter::format);
  }
}
