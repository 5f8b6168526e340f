package com.squareup.widgets;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import java.io.Serializable;

/**
 * EditText that supports the ability to keep and restore sensitive data across state changes (e.g.
 * configuration changes, phone calls). The sensitive state is held in a transient field, so it is
 * never written out when the saved state is serialized.
 */
public class SensitiveAutoCompleteEditText extends OnScreenRectangleAutoCompleteEditText {
  /**
   * The key is qualified by the class name so it cannot clash with other entries in the Bundle.
   */
  private static final String KEY_SENSITIVE_STATE =
      SensitiveAutoCompleteEditText.class.getName() + ".state";

  public SensitiveAutoCompleteEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    Bundle bundle = (Bundle) state;
    // Unwrap the state saved by onSaveInstanceState, if present.
    Serializable sensitive = bundle.getSerializable(KEY_SENSITIVE_STATE);
    // Without the holder, the Bundle itself is handed to the superclass. If the holder was
    // serialized, its transient field comes back null.
    if (sensitive != null) {
      state = ((SensitiveState) sensitive).superState;
    }

    super.onRestoreInstanceState(state);
  }

  @Override public Parcelable onSaveInstanceState() {
    Parcelable savedState = super.onSaveInstanceState();
    // Wrap the super state in a Bundle under a transient holder.
    Bundle bundle = new Bundle();
    // The superclass state travels only inside the transient holder, never as a plain Bundle
    // entry.
    bundle.putSerializable(KEY_SENSITIVE_STATE, new SensitiveState(savedState));
    return bundle;
  }

  /**
   * Serializable only so it can be stored in a Bundle. It writes no fields of its own.
   */
  @SuppressWarnings("EmptyClass") private static class SensitiveState implements Serializable {
    /**
     * This field is transient so the state is kept only in memory and never serialized.
     */
    private final transient Parcelable superState;

    SensitiveState(Parcelable superState) {
      this.superState = superState;
    }
  }
}
