package com.squareup.messages.ui.conversation.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.messages.ui.common.views.components.UtteranceCardView
import com.squareup.messages.ui.common.views.components.createCustomerAvatar
import com.squareup.messages.ui.common.views.onWebUrlClicked
import com.squareup.messages.ui.conversation.data.ContextualCardRow
import com.squareup.messages.ui.conversation.data.CustomerAvatar
import com.squareup.messages.ui.conversation.data.CustomerAvatar.NoAvatar
import com.squareup.messages.ui.conversation.data.CustomerAvatar.WithImageAndInitials
import com.squareup.messages.ui.conversation.data.CustomerAvatar.WithInitials
import com.squareup.messages.ui.conversation.data.MerchantUtteranceStatus.FailedToSend
import com.squareup.messages.ui.conversation.data.MerchantUtteranceStatus.NoStatus
import com.squareup.messages.ui.conversation.data.MerchantUtteranceStatus.NotDelivered
import com.squareup.messages.ui.conversation.data.MerchantUtteranceStatus.NotDeliveredConsentRequested
import com.squareup.messages.ui.conversation.data.MerchantUtteranceStatus.Sending
import com.squareup.messages.ui.conversation.data.MerchantUtteranceStatus.Sent
import com.squareup.messages.ui.conversation.data.MerchantUtteranceStatusAction.NoAction
import com.squareup.messages.ui.conversation.data.MerchantUtteranceStatusAction.RequestSMSMarketingConsent
import com.squareup.messages.ui.conversation.data.MerchantUtteranceStatusAction.Resend
import com.squareup.messages.ui.conversation.data.MerchantUtteranceStatusAction.Retry
import com.squareup.messages.ui.conversation.data.TextualUtteranceRow
import com.squareup.messages.ui.conversation.data.UtteranceRowData.MerchantUtteranceRow
import com.squareup.messages.ui.conversation.data.UtteranceTimestamp
import com.squareup.messages.ui.conversation.data.UtteranceTimestamp.WithUtteranceTimestamp
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.noho.NohoLabel
import com.squareup.picasso.Picasso
import com.squareup.protos.messenger.v2.Medium
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.utils.fonts.SquareTextAppearance
import com.squareup.util.Views

/**
 * The reified cast is checked at run time and throws ClassCastException if the inflated root is
 * not a V.
 */
private inline fun <reified V : View> inflateAs(
  context: Context,
  @LayoutRes layoutId: Int
): V {
  val inflated = Views.inflate(context, layoutId)
  return inflated as V
}

private fun setContextualCardModel(
  cardView: UtteranceCardView,
  rowViewModel: ContextualCardRow<*>
) {
  cardView.icon = rowViewModel.icon
  cardView.title = rowViewModel.title
  cardView.subtitle = rowViewModel.subtitle
  cardView.description = rowViewModel.description
  cardView.message = rowViewModel.message
  cardView.setIsErrored(rowViewModel.isErrored)
  cardView.setAction(
      rowViewModel.actionText,
      rowViewModel.isProgressVisible,
      rowViewModel.isActionEnabled,
      rowViewModel.onActionClicked
  )
}

private fun updateWith(
  label: NohoLabel,
  timestamp: UtteranceTimestamp
) {
  // With no timestamp the label is gone and its text is cleared to null, so a reused view shows no
  // stale header.
  Views.setVisibleOrGone(label, timestamp is WithUtteranceTimestamp)
  val headerText =
    if (timestamp is WithUtteranceTimestamp) {
      SpannableStringBuilder().apply {
        val boldSpan = StyleSpan(Typeface.BOLD)
        // The offset is taken before the append so that only the time-since text is bold. For
        // example, a 3-character time makes the bold span cover 0..3.
        var offset = length
        append(timestamp.timeSince.evaluate(label.context))
        // SPAN_INCLUSIVE_EXCLUSIVE does not extend the span over text appended at its end, so the
        // contact description added below stays regular weight.
        setSpan(boldSpan, offset, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        append(" " + timestamp.contactMethodDescription.evaluate(label.context))
      }
    } else {
      null
    }
  label.text = headerText
}

private fun updateTextContentWith(
  label: NohoLabel,
  textualRow: TextualUtteranceRow
) {
  label.text = textualRow.text

  label.onWebUrlClicked(textualRow.onLinkClicked)

  // Only text merchant rows get a background color here. An errored status selects the not-sent
  // color.
  if (textualRow is MerchantUtteranceRow.TextMerchantUtteranceRow) {
    val backgroundRes =
      if (textualRow.status.isErrored) {
        R.color.merchant_utterance_not_sent_background
      } else {
        R.color.merchant_utterance_background
      }
    label.setBackgroundColor(ContextCompat.getColor(label.context, backgroundRes))
  }
}

private fun updateStatusWith(
  label: NohoLabel,
  rowViewModel: MerchantUtteranceRow
) {
  // applyStyle returns Unit, so run only orders the style change before the text is read. NoStatus
  // keeps whatever style was applied before, but the label is hidden below.
  label.text = when (rowViewModel.status) {
    NoStatus -> ""
    Sending -> label.applyStyle(R.style.Widget_MerchantUtterance_Status_Sending).run {
      label.context.getText(R.string.merchant_utterance_sending_status)
    }
    Sent -> label.applyStyle(R.style.Widget_MerchantUtterance_Status_Sent).run {
      label.context.getText(R.string.merchant_utterance_sent_status)
    }
    FailedToSend -> label.applyStyle(R.style.Widget_MerchantUtterance_Status_NotSent).run {
      label.context.getText(R.string.merchant_utterance_failed_to_send_status)
    }
    NotDelivered -> label.applyStyle(R.style.Widget_MerchantUtterance_Status_NotSent).run {
      label.context.getText(R.string.merchant_utterance_not_delivered_status)
    }
    NotDeliveredConsentRequested -> label.applyStyle(
      R.style.Widget_MerchantUtterance_Status_NotDeliveredConsentRequested
    )
        .run {
          // The "not delivered" part is bold and the consent-requested part follows it in regular
          // weight, separated by a space.
          val builder = SpannableStringBuilder()
          val boldSpan = StyleSpan(Typeface.BOLD)
          var offset = builder.length
          builder.append(label.context.getText(R.string.merchant_utterance_not_delivered_status))
          builder.setSpan(boldSpan, offset, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

          builder.append(
              " " + label.context.getText(R.string.merchant_utterance_consent_requested_status)
          )
        }
  }

  // Hidden for NoStatus so the empty text takes no space in the layout.
  if (rowViewModel.status === NoStatus) {
    Views.setGone(label)
  } else {
    Views.setVisible(label)
  }
}

private fun NohoLabel.applyStyle(@StyleRes styleId: Int) {
  apply(SquareTextAppearance.loadFromStyle(context, styleId))
}

private fun updateStatusActionWith(
  label: NohoLabel,
  rowViewModel: MerchantUtteranceRow
) {
  // A click listener is set only in the action branches. With NoAction any earlier listener stays
  // attached, but the label is gone.
  label.text = when (rowViewModel.statusAction) {
    NoAction -> ""
    RequestSMSMarketingConsent -> {
      label.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          rowViewModel.onStatusActionClicked()
        }
      })
      label.context.getText(R.string.merchant_utterance_request_consent_status_action)
          .underline()
    }
    Resend -> {
      label.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          rowViewModel.onStatusActionClicked()
        }
      })
      label.context.getText(R.string.merchant_utterance_resend_status_action)
          .underline()
    }
    Retry -> {
      label.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          rowViewModel.onStatusActionClicked()
        }
      })
      label.context.getText(R.string.merchant_utterance_retry_status_action)
          .underline()
    }
  }

  if (rowViewModel.statusAction === NoAction) {
    Views.setGone(label)
  } else {
    Views.setVisible(label)
  }
}

private fun updateCustomerAvatar(
  layout: ConstraintLayout,
  avatar: CustomerAvatar,
  medium: Medium,
  picasso: Picasso
) {
  // WithInitials reuses the same avatar builder with a null image URL. NoAvatar produces no
  // drawable.
  val avatarImage: DrawableModel? = when (avatar) {
    is WithImageAndInitials -> createCustomerAvatar(
        avatar.initials, avatar.imageUrl, medium, picasso
    )
    is WithInitials -> createCustomerAvatar(avatar.initials, null, medium, picasso)
    is NoAvatar -> null
  }
  val avatarView = layout.findViewById<ImageView>(R.id.avatar_image)
  if (avatarImage != null) {
    avatarView.setImageDrawable(avatarImage.toDrawable(layout.context))
    Views.setVisible(avatarView)
  } else {
    // Invisible rather than gone keeps the avatar's space in the layout.
    Views.setInvisible(avatarView)
  }
}

/**
 * The underline spans the whole text and uses no span flags.
 */
private fun CharSequence.underline() = SpannableString(this).apply {
  setSpan(UnderlineSpan(), 0, length, 0)
}
