package com.squareup.rootcontainer.dagger

import javax.inject.Qualifier

/** Qualifies the binding that shows the app with its navigation bar. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class WithNavigationBar
