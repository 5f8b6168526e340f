package com.squareup.cdp.internal.json

import com.squareup.moshi.JsonQualifier

/** A time in milliseconds since the epoch, written in JSON as an ISO-8601 UTC date. */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class CdpTimestamp
