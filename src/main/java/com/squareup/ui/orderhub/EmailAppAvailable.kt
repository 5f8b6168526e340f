/*
 * Dependency-injection qualifier for values about email app availability, retained at runtime.
 */
package com.squareup.ui.orderhub

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Qualifier
@Retention(RUNTIME)
internal annotation class EmailAppAvailable
