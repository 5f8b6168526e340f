package com.squareup.scales

import javax.inject.Qualifier

/** Qualifies the Boolean that tells whether the scale toasts wait before showing. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ScaleToastDelay
