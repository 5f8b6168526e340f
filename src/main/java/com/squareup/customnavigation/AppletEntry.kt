package com.squareup.customnavigation

import kotlinx.coroutines.flow.Flow

/**
 * @param id Identifier of the applet.
 * @param visibility Determines when to display or hide an AppletEntry object in the navigation rows.
 */
data class AppletEntry(val id: String, val visibility: Flow<Boolean>)
