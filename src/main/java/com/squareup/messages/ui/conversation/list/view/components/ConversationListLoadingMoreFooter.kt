/*
 * Builds a centered, vertically padded small spinner with the same layout as loadMoreFooter but no
 * custom block, so showing it triggers no page request.
 */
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
 * An inline spinner below content in the conversation list.
 *
 * It is displayed while more conversations are loaded.
 */
internal fun UiModelContext<*>.loadingMoreFooter() {
  blueprint(wrapVertically = false) {
    center {
      vertical {
        // The vertical inset comes from the same dimension resource that loadMoreFooter uses, so
        // both footers keep equal spacing around the spinner.
        inset(verticalInset = dimen(R.dimen.conversation_list_loading_more_inset_vertical)) {
          add(
            ProgressSpinnerUiModel(createParams()).apply {
              attr = android.R.attr.progressBarStyleSmallInverse
            }
          )
        }
      }
    }
  }
}
