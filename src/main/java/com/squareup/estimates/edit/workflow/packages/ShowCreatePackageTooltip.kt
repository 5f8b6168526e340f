package com.squareup.estimates.edit.workflow.packages

import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Retained at runtime so the annotation stays visible to reflection.
 */
@Retention(RUNTIME)
annotation class ShowCreatePackageTooltip
