/*
 * Dagger qualifier marking the injected preference that holds saved applet ids.
 */
package com.squareup.customnavigation

import javax.inject.Qualifier

@Qualifier
annotation class SavedAppletsPreference
