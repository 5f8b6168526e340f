/*
 * Dagger qualifier annotation that tells apart injected bindings of one type.
 */
package com.squareup.orderhub.alerts

import javax.inject.Qualifier

@Qualifier
annotation class OrderHubOrdersPrintedBeforePref
