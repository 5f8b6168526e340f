// Stand-in for the phrase library's Phrase: fills the {keys} of a pattern ("{{" is a literal
// brace). Putting a key that the pattern lacks, or formatting with a key left unset, throws;
// putOptional quietly skips keys the pattern lacks.
package com.squareup.phrase;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Phrase {
  private final CharSequence pattern;
  /** Tokens in order: keys (start, end, name) and escaped braces (start, end, null). */
  private final List<Token> tokens = new ArrayList<>();
  private final Set<String> keys = new LinkedHashSet<>();
  private final Map<String, CharSequence> values = new HashMap<>();

  private Phrase(CharSequence pattern) {
    this.pattern = pattern;
    parse();
  }

  public static Phrase from(CharSequence pattern) {
    if (pattern == null) throw new IllegalArgumentException("pattern must not be null");
    return new Phrase(pattern);
  }

  public static Phrase from(Resources resources, int patternResourceId) {
    return from(resources.getText(patternResourceId));
  }

  public static Phrase from(Context context, int patternResourceId) {
    return from(context.getResources(), patternResourceId);
  }

  public static Phrase from(View view, int patternResourceId) {
    return from(view.getResources(), patternResourceId);
  }

  public Phrase put(String key, CharSequence value) {
    if (!keys.contains(key)) {
      throw new IllegalArgumentException("Invalid key: " + key + " is not in \"" + pattern + "\"");
    }
    if (value == null) throw new IllegalArgumentException("Null value for '" + key + "'");
    values.put(key, value);
    return this;
  }

  public Phrase put(String key, int value) {
    return put(key, Integer.toString(value));
  }

  /** Puts the value only if the pattern has the key. */
  public Phrase putOptional(String key, CharSequence value) {
    return keys.contains(key) ? put(key, value) : this;
  }

  public Phrase putOptional(String key, int value) {
    return keys.contains(key) ? put(key, value) : this;
  }

  /** The pattern with every key replaced; spans of the pattern and the values are kept. */
  public CharSequence format() {
    for (String key : keys) {
      if (!values.containsKey(key)) {
        throw new IllegalArgumentException("Missing value for key: " + key + " in \"" + pattern + "\"");
      }
    }
    SpannableStringBuilder out = new SpannableStringBuilder(pattern);
    for (int i = tokens.size() - 1; i >= 0; i--) {
      Token token = tokens.get(i);
      out.replace(token.start, token.end, token.key == null ? "{" : values.get(token.key));
    }
    return out;
  }

  public void into(TextView textView) {
    if (textView == null) throw new IllegalArgumentException("TextView must not be null");
    textView.setText(format());
  }

  @Override public String toString() {
    return pattern.toString();
  }

  private void parse() {
    int length = pattern.length();
    int i = 0;
    while (i < length) {
      char c = pattern.charAt(i);
      if (c != '{') {
        i++;
        continue;
      }
      if (i + 1 < length && pattern.charAt(i + 1) == '{') {
        tokens.add(new Token(i, i + 2, null));
        i += 2;
        continue;
      }
      int end = i + 1;
      if (end >= length || !isKeyStart(pattern.charAt(end))) {
        throw new IllegalArgumentException("Unexpected character after '{' at " + i + " in \"" + pattern + "\"");
      }
      while (end < length && isKeyPart(pattern.charAt(end))) end++;
      if (end >= length || pattern.charAt(end) != '}') {
        throw new IllegalArgumentException("Unterminated key at " + i + " in \"" + pattern + "\"");
      }
      String key = pattern.subSequence(i + 1, end).toString();
      keys.add(key);
      tokens.add(new Token(i, end + 1, key));
      i = end + 1;
    }
  }

  private static boolean isKeyStart(char c) {
    return c >= 'a' && c <= 'z';
  }

  private static boolean isKeyPart(char c) {
    return isKeyStart(c) || c == '_';
  }

  private static final class Token {
    final int start;
    final int end;
    final String key;

    Token(int start, int end, String key) {
      this.start = start;
      this.end = end;
      this.key = key;
    }
  }
}
