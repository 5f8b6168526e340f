package com.squareup.ms

import javax.inject.Qualifier

/** Qualifies the minesweeper that does nothing, for when the real one cannot run. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Noop
