/*
 * Header names the signing interceptor reads from and writes to requests.
 */
package com.squareup.onboardingv2.service.http

internal const val REQUEST_UUID = "X-Request-UUID"
internal const val REQUEST_SIGNATURE = "X-Request-Signature"
internal const val REQUEST_AUTHORIZATION = "Authorization"
