package com.squareup.addons.ui.managerwidget.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.squareup.addons.model.AddOnIdentifier
import com.squareup.addons.ui.managerwidget.R
import com.squareup.addons.ui.managerwidget.model.InstallationInfo
import com.squareup.addons.ui.managerwidget.model.InstallationInfo.Installed
import com.squareup.addons.ui.managerwidget.model.InstallationInfo.NotInstalled
import com.squareup.addons.ui.managerwidget.model.InstallationInfo.Unknown
import com.squareup.addons.ui.managerwidget.model.SubscriptionAction
import com.squareup.addons.ui.managerwidget.model.SubscriptionAction.MANAGE
import com.squareup.addons.ui.managerwidget.model.SubscriptionAction.NONE
import com.squareup.addons.ui.managerwidget.model.SubscriptionAction.UPGRADE
import com.squareup.addons.ui.managerwidget.model.SubscriptionType
import com.squareup.addons.ui.managerwidget.model.SubscriptionType.Free
import com.squareup.addons.ui.managerwidget.model.SubscriptionType.FreeCanUpgrade
import com.squareup.addons.ui.managerwidget.model.SubscriptionType.Paid
import com.squareup.addons.ui.managerwidget.model.installationVerified
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoRow
import com.squareup.protos.sub2.common.SubscriptionStatus
import com.squareup.util.setVisibleOrGone

private const val EMPTY_TEXT = ""

/**
 * Displays the UI for managing a particular add-on, including:
 *
 *   - Information about the current subscription
 *   - Callouts for a user that they may need to cancel their subscription
 *   - Buttons for changing their subscription, viewing details about an add-on, and removing an add-on from their library
 *
 *
 * ==How to use==
 *
 * An instance of this view must be initialized using the [bind] function with the relevant data
 * ([InstallationInfo]), which also updates its visibility.
 *
 * Clients may take various courses of action based on user interaction with this view; for example,
 * clients may choose to show add-on details on the overview level, or present a cancel dialog
 * depending on the current subscription state and user action.
 * To do this, a client must register/unregister a listener using
 * [registerInteractionListener] and [unregisterInteractionListener].
 */
