package com.squareup.ui.settings

import javax.inject.Qualifier

/** Qualifies the sets of bundlers, scoped objects and build-ins that the settings applet's scope enters. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForSettingsApplet
