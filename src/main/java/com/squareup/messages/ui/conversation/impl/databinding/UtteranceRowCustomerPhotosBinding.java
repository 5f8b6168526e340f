/*
 * Binds the views of the utterance_row_customer_photos layout to final fields: a card container, a
 * photo grid, a text label and two guidelines. The inflate overloads build the layout and pass the
 * root to bind, and bind can also take an existing root. bind looks up the five children in order.
 * At the first missing one it leaves the labelled block and throws a NullPointerException that
 * names the missing id. It constructs the binding only after all five are found, so no field of a
 * returned instance is null. Each field refers to a view under the root passed to bind.
 */
package com.squareup.messages.ui.conversation.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.common.views.components.PhotoGridLayout;
import com.squareup.messages.ui.conversation.impl.R;
import com.squareup.noho.NohoLabel;

public final class UtteranceRowCustomerPhotosBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind. A root that is not a ConstraintLayout causes a
   * ClassCastException before any lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView customerUtteranceContainer;

  @NonNull
  public final PhotoGridLayout customerUtterancePhotos;

  @NonNull
  public final Guideline customerUtterancePhotosVerticalGuideline;

  @NonNull
  public final NohoLabel customerUtteranceTextContent;

  @NonNull
  public final Guideline customerUtteranceVerticalGuideline;

  /**
   * Only bind calls this, and it does so once every child is known to be non-null.
   */
  private UtteranceRowCustomerPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView customerUtteranceContainer,
      @NonNull PhotoGridLayout customerUtterancePhotos,
      @NonNull Guideline customerUtterancePhotosVerticalGuideline,
      @NonNull NohoLabel customerUtteranceTextContent,
      @NonNull Guideline customerUtteranceVerticalGuideline) {
    this.rootView = rootView;
    this.customerUtteranceContainer = customerUtteranceContainer;
    this.customerUtterancePhotos = customerUtterancePhotos;
    this.customerUtterancePhotosVerticalGuideline = customerUtterancePhotosVerticalGuideline;
    this.customerUtteranceTextContent = customerUtteranceTextContent;
    this.customerUtteranceVerticalGuideline = customerUtteranceVerticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtteranceRowCustomerPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor sized by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtteranceRowCustomerPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The parent, when given, only shapes its layout params.
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.utterance_row_customer_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtteranceRowCustomerPhotosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.customer_utterance_container;
      // Each lookup assigns id first, so the id left behind by a break is the one that failed.
      // Lookups search the whole subtree under rootView, not only its direct children.
      CardView customerUtteranceContainer = rootView.findViewById(id);
      if (customerUtteranceContainer == null) {
        break missingId;
      }

      id = R.id.customer_utterance_photos;
      PhotoGridLayout customerUtterancePhotos = rootView.findViewById(id);
      if (customerUtterancePhotos == null) {
        break missingId;
      }

      // This guideline and the one checked last are separate ids with separate fields. If both
      // were absent, this one, checked earlier, would be reported.
      id = R.id.customer_utterance_photos_vertical_guideline;
      Guideline customerUtterancePhotosVerticalGuideline = rootView.findViewById(id);
      if (customerUtterancePhotosVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.customer_utterance_text_content;
      NohoLabel customerUtteranceTextContent = rootView.findViewById(id);
      if (customerUtteranceTextContent == null) {
        break missingId;
      }

      id = R.id.customer_utterance_vertical_guideline;
      Guideline customerUtteranceVerticalGuideline = rootView.findViewById(id);
      if (customerUtteranceVerticalGuideline == null) {
        break missingId;
      }

      // Reached only when none of the five lookups returned null.
      return new UtteranceRowCustomerPhotosBinding((ConstraintLayout) rootView,
          customerUtteranceContainer, customerUtterancePhotos,
          customerUtterancePhotosVerticalGuideline, customerUtteranceTextContent,
          customerUtteranceVerticalGuideline);
    }
    // The message names the failed id as its full resource name, not as a number. An id these
    // resources do not know would make getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
