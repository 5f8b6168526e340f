package com.squareup.marin.widgets;

import dagger.Module;
import dagger.Provides;

/**
 * Gives each component that installs it one {@link MarinActionBar}, shared by the screen's presenter and its
 * {@link MarinActionBarView}.
 */
@Module
public class MarinActionBarModule {
  private final MarinActionBar actionBar = new MarinActionBar();

  @Provides MarinActionBar provideMarinActionBar() {
    return actionBar;
  }
}
