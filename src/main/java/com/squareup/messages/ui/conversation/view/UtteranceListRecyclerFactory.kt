/*
 * Builds the RecyclerView setup for a conversation: a list of utterance rows plus two extra items
 * for the paging state. For each row type, create registers a StandardRowSpec whose create step
 * inflates a layout, looks up its child views and binds a type-specific binder holding them. The
 * private helpers here fill those child views from row data: the timestamp header, the text body,
 * the merchant send status and action, the customer avatar and contextual cards. The internal
 * receiver-form wrappers expose those helpers to the binders. Some binders also receive the
 * factory itself, which carries the shared Picasso instance.
 */
package com.squareup.messages.ui.conversation.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.messages.ui.common.views.components.PhotoGridLayout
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
import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.messages.ui.conversation.data.UtteranceRowData.CustomerUtteranceRow
import com.squareup.messages.ui.conversation.data.UtteranceRowData.ExtraItemRow
import com.squareup.messages.ui.conversation.data.UtteranceRowData.MerchantUtteranceRow
import com.squareup.messages.ui.conversation.data.UtteranceRowDataComparator
import com.squareup.messages.ui.conversation.data.UtteranceTimestamp
import com.squareup.messages.ui.conversation.data.UtteranceTimestamp.WithUtteranceTimestamp
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.noho.NohoImageView
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoMessageView
import com.squareup.picasso.Picasso
import com.squareup.protos.messenger.v2.Medium
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.main.NoThumbor
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.utils.fonts.SquareTextAppearance
import com.squareup.util.Views
import javax.inject.Inject

private inline fun <reified V : View> inflateAs(
  context: Context,
  @LayoutRes layoutId: Int
): V {
  val inflated = Views.inflate<View>(context, layoutId)
  return inflated as V
}

/**
 * Copies every displayable field of a contextual card row onto the card view. The action's text,
 * progress flag, enabled flag and click callback go in one setAction call, so they are always set
 * together.
 */
private fun setContextualCardModel(
  cardView: UtteranceCardView,
  rowViewModel: ContextualCardRow<*>
) {
  cardView.setIcon(rowViewModel.icon)
  cardView.setTitle(rowViewModel.title)
  cardView.setSubtitle(rowViewModel.subtitle)
  cardView.setDescription(rowViewModel.description)
  cardView.setMessage(rowViewModel.message)
  cardView.setIsErrored(rowViewModel.isErrored)
  cardView.setAction(
      rowViewModel.actionText,
      rowViewModel.isProgressVisible,
      rowViewModel.isActionEnabled,
      rowViewModel.onActionClicked
  )
}

/**
 * Shows the header only for WithUtteranceTimestamp and hides it otherwise. The text is the
 * evaluated time-since part in bold, then a space and the contact method description in normal
 * weight.
 */
