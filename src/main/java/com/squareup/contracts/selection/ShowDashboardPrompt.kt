/*
 * Dagger qualifier marking the Boolean preference that controls the dashboard prompt.
 */
package com.squareup.contracts.selection

import javax.inject.Qualifier

@Qualifier
annotation class ShowDashboardPrompt
