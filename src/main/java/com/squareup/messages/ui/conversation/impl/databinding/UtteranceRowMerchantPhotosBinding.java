/*
 * Binds the views of the utterance_row_merchant_photos layout: a card container, a photo grid, a
 * vertical guideline and a text label. The inflate overloads inflate the layout and finish in
 * bind, which can also take an existing root. bind checks the four children in a fixed order and
 * breaks out at the first one missing. It then throws a NullPointerException naming that id. A
 * binding is built only when all four lookups succeed, so none of its child fields is null.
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

public final class UtteranceRowMerchantPhotosBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout. Any other root type fails with a
   * ClassCastException before the lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView merchantUtteranceContainer;

  @NonNull
  public final PhotoGridLayout merchantUtterancePhotos;

  @NonNull
  public final Guideline merchantUtterancePhotosVerticalGuideline;

  @NonNull
  public final NohoLabel merchantUtteranceTextContent;

  /**
   * Private, so only bind creates instances, after every child has been found.
   */
  private UtteranceRowMerchantPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView merchantUtteranceContainer,
      @NonNull PhotoGridLayout merchantUtterancePhotos,
      @NonNull Guideline merchantUtterancePhotosVerticalGuideline,
      @NonNull NohoLabel merchantUtteranceTextContent) {
    this.rootView = rootView;
    this.merchantUtteranceContainer = merchantUtteranceContainer;
    this.merchantUtterancePhotos = merchantUtterancePhotos;
    this.merchantUtterancePhotosVerticalGuideline = merchantUtterancePhotosVerticalGuideline;
    this.merchantUtteranceTextContent = merchantUtteranceTextContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtteranceRowMerchantPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtteranceRowMerchantPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached through addView only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.utterance_row_merchant_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtteranceRowMerchantPhotosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.merchant_utterance_container;
      // Because id is reassigned before each lookup, the value left after a break identifies the
      // lookup that failed. If the grid and the label were both absent, the grid's id would be
      // named, since it is checked first.
      CardView merchantUtteranceContainer = rootView.findViewById(id);
      if (merchantUtteranceContainer == null) {
        break missingId;
      }

      id = R.id.merchant_utterance_photos;
      PhotoGridLayout merchantUtterancePhotos = rootView.findViewById(id);
      if (merchantUtterancePhotos == null) {
        break missingId;
      }

      id = R.id.merchant_utterance_photos_vertical_guideline;
      Guideline merchantUtterancePhotosVerticalGuideline = rootView.findViewById(id);
      if (merchantUtterancePhotosVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.merchant_utterance_text_content;
      NohoLabel merchantUtteranceTextContent = rootView.findViewById(id);
      if (merchantUtteranceTextContent == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new UtteranceRowMerchantPhotosBinding((ConstraintLayout) rootView,
          merchantUtteranceContainer, merchantUtterancePhotos, merchantUtterancePhotosVerticalGuideline, merchantUtteranceTextContent);
    }
    // The numeric id is turned into its resource name for the message. An id these resources do
    // not know would make getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
