/*
 * Binds the timestamp NohoLabel of a layout whose views are inflated into an existing parent
 * rather than under a new root. inflate checks the parent, attaches the views, and calls bind on
 * the parent, which returns the holder or throws if the label is absent.
 */
package com.squareup.messages.ui.conversation.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.conversation.impl.R;
import com.squareup.noho.NohoLabel;

import java.util.Objects;

public final class IncludeUtteranceTimestampBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NohoLabel utteranceTimestamp;

  private IncludeUtteranceTimestampBinding(@NonNull View rootView,
      @NonNull NohoLabel utteranceTimestamp) {
    this.rootView = rootView;
    this.utteranceTimestamp = utteranceTimestamp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUtteranceTimestampBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaching directly means no new root exists, which is why bind is passed the parent rather
    // than an inflated view.
    inflater.inflate(R.layout.include_utterance_timestamp, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeUtteranceTimestampBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.utterance_timestamp;
      NohoLabel utteranceTimestamp = rootView.findViewById(id);
      if (utteranceTimestamp == null) {
        break missingId;
      }

      return new IncludeUtteranceTimestampBinding(rootView, utteranceTimestamp);
    }
    // The message carries a name of the form package:id/utterance_timestamp instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
