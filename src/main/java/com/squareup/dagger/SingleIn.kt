package com.squareup.dagger

import javax.inject.Scope
import kotlin.reflect.KClass

/**
 * A Dagger scope naming the scope marker (or screen) whose component holds the single instance.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleIn(val value: KClass<*>)
