package com.squareup.container.inversion

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import com.squareup.container.RootViewBackPressedHandler
import com.squareup.dialog.GlassDialogUtil
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.buildView
import com.squareup.workflow1.ui.showRendering
import com.squareup.workflow1.ui.start
import com.squareup.workflow1.ui.workflowViewStateOrNull
import io.reactivex.disposables.Disposable

/**
 * A sub-class of [PosModalContainer] that builds its dialogs out of
 * [ViewRegistry] renderings.
 *
 * Subclasses determine the kind of dialogs used, for example, plain
 * [Dialog]s, [android.app.AlertDialog]s, etc.
 */
abstract class PosModalViewContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0,
  defStyleRes: Int = 0
) : PosModalContainer<Any>(context, attributeSet, defStyle, defStyleRes),
  HandlesBack {
  protected val baseView: View get() = getChildAt(0)

  /**
   * Override to provide the id given to a dialog's decor view when it has none.
   * Returns [View.NO_ID] by default.
   */
  protected open val windowId: Int get() = -1

  /**
   * Override to build the dialog that shows [contentView], which is also a chance
   * to customize the [Window].
   */
  abstract fun buildDialog(contentView: View): Dialog

  override fun buildDialog(
    initialModalRendering: Any,
    initialViewEnvironment: ViewEnvironment
  ): DialogRef<Any> {
    val layerViewEnvironment = layerViewEnvironment(initialViewEnvironment)
    val builder =
      layerViewEnvironment[ViewRegistry]
    // The view is started before the dialog is built around it.
    val initialView = builder
      .buildView(initialModalRendering, layerViewEnvironment, context, this)
      .also { view -> view.start() }

    // Next, construct the dialog and window.
    val dialog =
      buildDialog(initialView)

    val glassDialogActivity = GlassDialogUtil.activityAsCanDisableClicksOrNull(context)

    dialog.window!!.run {
      val original = callback
      // Every callback method not overridden below is passed to the window's original callback.
      callback = object : Window.Callback by original {
        /**
         * Flag indicating that we're able to handle input events. Set by
         * subscribing to clicksAllowed below, cleared when window is detached.
         */
        var inputEnabled = false

        var attachedSub: Disposable? = null

        // While input is disabled, touches are reported as handled so they never reach the
        // dialog's views.
        override fun dispatchTouchEvent(event: MotionEvent): Boolean =
          !inputEnabled || original.dispatchTouchEvent(event)

        // Back is acted on only on ACTION_UP and goes to the layer's RootViewBackPressedHandler,
        // not the dialog's own handling. Both halves of the press are consumed.
        override fun dispatchKeyEvent(event: KeyEvent): Boolean =
          if (!inputEnabled) true
          else if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            layerViewEnvironment[RootViewBackPressedHandler]
                .onBackPressed(initialView)
            true
          } else original.dispatchKeyEvent(event)

        override fun onAttachedToWindow() {
          original.onAttachedToWindow()

          // If not in an activity that can disable clicks, default to allowing input immediately.
          inputEnabled = glassDialogActivity == null

          attachedSub = glassDialogActivity?.clicksAllowed()
              ?.subscribe { shouldAllowInput ->
                inputEnabled = shouldAllowInput
                if (!shouldAllowInput) {
                  // This goes through superDispatchTouchEvent because this callback's own
                  // dispatchTouchEvent would swallow it now that input is disabled. It ends any
                  // gesture already in progress.
                  GlassDialogUtil.createCancelEvent()
                    .let { event ->
                      superDispatchTouchEvent(event)
                      // The event is recycled only after the dispatch above has used it.
                      event.recycle()
                    }
                }
              }
        }

        override fun onDetachedFromWindow() {
          // If nothing was subscribed, input stays as it is. Otherwise input is disabled before
          // the subscription is disposed.
          attachedSub?.let {
            attachedSub = null
            inputEnabled = false
            it.dispose()
          }
          original.onDetachedFromWindow()
        }
      }

      // A decor view that already has an id keeps it.
      if (decorView.id == View.NO_ID) {
        decorView.id = windowId
      }
      setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    dialog.coverView(this)

    return DialogRef(
      initialModalRendering,
      layerViewEnvironment,
      dialog,
      initialView
    )
  }

  override fun updateDialog(dialogRef: DialogRef<Any>) {
    (dialogRef.extra as View).showRendering(
      dialogRef.modalRendering, layerViewEnvironment(dialogRef.viewEnvironment)
    )
  }

  override fun onBackPressed(): Boolean = HandlesBack.Helper.onBackPressed(baseView)

  /**
   * Adds NavigationLayerName when the rendering this container shows defines a layer. Otherwise
   * the environment is returned unchanged.
   */
  private fun layerViewEnvironment(initialViewEnvironment: ViewEnvironment) = this
      .workflowViewStateOrNull?.showing!!.let {
        it as? DefinesNavigationLayer
      }
      ?.layerName
      ?.let { initialViewEnvironment + (NavigationLayerName to it) }
    ?: initialViewEnvironment
}
