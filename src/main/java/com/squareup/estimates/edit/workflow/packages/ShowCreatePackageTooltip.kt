/*
 * Marks a runtime-retained injection qualifier for distinguishing one injected binding.
 */
package com.squareup.estimates.edit.workflow.packages

import kotlin.annotation.AnnotationRetention.RUNTIME
import javax.inject.Qualifier

@Qualifier
@Retention(RUNTIME)
annotation class ShowCreatePackageTooltip
