/*
 * Builds an Android dialog from the first screen emitted by a rendering stream, reading it as a
 * MessagesErrorDialogRendering and filling in its title, description and dismiss button. Factory
 * makes one of these dialog factories per stream, and Binding registers that factory for
 * MessagesErrorDialogRendering. Both the button and a dialog dismissal report back through
 * onDismissed.
 */
package com.squareup.messages.ui.common.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoLabel
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Dialog that shows the message and has a button "dismiss".
 */
class MessagesErrorDialogFactory(private val renderings: Observable<out Screen<*, *>>) : DialogFactory {

  /**
   * Only the first emission is used, so later renderings do not change an open dialog; a stream
   * that completes empty makes the Single fail, and the cast throws if the unwrapped rendering is
   * another type.
   */
  override fun create(context: Context): Single<out Dialog> = renderings.firstOrError()
    .map { screenWrapper ->
      createDialog(screenWrapper.unwrapLayerRendering as MessagesErrorDialogRendering, context)
    }

  private fun createDialog(
    rendering: MessagesErrorDialogRendering,
    context: Context
  ): Dialog {
    val view = Views.inflate<View>(context, R.layout.messages_error_dialog)
    view.findViewById<NohoLabel>(R.id.messages_dialog_title).text = rendering.title.evaluate(view.context)
    view.findViewById<NohoLabel>(R.id.messages_dialog_description).text = rendering.description.evaluate(view.context)
    // The button calls onDismissed directly, while back presses and other dismissals reach it
    // through the dismiss listener below.
    view.findViewById<View>(R.id.messages_dialog_dismiss_button).setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            rendering.onDismissed()
          }
        })
    return Dialog(context).apply {
      setContentView(view)
      setCancelable(true)
      setOnDismissListener { rendering.onDismissed() }
      // A transparent window background leaves only the inflated layout's own background visible.
      window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }

  class Factory @Inject constructor() {
    fun create(renderings: Observable<out Screen<*, *>>): DialogFactory =
      MessagesErrorDialogFactory(renderings)
  }

  class Binding(factory: Factory) :
    BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
        MessagesErrorDialogRendering::class,
        factory::create,
    )
}
