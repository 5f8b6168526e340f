package com.squareup;

import com.squareup.ui.SquareActivity;

/** The login session's graph shared by the app's builds. */
public interface CommonLoggedInComponent
    extends RegisterAppDelegateLoggedInComponent, SquareActivity.ParentLoggedInComponent {
}