private fun updateWith(
  label: NohoLabel,
  timestamp: UtteranceTimestamp
) {
  Views.setVisibleOrGone(label, timestamp is WithUtteranceTimestamp)
  val headerText =
    if (timestamp is WithUtteranceTimestamp) {
      SpannableStringBuilder().apply {
        val boldSpan = StyleSpan(Typeface.BOLD)
        // The builder is still empty here, so offset is 0. If the time-since part evaluates to
        // five characters, the bold span covers 0..5.
        var offset = length
        append(timestamp.timeSince.evaluate(label.context))
        // INCLUSIVE_EXCLUSIVE does not grow the span when text is appended at its end, so the
        // description appended next stays unbolded.
        setSpan(boldSpan, offset, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        append(" " + timestamp.contactMethodDescription.evaluate(label.context))
      }
    } else {
      null
    }
  // For a row without a timestamp this sets null, which also clears any text left over from a
  // recycled row.
  label.text = headerText
}

/**
 * Sets the text and the link-click handler. Only merchant text rows also get a background: the
 * not-sent color when their status reports an error, the normal merchant color otherwise.
 */
private fun updateTextContentWith(
  label: NohoLabel,
  textualRow: TextualUtteranceRow
) {
  label.text = textualRow.text

  label.onWebUrlClicked(textualRow.onLinkClicked)

  // Other textual rows keep whatever background their layout gives them.
  if (textualRow is MerchantUtteranceRow.TextMerchantUtteranceRow) {
    val backgroundRes =
      if (textualRow.status.isErrored()) {
        R.color.merchant_utterance_not_sent_background
      } else {
        R.color.merchant_utterance_background
      }
    label.setBackgroundColor(ContextCompat.getColor(label.context, backgroundRes))
  }
}

/**
 * Sets the status text and restyles the label to match. Each branch other than NoStatus first
 * applies its text appearance, and its run block then yields the string. The label is hidden only
 * for NoStatus.
 */
private fun updateStatusWith(
  label: NohoLabel,
  rowViewModel: MerchantUtteranceRow
) {
  label.text = when (rowViewModel.status) {
    NoStatus -> ""
    // The style is applied as a side effect while the text is chosen. FailedToSend and
    // NotDelivered share the NotSent style but have different strings.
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
    // This status has its own style, and its text is built from two strings: "not delivered" in
    // bold, followed by a space and the "consent requested" string in normal weight.
    NotDeliveredConsentRequested -> label.applyStyle(
      R.style.Widget_MerchantUtterance_Status_NotDeliveredConsentRequested
    )
        .run {
          val builder = SpannableStringBuilder()
          val boldSpan = StyleSpan(Typeface.BOLD)
          // The builder is empty, so offset is 0 and the bold span covers exactly the first
          // string. INCLUSIVE_EXCLUSIVE keeps the later append outside the bold span.
          var offset = builder.length
          builder.append(label.context.getText(R.string.merchant_utterance_not_delivered_status))
          builder.setSpan(boldSpan, offset, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

          // append returns the builder, so the whole styled text is the value of the run block.
          builder.append(
              " " + label.context.getText(R.string.merchant_utterance_consent_requested_status)
          )
        }
  }

  // NoStatus is compared by identity, which works because it is a single object. Its empty text
  // goes with a gone label.
  if (rowViewModel.status === NoStatus) {
    Views.setGone(label)
  } else {
    Views.setVisible(label)
  }
}

/**
 * Loads the text appearance defined by the style resource and passes it to this label, changing
 * its look in place for every later text it shows.
 */
private fun NohoLabel.applyStyle(@StyleRes styleId: Int) {
  apply(SquareTextAppearance.loadFromStyle(context, styleId))
}

/**
 * Sets the action text and click handling. Each of the three actions installs a debounced listener
 * that calls the row's onStatusActionClicked and shows its own string underlined. NoAction gives
 * empty text and a gone label.
 */
private fun updateStatusActionWith(
  label: NohoLabel,
  rowViewModel: MerchantUtteranceRow
) {
  label.text = when (rowViewModel.statusAction) {
    NoAction -> ""
    RequestSMSMarketingConsent -> {
      // A debounced listener is used so that rapid repeated taps do not fire the row callback many
      // times.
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

  // NoAction is compared by identity, like NoStatus above.
  if (rowViewModel.statusAction === NoAction) {
    Views.setGone(label)
  } else {
    Views.setVisible(label)
  }
}

/**
 * Chooses the avatar drawable from the avatar variant. WithImageAndInitials passes both initials
 * and the image URL, WithInitials passes a null URL, and NoAvatar gives no drawable.
 */
private fun updateCustomerAvatar(
  layout: ConstraintLayout,
  avatar: CustomerAvatar,
  medium: Medium?,
  picasso: Picasso
) {
  // The when is exhaustive over the three variants, so a null result means NoAvatar.
  val avatarImage: DrawableModel? = when (avatar) {
    is WithImageAndInitials -> createCustomerAvatar(
        avatar.initials, avatar.imageUrl, medium, picasso
    )
    is WithInitials -> createCustomerAvatar(avatar.initials, null, medium, picasso)
    is NoAvatar -> null
  }
  val avatarView = layout.findViewById<ImageView>(R.id.avatar_image)
  // A row without an avatar hides the image with setInvisible rather than setGone, unlike the
  // label helpers above.
  if (avatarImage != null) {
    avatarView.setImageDrawable(avatarImage.toDrawable(layout.context))
    Views.setVisible(avatarView)
  } else {
    Views.setInvisible(avatarView)
  }
}

// The row binders of this package call the helpers above in receiver form.
@JvmName("setContextualCardModelOn")
internal fun UtteranceCardView.setContextualCardModel(rowViewModel: ContextualCardRow<*>) =
  setContextualCardModel(this, rowViewModel)

/**
 * Each wrapper compiles to a static method with the same parameter list as its private twin of the
 * same name. The distinct JVM name keeps the two from clashing.
 */
@JvmName("updateWithOn")
internal fun NohoLabel.updateWith(timestamp: UtteranceTimestamp) = updateWith(this, timestamp)

@JvmName("updateTextContentWithOn")
internal fun NohoLabel.updateTextContentWith(textualRow: TextualUtteranceRow) =
  updateTextContentWith(this, textualRow)

@JvmName("updateStatusWithOn")
internal fun NohoLabel.updateStatusWith(rowViewModel: MerchantUtteranceRow) =
  updateStatusWith(this, rowViewModel)

@JvmName("updateStatusActionWithOn")
internal fun NohoLabel.updateStatusActionWith(rowViewModel: MerchantUtteranceRow) =
  updateStatusActionWith(this, rowViewModel)

@JvmName("updateCustomerAvatarOn")
internal fun ConstraintLayout.updateCustomerAvatar(
  avatar: CustomerAvatar,
  medium: Medium?,
  picasso: Picasso
) = updateCustomerAvatar(this, avatar, medium, picasso)

/**
 * Wraps the text in a SpannableString with one underline span covering it from 0 to its full
 * length. Flags of 0 use the default span behavior.
 */
private fun CharSequence.underline() = SpannableString(this).apply {
  setSpan(UnderlineSpan(), 0, length, 0)
}

class UtteranceListRecyclerFactory @Inject constructor(
  private val recyclerFactory: RecyclerFactory,
  @NoThumbor internal val picasso: Picasso
) {

  /**
   * Takes over an existing RecyclerView and configures it through the recycler factory. The
   * comparator lets the recycler match old and new items when the data changes. Each spec's
   * predicate is a type check on a distinct row class.
   */
  fun create(recyclerView: RecyclerView): Recycler<UtteranceRowData> {
    return recyclerFactory.adopt(recyclerView) {
      itemComparator = UtteranceRowDataComparator

      // One row spec per utterance type; the extra items show the paging state.
      row(customerTextSpec())

      row(customerCardSpec())

      row(customerPhotosSpec())

      row(merchantPhotosSpec())

      row(automatedTextSpec())

      row(contextualCardAutomatedSpec())

      row(automatedServiceAutomatedSpec())

      row(merchantTextSpec())

      row(merchantCardSpec())

      row(appointmentReservationSpec())

      extraItem(loadingMoreUtterancesSpec())

      extraItem(failedToLoadMoreUtterancesSpec())
    }
  }

  /**
   * Customer text row. The customer binders are given this factory as well as the found views.
   */
  private fun customerTextSpec() = StandardRowSpec<UtteranceRowData,
    CustomerUtteranceRow.TextCustomerUtteranceRow,
    ConstraintLayout>({ it is CustomerUtteranceRow.TextCustomerUtteranceRow }).apply {
    // Runs for each new view. The inflated layout becomes the row's view before the lookups, which
    // search inside it.
    create { context ->

      view = Views.inflate(context, R.layout.utterance_row_customer_text) as ConstraintLayout

      val utteranceTimestampLabel: NohoLabel = view.findViewById(R.id.utterance_timestamp)
      val textContentLabel: NohoLabel =
        view.findViewById(R.id.customer_utterance_text_content)
      // The avatar circle layout is the one the customer binder fills, since updateCustomerAvatar
      // works on a ConstraintLayout holding the avatar image.
      val circleLayout: ConstraintLayout =
        view.findViewById(R.id.customer_circle) as ConstraintLayout

      bind(
        TextCustomerUtteranceBinder(
          utteranceTimestampLabel,
          circleLayout,
          this@UtteranceListRecyclerFactory,
          textContentLabel
        )
      )
    }
  }

  /**
   * Customer contextual card row. It pairs the card view with the timestamp label and the avatar
   * circle.
   */
  private fun customerCardSpec() = StandardRowSpec<UtteranceRowData,
    CustomerUtteranceRow.ContextualCardCustomerRow,
    ConstraintLayout>({ it is CustomerUtteranceRow.ContextualCardCustomerRow }).apply {

    create { context ->
      view = Views.inflate(context, R.layout.utterance_row_customer_card_view) as ConstraintLayout

      val utteranceTimestampLabel: NohoLabel = view.findViewById(R.id.utterance_timestamp)
      val cardView: UtteranceCardView = view.findViewById(R.id.customer_utterance_container)
      val circleLayout: ConstraintLayout =
        view.findViewById(R.id.customer_circle) as ConstraintLayout

      bind(
        ContextualCardCustomerBinder(
          utteranceTimestampLabel,
          cardView,
          circleLayout,
          this@UtteranceListRecyclerFactory
        )
      )
    }
  }

  /**
   * Customer photos row. It has a container, a text label and a photo grid alongside the timestamp
   * and avatar circle.
   */
  private fun customerPhotosSpec() = StandardRowSpec<UtteranceRowData,
    CustomerUtteranceRow.PhotosCustomerUtteranceRow,
    ConstraintLayout>({ it is CustomerUtteranceRow.PhotosCustomerUtteranceRow }).apply {

    create { context ->

      view = Views.inflate(context, R.layout.utterance_row_customer_photos) as ConstraintLayout

      val utteranceTimestampLabel: NohoLabel = view.findViewById(R.id.utterance_timestamp)
      val containerGroup: ViewGroup =
        view.findViewById(R.id.customer_utterance_container)
      val textContentLabel: NohoLabel =
        view.findViewById(R.id.customer_utterance_text_content)
      val circleLayout: ConstraintLayout =
        view.findViewById(R.id.customer_circle) as ConstraintLayout
      val photosLayout: PhotoGridLayout =
        view.findViewById(R.id.customer_utterance_photos) as PhotoGridLayout

      bind(
        PhotosCustomerBinder(
          utteranceTimestampLabel,
          circleLayout,
          this@UtteranceListRecyclerFactory,
          containerGroup,
          textContentLabel,
          photosLayout
        )
      )
    }
  }

  /**
   * Merchant photos row. It finds the same status and status-action labels as the merchant text
   * layout, plus a photo grid. It is the only merchant spec whose binder receives this factory.
   */
  private fun merchantPhotosSpec() = StandardRowSpec<UtteranceRowData,
    UtteranceRowData.MerchantUtteranceRow.PhotosMerchantUtteranceRow,
    ConstraintLayout>({ it is UtteranceRowData.MerchantUtteranceRow.PhotosMerchantUtteranceRow }).apply {

    create { context ->
      view = Views.inflate(context, R.layout.utterance_row_merchant_photos) as ConstraintLayout
      val utteranceTimestampLabel: NohoLabel = view.findViewById(R.id.utterance_timestamp)
      val containerGroup: ViewGroup =
        view.findViewById(R.id.merchant_utterance_container)
      val textLabel: NohoLabel =
        view.findViewById(R.id.merchant_utterance_text_content)
      val statusLabel: NohoLabel =
        view.findViewById(R.id.merchant_utterance_status)
      val statusActionLabel: NohoLabel =
        view
          .findViewById(R.id.merchant_utterance_status_action)
      val photosLayout: PhotoGridLayout =
        view.findViewById(R.id.merchant_utterance_photos)

      bind(
        PhotosMerchantRowBinder(
          utteranceTimestampLabel,
          containerGroup,
          textLabel,
          statusLabel,
          statusActionLabel,
          photosLayout,
          this@UtteranceListRecyclerFactory
        )
      )
    }
  }

  /**
   * Automated text row. It uses an automated circle instead of a customer avatar, and its binder
   * does not receive the factory.
   */
  private fun automatedTextSpec() = StandardRowSpec<UtteranceRowData,
    UtteranceRowData.BotAutomatedUtteranceRow,
    ConstraintLayout>({ it is UtteranceRowData.BotAutomatedUtteranceRow }).apply {

    create { context ->
      view = Views.inflate(context, R.layout.utterance_row_automated_text) as ConstraintLayout

      val utteranceTimestampLabel: NohoLabel = view.findViewById(R.id.utterance_timestamp)
      val textContentLabel: NohoLabel =
        view.findViewById(R.id.automated_utterance_text_content)
      val circleLayout: ConstraintLayout =
        view.findViewById(R.id.automated_circle) as
          ConstraintLayout

      bind(
        AutomatedTextRowBinder(
          utteranceTimestampLabel,
          circleLayout,
          textContentLabel
        )
      )
    }
  }

  /**
   * Automated contextual card row. It binds the timestamp, card view and automated circle.
   */
  private fun contextualCardAutomatedSpec() = StandardRowSpec<UtteranceRowData,
    UtteranceRowData.AutomatedUtteranceRow.ContextualCardAutomatedRow,
    ConstraintLayout>({ it is UtteranceRowData.AutomatedUtteranceRow.ContextualCardAutomatedRow }).apply {

    create { context ->
      view = Views.inflate(context, R.layout.utterance_row_automated_card_view) as ConstraintLayout
      val utteranceTimestampLabel: NohoLabel = view.findViewById(R.id.utterance_timestamp)
      val cardView: UtteranceCardView =
        view
          .findViewById(R.id.automated_utterance_container)
      val circleLayout: ConstraintLayout =
        view.findViewById(R.id.automated_circle) as
          ConstraintLayout

      bind(
        AutomatedCardRowBinder(
          utteranceTimestampLabel,
          cardView,
          circleLayout
        )
      )
    }
  }

  /**
   * Service automated row. The thumbnail and its container, and the service name, are looked up
   * inside the automated container rather than in the whole view.
   */
  private fun automatedServiceAutomatedSpec() = StandardRowSpec<UtteranceRowData,
    UtteranceRowData.AutomatedUtteranceRow.ServiceAutomatedUtteranceRow,
    ConstraintLayout>({ it is UtteranceRowData.AutomatedUtteranceRow.ServiceAutomatedUtteranceRow }).apply {

    create { context ->

      view = Views.inflate(context, R.layout.utterance_row_automated_service) as ConstraintLayout

      val automatedUtteranceTimestampLabel: NohoLabel =
        view.findViewById(R.id.utterance_timestamp)
      // The container is declared nullable, but the lookup below uses !!, so the row throws at
      // creation if the layout lacks it. The thumbnail container and service name stay nullable
      // and are passed on as found.
      val automatedUtteranceContainer: ViewGroup? =
        view.findViewById(R.id.automated_utterance_container)

      val timelineNubView: UtteranceTimelineNubView =
        view
          .findViewById(R.id.automated_timeline_nub_view)
      val utteranceText: NohoLabel = view.findViewById(R.id.utterance_text)

      val utteranceServiceThumbnail: NohoImageView =
        automatedUtteranceContainer!!.findViewById(R.id.utterance_service_thumbnail)
      val serviceThumbnailContainer: ConstraintLayout? =
        automatedUtteranceContainer.findViewById(
          R.id.utterance_service_thumbnail_container
        )
      val serviceName: NohoLabel? =
        automatedUtteranceContainer.findViewById(R.id.service_name)

      bind(
        ServiceAutomatedRowBinder(
          automatedUtteranceTimestampLabel,
          utteranceServiceThumbnail,
          timelineNubView,
          serviceThumbnailContainer,
          utteranceText,
          serviceName,
          automatedUtteranceContainer
        )
      )
    }
  }

  /**
   * Merchant text row. All its child lookups except the timestamp are typed nullable and handed to
   * MerchantTextRowBinder as found.
   */
  private fun merchantTextSpec() = StandardRowSpec<UtteranceRowData,
    UtteranceRowData.MerchantUtteranceRow.TextMerchantUtteranceRow,
    ConstraintLayout>({ it is UtteranceRowData.MerchantUtteranceRow.TextMerchantUtteranceRow }).apply {

    create { context ->

      view = Views.inflate(context, R.layout.utterance_row_merchant_text) as ConstraintLayout

      val textMerchantUtteranceTimestampLabel: NohoLabel =
        view.findViewById(R.id.utterance_timestamp)
      val textMerchantUtteranceContainer: ViewGroup? =
        view.findViewById(R.id.merchant_utterance_container)
      val textMerchantUtteranceTextContent: NohoLabel? =
        view.findViewById(R.id.merchant_utterance_text_content)
      val textMerchantUtteranceStatusLabel: NohoLabel? =
        view.findViewById(R.id.merchant_utterance_status)
      val textMerchantUtteranceStatusActionLabel: NohoLabel? =
        view.findViewById(
          R.id.merchant_utterance_status_action
        )

      bind(
        MerchantTextRowBinder(
          textMerchantUtteranceTimestampLabel,
          textMerchantUtteranceContainer,
          textMerchantUtteranceTextContent,
          textMerchantUtteranceStatusLabel,
          textMerchantUtteranceStatusActionLabel
        )
      )
    }
  }

  /**
   * Merchant contextual card row. It uses a separately defined predicate and creator object
   * instead of inline lambdas.
   */
  private fun merchantCardSpec() = StandardRowSpec<UtteranceRowData,
    UtteranceRowData.MerchantUtteranceRow.ContextualCardMerchantRow,
    ConstraintLayout>(IsContextualCardMerchantUtteranceRow).apply {

    create(ContextualCardMerchantRowCreator)
  }

  /**
   * Appointment reservation row. It binds a message view, found as nullable, and the timestamp
   * label.
   */
  private fun appointmentReservationSpec() = StandardRowSpec<UtteranceRowData,
    UtteranceRowData.AppointmentReservationUtteranceRow,
    ConstraintLayout>({ it is UtteranceRowData.AppointmentReservationUtteranceRow }).apply {

    create { context ->

      view = Views.inflate(context, R.layout.contextual_card_appointment_reservation_row) as ConstraintLayout

      val contextualCardAppointmentReservationMessage: NohoMessageView? =
        view.findViewById(
          R.id.contextual_card_appointment_reservation_message
        )
      val contextualCardAppointmentReservationUtteranceTimestampLabel: NohoLabel =
        view.findViewById(R.id.utterance_timestamp)

      bind(
        AppointmentCardRowBinder(
          contextualCardAppointmentReservationMessage,
          contextualCardAppointmentReservationUtteranceTimestampLabel
        )
      )
    }
  }

  /**
   * Binding this row asks for the next page of utterances.
   */
  private fun loadingMoreUtterancesSpec() = StandardRowSpec<Any, ExtraItemRow.LoadingMoreUtterancesRow, ConstraintLayout>(
    { it is ExtraItemRow.LoadingMoreUtterancesRow }
  ).apply {
    // The binder here takes no views. The inflated loading row is all this item shows.
    create { context ->
      view = Views.inflate(context, R.layout.get_more_utterances_loading_row) as ConstraintLayout
      bind(LoadingMoreUtterancesBinder())
    }
  }

  /**
   * A click on this row retries loading the next page.
   */
  private fun failedToLoadMoreUtterancesSpec() = StandardRowSpec<Any, ExtraItemRow.FailedToLoadMoreUtterancesRow, ConstraintLayout>(
    { it is ExtraItemRow.FailedToLoadMoreUtterancesRow }
  ).apply {
    create { context ->
      view = Views.inflate(context, R.layout.get_more_utterances_failed_row) as ConstraintLayout
      // Here this is the row creator, not the factory, so the binder gets the creator itself.
      bind(FailedToLoadMoreBinder(this))
    }
  }
}
