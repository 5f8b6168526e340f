package com.squareup.widgets.list;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/** The header of a section of a list: one line of text in small bold capitals. */
public class SectionHeaderRow extends TextView {
  public SectionHeaderRow(Context context, CharSequence text) {
    super(context);
    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
        context.getResources().getDisplayMetrics());
    setPadding(padding, padding, padding, padding / 2);
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    setTypeface(Typeface.DEFAULT_BOLD);
    setAllCaps(true);
    setSingleLine(true);
    setText(text);
  }

  /** A header showing the string resource [textId]. */
  public SectionHeaderRow(Context context, int textId) {
    this(context, context.getString(textId));
  }
}