public class ManageAddOnWidget(context: Context, attrs: AttributeSet)
  : ConstraintLayout(context, attrs) {
  /**
   * These are assigned in onFinishInflate. Reading them before inflation finishes throws
   * UninitializedPropertyAccessException.
   */
  public lateinit var addOnNotSupported: NohoRow
  public lateinit var subscriptionType: TextView
  public lateinit var subscriptionDescription: TextView
  public lateinit var subscriptionAction: TextView
  public lateinit var viewAddOnDetails: Button
  public lateinit var removeAddOn: Button

  public lateinit var identifier: AddOnIdentifier
  private var currentAction: CurrentSubscriptionAction? = null

  /**
   * The listeners are kept in a set, so registering the same listener twice still notifies it only
   * once per tap. The set is iterated during clicks, so a callback that registers or unregisters a
   * listener throws ConcurrentModificationException.
   */
  private val interactionListeners = mutableSetOf<ManageAddOnWidgetInteractionListener>()

  override fun onFinishInflate() {
    super.onFinishInflate()
    // The widget starts hidden. Only a bind with Installed info makes it visible.
    setVisibleOrGone(false)
    // The warning tint is applied once at inflation, on the row's SimpleIcon view.
    addOnNotSupported = findViewById<NohoRow>(R.id.manage_addon_widget_addon_not_supported_row).applyColorToAddOnNotSupportedIcon()
    subscriptionType = findViewById(R.id.manage_addon_widget_subscription_type)
    subscriptionDescription = findViewById(R.id.manage_addon_widget_subscription_description)
    subscriptionAction = findViewById<TextView>(R.id.manage_addon_widget_subscription_action).apply {
      setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          interactionListeners.forEach {
            // This uses the action captured at the last bind, not one recomputed at tap time.
            // Tapping before any bind throws, because `identifier` is uninitialized and
            // `currentAction` is null.
            it.onSubscriptionActionClicked(identifier, requireNotNull(currentAction?.get()))
          }
        }
      })
    }
    viewAddOnDetails = findViewById<Button>(R.id.manage_addon_widget_view_details_button).apply {
      setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          interactionListeners.forEach { it.onViewAddOnDetailsClicked(identifier) }
        }
      })
    }
    removeAddOn = findViewById<Button>(R.id.manage_addon_widget_remove_addon_button).apply {
      setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          interactionListeners.forEach { it.onRemoveAddOnClicked(identifier) }
        }
      })
    }
  }

  /**
   * This view's visibility depends on the current [bind]ing.
   *
   * For convenience, several state fetching methods are invoked by this method. Depending on
   * how the binding data changes _externally_, the view may hide itself in the appropriate places.
   */
  public fun bind(installationInfo: InstallationInfo) {
    identifier = installationInfo.identifier
    // Order matters here. The check in CurrentSubscriptionAction reads `identifier` for its
    // message, so `identifier` must be assigned first. If that check fails, it throws before any
    // view is touched.
    currentAction = CurrentSubscriptionAction(installationInfo)

    // Update UI states based on the new data.
    updateAddOnNotSupportedRow(installationInfo)
    updateSubscriptionRow(installationInfo)
    // This runs after the rows are filled, so the widget appears already populated.
    updateWidgetVisibility(installationInfo)
  }

  /** Register a listener that will be notified for various UI interactions */
  public fun registerInteractionListener(listener: ManageAddOnWidgetInteractionListener) {
    interactionListeners.add(listener)
  }

  /** Clients should unregister interaction listeners to prevent memory leaks and duplicate calls */
  public fun unregisterInteractionListener(listener: ManageAddOnWidgetInteractionListener) {
    interactionListeners.remove(listener)
  }

  // --- Private helper functions
  private fun NohoRow.applyColorToAddOnNotSupportedIcon(): NohoRow {
    icon = NohoRow.Icon.SimpleIcon(R.drawable.manage_addon_widget_triangle_warning_icon)
    findViewById<AppCompatImageView>(com.squareup.noho.R.id.simpleIcon).apply {
      setColorFilter(
          ContextCompat.getColor(context, R.color.manage_addon_widget_triangle_warning_icon_color),
          PorterDuff.Mode.SRC_IN
      )
    }
    return this
  }

  /**
   * NotInstalled and Unknown give empty text, and the widget is hidden for both.
   */
  private fun subscriptionTypeTextFor(installationInfo: InstallationInfo): CharSequence =
      when (installationInfo) {
        is Installed -> subscriptionTypeTextFor(installationInfo.subscriptionType)
        is NotInstalled, is Unknown -> ""
      }

  private fun subscriptionTypeTextFor(subscriptionType: SubscriptionType) = context.getText(
        when (subscriptionType) {
          Paid -> R.string.manage_addon_widget_subscription_type_paid
          FreeCanUpgrade -> R.string.manage_addon_widget_subscription_type_free_can_upgrade
          Free -> R.string.manage_addon_widget_subscription_type_free
        }
    )

  private fun shouldShowSubscriptionEndedDescription(installationInfo: InstallationInfo) =
      when (installationInfo) {
        is Installed -> shouldShowSubscriptionEndedDescription(installationInfo.subscriptionStatus)
        is NotInstalled -> shouldShowSubscriptionEndedDescription(installationInfo.subscriptionStatus)
        is Unknown -> false
      }

  private fun shouldShowSubscriptionEndedDescription(subscriptionStatus: SubscriptionStatus?) =
      when (subscriptionStatus) {
        // Only these three statuses count as ended. A null status counts as not ended.
        SubscriptionStatus.DELINQUENT,
        SubscriptionStatus.CANCELED,
        SubscriptionStatus.NO_OBLIGATION_FREE_TRIAL_EXPIRED -> true
        null,
        SubscriptionStatus.ACTIVE,
        SubscriptionStatus.ACTIVE_PENDING_CANCELLATION,
        SubscriptionStatus.ACTIVE_PENDING_PAUSE,
        SubscriptionStatus.FREE_TRIAL,
        SubscriptionStatus.FREE_TRIAL_NO_OBLIGATION,
        SubscriptionStatus.FREE_TRIAL_PENDING_CANCELLATION,
        SubscriptionStatus.IN_GRACE,
        SubscriptionStatus.INVALID,
        SubscriptionStatus.PAUSED,
        SubscriptionStatus.PENDING -> false
      }

  private fun subscriptionDescriptionFor(installationInfo: InstallationInfo): CharSequence {
    return if (shouldShowSubscriptionEndedDescription(installationInfo)) {
      context.getText(R.string.manage_addon_widget_subscription_description_subscription_ended)
    } else ""
  }

  private fun subscriptionDescriptionColor() =
      ContextCompat.getColor(context, R.color.manage_addon_widget_text_color_subscription_ended)

  private fun subscriptionActionTextFor(installationInfo: InstallationInfo): CharSequence =
      when (installationInfo) {
        is Installed -> subscriptionActionTextFor(installationInfo.subscriptionType)
        is NotInstalled, is Unknown -> ""
      }

  private fun subscriptionActionTextFor(subscriptionType: SubscriptionType): CharSequence =
      when (subscriptionType) {
        Paid -> context.getText(R.string.manage_addon_widget_subscription_action_paid)
        FreeCanUpgrade ->
          context.getText(R.string.manage_addon_widget_subscription_action_free_can_upgrade)
        Free -> ""
      }

  /**
   * For NotInstalled or Unknown, the row keeps its previous label and visibility. The whole widget
   * is hidden in that case anyway.
   */
  private fun updateAddOnNotSupportedRow(installationInfo: InstallationInfo) {
    if (installationInfo is Installed) {
      addOnNotSupported.label = addOnNotSupportedTextFor(installationInfo)
      addOnNotSupported.setVisibleOrGone(shouldShowAddOnNotSupportedRow(installationInfo))
    }
  }

  /**
   * An unsupported device always shows the row. An unsupported location shows it only when the
   * subscription-ended description is hidden, so only one of the two callouts appears for that
   * case.
   */
  private fun shouldShowAddOnNotSupportedRow(installationInfo: Installed) =
      !installationInfo.supportedOnDevice ||
          (!installationInfo.supportedAtLocation && !shouldShowSubscriptionEndedDescription(installationInfo))

  /**
   * When both flags are false, the device message wins because it is checked first.
   */
  private fun addOnNotSupportedTextFor(installationInfo: Installed) =
      when {
        !installationInfo.supportedOnDevice ->
          context.getText(R.string.manage_addon_widget_addon_not_supported_on_device)
        !installationInfo.supportedAtLocation ->
          context.getText(R.string.manage_addon_widget_addon_not_supported_at_location)
        else -> ""
      }

  private fun updateSubscriptionRow(installationInfo: InstallationInfo) {
    subscriptionType.apply {
      text = subscriptionTypeTextFor(installationInfo)
      maybeRemoveBottomPadding(this, installationInfo)
    }

    subscriptionDescription.apply {
      text = subscriptionDescriptionFor(installationInfo)
      setTextColor(subscriptionDescriptionColor())
      setVisibleOrGone(shouldShowSubscriptionEndedDescription(installationInfo))
    }

    subscriptionAction.apply {
      text = subscriptionActionTextFor(installationInfo)
      updateClickability(this, installationInfo)
    }
  }

  private fun maybeRemoveBottomPadding(view: TextView, installationInfo: InstallationInfo) {
    // This helper is tied to the subscription-type view. Passing any other view throws
    // IllegalStateException.
    check(view.id == R.id.manage_addon_widget_subscription_type)
    if (shouldShowSubscriptionEndedDescription(installationInfo)) {
      // Only the bottom padding is zeroed, so the ended description sits directly under the type
      // text. The other sides keep their current values.
      view.setPadding(
          subscriptionType.paddingLeft,
          subscriptionType.paddingTop,
          subscriptionType.paddingRight,
          0 /* bottom */
      )
    }
  }

  /** Avoids cases such as empty (non-clickable) text having an interpreted clickable space. */
  private fun updateClickability(view: TextView, installationInfo: InstallationInfo) {
    // This helper is tied to the subscription-action view. Passing any other view throws
    // IllegalStateException.
    check(view.id == R.id.manage_addon_widget_subscription_action)
    // This uses the same toSubscriptionAction mapping as CurrentSubscriptionAction, so the view is
    // clickable exactly when a tap has a non-NONE action to deliver.
    view.isClickable = installationInfo.toSubscriptionAction() != NONE
  }

  private fun updateWidgetVisibility(installationInfo: InstallationInfo) {
    when (installationInfo) {
      is Installed -> setVisibleOrGone(true)
      is NotInstalled, is Unknown -> setVisibleOrGone(false)
    }
  }

  /**
   * Holds a [SubscriptionAction] to be used for deciding how to interact with this view.
   *
   * Data should be fetched at construction to guarantee consistent behavior for the full duration
   * of this view's visibility.
   *
   * When available, this holder may also be used for performing validation on data used for
   * determining actions, e.g. whether the add-on is currently installed.
   */
  private inner class CurrentSubscriptionAction(installationInfo: InstallationInfo) {
    /**
     * This is computed once, so later changes to the underlying data have no effect until the next
     * bind.
     */
    private val currentAction: SubscriptionAction = installationInfo.toSubscriptionAction()

    init {
      // A non-NONE action requires a verified installation. Otherwise this throws
      // IllegalStateException and bind stops.
      check(
          currentAction == NONE ||
              installationInfo.installationVerified()
      ) { "Performing a subscription action ($currentAction) is only possible when the current add-on ($identifier) is known to be installed." }
    }

    fun get(): SubscriptionAction = currentAction
  }
}

/**
 * Only Installed carries a subscription type. The other states map to NONE.
 */
private fun InstallationInfo.toSubscriptionAction(): SubscriptionAction =
  when (this) {
    is InstallationInfo.Installed -> subscriptionType.toSubscriptionAction()
    is InstallationInfo.NotInstalled,
    is InstallationInfo.Unknown -> NONE
  }

/**
 * Free maps to NONE, which hides the action button.
 */
private fun SubscriptionType.toSubscriptionAction(): SubscriptionAction =
  when (this) {
    SubscriptionType.Free -> NONE
    SubscriptionType.FreeCanUpgrade -> UPGRADE
    SubscriptionType.Paid -> MANAGE
  }
