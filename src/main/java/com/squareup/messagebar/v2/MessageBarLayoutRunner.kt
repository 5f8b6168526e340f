/*
 * Binds a MessageBarScreen to the message bar views. The bar has two modes: a takeover mode that
 * shows one or two takeover messages, and a normal mode that shows the business name and one
 * status item per peripheral. The constructor looks up the child views and loads the themed icons
 * once, then sets the status list's horizontal bias from the device width. Each showRendering call
 * picks colors from the warning level and shows one mode while hiding the other. It also replaces
 * click listeners, defers the bar's visibility until the activity content is measured, and logs an
 * update event only when it differs from the one stored by the previous call.
 */
package com.squareup.messagebar.v2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.features.connected.peripheral.monitoring.EventCategory
import com.squareup.features.connected.peripheral.monitoring.EventPriority
import com.squareup.messagebar.v2.analytics.MessageBarAnalyticsEvents
import com.squareup.messagebar.v2.analytics.getOnTapAnalyticsEvent
import com.squareup.messagebar.v2.analytics.getOnUpdateAnalyticsEvent
import com.squareup.messagebar.v2.internal.R
import com.squareup.noho.getCustomDrawable
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.utils.fonts.SquareTextAppearance
import com.squareup.ui.utils.fonts.setTextAppearance
import com.squareup.util.activity
import com.squareup.util.findById
import com.squareup.util.getScreenSize
import com.squareup.util.setVisibleOrGone
import com.squareup.util.waitForMeasure
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

public class MessageBarLayoutRunner(view: View) : LayoutRunner<MessageBarScreen> {
  private val rootView: ConstraintLayout = view.findById(R.id.message_bar_parent)
  private val statusListRootView: LinearLayout = view.findById(R.id.peripheral_status_list)
  private val businessNameView: ViewGroup = view.findById(R.id.business_name)
  private val primaryTakeOverTextView: ViewGroup = view.findById(R.id.primary_message)
  private val secondaryTakeOverTextView: ViewGroup = view.findById(R.id.secondary_message)
  private val readerStatus: ViewGroup = view.findById(R.id.reader_status)
  private val scaleStatus: ViewGroup = view.findById(R.id.scale_status)
  private val printerStatus: ViewGroup = view.findById(R.id.printer_status)
  private val scannerStatus: ViewGroup = view.findById(R.id.scanner_status)
  /**
   * Icons are loaded through this Theme_Noho wrapper rather than directly from the view's own
   * context.
   */
  private val themedContext: ContextThemeWrapper =
    ContextThemeWrapper(view.context, com.squareup.noho.R.style.Theme_Noho)

  private val readyIcon: Drawable =
    themedContext.getCustomDrawable(R.drawable.icon_peripheral_ready)
  private val warningIcon: Drawable =
    themedContext.getCustomDrawable(R.drawable.icon_peripheral_warning)
  private val criticalIcon: Drawable =
    themedContext.getCustomDrawable(R.drawable.icon_peripheral_critical)
  private val hardwareIssuesIcon: Drawable =
    themedContext.getCustomDrawable(R.drawable.icon_peripheral_issues_takeover_background)

  private val context: Context = view.context

  /**
   * Set once in init and never changed. It controls the status list bias, whether the business
   * name shows, and whether a secondary takeover can show.
   */
  private val isWideMessageBar: Boolean
  /**
   * Holds the update event computed by the previous render so that repeated renders with an equal
   * event are not logged again. It starts as null.
   */
  private var lastOnUpdateAnalyticsEvent: MessageBarAnalyticsEvents.OnUpdate? = null

  init {
    isWideMessageBar = view.getScreenSize().isTablet

    // The set is cloned from rootView so that applyTo keeps every existing constraint and only
    // changes the bias. Bias 1F pins the list to the end side on tablets, and 0.5F centers it.
    val constraintSet = ConstraintSet().apply { clone(rootView) }
    constraintSet.setHorizontalBias(
      R.id.peripheral_status_list,
      if (isWideMessageBar) 1F else 0.5F
    )
    constraintSet.applyTo(rootView)
  }

