/*
 * Binds the edit_group_view layout to typed fields: the root linear layout, the group name input
 * box, a progress bar and the action bar. inflate creates the layout and always hands it to bind.
 * bind finds each child by id and throws a NullPointerException naming the first one that is
 * absent. The root view serves as both rootView and editGroupRootView.
 */
package com.squareup.crm.groups.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.crm.groups.impl.R;
import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoInputBox;
import com.squareup.noho.NohoLinearLayout;

public final class EditGroupViewBinding implements ViewBinding {
  @NonNull
  private final NohoLinearLayout rootView;

  @NonNull
  public final NohoLinearLayout editGroupRootView;

  @NonNull
  public final NohoInputBox groupNameInput;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NohoActionBar stableActionBar;

  private EditGroupViewBinding(@NonNull NohoLinearLayout rootView,
      @NonNull NohoLinearLayout editGroupRootView, @NonNull NohoInputBox groupNameInput,
      @NonNull ProgressBar progress, @NonNull NohoActionBar stableActionBar) {
    this.rootView = rootView;
    this.editGroupRootView = editGroupRootView;
    this.groupNameInput = groupNameInput;
    this.progress = progress;
    this.stableActionBar = stableActionBar;
  }

  @Override
  @NonNull
  public NohoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned view is the layout root itself. It is
    // attached afterwards only if the caller asks, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.edit_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditGroupViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A root of any other class fails this cast with a ClassCastException before any child is
      // looked up.
      NohoLinearLayout editGroupRootView = (NohoLinearLayout) rootView;

      // The lookups run in a fixed order (input box, progress bar, action bar), and id keeps
      // whichever value was current when the block was left.
      id = R.id.group_name_input;
      NohoInputBox groupNameInput = rootView.findViewById(id);
      if (groupNameInput == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.stable_action_bar;
      NohoActionBar stableActionBar = rootView.findViewById(id);
      if (stableActionBar == null) {
        break missingId;
      }

      return new EditGroupViewBinding((NohoLinearLayout) rootView, editGroupRootView, groupNameInput,
          progress, stableActionBar);
    }
    // The error message uses the resource's full name rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
