package com.squareup;

import android.app.Application;

import com.squareup.mortar.LoggedInMortarContext;


import dagger.Module;
import dagger.Provides;

/** The app graph's roots: the application itself, handed in when the graph is built. */
@Module
public final class CommonAppModuleProd {
  private final Application application;

  public CommonAppModuleProd(Application application) {
    this.application = application;
  }

  @Provides Application provideApplication() {
    return application;
  }

  @Provides static LoggedInMortarContext provideLoggedInMortarContext(
      RealLoggedInMortarContext loggedInMortarContext) {
    return loggedInMortarContext;
  }
}
