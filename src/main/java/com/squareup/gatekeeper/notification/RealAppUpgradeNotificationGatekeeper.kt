/*
 * Puts an upgrade dialog over the screen whenever the event store reports a notification. A worker
 * built from the store's event stream feeds render, which sets the state to HasNotification, or
 * back to Idle when the store emits an empty value. While a notification is held, render wraps the
 * props in nested container screens with one dialog modal built by the rendering factory, and
 * while Idle it returns null. Button handlers open links, record dismissals in the
 * dismissed-notifications preference and ask the store to refresh its data.
 */
package com.squareup.gatekeeper.notification

import android.os.Parcel
import android.os.Parcelable
import com.f2prateek.rx.preferences2.Preference
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.common.strings.R.string as common_strings
import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.gatekeeper.notification.AppUpgradeNotificationState.HasNotification
import com.squareup.gatekeeper.notification.AppUpgradeNotificationState.Idle
import com.squareup.gatekeeper.ui.GatekeeperDialogButton
import com.squareup.gatekeeper.ui.GatekeeperDialogButtonType
import com.squareup.gatekeeper.ui.GatekeeperDialogRenderingFactory
import com.squareup.server.account.Notifications
import com.squareup.server.account.status.Notification
import com.squareup.ui.market.workflow.modals.DialogModalScreen
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.user.DismissedNotifications
import com.squareup.util.BrowserLauncher
import com.squareup.util.Optional
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow

@SingleIn(ActivityScope::class)
@ContributesBinding(ActivityScope::class, boundType = AppUpgradeNotificationGatekeeper::class)
class RealAppUpgradeNotificationGatekeeper @Inject constructor(
  private val browserLauncher: BrowserLauncher,
  private val dismissedNotificationsSetting: Preference<DismissedNotifications>,
  private val appUpgradeNotificationEventStore: AppUpgradeNotificationEventStore,
  private val gatekeeperDialogRenderingFactory: GatekeeperDialogRenderingFactory,
) : StatefulWorkflow<
  Any,
  AppUpgradeNotificationState,
  Nothing,
  AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>?
  >(),
  AppUpgradeNotificationGatekeeper {

  /**
   * Positions in the notification's button list that map to the positive and neutral dialog
   * buttons; buttons at index 2 or later are never shown.
   */
  companion object {
    private const val POSITIVE_BUTTON_INDEX: Int = 0
    private const val NEUTRAL_BUTTON_INDEX: Int = 1
  }

  /**
   * Built once per instance so render hands the same worker to the context on every pass. BUFFER
   * keeps every event when the consumer lags, and each emission replaces the current state.
   */
  private val appUpgradeNotifications: Worker<Optional<Notification>> =
    appUpgradeNotificationEventStore.notificationEvents()
      .toFlowable(BackpressureStrategy.BUFFER)
      .asFlow()
      .asWorker()

  /**
   * Restores the parcelled state only when the snapshot holds at least one byte; a null or empty
   * snapshot yields Idle.
   */
  override fun initialState(
    props: Any,
    snapshot: Snapshot?
  ): AppUpgradeNotificationState {
    // Restores the state parceled into the snapshot bytes, if there are any.
    val restored = snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        parcel.setDataPosition(0)
        // The non-null assertion throws if the parcel held no parcelable, and the cast on return
        // throws if it held some other type.
        val parcelable = parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
        parcel.recycle()
        parcelable
      }
    return (restored ?: Idle) as AppUpgradeNotificationState
  }

  override fun render(
    renderProps: Any,
    renderState: AppUpgradeNotificationState,
    context: RenderContext
  ): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>? {
    // The fixed key keeps a single subscription running across renders instead of restarting it
    // each pass.
    context.runningWorker(appUpgradeNotifications, key = "upgrade") {
      action {
        state = when {
          it.isPresent -> HasNotification(it.value)
          else -> Idle
        }
      }
    }

    // Only HasNotification produces a screen; Idle renders null, so no alert is layered over
    // anything.
    return (renderState as? HasNotification)?.let {
      notificationGate(
        notification = it.notification,
        renderProps = renderProps,
        context = context
      )
    }
  }

  /**
   * Returns null, so this workflow writes no state into snapshots.
   */
  override fun snapshotState(state: AppUpgradeNotificationState): Snapshot? = null

  private fun notificationGate(
    notification: Notification,
    renderProps: Any,
    context: RenderContext
  ): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>> {
    // The props become the base sheet, with one dialog above it in the modal layer; a missing
    // title or message is shown as empty text.
    return AlertContainerScreen(
      PosCardContainerScreen(
        PosMarketModalContainerScreen(
          PosSheetContainerScreen(renderProps),
          listOf(
            DialogModalScreen(
              LogsNavigation(
                gatekeeperDialogRenderingFactory.create(
                  title = FixedText(notification.title ?: ""),
                  message = FixedText(notification.message ?: ""),
                  buttons = extractButtons(notification, context)
                )
              )
            )
          )
        )
      )
    )
  }

  private fun extractButtons(
    notification: Notification,
    context: RenderContext
  ): Map<GatekeeperDialogButtonType, GatekeeperDialogButton> {
    // Types with no matching notification button are left out of the map, so the dialog shows only
    // the buttons present. Example: a notification with one button gives only POSITIVE, plus
    // NEGATIVE when lock_out is false.
    val buttons = HashMap<GatekeeperDialogButtonType, GatekeeperDialogButton>()
    val notificationButtons = Notifications.getButtons(notification)
    mapOf(
      POSITIVE_BUTTON_INDEX to GatekeeperDialogButtonType.POSITIVE,
      NEUTRAL_BUTTON_INDEX to GatekeeperDialogButtonType.NEUTRAL
    )
      .forEach { (index: Int, gtDialogButtonType: GatekeeperDialogButtonType) ->
        notificationButtons
          .getOrNull(index)
          ?.let {
            // A click opens the button's URL when it has one and then asks the store to refresh,
            // without changing state here.
            buttons[gtDialogButtonType] = createNotificationButton(
              buttonLabel = it.label?.let(::FixedText),
              clickAction = context.eventHandler {
                // The URL is taken from the rendered button, so the link shown is the link opened.
                it.url?.let { url -> browserLauncher.launchBrowser(url) }
                appUpgradeNotificationEventStore.refreshNotificationData()
              }
            )
          }
      }
    // Dismiss is offered only when lock_out is exactly false; true or null leaves the dialog
    // without a dismiss button.
    if (notification.lock_out == false) {
      buttons[GatekeeperDialogButtonType.NEGATIVE] = createNotificationButton(
        buttonLabel = ResourceString(common_strings.dismiss),
        clickAction = context.eventHandler {
          (state as? HasNotification)?.let {
            doNotShowAgain(it.notification)
            state = Idle
          }
          appUpgradeNotificationEventStore.refreshNotificationData()
        }
      )
    }
    return buttons
  }

  private fun createNotificationButton(
    buttonLabel: TextModel<CharSequence>? = null,
    clickAction: () -> Unit
  ): GatekeeperDialogButton {
    return GatekeeperDialogButton(
      buttonLabel = buttonLabel,
      clickAction = clickAction
    )
  }

  /**
   * Reads the stored value, marks the notification dismissed on it and writes the same object
   * back, since mutating the result of get alone does not store it in the preference.
   */
  private fun doNotShowAgain(notification: Notification) {
    dismissedNotificationsSetting.get()
      .apply {
        dismiss(notification)
      }
      .run {
        dismissedNotificationsSetting.set(this)
      }
  }
}
