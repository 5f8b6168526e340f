package com.squareup.text.durationformatter

import javax.inject.Qualifier

/** Qualifies the [DurationFormatter] that spells out days, hours and minutes. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LongDuration
