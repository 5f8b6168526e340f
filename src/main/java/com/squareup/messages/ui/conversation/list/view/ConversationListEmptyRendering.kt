/*
 * Builds the empty state of one conversation list bucket as a Mosaic blueprint, with the rendering
 * serving as its own view factory. Each build reads the rendering it is given and stacks the icon,
 * title, message and secondary action button in a centered, horizontally inset column, with fixed
 * spacings between them. A tap anywhere on the area goes through a debounced listener to onTapped,
 * while the button calls onAction directly.
 */
package com.squareup.messages.ui.conversation.list.view

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.messages.ui.conversation.list.impl.R
import com.squareup.mosaic.components.ButtonUiModel
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.mosaic.components.label
import com.squareup.noho.NohoButtonType
import com.squareup.noho.R as NohoR
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.dimen
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.mosaic.mosaicViewFactory
import com.squareup.workflow1.ui.ViewFactory

/**
 * What the conversation list shows while a bucket has no conversations: an [icon], a [title], a
 * [message] and a button reading [actionText] that calls [onAction]. A tap elsewhere on it calls
 * [onTapped]. [isActive] tells the active bucket's empty state from the inactive one's.
 */
data class ConversationListEmptyRendering(
  val isActive: Boolean,
  val onTapped: () -> Unit,
  val icon: DrawableModel,
  val title: TextModel<CharSequence>,
  val message: TextModel<CharSequence>,
  val actionText: TextModel<CharSequence>,
  val onAction: () -> Unit,
) : LayerViewRendering<ConversationListEmptyRendering> {
  /**
   * The Noho theme given here is the one the label styles and the secondary button type are
   * resolved against.
   */
  override val viewFactory: ViewFactory<ConversationListEmptyRendering> =
    mosaicViewFactory<ConversationListEmptyRendering>(NohoR.style.Theme_Noho) { rendering, _ ->
      blueprint {
        // The listener is set inside the build, so it calls onTapped from the rendering passed to
        // this build.
        custom {
          setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(view: View) {
              rendering.onTapped()
            }
          })
        }
        center {
          inset(horizontalInset = dimen(R.dimen.conversation_list_empty_container_horizontal_inset)) {
            vertical {
              center {
                // The icon gets its own center block, so it stays centered in the column whatever
                // its drawable's width.
                add(ImageUiModel(createParams()).apply { add(rendering.icon) })
              }
              spacing(dimen(R.dimen.conversation_list_empty_icon_margin_bottom))
              label {
                text = rendering.title
                styleRes = R.style.ConversationList_Label_Heading2
              }
              spacing(dimen(R.dimen.conversation_list_empty_title_margin_bottom))
              label {
                text = rendering.message
                styleRes = R.style.ConversationList_Label_Body
              }
              spacing(dimen(R.dimen.conversation_list_empty_message_margin_bottom))
              // Like the icon, the button is centered on its own rather than stretched across the
              // column.
              center {
                add(ButtonUiModel(createParams()).apply {
                  text = rendering.actionText
                  type = NohoButtonType.SECONDARY
                  onClick = rendering.onAction
                })
              }
              // Only the active bucket gets this extra bottom spacing; the inactive bucket's
              // column ends at the button.
              if (rendering.isActive) {
                spacing(dimen(R.dimen.conversation_list_empty_container_active_bottom_inset))
              }
            }
          }
        }
      }
    }
}
