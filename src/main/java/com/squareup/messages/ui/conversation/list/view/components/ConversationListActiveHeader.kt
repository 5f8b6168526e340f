/*
 * Builds a clickable header row with a ripple background, inset padding and a vertically centered
 * horizontal line holding a bolt icon, a title label and a chevron, and passes taps to the
 * caller's onClick.
 */
package com.squareup.messages.ui.conversation.list.view.components

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.messages.ui.conversation.list.impl.R
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.mosaic.components.label
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.string

/**
 * Clickable header row for active conversations: a bolt icon, a title label and a chevron.
 */
fun UiModelContext<*>.activeHeader(onClick: () -> Unit) {
  blueprint {
    customOnce {
      setBackgroundResource(com.squareup.messages.ui.common.views.R.drawable.messages_item_ripple_selector)
    }
    custom {
      // Taps go through a DebouncedOnClickListener, whose doClick calls the caller's onClick.
      setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          onClick()
        }
      })
    }
    inset {
      // The one vertical value covers top and bottom, while start and end use separate dimensions.
      verticalInset = dimen(R.dimen.conversation_list_active_header_inset_vertical)
      startInset = dimen(R.dimen.conversation_list_active_header_inset_start)
      endInset = dimen(R.dimen.conversation_list_active_header_inset_end)

      center(type = CenterBlock.Type.VERTICALLY) {
        horizontal {
          add(ImageUiModel(createParams()).apply { simple(R.drawable.conversation_list_row_bolt_large) })
          spacing(dimen(R.dimen.conversation_list_active_header_spacing))
          // The label takes the width left between the two icons, which keeps the chevron at the
          // end edge.
          extend {
            label {
              text = string(R.string.conversation_list_active_header_title)
              styleRes = R.style.ConversationList_Label_Label
            }
          }
          // Uses the same spacing dimension as before the label, so the gaps on both sides of the
          // title match.
          spacing(dimen(R.dimen.conversation_list_active_header_spacing))
          add(ImageUiModel(createParams()).apply { simple(R.drawable.conversation_list_active_header_chevron) })
        }
      }
    }
  }
}
