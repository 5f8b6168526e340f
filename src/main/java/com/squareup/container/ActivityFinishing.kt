@file:JvmName("ActivityFinishing")

package com.squareup.container

import android.app.Activity

/** Finishes the activity after its exit transition, the default when back leaves the app. */
val finishAfterTransition: (Activity) -> Unit = { activity -> activity.finishAfterTransition() }
