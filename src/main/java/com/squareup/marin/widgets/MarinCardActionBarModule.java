package com.squareup.marin.widgets;

import dagger.Module;
import dagger.Provides;

/**
 * Gives each component that installs it one {@link MarinCardActionBar}, shared by the screen's presenter and its
 * {@link MarinCardActionBarView}.
 */
@Module
public class MarinCardActionBarModule {
  private final MarinCardActionBar actionBar = new MarinCardActionBar();

  @Provides MarinCardActionBar provideMarinCardActionBar() {
    return actionBar;
  }
}