  override fun showRendering(
    rendering: MessageBarScreen,
    viewEnvironment: ViewEnvironment
  ) {
    val bgColor = rendering.getBackgroundColor()
    val textColor = rendering.getTextColor()

    // Read now, but only used later inside the deferred visibility callback.
    val statusBarIsHidden = viewEnvironment[HideStatusBarRequest].requested

    if (rendering.shouldShowTakeOver()) {

      updateTakeOverText(
        takeOverText = rendering.takeoverText.firstOrNull(),
        textColor = textColor
      )

      // Requires a wide bar and at least two takeover blocks. On a phone with three blocks, only
      // the first block is shown.
      if (rendering.shouldShowSecondaryTakeOver()) {
        updateSecondaryTakeOverText(
          rendering.takeoverText.getOrNull(1),
          bgColor,
          textColor
        )
      } else {
        hideTakeOverIssueCount()
      }

      // Views keep their state across renders, so the normal-mode views must be hidden explicitly
      // here.
      hideBusinessName()
      hidePeripheralStatusList()
    } else {
      if (isWideMessageBar) {
        updateBusinessName(rendering.businessName, textColor)
      } else {
        hideBusinessName()
      }
      // A tap logs an event carrying the block's category, then forwards the block's own intent if
      // it has one. A block without an intent only logs.
      updatePeripheralStatusList(
        rendering.peripheralStatuses,
        textColor
      ) { statusTextBlock ->
        val event = rendering.getOnTapAnalyticsEvent(context, bgColor, statusTextBlock.category)
        rendering.onAnalyticsEvent.invoke(event)
        statusTextBlock.onClickIntent?.let { rendering.onClick.invoke(context, it) }
      }

      // Clears any takeover views left over from an earlier takeover render.
      hideTakeOverIssueCount()
      hideTakeOverText()
    }

    updateStatusBarBgColor(rendering, bgColor)

    // Visibility is set only after the activity content view is measured. The bar shows only when
    // the rendering asks for it and no HideStatusBarRequest is active.
    val rootContentView = rootView.activity.findViewById<View>(android.R.id.content)
    rootContentView.waitForMeasure { _, _, _ ->
      rootView.setVisibleOrGone(
          rendering.isVisible && !statusBarIsHidden
      )
    }

    // The listener is replaced on every render so that it captures the current rendering and
    // bgColor. Tapping the bar itself always routes to HardwareHub.
    rootView.setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            val event = rendering.getOnTapAnalyticsEvent(v.context, bgColor)
            rendering.onAnalyticsEvent.invoke(event)
            rendering.onClick.invoke(v.context, MessageBarOnClickIntent.HardwareHub)
          }
        }
    )

    logOnUpdateAnalyticsEventDebounced(rendering, bgColor)
  }

  private fun logOnUpdateAnalyticsEventDebounced(
    rendering: MessageBarScreen,
    bgColor: Int
  ) {
    // Nothing is logged while the primary takeover block is in progress. The stored event is still
    // replaced, so an event computed during progress that stays equal afterwards is not logged
    // later.
    val onUpdateAnalyticsEvent = rendering.getOnUpdateAnalyticsEvent(context, bgColor)
    if (!shouldShowProgressIcon(rendering.takeoverText.firstOrNull()) &&
      onUpdateAnalyticsEvent != lastOnUpdateAnalyticsEvent) {
      rendering.onAnalyticsEvent.invoke(onUpdateAnalyticsEvent)
    }
    lastOnUpdateAnalyticsEvent = onUpdateAnalyticsEvent
  }

  private fun hideTakeOverText() {
    primaryTakeOverTextView.visibility = View.GONE
  }

  private fun updateStatusBarBgColor(
    rendering: MessageBarScreen,
    bgColor: Int
  ) {
    // The bar background and the system status bar get the same color.
    rootView.setBackgroundColor(bgColor)
    rendering.statusBarController.setStatusBarColor(bgColor)
  }

  private fun hidePeripheralStatusList() {
    statusListRootView.visibility = View.GONE
  }

  /**
   * Hides all status items, then shows and updates the item matching the category
   * (e.g. card reader, scale, ...) of each given status.
   */
  private fun updatePeripheralStatusList(
    peripheralStatuses: List<MessageBarTextBlock>,
    textColor: Int,
    onClicked: (MessageBarTextBlock) -> Unit
  ) {
    statusListRootView.visibility = View.VISIBLE

    // Every child is hidden first, so a peripheral missing from the list stays hidden. If two
    // blocks share a category, the later one overwrites the earlier in the same view.
    statusListRootView.children.forEach { view -> view.visibility = View.GONE }

    peripheralStatuses.forEach {
      // Categories other than these four are ignored.
      when (it.category) {
        EventCategory.CARD_READER -> readerStatus.updatePeripheralStatusItem(it, textColor, onClicked)
        EventCategory.SCALE -> scaleStatus.updatePeripheralStatusItem(it, textColor, onClicked)
        EventCategory.PRINTER -> printerStatus.updatePeripheralStatusItem(it, textColor, onClicked)
        EventCategory.BARCODE_SCANNER -> scannerStatus.updatePeripheralStatusItem(it, textColor, onClicked)
        else -> Unit
      }
    }
  }

  /**
   * Updates the [ViewGroup] with given icon and text. If no text is given, the text is not
   * displayed. If no icon is given, the icon is not displayed. An icon spinner is shown if
   * [isProgress] is true. If no [iconOverlayText] is given, the overlay text is not displayed.
   *
   * The main message is rendered as [R.style.TextAppearance_MessageBar].
   */
  private fun updateIconAndText(
    statusItem: ViewGroup,
    icon: Drawable?,
    message: TextModel<CharSequence>?,
    iconOverlayText: TextModel<CharSequence>? = null,
    iconOverlayTextColor: Int = 0,
    messageTextColor: Int,
    isProgress: Boolean = false
  ) {
    // Each call resets the spinner, icon, overlay and message, so a reused item carries no stale
    // state from an earlier render.
    val statusItemSpinner = statusItem.findViewById<View>(R.id.status_icon_spinner)
    statusItemSpinner.setVisibleOrGone(isProgress)

    val statusItemIcon = statusItem.findViewById<ImageView>(R.id.status_icon)
    // A null icon leaves the previous background in place but hides the image view.
    icon?.let(statusItemIcon::setBackground)
    statusItemIcon.setVisibleOrGone(icon != null)

    val iconOverlayTextView = statusItem.findViewById<TextView>(R.id.status_icon_overlay_text)
    // The appearance is applied before the color below, so that the explicit color takes effect
    // over the style.
    iconOverlayTextView.setTextAppearance(
        SquareTextAppearance.loadFromStyle(
            iconOverlayTextView.context, R.style.TextAppearance_MessageBarIconOverlay
        )
    )
    // The overlay text is evaluated with rootView's context.
    iconOverlayText?.let {
      iconOverlayTextView.apply {
        text = iconOverlayText.evaluate(rootView.context)
        setTextColor(iconOverlayTextColor)
      }
    }
    iconOverlayTextView.setVisibleOrGone(iconOverlayText != null)

    val statusItemText = statusItem.findViewById<TextView>(R.id.status_message_text)
    statusItemText.setTextAppearance(
        SquareTextAppearance.loadFromStyle(
            statusItemText.context, R.style.TextAppearance_MessageBar
        )
    )
    // The message is evaluated with the context of the text view's root view.
    message?.let {
      statusItemText.setTextColor(messageTextColor)
      statusItemText.text = message.evaluate(statusItemText.rootView.context)
    }
    statusItemText.setVisibleOrGone(message != null)
  }

  private fun MessageBarScreen.shouldShowTakeOver(): Boolean {
    return !takeoverText.isEmpty()
  }

  private fun MessageBarScreen.shouldShowSecondaryTakeOver(): Boolean {
    return isWideMessageBar && takeoverText.size > 1
  }

  /**
   * A null block yields false.
   */
  private fun shouldShowProgressIcon(block: MessageBarTextBlock?): Boolean =
    block?.icon is TextBlockIcon.InProgress

  /**
   * Shows the text of [takeOverText] in the primary take over view. If [takeOverText] is null
   * the view is hidden. If the icon is [TextBlockIcon.InProgress], the spinner icon is visible.
   */
  private fun updateTakeOverText(
    takeOverText: MessageBarTextBlock?,
    textColor: Int
  ) {
    // No icon is passed, so the item shows only the text and, when the block is in progress, the
    // spinner.
    takeOverText?.let {
      updateIconAndText(
          statusItem = primaryTakeOverTextView,
          icon = null,
          message = it.text,
          messageTextColor = textColor,
          isProgress = shouldShowProgressIcon(takeOverText)
      )
    }
    primaryTakeOverTextView.setVisibleOrGone(takeOverText != null)
  }

  /**
   * Updates the secondary take over view with the text of [secondaryTextBlock]. If
   * [secondaryTextBlock] is null the view is hidden. Only the [TextBlockIcon.Count] icon type is
   * used for the secondary take over, shown as text over the hardware issues icon.
   */
  private fun updateSecondaryTakeOverText(
    secondaryTextBlock: MessageBarTextBlock?,
    overlayColor: Int,
    textColor: Int
  ) {
    secondaryTextBlock?.let {
      updateIconAndText(
          statusItem = secondaryTakeOverTextView,
          icon = hardwareIssuesIcon,
          message = it.text,
          iconOverlayText = FixedText((it.icon as? TextBlockIcon.Count)?.count?.toString() ?: ""),
          iconOverlayTextColor = overlayColor,
          messageTextColor = textColor
      )
    }
    secondaryTakeOverTextView.setVisibleOrGone(secondaryTextBlock != null)
  }

  private fun hideTakeOverIssueCount() {
    secondaryTakeOverTextView.visibility = View.GONE
  }

  private fun updateBusinessName(
    businessName: MessageBarTextBlock?,
    textColor: Int
  ) {
    // The name is shown only when a block is given; otherwise the view is hidden.
    businessName?.let {
      updateIconAndText(
          statusItem = businessNameView,
          icon = null,
          message = it.text,
          messageTextColor = textColor
      )
    }
    businessNameView.setVisibleOrGone(businessName != null)
  }

  private fun hideBusinessName() {
    businessNameView.visibility = View.GONE
  }

  /**
   * READY and INFO share the default background. WARNING and CRITICAL each get their own color.
   */
  private fun MessageBarScreen.getBackgroundColor(): Int = context.resources.getColor(
      when (warningLevel) {
        EventPriority.READY, EventPriority.INFO -> R.color.message_bar_background_color
        EventPriority.WARNING -> R.color.message_bar_background_warning_color
        EventPriority.CRITICAL -> R.color.message_bar_background_critical_color
      }
  )

  /**
   * Only CRITICAL switches to the inverted text color, matching its distinct background.
   */
  private fun MessageBarScreen.getTextColor(): Int = context.resources.getColor(
      when (warningLevel) {
        EventPriority.READY, EventPriority.INFO, EventPriority.WARNING -> R.color.message_bar_text_color
        EventPriority.CRITICAL -> R.color.message_bar_text_color_inverted
      }
  )

  private fun MessageBarTextBlock.getIcon(): Drawable? =
    when ((icon as? TextBlockIcon.Status)?.priority) {
      EventPriority.READY -> readyIcon
      EventPriority.INFO, EventPriority.WARNING -> warningIcon
      EventPriority.CRITICAL -> criticalIcon
      null -> null
    }

  private fun ViewGroup.updatePeripheralStatusItem(
    statusTextBlock: MessageBarTextBlock,
    textColor: Int,
    onClicked: (MessageBarTextBlock) -> Unit
  ) {
    // The item is made visible before binding, and its click listener is replaced with one that
    // captures the current block.
    visibility = View.VISIBLE

    updateIconAndText(
        statusItem = this,
        icon = statusTextBlock.getIcon(),
        message = statusTextBlock.text,
        messageTextColor = textColor,
    )

    setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            onClicked(statusTextBlock)
          }
        }
    )
  }
}
