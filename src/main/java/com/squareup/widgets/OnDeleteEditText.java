/*
 * Reports a delete press on an already empty field to an OnDeleteKeyListener. DEL key events reach
 * onKey, which consumes them only when the field is empty and a listener is set. Input methods
 * that delete through deleteSurroundingText are caught by the wrapped input connection, which
 * sends a DEL key event that then follows the same path.
 */
package com.squareup.widgets;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.squareup.util.Preconditions;

/**
 * EditText with a callback for deleting empty EditText
 */
public class OnDeleteEditText extends OnScreenRectangleEditText implements View.OnKeyListener {
  public interface OnDeleteKeyListener {
    void onDeleteKey(View view);
  }

  private OnDeleteKeyListener listener;

  public OnDeleteEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnKeyListener(this);
  }

  @Override public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    InputConnection baseConnection = super.onCreateInputConnection(outAttrs);

    if (baseConnection == null) {
      return null;
    }

    // Wrap the connection so that deleting in an already empty field still produces a DEL key
    // event for the OnDeleteKeyListener.
    return new CustomInputConnectionWrapper(baseConnection, true);
  }

  @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
    if (event.getAction() == KeyEvent.ACTION_DOWN
        && keyCode == KeyEvent.KEYCODE_DEL
        && getText().length() == 0) {
      if (listener != null) {
        listener.onDeleteKey(v);
        // Consuming the event here stops the default handling; without a listener the event falls
        // through.
        return true;
      }
    }
    return false;
  }

  public void setOnDeleteKeyListener(OnDeleteKeyListener listener) {
    this.listener = listener;
  }

  private class CustomInputConnectionWrapper extends InputConnectionWrapper {
    CustomInputConnectionWrapper(InputConnection target, boolean mutable) {
      super(Preconditions.nonNull(target, "target"), mutable);
    }

    @Override public boolean deleteSurroundingText(int beforeLength, int afterLength) {
      Editable text = OnDeleteEditText.this.getText();
      // Length is compared before and after the delete, so only a delete that changed nothing in
      // an empty field counts.
      int beforeTextLength = text.length();

      boolean result = super.deleteSurroundingText(beforeLength, afterLength);

      int afterTextLength = text.length();

      // The text was already empty, so force a DEL key event.
      if (result && beforeTextLength == afterTextLength && afterTextLength == 0) {
        if (listener != null) {
          // Sent through this connection so it arrives as a key event and is handled by onKey.
          sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
      }

      return result;
    }
  }
}
