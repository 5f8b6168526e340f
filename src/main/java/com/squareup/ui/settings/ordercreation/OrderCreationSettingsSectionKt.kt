/*
 * Holds the analytics click event name that the section's list entry logs.
 */
@file:JvmName("OrderCreationSettingsSectionKt")

package com.squareup.ui.settings.ordercreation

internal const val SETTINGS_ORDERCREATION = "Settings Order Creation"
