/*
 * A row built in code that shows a message in the right-hand message view along with its
 * creator/timestamp line; the setters only replace text.
 */
package com.squareup.ui.crm.rows;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.crm.R;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

public class ConversationMessageRightRow extends LinearLayout {
  private final TextView message;
  private final MessageView creatorTimestamp;

  public ConversationMessageRightRow(Context context) {
    super(context);
    // Inflated before the lookups so both final fields are bound in the constructor, and no
    // onFinishInflate step is needed.
    inflate(context, R.layout.crm_conversation_message_right_row, this);
    message = Views.findById(this, R.id.crm_message_right);
    creatorTimestamp = Views.findById(this, R.id.crm_message_creator_timestamp);
  }

  public void showMessage(String text) {
    message.setText(text);
  }

  public void showCreatorTimestamp(String text) {
    creatorTimestamp.setText(text);
  }
}
