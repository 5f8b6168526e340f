/*
 * Masks a password field's text with bullets while leaving spaces visible. One instance serves as
 * both text watcher and transformation method. Focus and edit callbacks set two flags, and the
 * masked view reads them live on each character. It shows only the last character, and only while
 * focused and right after an append at the end.
 */
package com.squareup.text;

import android.graphics.Rect;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

public class SimplePasswordTransformationMethod extends PasswordTransformationMethod {
  private static final char DOT = (char) 0x2022;
  private final static char SPACE_CHAR = ' ';

  private boolean focused;
  private boolean showLastChar;

  /**
   * Both registrations are needed: without the text listener showLastChar never changes, so the
   * last character would stay masked.
   */
  public static void install(TextView view) {
    SimplePasswordTransformationMethod transformation = new SimplePasswordTransformationMethod();
    view.addTextChangedListener(transformation);
    view.setTransformationMethod(transformation);
  }

  private SimplePasswordTransformationMethod() {
  }

  @Override public CharSequence getTransformation(CharSequence source, View view) {
    return new PasswordCharSequence(source);
  }

  @Override public void onFocusChanged(View view, CharSequence sourceText, boolean focused,
      int direction, Rect previouslyFocusedRect) {
    this.focused = focused;
  }

  /**
   * A deletion hides the last character and an insertion at the end reveals it; edits elsewhere
   * leave the flag as it was.
   */
  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    boolean deletingChar = after < count;
    boolean appendingChar = start == s.length();

    if (deletingChar) {
      showLastChar = false;
    } else if (appendingChar) {
      showLastChar = true;
    }
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable s) {
  }

  private class PasswordCharSequence implements CharSequence {
    private final CharSequence source;

    PasswordCharSequence(CharSequence source) {
      this.source = source;
    }

    public int length() {
      return source.length();
    }

    /**
     * Example: source "ab c", focused and just after c was appended, reads as two bullets, a
     * space, then c.
     */
    public char charAt(int index) {
      if (source.charAt(index) == SPACE_CHAR) {
        return SPACE_CHAR;
      } else if (!focused) {
        return DOT;
      } else if (!showLastChar) {
        return DOT;
      } else if (index == length() - 1) {
        return source.charAt(index);
      } else {
        return DOT;
      }
    }

    public CharSequence subSequence(int start, int end) {
      char[] buf = new char[end - start];
      for (int i = 0; i < buf.length; i++) {
        buf[i] = charAt(i + start);
      }
      return new String(buf);
    }

    @Override public String toString() {
      return String.valueOf(subSequence(0, length()));
    }
  }
}
