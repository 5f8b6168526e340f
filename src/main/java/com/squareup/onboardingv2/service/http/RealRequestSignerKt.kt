package com.squareup.onboardingv2.service.http

/**
 * The provided HMAC algorithm to use when generating the signature.
 */
internal const val HMAC_SHA256_ALGORITHM = "HmacSHA256"

/**
 * The first and only version of the signing method.
 */
internal const val VERSION_0 = "v0"
