@file:JvmName("PosModalContainerKt")

package com.squareup.container.inversion

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub
import com.squareup.workflow1.ui.compatible
import com.squareup.workflow1.ui.modal.HasModals

/**
 * Null when the dialog has no window or decor view, or when its context chain holds no
 * LifecycleOwner.
 */
private fun Dialog.lifecycleOrNull(): Lifecycle? = decorView?.context?.lifecycleOrNull()

internal val Dialog.decorView get() = window?.decorView

/** Walks the [ContextWrapper] chain looking for a [LifecycleOwner]. */
private fun android.content.Context.lifecycleOrNull(): Lifecycle? {
  var context: android.content.Context? = this
  while (context != null) {
    if (context is LifecycleOwner) return context.lifecycle
    // A context that is not a wrapper has no base context, so the walk ends here and returns null.
    if (context !is ContextWrapper) break
    context = context.baseContext
  }
  return null
}

/**
 * Shows the rendering beneath a [HasModals] screen as its one child view, and each of its modal
 * renderings in a [Dialog] over it: [buildDialog] makes the dialog of a new modal rendering,
 * [updateDialog] shows a later rendering of the same kind in the dialog it has. Dialogs whose
 * renderings go away are dismissed; so are all of them when the container leaves its window.
 */
abstract class PosModalContainer<ModalRenderingT : Any> @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0,
  defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyle, defStyleRes) {

  private val baseViewStub: WorkflowViewStub = WorkflowViewStub(context).also {
    addView(it, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
  }

  private var dialogs: List<DialogRef<ModalRenderingT>> = emptyList()

  /** Shows [newScreen]: its base in this view, its modals in dialogs. */
  protected fun update(
    newScreen: HasModals<*, ModalRenderingT>,
    viewEnvironment: ViewEnvironment
  ) {
    baseViewStub.update(newScreen.beneathModals, viewEnvironment)

    val newDialogs = mutableListOf<DialogRef<ModalRenderingT>>()
    for ((i, modal) in newScreen.modals.withIndex()) {
      newDialogs += if (i < dialogs.size && compatible(dialogs[i].modalRendering, modal)) {
        dialogs[i].copy(modalRendering = modal, viewEnvironment = viewEnvironment)
            .also { updateDialog(it) }
      } else {
        buildDialog(modal, viewEnvironment).also { it.dialog.show() }
      }
    }
    (dialogs - newDialogs.toSet()).forEach { it.dismiss() }
    dialogs = newDialogs
  }

  /** Makes the dialog of [initialModalRendering], not yet shown. */
  protected abstract fun buildDialog(
    initialModalRendering: ModalRenderingT,
    initialViewEnvironment: ViewEnvironment
  ): DialogRef<ModalRenderingT>

  /** Shows [DialogRef.modalRendering] in [DialogRef.dialog]. */
  protected abstract fun updateDialog(dialogRef: DialogRef<ModalRenderingT>)

  /**
   * Places this dialog's window over [view], following it as it moves or resizes, and dismisses
   * it when the lifecycle of its context ends.
   */
  protected fun Dialog.coverView(view: View) {
    val dialog = this
    val bounds = Rect()
    fun cover() {
      val window = dialog.window ?: return
      view.getGlobalVisibleRect(bounds)
      window.setGravity(Gravity.TOP or Gravity.START)
      window.attributes = window.attributes.apply {
        x = bounds.left
        y = bounds.top
        width = bounds.width().takeIf { it > 0 } ?: MATCH_PARENT
        height = bounds.height().takeIf { it > 0 } ?: MATCH_PARENT
      }
    }
    cover()
    val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> cover() }
    view.addOnLayoutChangeListener(layoutListener)
    decorView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        view.removeOnLayoutChangeListener(layoutListener)
        view.addOnLayoutChangeListener(layoutListener)
      }

      override fun onViewDetachedFromWindow(v: View) {
        view.removeOnLayoutChangeListener(layoutListener)
      }
    })
    lifecycleOrNull()?.addObserver(object : DefaultLifecycleObserver {
      override fun onDestroy(owner: LifecycleOwner) {
        if (dialog.isShowing) dialog.dismiss()
      }
    })
  }

  override fun onDetachedFromWindow() {
    dialogs.forEach { it.dismiss() }
    dialogs = emptyList()
    super.onDetachedFromWindow()
  }

  /**
   * A modal rendering shown in [dialog], with the environment it was shown with; [extra] is for
   * the container's own use (the dialog's content view, say).
   */
  data class DialogRef<ModalRenderingT : Any>(
    val modalRendering: ModalRenderingT,
    val viewEnvironment: ViewEnvironment,
    val dialog: Dialog,
    val extra: Any? = null
  ) {
    /** Dismisses the dialog, whatever it was last showing. */
    internal fun dismiss() {
      if (dialog.isShowing) dialog.dismiss()
    }

    /** Equal when they hold the same dialog. */
    override fun equals(other: Any?): Boolean = other is DialogRef<*> && other.dialog === dialog

    override fun hashCode(): Int = System.identityHashCode(dialog)
  }

  private companion object {
    const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT
  }
}
