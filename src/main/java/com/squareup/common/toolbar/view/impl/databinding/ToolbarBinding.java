/*
 * Binds the toolbar layout's views to typed fields. inflate inflates the layout without attaching
 * it, adds it to the parent itself when asked, and passes the root to bind. bind looks up the left
 * button, right button and title by id, and treats the root itself as the toolbar, so getRoot and
 * toolbar return the same view. A missing child fails with a NullPointerException that carries the
 * missing id's resource name.
 */
package com.squareup.common.toolbar.view.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.squareup.common.toolbar.view.impl.R;
import com.squareup.noho.NohoConstraintLayout;
import com.squareup.noho.NohoLabel;

public final class ToolbarBinding implements ViewBinding {
  private final NohoConstraintLayout rootView;

  public final ImageView leftButton;

  public final ImageView rightButton;

  public final NohoLabel title;

  public final NohoConstraintLayout toolbar;

  private ToolbarBinding(NohoConstraintLayout rootView, ImageView leftButton,
      ImageView rightButton, NohoLabel title, NohoConstraintLayout toolbar) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public NohoConstraintLayout getRoot() {
    return rootView;
  }

  public static ToolbarBinding inflate(LayoutInflater inflater) {
    // With no parent the root stays unattached, and no parent layout params are applied to it.
    return inflate(inflater, null, false);
  }

  public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps addView below as the only attach, so the root is never added twice;
    // when attachToParent is true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarBinding bind(View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.left_button;
      ImageView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      ImageView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title;
      NohoLabel title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a NohoConstraintLayout.
      NohoConstraintLayout toolbar = (NohoConstraintLayout) rootView;

      return new ToolbarBinding((NohoConstraintLayout) rootView, leftButton, rightButton, title,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
