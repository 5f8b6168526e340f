/*
 * Runtime-retained Dagger qualifier that separates bindings marked with it from unqualified
 * bindings of the same type.
 */
package com.squareup.salesreport.export

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME) @Qualifier
annotation class IncludeItemsInReport
