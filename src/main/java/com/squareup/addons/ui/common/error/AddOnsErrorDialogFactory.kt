/*
 * Builds the Android dialog for an add-ons error. It takes the first screen from the rendering
 * stream and treats its unwrapped layer rendering as an AddOnsErrorDialogRendering. It then
 * inflates a layout that shows the rendering's title and description. Both the dismiss button and
 * the dialog's own dismissal call the rendering's onDismissed callback. Factory and Binding
 * register this factory for that rendering type.
 */
package com.squareup.addons.ui.common.error

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.squareup.addons.ui.common.R
import com.squareup.debounce.onClickDebounced
import com.squareup.noho.NohoLabel
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class AddOnsErrorDialogFactory(
  private val renderings: Observable<out Screen<*, *>>
) : DialogFactory {
  class Factory @Inject constructor() {
    fun create(renderings: Observable<out Screen<*, *>>): DialogFactory = AddOnsErrorDialogFactory(renderings)
  }

  class Binding(factory: Factory) : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      AddOnsErrorDialogRendering::class,
      factory::create
  )

  /**
   * Emits at most one dialog; an empty stream or a rendering of another type makes the Single fail
   * instead.
   */
  override fun create(
    context: Context
  ): Single<out Dialog> = renderings.firstOrError()
      .map { rendering: Screen<*, *> -> rendering.unwrapLayerRendering as AddOnsErrorDialogRendering }
      .map { rendering: AddOnsErrorDialogRendering -> createDialog(rendering, context) }

  private fun createDialog(
    rendering: AddOnsErrorDialogRendering,
    context: Context
  ): Dialog {
    val dialogView: View = Views.inflate(context, R.layout.addons_error_dialog)

    dialogView.findViewById<NohoLabel>(R.id.addon_dialog_title)
        .text = rendering.title.evaluate(dialogView.context)

    dialogView.findViewById<NohoLabel>(R.id.addon_dialog_description)
        .text = rendering.description.evaluate(dialogView.context)

    // The button only invokes onDismissed; it does not call dismiss on the dialog itself.
    dialogView.findViewById<View>(R.id.addon_dialog_dismiss_button)
        .onClickDebounced {
          rendering.onDismissed.invoke()
        }

    val dialog = Dialog(context)
    dialog.setContentView(dialogView)
    // A cancel by back press or outside touch also ends in dismissal, so the listener below still
    // runs onDismissed.
    dialog.setCancelable(true)

    dialog.setOnDismissListener {
      rendering.onDismissed.invoke()
    }

    // A transparent window background lets the inflated layout's own background show.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    return dialog
  }
}
