/*
 * A single shared screen, INSTANCE, that shows the transparent_container layout and reports itself
 * as not persistent. The private constructor keeps other instances from being made, and CREATOR is
 * built from INSTANCE.
 */
package com.squareup.ui.main;

import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.pos.container.R;

public final class BlankScreen extends InMainActivityScope implements LayoutScreen,
    MaybePersistent {
  public static final BlankScreen INSTANCE = new BlankScreen();
  public static final Parcelable.Creator<BlankScreen> CREATOR = ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private BlankScreen() {}

  @Override public int screenLayout() {
    return R.layout.transparent_container;
  }

  /**
   * Always false, whatever state the screen is in.
   */
  @Override public boolean isPersistent() {
    return false;
  }
}
