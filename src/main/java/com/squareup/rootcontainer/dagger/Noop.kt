package com.squareup.rootcontainer.dagger

import javax.inject.Qualifier

/** Qualifies the binding that does nothing, used where the real one is not installed. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Noop
