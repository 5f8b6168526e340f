/*
 * Binds the display_error layout to a typed object. The inflate overloads build the view tree,
 * then bind looks up the single NohoMessageView child by id and wraps it together with the
 * NohoLinearLayout root. Callers then reach both through fields instead of repeating the lookup.
 */
package com.squareup.businessinformation.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.businessinformation.impl.R;
import com.squareup.noho.NohoLinearLayout;
import com.squareup.noho.NohoMessageView;

public final class DisplayErrorBinding implements ViewBinding {
  @NonNull
  private final NohoLinearLayout rootView;

  @NonNull
  public final NohoMessageView errorMessageView;

  private DisplayErrorBinding(@NonNull NohoLinearLayout rootView,
      @NonNull NohoMessageView errorMessageView) {
    this.rootView = rootView;
    this.errorMessageView = errorMessageView;
  }

  @Override
  @NonNull
  public NohoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters. Attaching
    // happens below when asked, and then the parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.display_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets a failed lookup jump past the constructor. id keeps the id last
    // tried, so the exception below names the view that was not found.
    missingId: {
      id = R.id.error_message_view;
      NohoMessageView errorMessageView = rootView.findViewById(id);
      if (errorMessageView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NohoLinearLayout; any other root type throws
      // ClassCastException.
      return new DisplayErrorBinding((NohoLinearLayout) rootView, errorMessageView);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
