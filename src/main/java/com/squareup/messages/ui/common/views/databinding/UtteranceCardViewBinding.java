/*
 * Binds the utterance card's child views onto a parent view the caller supplies: an icon, title,
 * subtitle, message and description labels, plus an action area made of a container, a button and
 * a progress bar. Unlike the other bindings, inflate adds the layout's content directly into that
 * parent and binds the parent itself, so getRoot returns the caller's view rather than a new one.
 * bind checks eight ids in a fixed order and throws, naming the first it cannot find.
 */
package com.squareup.messages.ui.common.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.common.views.R;
import com.squareup.noho.NohoButton;
import com.squareup.noho.NohoLabel;

import java.util.Objects;

public final class UtteranceCardViewBinding implements ViewBinding {
  /**
   * Typed as a plain View with no cast in bind, so any view type can serve as the root as long as
   * the eight children are under it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NohoButton utteranceCardViewActionButton;

  @NonNull
  public final FrameLayout utteranceCardViewActionContainer;

  @NonNull
  public final ProgressBar utteranceCardViewActionProgress;

  @NonNull
  public final NohoLabel utteranceCardViewDescription;

  @NonNull
  public final AppCompatImageView utteranceCardViewIcon;

  @NonNull
  public final NohoLabel utteranceCardViewMessage;

  @NonNull
  public final NohoLabel utteranceCardViewSubtitle;

  @NonNull
  public final NohoLabel utteranceCardViewTitle;

  private UtteranceCardViewBinding(@NonNull View rootView,
      @NonNull NohoButton utteranceCardViewActionButton,
      @NonNull FrameLayout utteranceCardViewActionContainer,
      @NonNull ProgressBar utteranceCardViewActionProgress,
      @NonNull NohoLabel utteranceCardViewDescription,
      @NonNull AppCompatImageView utteranceCardViewIcon,
      @NonNull NohoLabel utteranceCardViewMessage,
      @NonNull NohoLabel utteranceCardViewSubtitle,
      @NonNull NohoLabel utteranceCardViewTitle) {
    this.rootView = rootView;
    this.utteranceCardViewActionButton = utteranceCardViewActionButton;
    this.utteranceCardViewActionContainer = utteranceCardViewActionContainer;
    this.utteranceCardViewActionProgress = utteranceCardViewActionProgress;
    this.utteranceCardViewDescription = utteranceCardViewDescription;
    this.utteranceCardViewIcon = utteranceCardViewIcon;
    this.utteranceCardViewMessage = utteranceCardViewMessage;
    this.utteranceCardViewSubtitle = utteranceCardViewSubtitle;
    this.utteranceCardViewTitle = utteranceCardViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UtteranceCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the layout is always attached here. A null parent fails with a
    // message naming "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent. Its return value is
    // ignored because binding works from parent.
    inflater.inflate(R.layout.utterance_card_view, parent);
    // Binding the parent means the lookups cover all of its descendants, not only the views just
    // inflated.
    return bind(parent);
  }

  /**
   * Works on any view that already holds this layout's children, such as a parent filled earlier
   * by inflate.
   */
  @NonNull
  public static UtteranceCardViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // With several ids missing, only the first in this order is named, starting with the action
      // button.
      id = R.id.utterance_card_view_action_button;
      NohoButton utteranceCardViewActionButton = rootView.findViewById(id);
      if (utteranceCardViewActionButton == null) {
        break missingId;
      }

      id = R.id.utterance_card_view_action_container;
      FrameLayout utteranceCardViewActionContainer = rootView.findViewById(id);
      if (utteranceCardViewActionContainer == null) {
        break missingId;
      }

      id = R.id.utterance_card_view_action_progress;
      ProgressBar utteranceCardViewActionProgress = rootView.findViewById(id);
      if (utteranceCardViewActionProgress == null) {
        break missingId;
      }

      id = R.id.utterance_card_view_description;
      NohoLabel utteranceCardViewDescription = rootView.findViewById(id);
      if (utteranceCardViewDescription == null) {
        break missingId;
      }

      id = R.id.utterance_card_view_icon;
      AppCompatImageView utteranceCardViewIcon = rootView.findViewById(id);
      if (utteranceCardViewIcon == null) {
        break missingId;
      }

      id = R.id.utterance_card_view_message;
      NohoLabel utteranceCardViewMessage = rootView.findViewById(id);
      if (utteranceCardViewMessage == null) {
        break missingId;
      }

      id = R.id.utterance_card_view_subtitle;
      NohoLabel utteranceCardViewSubtitle = rootView.findViewById(id);
      if (utteranceCardViewSubtitle == null) {
        break missingId;
      }

      id = R.id.utterance_card_view_title;
      NohoLabel utteranceCardViewTitle = rootView.findViewById(id);
      if (utteranceCardViewTitle == null) {
        break missingId;
      }

      // Every argument is non-null here, since each null lookup breaks out before this point.
      return new UtteranceCardViewBinding(rootView, utteranceCardViewActionButton,
          utteranceCardViewActionContainer, utteranceCardViewActionProgress,
          utteranceCardViewDescription, utteranceCardViewIcon, utteranceCardViewMessage,
          utteranceCardViewSubtitle, utteranceCardViewTitle);
    }
    // id holds the failed lookup, and getResourceName formats it as package:type/name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
