package com.squareup.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.squareup.widgets.pos.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A message, with an optional title above it, that the user can dismiss with the icon at its end.
 * Dismissing tells the listener; removing the view is left to it.
 */
public class DismissableMessageView extends LinearLayout {
  private final TextView titleView;
  private final TextView messageView;
  private final ImageView dismissIcon;
  private Function0<Unit> onDismissListener;

  public DismissableMessageView(Context context) {
    this(context, null);
  }

  public DismissableMessageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);

    LinearLayout texts = new LinearLayout(context);
    texts.setOrientation(VERTICAL);
    titleView = new TextView(context);
    titleView.setVisibility(GONE);
    messageView = new TextView(context);
    texts.addView(titleView);
    texts.addView(messageView);
    addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

    dismissIcon = new ImageView(context);
    dismissIcon.setId(R.id.dismiss_icon);
    dismissIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
    dismissIcon.setContentDescription(context.getString(android.R.string.cancel));
    dismissIcon.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        if (onDismissListener != null) onDismissListener.invoke();
      }
    });
    addView(dismissIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public CharSequence getTitle() {
    return titleView.getText();
  }

  /** Shows [title] above the message; an empty title hides it. */
  public void setTitle(CharSequence title) {
    titleView.setText(title);
    titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
  }

  public CharSequence getMessage() {
    return messageView.getText();
  }

  public void setMessage(CharSequence message) {
    messageView.setText(message);
  }

  /** Called each time the user dismisses the message; replaces the listener set before. */
  public void setOnDismissListener(Function0<Unit> listener) {
    onDismissListener = listener;
  }
}
