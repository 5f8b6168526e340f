/*
 * Declares how a searchable list renders its Edit state: an implementation returns the screens to
 * show, keyed by main and modal layer.
 */
package com.squareup.ui.items

import com.squareup.ui.items.DetailSearchableListState.Edit
import com.squareup.workflow.RenderContext
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen

interface DetailSearchableListEditHandler {
  fun renderEdit(
    context: RenderContext<DetailSearchableListState, DetailSearchableListResult>,
    state: Edit
  ): Map<MainAndModal, Screen<*, *>>
}
