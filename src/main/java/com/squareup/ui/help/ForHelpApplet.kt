package com.squareup.ui.help

import javax.inject.Qualifier

/** Qualifies the set of scoped objects that the help applet's scope enters. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForHelpApplet
