/*
 * Lays out one conversation row as a Mosaic blueprint inside the caller's UiModelContext. The row
 * is a horizontal band: the initials are centered vertically at the start, then a column that
 * takes the remaining width holds two lines. The top line pairs the title with the date, and the
 * bottom line holds an optional bolt, the message and an optional unread dot. The background is
 * set only once, while the selected state and the click listener are applied on every build.
 */
package com.squareup.messages.ui.conversation.list.view.components

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.messages.ui.conversation.list.impl.R
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.mosaic.components.label
import com.squareup.protos.messenger.v2.Medium
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.simple

/**
 * One conversation in the list: the customer's initials, then the [title] with the [date] of the
 * latest message beside it and that [message] below, marked with a bolt when [isAutomated] and a
 * dot when [isUnread]. A tap calls [onClick]; the row shows [isSelected] as its selected state.
 * [avatarImageUrl] and [medium] are not drawn: the row shows the initials alone.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
internal fun UiModelContext<*>.conversationListItem(
  initials: TextModel<CharSequence>,
  avatarImageUrl: String?,
  medium: Medium?,
  title: TextModel<CharSequence>,
  message: TextModel<CharSequence>,
  date: TextModel<CharSequence>,
  isAutomated: Boolean,
  isUnread: Boolean,
  isSelected: Boolean,
  onClick: () -> Unit
) {
  // With wrapVertically set, the row's height follows its content instead of the space it is
  // given.
  blueprint(wrapVertically = true) {
    // Set once: the background drawable does not depend on any parameter, so later builds need not
    // set it again.
    customOnce {
      setBackgroundResource(com.squareup.messages.ui.common.views.R.drawable.messages_item_ripple_selector)
    }
    custom {
      // The this. prefix targets the view's own isSelected, which the parameter of the same name
      // would otherwise shadow.
      this.isSelected = isSelected
      setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          onClick()
        }
      })
    }
    inset {
      verticalInset = dimen(R.dimen.conversation_list_item_inset_vertical)
      startInset = dimen(R.dimen.conversation_list_item_inset_start)
      endInset = dimen(R.dimen.conversation_list_item_inset_end)

      horizontal {
        center(type = CenterBlock.Type.VERTICALLY) {
          label {
            text = initials
            styleRes = R.style.ConversationList_Label_Heading2
          }
        }
        spacing(dimen(R.dimen.conversation_list_item_spacing_horizontal))
        // The text column takes all the width left after the initials and their spacing.
        extend {
          vertical {
            horizontal {
              // The title takes up the width the date leaves, so the date keeps its natural width
              // at the end of the line and a long title is the one squeezed.
              extend {
                label {
                  text = title
                  styleRes = R.style.ConversationList_Label_Label
                }
              }
              spacing(dimen(R.dimen.conversation_list_item_spacing_horizontal))
              label {
                text = date
                styleRes = R.style.ConversationList_Label_Body
              }
            }
            spacing(dimen(R.dimen.conversation_list_item_spacing_vertical))
            horizontal {
              // The bolt and the spacing after it come and go together, so a row that is not
              // automated starts its message flush with the title.
              if (isAutomated) {
                center(type = CenterBlock.Type.VERTICALLY) {
                  add(ImageUiModel(createParams()).apply { simple(R.drawable.conversation_list_row_bolt) })
                }
                spacing(dimen(R.dimen.conversation_list_item_spacing_horizontal))
              }
              // The message takes the width between the optional bolt and the optional dot.
              extend {
                label {
                  text = message
                  styleRes = R.style.ConversationList_Label_Body
                }
              }
              // The spacing is added only together with the dot, so a read row ends at the message
              // with no trailing gap.
              if (isUnread) {
                spacing(dimen(R.dimen.conversation_list_item_spacing_horizontal))
                center(type = CenterBlock.Type.VERTICALLY) {
                  add(ImageUiModel(createParams()).apply { simple(R.drawable.conversation_list_row_unread_dot) })
                }
              }
            }
          }
        }
      }
    }
  }
}
