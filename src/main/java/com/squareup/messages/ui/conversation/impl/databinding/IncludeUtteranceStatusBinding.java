/*
 * Holds the status NohoLabel of a root-less status layout. The two-argument inflate adds the
 * layout's views directly into the required parent, then bind looks the label up under that
 * parent; the parent becomes getRoot, and a missing label is reported by resource name.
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

public final class IncludeUtteranceStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NohoLabel merchantUtteranceStatus;

  private IncludeUtteranceStatusBinding(@NonNull View rootView,
      @NonNull NohoLabel merchantUtteranceStatus) {
    this.rootView = rootView;
    this.merchantUtteranceStatus = merchantUtteranceStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUtteranceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message parent; without a container the inflated
    // views would have nowhere to go.
    Objects.requireNonNull(parent, "parent");
    // Attaches because parent is non-null; the return value is ignored since it is the parent
    // itself.
    inflater.inflate(R.layout.include_utterance_status, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeUtteranceStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.merchant_utterance_status;
      NohoLabel merchantUtteranceStatus = rootView.findViewById(id);
      if (merchantUtteranceStatus == null) {
        break missingId;
      }

      return new IncludeUtteranceStatusBinding(rootView, merchantUtteranceStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
