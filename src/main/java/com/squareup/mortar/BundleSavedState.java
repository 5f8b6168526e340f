/*
 * Saves a view's state along with an extra Bundle. writeToParcel appends the bundle after the
 * superclass's state, and the Parcel constructor, reached through CREATOR, reads both back in that
 * same order.
 */
package com.squareup.mortar;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** A view's saved state that carries a {@link Bundle} beside its superclass's state. */
public class BundleSavedState extends View.BaseSavedState {
  public final Bundle bundle;

  public BundleSavedState(Parcelable superState, Bundle bundle) {
    super(superState);
    this.bundle = bundle;
  }

  protected BundleSavedState(Parcel in) {
    super(in);
    // This must come after super(in) to match the write order; the class's own loader lets
    // Parcelables inside the bundle be unmarshalled.
    bundle = in.readBundle(getClass().getClassLoader());
  }

  @Override public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeBundle(bundle);
  }

  public static final Parcelable.Creator<BundleSavedState> CREATOR =
      new Parcelable.Creator<BundleSavedState>() {
        @Override public BundleSavedState createFromParcel(Parcel in) {
          return new BundleSavedState(in);
        }

        @Override public BundleSavedState[] newArray(int size) {
          return new BundleSavedState[size];
        }
      };
}
