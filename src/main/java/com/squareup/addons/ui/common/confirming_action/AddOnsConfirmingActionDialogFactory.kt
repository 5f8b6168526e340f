/*
 * Builds a confirmation dialog from the first rendering the stream emits, wiring its title,
 * description and callbacks to an inflated layout. Factory wraps a renderings stream into this
 * DialogFactory, and Binding registers it for AddOnsConfirmingActionDialogRendering, which the
 * cast in create relies on.
 */
package com.squareup.addons.ui.common.confirming_action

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

internal class AddOnsConfirmingActionDialogFactory(
  private val renderings: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * Only the first emission is used; an empty stream fails the Single, and later renderings do not
   * update an open dialog.
   */
  override fun create(context: Context): Single<out Dialog> =
    renderings
        .firstOrError()
        .map { screenWrapper ->
          createDialog(
              screenWrapper.unwrapLayerRendering as AddOnsConfirmingActionDialogRendering,
              context
          )
        }

  private fun createDialog(
    rendering: AddOnsConfirmingActionDialogRendering,
    context: Context
  ): Dialog {
    val view: View = Views.inflate(context, R.layout.addons_confirming_action_dialog)

    with(view) {
      findViewById<NohoLabel>(R.id.addon_dialog_title).text =
        rendering.title.evaluate(this.context)

      findViewById<NohoLabel>(R.id.addon_dialog_description).text =
        rendering.description.evaluate(this.context)

      findViewById<View>(R.id.addon_dialog_cancel_button).onClickDebounced {
        rendering.onDismissed()
      }

      findViewById<View>(R.id.addon_dialog_continue_button).onClickDebounced {
        rendering.onActionConfirmed()
      }
    }

    return Dialog(context).apply {
      setContentView(view)
      setCancelable(true)
      // The dialog is cancelable, so back or an outside tap dismisses it and this listener reports
      // that through onDismissed.
      setOnDismissListener {
        rendering.onDismissed()
      }
      // Clears the default window background so only the inflated layout is drawn.
      window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }

  class Factory @Inject constructor() {
    fun create(renderings: Observable<out Screen<*, *>>): DialogFactory = AddOnsConfirmingActionDialogFactory(
        renderings
    )
  }

  class Binding(
    factory: Factory
  ) : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      AddOnsConfirmingActionDialogRendering::class,
      factory::create
  )
}
