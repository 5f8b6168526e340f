/*
 * Qualifier for the injected Boolean preference that records whether the first messaging tutorial
 * banner was dismissed.
 */
package com.squareup.help.messages.tutorials

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget

@Retention(RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Qualifier internal annotation class CompletedMessagingTutorial
