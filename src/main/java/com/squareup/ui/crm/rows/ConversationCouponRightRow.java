/*
 * A row built in code that inflates its own layout and binds a message text and a
 * creator/timestamp line, each replaced wholesale by its setter.
 */
package com.squareup.ui.crm.rows;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.crm.R;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

public class ConversationCouponRightRow extends LinearLayout {
  private final TextView message;
  private final MessageView creatorTimestamp;

  public ConversationCouponRightRow(Context context) {
    super(context);
    // Inflating into this view before the lookups means both final fields are set by the time the
    // constructor returns.
    inflate(context, R.layout.crm_conversation_coupon_right_row, this);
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
