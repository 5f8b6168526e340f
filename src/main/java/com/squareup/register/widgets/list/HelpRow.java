/*
 * Help text row that inflates a layout and forwards its text to the contained MessageView, set
 * from a CharSequence or a string resource id at construction, or later through setText.
 */
package com.squareup.register.widgets.list;

import android.content.Context;
import android.widget.FrameLayout;

import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.pos.R;

/** A help text box. */
public class HelpRow extends FrameLayout {
  public HelpRow(Context context) {
    super(context);
    inflate(context, R.layout.help_row, this);

    messageView = (MessageView) Views.findById(this, R.id.message);
  }

  public HelpRow(Context context, CharSequence text) {
    this(context);
    setText(text);
  }

  public HelpRow(Context context, int textId) {
    this(context);
    messageView.setText(textId);
  }

  /**
   * Final but declared after the constructors; the one-argument constructor assigns it, and the
   * other two call that one first.
   */
  private final MessageView messageView;

  public CharSequence getText() {
    return messageView.getText();
  }

  public void setText(CharSequence text) {
    messageView.setText(text);
  }
}
