package com.squareup.messages.ui.conversation.list.view.components

import com.squareup.messages.ui.conversation.list.impl.R
import com.squareup.mosaic.components.ProgressSpinnerUiModel
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen

/**
 * Footer that shows a centered spinner and calls [onLoadNextPage] from its custom block,
 * so the caller can request the next page.
 */
internal fun UiModelContext<*>.loadMoreFooter(onLoadNextPage: () -> Unit) {
  blueprint(wrapVertically = false) {
    // The callback is invoked only from this custom block; no click handler is attached, so the
    // caller gets the next-page request without user input.
    custom { onLoadNextPage() }
    center {
      vertical {
        inset(verticalInset = dimen(R.dimen.conversation_list_loading_more_inset_vertical)) {
          add(
            ProgressSpinnerUiModel(createParams()).apply {
              // Uses the platform's small inverse spinner style, the same one as
              // loadingMoreFooter.
              attr = android.R.attr.progressBarStyleSmallInverse
            }
          )
        }
      }
    }
  }
}
