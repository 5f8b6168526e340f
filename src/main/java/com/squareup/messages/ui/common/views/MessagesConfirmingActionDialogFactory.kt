/*
 * Shows a confirm-or-dismiss dialog built from one screen rendering. create takes only the first
 * emission of the rendering stream, unwraps it and casts it to
 * MessagesConfirmingActionDialogRendering. createDialog then inflates a layout and fills its
 * title, description, optional description action and two buttons, wiring each one to the
 * rendering's callbacks. Factory and Binding register this factory for that rendering class
 * through bindDialog.
 */
package com.squareup.messages.ui.common.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder.Companion.bindDialog
import com.squareup.workflow.pos.BasePosViewBuilder.DialogBinding
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * A generic dialog screen that renders a title/description and a CTA button for confirming an
 * action. Users can also dismiss the dialog themselves.
 */
class MessagesConfirmingActionDialogFactory(
  private val renderings: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * firstOrError ignores every later emission. If the stream completes empty, the Single fails
   * with NoSuchElementException, and a rendering of another type fails the cast with
   * ClassCastException.
   */
  override fun create(context: Context): Single<out Dialog> {
    return renderings.firstOrError()
        .map { screenWrapper ->
          createDialog(
              screenWrapper.unwrapLayerRendering as MessagesConfirmingActionDialogRendering,
              context
          )
        }
  }

  private fun createDialog(
    rendering: MessagesConfirmingActionDialogRendering,
    context: Context
  ): Dialog {
    val dialogView: View = Views.inflate(context, R.layout.messages_confirming_action_dialog)

    // The texts are evaluated against the inflated view's context, which supplies the resources
    // they resolve with.
    dialogView.findViewById<NohoLabel>(R.id.messages_dialog_title).text =
      rendering.title.evaluate(dialogView.context)
    dialogView.findViewById<NohoLabel>(R.id.messages_dialog_description).text =
      rendering.description.evaluate(dialogView.context)

    val descriptionActionView =
      dialogView.findViewById<NohoLabel>(R.id.messages_dialog_description_action)

    // The action link is filled and clickable only when the rendering provides one.
    rendering.descriptionAction?.let {
      descriptionActionView.text =
        it.text.evaluate(dialogView.context)

      descriptionActionView.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          it.onClick()
        }
      })
    }

    // With no description action the label is gone, so it takes no space in the layout.
    Views.setVisibleOrGone(descriptionActionView, rendering.descriptionAction != null)

    // This button only reports dismissal. The dismiss listener below also calls onDismissed, so it
    // may run again if the dialog is then closed.
    dialogView.findViewById<View>(R.id.messages_dialog_cancel_button)
        .setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            rendering.onDismissed()
          }
        })

    // Debounced listeners keep rapid repeat taps from firing the callbacks several times.
    dialogView.findViewById<NohoButton>(R.id.messages_dialog_confirm_action_button).apply {
      text = rendering.action.evaluate(dialogView.context)
      setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          rendering.onActionConfirmed()
        }
      })
    }

    // setCancelable(true) lets back presses close the dialog, and that close goes through the
    // dismiss listener.
    return Dialog(context)
        .apply {
          setContentView(dialogView)
          setCancelable(true)
          setOnDismissListener { rendering.onDismissed() }
          // The window background is made transparent, so only the inflated layout's own
          // background shows.
          window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
  }

  class Factory @Inject constructor() {
    fun create(renderings: Observable<out Screen<*, *>>): DialogFactory {
      return MessagesConfirmingActionDialogFactory(renderings)
    }
  }

  /**
   * Delegates DialogBinding to bindDialog, which keys on the rendering class and builds the
   * factory through Factory.create.
   */
  class Binding(factory: Factory) : DialogBinding by bindDialog(
      MessagesConfirmingActionDialogRendering::class, factory::create
  )
}
