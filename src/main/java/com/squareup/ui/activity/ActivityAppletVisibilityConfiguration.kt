package com.squareup.ui.activity

import io.reactivex.Observable

/** Whether the activity applet shows among the applets. */
interface ActivityAppletVisibilityConfiguration {
  fun getActivityAppletVisible(): Observable<Boolean>
}
