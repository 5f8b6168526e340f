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
public class SensitiveEditText extends OnDeleteEditText {
  /**
   * The class-qualified key keeps this entry apart from anything else in the Bundle.
   */
  private static final String KEY_SENSITIVE_STATE = SensitiveEditText.class.getName() + ".state";

  public SensitiveEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    Bundle bundle = (Bundle) state;
    // Unwrap the state saved by onSaveInstanceState, if present.
    Serializable sensitive = bundle.getSerializable(KEY_SENSITIVE_STATE);
    // If the holder is absent, the whole Bundle goes to the superclass. A deserialized holder
    // yields a null superState.
    if (sensitive != null) {
      state = ((SensitiveState) sensitive).superState;
    }

    super.onRestoreInstanceState(state);
  }

  @Override public Parcelable onSaveInstanceState() {
    Parcelable savedState = super.onSaveInstanceState();
    // Wrap the super state in a Bundle under a transient holder.
    Bundle bundle = new Bundle();
    // The superclass state is reachable only through the transient field of the holder.
    bundle.putSerializable(KEY_SENSITIVE_STATE, new SensitiveState(savedState));
    return bundle;
  }

  /**
   * Implements Serializable just to fit in a Bundle. Nothing in it is serialized.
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
