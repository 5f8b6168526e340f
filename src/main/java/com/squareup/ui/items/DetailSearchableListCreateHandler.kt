package com.squareup.ui.items

import com.squareup.workflow.RenderContext
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen

/**
 * Abstracts different create stages that will have different UI.
 */
interface DetailSearchableListCreateHandler {
  /**
   * Renders different UIs during create stages.
   */
  fun renderCreate(
    context: RenderContext<DetailSearchableListState, in DetailSearchableListResult>,
    state: DetailSearchableListState.Create
  ): Map<MainAndModal, Screen<*, *>>
}
