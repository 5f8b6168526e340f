package com.squareup.ordercreation.settings

import javax.inject.Qualifier

/** Corresponds to the setting for whether to allow order creation. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class OrderCreationEnabledPreference
