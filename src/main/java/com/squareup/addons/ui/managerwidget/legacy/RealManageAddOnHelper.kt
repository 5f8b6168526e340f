/*
 * Connects a legacy screen's ManageAddOnWidget to ManageAddOnWorkflow through the adapter and
 * Flow. startHelping first releases any earlier binding. It then finds the widget under the given
 * view, makes it visible, watches for its detach, routes its interactions through the bindable
 * listener and subscribes to renderings, and only then starts the workflow. Each rendering rebinds
 * the listener and the widget, then either shows the modal as a Flow dialog or removes the widget
 * dialogs. Detach and stopHelping both release the subscription and listeners, but only
 * stopHelping also stops the workflow.
 */
package com.squareup.addons.ui.managerwidget.legacy

import android.view.View
import com.squareup.addons.model.AddOnIdentifier
import com.squareup.addons.ui.managerwidget.legacy.dialog.allDialogScreenClasses
import com.squareup.addons.ui.managerwidget.legacy.dialog.dialogScreenFor
import com.squareup.addons.ui.managerwidget.view.ManageAddOnWidget
import com.squareup.addons.ui.managerwidget.view.findManageAddOnWidget
import com.squareup.addons.ui.managerwidget.workflow.ManageAddOnMainRendering
import com.squareup.addons.ui.managerwidget.workflow.ManageAddOnProps
import com.squareup.addons.ui.managerwidget.workflow.view.BindableManageAddOnWidgetListener
import com.squareup.container.editHistory
import com.squareup.container.goToDialogScreen
import com.squareup.container.popWhile
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.permissions.PermissionDeniedScreen
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import flow.Direction
import flow.Flow
import io.reactivex.disposables.Disposable
import java.util.ArrayDeque
import javax.inject.Inject

class RealManageAddOnHelper @Inject constructor(
  private val flow: Flow,
  private val adapter: ManageAddOnWorkflowAdapter
) : ManageAddOnHelper {

  /**
   * One listener is kept for the helper's lifetime. It is registered on each new widget, rebound
   * on every rendering and unbound on release.
   */
  private val widgetListener = BindableManageAddOnWidgetListener()
  private var workflowRenderingsDisposable: Disposable? = null
  private var manageAddOnWidget: ManageAddOnWidget? = null

  override fun startHelping(
    addOn: AddOnIdentifier,
    view: View
  ) {
    // This drops the previous widget's subscription and listeners, so a second startHelping does
    // not leave two subscriptions feeding widgets.
    releaseResources()

    manageAddOnWidget = view.findManageAddOnWidget().apply {

      // Ensure the widget is always shown.
      visibility = View.VISIBLE
      addOnAttachStateChangeListener(onAttachListener)
      registerInteractionListener(widgetListener)
      bindToWorkflowRenderings(this)
    }

    adapter.startWorkflow(ManageAddOnProps(addOn))
  }

  override fun stopHelping() {
    releaseResources()
    adapter.stopWorkflow()
  }

  private fun bindToWorkflowRenderings(widget: ManageAddOnWidget) {
    adapter.renderings()
        .subscribe { renderings ->
          val mainBodyRendering: ManageAddOnMainRendering = renderings.unwrapMain()
          widgetListener.bind(mainBodyRendering)
          widget.bind(mainBodyRendering.installationInfo)

          // A MODAL entry shows its dialog unless the same dialog class or PermissionDeniedScreen
          // is already on top. With no MODAL entry, any widget dialogs still in history are
          // removed.
          renderings[MainAndModal.MODAL]?.let {
            flow.goToDialogScreenSafely(dialogScreenFor(it))
          } ?: flow.dismissWidgetDialogScreens()
        }
        .also { workflowRenderingsDisposable = it }
  }

  /** When the widget is detached, clears the resources and dismisses the widget's dialog screens. */
  private val onAttachListener = object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View?) = Unit

    // Detach alone leaves the workflow running; only stopHelping stops it.
    override fun onViewDetachedFromWindow(v: View?) {
      releaseResources()
      flow.dismissWidgetDialogScreens()
    }
  }

  private fun releaseResources() {
    // The fields are not cleared, so a later call disposes and unregisters the same objects again.
    // Disposing an already disposed Rx Disposable has no further effect.
    workflowRenderingsDisposable?.dispose()
    manageAddOnWidget?.removeOnAttachStateChangeListener(onAttachListener)
    widgetListener.unbind()
  }
}

/**
 * Mainly to help writing workflow related things on top of Flow.
 */
internal fun Map<MainAndModal, Screen<*, *>>.unwrapMain(): ManageAddOnMainRendering =
  getValue(MainAndModal.MAIN).data as ManageAddOnMainRendering

/**
 * Dialogs are compared by class, not by equality, so a dialog of the same class with different
 * data is not pushed over the one showing.
 */
internal fun Flow.goToDialogScreenSafely(dialogScreen: RegisterTreeKey) {
  val topKey = history.top<Any>()

  if (dialogScreen.javaClass == topKey.javaClass) {
    // The same dialog is already showing.
    return
  }

  // Never stack a dialog on top of the PermissionDeniedScreen.
  if (topKey is PermissionDeniedScreen) {
    return
  }

  this.goToDialogScreen(dialogScreen, Direction.FORWARD)
}

/**
 * Removes the widget dialogs that sit just below any other screens on top, keeping those upper
 * screens in their order. For example, with history A, D1, D2, B (B on top, D1 and D2 dialog
 * classes), B is stashed, popWhile drops D2 and D1, and B is pushed back, giving A, B.
 */
internal fun Flow.dismissWidgetDialogScreens() {
  this.editHistory(Direction.BACKWARD, {
    val history = this

    // Set aside the screens above the widget dialogs, drop the dialogs, then put the screens back.
    val stash = ArrayDeque<Any>(1)

    // When no widget dialog is found, every screen is stashed and later restored, so the history
    // is left unchanged.
    while (!history.isEmpty) {
      val top = history.peek()

      if (top.javaClass in allDialogScreenClasses) break

      stash.push(history.pop())
    }

    history.popWhile(*allDialogScreenClasses)

    // The stash is a stack, so popping it puts the screens back in their original order.
    while (!stash.isEmpty()) {
      history.push(stash.pop())
    }

    history
  })
}
