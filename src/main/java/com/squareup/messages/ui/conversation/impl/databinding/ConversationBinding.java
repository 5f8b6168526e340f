/*
 * Holds typed references to the banner, content and toolbar WorkflowViewStub placeholders under a
 * LinearLayout root. The inflate overloads create the layout and pass its root to bind, which
 * looks each stub up by ID in a fixed order and builds the holder, or throws naming the first ID
 * it could not find.
 */
package com.squareup.messages.ui.conversation.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.conversation.impl.R;
import com.squareup.workflow1.ui.WorkflowViewStub;

public final class ConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkflowViewStub bannerStub;

  @NonNull
  public final WorkflowViewStub contentStub;

  @NonNull
  public final WorkflowViewStub toolbarStub;

  private ConversationBinding(@NonNull LinearLayout rootView, @NonNull WorkflowViewStub bannerStub,
      @NonNull WorkflowViewStub contentStub, @NonNull WorkflowViewStub toolbarStub) {
    this.rootView = rootView;
    this.bannerStub = bannerStub;
    this.contentStub = contentStub;
    this.toolbarStub = toolbarStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; adding it is
    // left to the next step, which the caller controls with attachToParent.
    View root = inflater.inflate(R.layout.conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path, and id keeps the last ID
    // tried. If the banner stub is found but the content stub is not, the message names
    // content_stub and the toolbar stub is never searched.
    missingId: {
      id = R.id.banner_stub;
      WorkflowViewStub bannerStub = rootView.findViewById(id);
      if (bannerStub == null) {
        break missingId;
      }

      id = R.id.content_stub;
      WorkflowViewStub contentStub = rootView.findViewById(id);
      if (contentStub == null) {
        break missingId;
      }

      id = R.id.toolbar_stub;
      WorkflowViewStub toolbarStub = rootView.findViewById(id);
      if (toolbarStub == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ConversationBinding((LinearLayout) rootView, bannerStub, contentStub, toolbarStub);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
