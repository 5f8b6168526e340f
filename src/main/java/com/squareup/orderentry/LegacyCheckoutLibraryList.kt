package com.squareup.orderentry

import javax.inject.Qualifier

/** Marks the library list state of checkout's order entry, apart from other library lists'. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LegacyCheckoutLibraryList
