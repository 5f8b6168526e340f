package com.squareup.dagger

import javax.inject.Qualifier
import kotlin.reflect.KClass

/**
 * A qualifier for a binding that belongs to the named scope, for example the scope's own
 * `Scoped` set or its coroutine scope.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ForScope(val value: KClass<*>)
