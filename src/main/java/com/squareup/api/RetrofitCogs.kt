package com.squareup.api

import javax.inject.Qualifier

/** For a ServiceCreator: services made by it call the catalog back end. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RetrofitCogs
