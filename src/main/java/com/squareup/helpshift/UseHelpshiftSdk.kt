package com.squareup.helpshift

import javax.inject.Qualifier

/** Whether support messages go through the Helpshift SDK. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UseHelpshiftSdk
