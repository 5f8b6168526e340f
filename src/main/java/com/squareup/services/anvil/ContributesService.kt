package com.squareup.services.anvil

import kotlin.reflect.KClass

/**
 * Marks a Retrofit service interface whose binding is contributed to [scope]: a module under
 * `anvil.register.service` provides it from the ServiceCreator named by the interface's
 * qualifier.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ContributesService(val scope: KClass<*>)
