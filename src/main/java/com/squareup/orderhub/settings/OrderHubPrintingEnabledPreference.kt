/*
 * A Dagger qualifier, kept at runtime, that marks the OrderHub printing-enabled binding.
 */
package com.squareup.orderhub.settings

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Qualifier
@Retention(RUNTIME)
internal annotation class OrderHubPrintingEnabledPreference
