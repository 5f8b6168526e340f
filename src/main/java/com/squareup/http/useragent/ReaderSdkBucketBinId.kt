package com.squareup.http.useragent

import javax.inject.Qualifier

/**
 * Qualifies the Reader SDK's bucket bin id that the User-Agent names (a String); null when the app
 * is not the Reader SDK.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ReaderSdkBucketBinId
