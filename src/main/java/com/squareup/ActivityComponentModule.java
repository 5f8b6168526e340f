package com.squareup;

import android.app.Activity;

import dagger.MapKey;

/**
 * Keys the multibound map from each activity class to the class of the component that builds its
 * graph; {@code SquareActivity} looks its own class up in that map.
 */
public final class ActivityComponentModule {
  private ActivityComponentModule() {
  }

  @MapKey
  public @interface Key {
    Class<? extends Activity> value();
  }
}
