/*
 * Exposes the single NohoLabel of the utterance status action layout, whose views are merged into
 * a caller-supplied parent. inflate adds them to that parent and bind finds the label in it, so
 * the binding's root is the parent itself.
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

public final class IncludeUtteranceStatusActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NohoLabel merchantUtteranceStatusAction;

  private IncludeUtteranceStatusActionBinding(@NonNull View rootView,
      @NonNull NohoLabel merchantUtteranceStatusAction) {
    this.rootView = rootView;
    this.merchantUtteranceStatusAction = merchantUtteranceStatusAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUtteranceStatusActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is parent, since the layout has no root
    // and its children need a container.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_utterance_status_action, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeUtteranceStatusActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.merchant_utterance_status_action;
      // findViewById searches the whole subtree of the given root; a null result sends control to
      // the error path with id still set to this label's ID.
      NohoLabel merchantUtteranceStatusAction = rootView.findViewById(id);
      if (merchantUtteranceStatusAction == null) {
        break missingId;
      }

      return new IncludeUtteranceStatusActionBinding(rootView, merchantUtteranceStatusAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
