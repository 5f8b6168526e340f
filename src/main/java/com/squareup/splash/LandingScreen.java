package com.squareup.splash;

/**
 * The class holds nothing but the Runner callback interface.
 */
@Deprecated
public class LandingScreen {
  public interface Runner {
    /**
     * Called when a user cancels the landing screen.
     */
    void onLandingScreenCanceled();
  }
}
