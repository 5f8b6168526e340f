/*
 * Qualifier annotation that tags injected bindings so they differ from untagged ones of the same
 * type.
 */
package com.squareup.ordermanagerdata

import javax.inject.Qualifier

@Qualifier
annotation class UsesOrdersPreference
