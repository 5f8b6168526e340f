/*
 * Gives typed access to the start and end vertical Guidelines of a layout that has no root of its
 * own. inflate puts the layout's children straight into the given parent, and bind then finds both
 * guidelines inside that parent. getRoot therefore returns the parent, not a view created here.
 */
package com.squareup.messages.ui.conversation.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.conversation.impl.R;

import java.util.Objects;

public final class IncludeOutboundUtteranceVerticalGuidelinesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline outboundUtteranceVerticalEndGuideline;

  @NonNull
  public final Guideline outboundUtteranceVerticalStartGuideline;

  private IncludeOutboundUtteranceVerticalGuidelinesBinding(@NonNull View rootView,
      @NonNull Guideline outboundUtteranceVerticalEndGuideline,
      @NonNull Guideline outboundUtteranceVerticalStartGuideline) {
    this.rootView = rootView;
    this.outboundUtteranceVerticalEndGuideline = outboundUtteranceVerticalEndGuideline;
    this.outboundUtteranceVerticalStartGuideline = outboundUtteranceVerticalStartGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOutboundUtteranceVerticalGuidelinesBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's children must be added to an existing container;
    // a null parent fails here with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument inflate attaches the inflated children to it, so
    // the parent is what bind must search.
    inflater.inflate(R.layout.include_outbound_utterance_vertical_guidelines, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeOutboundUtteranceVerticalGuidelinesBinding bind(@NonNull View rootView) {
    int id;
    // The end guideline is looked up before the start guideline; id holds whichever lookup failed,
    // so the thrown message names that guideline.
    missingId: {
      id = R.id.outbound_utterance_vertical_end_guideline;
      Guideline outboundUtteranceVerticalEndGuideline = rootView.findViewById(id);
      if (outboundUtteranceVerticalEndGuideline == null) {
        break missingId;
      }

      id = R.id.outbound_utterance_vertical_start_guideline;
      Guideline outboundUtteranceVerticalStartGuideline = rootView.findViewById(id);
      if (outboundUtteranceVerticalStartGuideline == null) {
        break missingId;
      }

      return new IncludeOutboundUtteranceVerticalGuidelinesBinding(rootView,
          outboundUtteranceVerticalEndGuideline, outboundUtteranceVerticalStartGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
