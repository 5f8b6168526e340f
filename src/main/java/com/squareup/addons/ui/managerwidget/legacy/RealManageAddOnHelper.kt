package com.squareup.addons.ui.managerwidget.legacy

import android.view.View
import com.squareup.addons.model.AddOnIdentifier
import com.squareup.addons.ui.managerwidget.legacy.dialog.dialogScreenFor
import com.squareup.addons.ui.managerwidget.view.ManageAddOnWidget
import com.squareup.addons.ui.managerwidget.view.findManageAddOnWidget
import com.squareup.addons.ui.managerwidget.workflow.ManageAddOnMainRendering
import com.squareup.addons.ui.managerwidget.workflow.ManageAddOnProps
import com.squareup.addons.ui.managerwidget.workflow.view.BindableManageAddOnWidgetListener
import com.squareup.workflow.pos.MainAndModal
import flow.Flow
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class RealManageAddOnHelper @Inject constructor(
  private val flow: Flow,
  private val adapter: ManageAddOnWorkflowAdapter
) : ManageAddOnHelper {

  private val widgetListener = BindableManageAddOnWidgetListener()
  private var workflowRenderingsDisposable: Disposable? = null
  private var manageAddOnWidget: ManageAddOnWidget? = null

  override fun startHelping(
    addOn: AddOnIdentifier,
    view: View
  ) {
    // Releasing first means a repeated start drops the previous subscription and detaches the
    // listener from the previously found widget.
    releaseResources()

    manageAddOnWidget = view.findManageAddOnWidget().apply {

      // Ensure the widget is always shown.
      visibility = View.VISIBLE
      // Detaching the widget releases resources and dismisses its dialogs.
      addOnAttachStateChangeListener(onAttachListener)
      registerInteractionListener(widgetListener)
      bindToWorkflowRenderings(this)
    }

    adapter.startWorkflow(ManageAddOnProps(addOn))
  }

  override fun stopHelping() {
    // Resources are released before the workflow stops, so no renderings reach the widget during
    // shutdown.
    releaseResources()
    adapter.stopWorkflow()
  }

  private fun bindToWorkflowRenderings(widget: ManageAddOnWidget) {
    adapter.renderings()
        .subscribe { renderings ->
          val mainBodyRendering: ManageAddOnMainRendering = renderings.unwrapMain()
          widgetListener.bind(mainBodyRendering)
          widget.bind(mainBodyRendering.installationInfo)

          // A modal rendering shows its dialog; no modal dismisses any widget dialog already
          // shown.
          renderings[MainAndModal.MODAL]?.let {
            flow.goToDialogScreenSafely(dialogScreenFor(it))
          } ?: flow.dismissWidgetDialogScreens()
        }
        .also { workflowRenderingsDisposable = it }
  }

  /** When the widget is detached, clears the resources and dismisses the widget's dialog screens. */
  private val onAttachListener = object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View?) = Unit

    // Only resources and dialogs are cleared here; the workflow itself keeps running until
    // stopHelping.
    override fun onViewDetachedFromWindow(v: View?) {
      releaseResources()
      flow.dismissWidgetDialogScreens()
    }
  }

  private fun releaseResources() {
    // Repeat calls are harmless because disposing an already disposed Rx subscription does
    // nothing.
    workflowRenderingsDisposable?.dispose()
    manageAddOnWidget?.removeOnAttachStateChangeListener(onAttachListener)
    widgetListener.unbind()
  }
}
