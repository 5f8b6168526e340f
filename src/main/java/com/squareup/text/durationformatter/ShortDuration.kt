package com.squareup.text.durationformatter

import javax.inject.Qualifier

/** Qualifies the [DurationFormatter] that writes hours and minutes in a short form. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ShortDuration
