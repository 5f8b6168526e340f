package com.squareup.ui.login.devicecode

import javax.inject.Qualifier

/**
 * Indicates objects that relate to [DeviceCodeScreen].
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DeviceCode
