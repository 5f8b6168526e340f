package com.squareup.shark

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.annotation.AnnotationTarget.VALUE_PARAMETER

/**
 * Annotates a property or parameter to inject the File path where heap dump analysis result
 * files can be stored. Analysis result files are plain text files.
 */
@Qualifier
@Target(FUNCTION, VALUE_PARAMETER, FIELD)
@Retention(RUNTIME)
annotation class HeapAnalysisSharedDirectory
