package com.squareup;

import com.squareup.queue.QueueModule;
import com.squareup.ui.SquareActivity;
import com.squareup.ui.main.CommonMainActivityComponent;

/** The login session's graph shared by the app's builds. */
public interface CommonLoggedInComponent
    extends RegisterAppDelegateLoggedInComponent, SquareActivity.ParentLoggedInComponent,
    QueueModule.Component {
  CommonMainActivityComponent mainActivity();
}
