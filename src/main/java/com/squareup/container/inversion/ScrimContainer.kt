/*
 * Hosts one child view and covers itself with a scrim Dialog through PosModalContainer's dialog
 * hooks. The modal rendering is Unit and carries no data, so updates change nothing. Back presses
 * are passed to the hosted child.
 */
package com.squareup.container.inversion

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

/**
 * Container view for [ScrimContainerScreen] renderings, which covers itself with a
 * scrim [Dialog].
 */
class ScrimContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0,
  defStyleRes: Int = 0
) : PosModalContainer<Unit>(context, attributeSet, defStyle, defStyleRes),
  HandlesBack {

  private val baseView: View get() = getChildAt(0)

  override fun buildDialog(
    initialModalRendering: Unit,
    initialViewEnvironment: ViewEnvironment
  ): DialogRef<Unit> {
    // The dialog uses the ScrimDialog style and is then made to cover this container.
    val dialog = Dialog(context, R.style.ScrimDialog)
    dialog.coverView(this)

    return DialogRef(initialModalRendering, initialViewEnvironment, dialog)
  }

  override fun updateDialog(dialogRef: DialogRef<Unit>) {
    // There's no more data to push down to the hosted view, so intentionally a no-op.
  }

  /**
   * Returns whether the hosted child consumed the back press.
   */
  override fun onBackPressed(): Boolean = HandlesBack.Helper.onBackPressed(baseView)

  companion object : ViewFactory<ScrimContainerScreen<*>>
  by BuilderViewFactory(
    ScrimContainerScreen::class,
    { initialRendering, initialViewEnvironment, contextForNewView, _ ->
      ScrimContainer(contextForNewView).apply {
        // Binding with ::update sends later renderings of the same screen type to this container
        // instead of to a new view.
        bindShowRendering(initialRendering, initialViewEnvironment, ::update)
      }
    }
  )
}
