package com.squareup;

import com.squareup.ui.SquareActivity;

/** The app graph shared by the app's builds. */
public interface CommonAppComponent
    extends RegisterAppDelegateAppComponent, SquareActivity.ParentAppComponent {
  @Override CommonLoggedInComponent loggedInComponent();

  void inject(RegisterAppDelegate delegate);
}
