/*
 * Holds typed references to the views of the choose_groups_view layout: the root linear layout, a
 * create-group button, a groups recycler, an empty-state label and an action bar. inflate builds
 * the layout and passes it to bind. bind resolves each child by id and fails before returning if
 * any child is absent, so a binding that is handed out has every field set. The root view is
 * stored twice, as rootView and as chooseGroupsRootView, and both refer to the same object.
 */
package com.squareup.crm.groups.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.crm.groups.impl.R;
import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoButton;
import com.squareup.noho.NohoLabel;
import com.squareup.noho.NohoLinearLayout;
import com.squareup.noho.NohoRecyclerView;

public final class ChooseGroupsViewBinding implements ViewBinding {
  @NonNull
  private final NohoLinearLayout rootView;

  @NonNull
  public final NohoLinearLayout chooseGroupsRootView;

  @NonNull
  public final NohoButton createGroupButton;

  @NonNull
  public final NohoRecyclerView groupsRecycler;

  @NonNull
  public final NohoLabel noGroupsLabel;

  @NonNull
  public final NohoActionBar stableActionBar;

  private ChooseGroupsViewBinding(@NonNull NohoLinearLayout rootView,
      @NonNull NohoLinearLayout chooseGroupsRootView, @NonNull NohoButton createGroupButton,
      @NonNull NohoRecyclerView groupsRecycler, @NonNull NohoLabel noGroupsLabel,
      @NonNull NohoActionBar stableActionBar) {
    this.rootView = rootView;
    this.chooseGroupsRootView = chooseGroupsRootView;
    this.createGroupButton = createGroupButton;
    this.groupsRecycler = groupsRecycler;
    this.noGroupsLabel = noGroupsLabel;
    this.stableActionBar = stableActionBar;
  }

  @Override
  @NonNull
  public NohoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseGroupsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseGroupsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent. The view is then added by hand below only when asked.
    View root = inflater.inflate(R.layout.choose_groups_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseGroupsViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root view that is not a NohoLinearLayout fails
      // here with a ClassCastException.
      NohoLinearLayout chooseGroupsRootView = (NohoLinearLayout) rootView;

      // id is reassigned before each lookup, so after any break it still names the view that was
      // not found.
      id = R.id.create_group_button;
      NohoButton createGroupButton = rootView.findViewById(id);
      if (createGroupButton == null) {
        break missingId;
      }

      id = R.id.groups_recycler;
      NohoRecyclerView groupsRecycler = rootView.findViewById(id);
      if (groupsRecycler == null) {
        break missingId;
      }

      id = R.id.no_groups_label;
      NohoLabel noGroupsLabel = rootView.findViewById(id);
      if (noGroupsLabel == null) {
        break missingId;
      }

      id = R.id.stable_action_bar;
      NohoActionBar stableActionBar = rootView.findViewById(id);
      if (stableActionBar == null) {
        break missingId;
      }

      return new ChooseGroupsViewBinding((NohoLinearLayout) rootView, chooseGroupsRootView,
          createGroupButton, groupsRecycler, noGroupsLabel, stableActionBar);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
