package com.squareup.settingsv2

import com.squareup.ui.model.resources.TextModel

/** An add-on category of settings that opens a list of further entries. */
abstract class ListAddOnCategory : SettingsEntry() {
  abstract val title: TextModel<String>

  open val icon: Int? = null

  abstract val entries: List<SettingsEntry>

  abstract val analyticsName: String

  open val tags: Tags = FixedTags(emptyList())
}
