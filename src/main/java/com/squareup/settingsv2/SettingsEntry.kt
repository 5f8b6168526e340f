package com.squareup.settingsv2

import com.squareup.permissions.Permission
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** One row of the settings list: a header, a page, a category, a dialog or plain text. */
abstract class SettingsEntry {
  /** Whether the row shows. */
  open val visibility: Flow<Boolean> = flowOf(true)

  /** The permissions needed to open the entry; none by default. */
  open val permissions: Set<Permission> = emptySet()
}
