/*
 * Builds the blueprint UI model for the footer row shown when loading more conversations fails: a
 * centered vertical stack of a refresh icon, a title label and a call-to-action label. A click
 * listener on the footer forwards taps to the caller's onClick, so the caller decides what
 * retrying means.
 */
package com.squareup.messages.ui.conversation.list.view.components

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.messages.ui.conversation.list.impl.R
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.mosaic.components.label
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.string

fun UiModelContext<*>.failedLoadMoreFooter(onClick: () -> Unit) = blueprint {
  // The whole footer acts as a debounced retry button.
  custom {
    setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        // The callback is reached only through doClick, so debouncing filters taps before the
        // caller sees them.
        onClick()
      }
    })
  }

  center {
    vertical {
      // Spacing calls add gaps in declaration order, so this one comes before the icon and the
      // later one sits between the two labels.
      spacing(dimen(R.dimen.conversation_list_failed_to_load_more_margin_vertical))
      add(
          ImageUiModel(createParams()).apply {
            simple(com.squareup.messages.ui.common.views.R.drawable.icon_action_refresh)
          }
      )
      label {
        text = string(R.string.conversation_list_failed_to_load_more_row_title)
        styleRes =
          R.style.ConversationList_Label_Label2
      }
      spacing(dimen(R.dimen.conversation_list_failed_to_load_more_text_spacing))

      label {
        text = string(R.string.conversation_list_failed_to_load_more_row_cta)
        styleRes =
          R.style.ConversationList_Label_Footer_Error_Message
      }
    }
  }
}
