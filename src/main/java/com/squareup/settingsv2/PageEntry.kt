package com.squareup.settingsv2

import com.squareup.ui.model.resources.TextModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** A settings row that opens a page run by a workflow. */
abstract class PageEntry : SettingsEntry() {
  abstract val title: TextModel<String>

  /** The drawable shown beside the title, if any. */
  open val icon: Int? = null

  /** The line under the title, if any. */
  open val subtitle: Flow<TextModel<CharSequence>?> = flowOf(null)

  /** The page's workflow. */
  abstract val workflowProvider: SettingsWorkflowProvider

  /** The page's name in analytics events. */
  abstract val analyticsName: String

  /** The words settings search finds the page by. */
  open val tags: Tags = FixedTags(emptyList())
}
