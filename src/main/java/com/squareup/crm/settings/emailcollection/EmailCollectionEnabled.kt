package com.squareup.crm.settings.emailcollection

import javax.inject.Qualifier

/** Qualifies the device preference that stores whether email collection is turned on. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EmailCollectionEnabled
