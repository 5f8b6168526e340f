package com.squareup.navigationbar.visibility

import com.squareup.workflow1.Worker

/** Emits whether the navigation bar should be shown: now, then at each change. */
interface NavigationBarExpectedVisibilityWorker : Worker<Boolean>
