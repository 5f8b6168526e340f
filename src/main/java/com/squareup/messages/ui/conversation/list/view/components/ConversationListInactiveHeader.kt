/*
 * Builds the blueprint UI model for the conversation list's inactive header: an inset horizontal
 * row with one styled label whose phrase text embeds a clickable link that calls onLinkClick.
 */
package com.squareup.messages.ui.conversation.list.view.components

import com.squareup.messages.ui.conversation.list.impl.R
import com.squareup.mosaic.components.label
import com.squareup.ui.ClickableTextModel
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string

fun UiModelContext<*>.inactiveHeader(onLinkClick: () -> Unit) = blueprint {
  inset(
      dimen(R.dimen.conversation_list_inactive_header_inset_horizontal),
      dimen(R.dimen.conversation_list_inactive_header_inset_vertical),
  ) {
    horizontal {
      extend {
        // Pairs the link text, the caller's callback and the link colour into one model that the
        // phrase below embeds.
        val linkModel = ClickableTextModel(
            string(R.string.conversation_list_inactive_header_assistant_link),
            onLinkClick,
            com.squareup.messages.ui.common.views.R.color.market_blue,
        )

        label {
          text =
            PhraseModel(R.string.conversation_list_inactive_header_message)
              .with("square_assistant_link", linkModel)
          styleRes =
            R.style.ConversationList_Label_Header_Inactive
        }
      }
    }
  }
}
