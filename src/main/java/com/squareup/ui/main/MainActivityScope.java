package com.squareup.ui.main;

import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;

/**
 * The top key of the main activity, logged in: every screen of the applets sits below it. One
 * instance; unparceling gives it back.
 */
public final class MainActivityScope extends RegisterTreeKey {
  public static final MainActivityScope INSTANCE = new MainActivityScope();

  public static final Parcelable.Creator<MainActivityScope> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private MainActivityScope() {
  }
}
