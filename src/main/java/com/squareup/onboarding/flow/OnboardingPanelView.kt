package com.squareup.onboarding.flow

/**
 * Distinct keys for entries in the view's saved state.
 */
private const val KEY_SUPER_STATE = "super_state"
private const val KEY_TIMEOUT = "timeout"
private const val KEY_MEMORY = "memory"
