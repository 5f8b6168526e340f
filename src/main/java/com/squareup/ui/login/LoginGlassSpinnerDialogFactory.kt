/*
 * Shows a full-screen, non-cancelable spinner dialog whose message follows the operation of the
 * current LoginGlassSpinnerScreen. create builds the dialog at once and hands it the filtered
 * stream of operations. The dialog's view subscribes to that stream and rewrites the message on
 * each emission until the view is detached.
 */
package com.squareup.ui.login

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import com.squareup.dialog.GlassDialog
import com.squareup.util.Dialogs
import com.squareup.util.Views
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import com.squareup.noho.R as NohoR
import com.squareup.ui.login.impl.R as ImplR
import com.squareup.widgets.pos.R as WidgetsR

class LoginGlassSpinnerDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  /**
   * let receives the whole filtered stream, not a single value, so the dialog is built immediately
   * and updates itself. NONE operations are dropped and leave the last message showing.
   */
  override fun create(context: Context): Single<out Dialog> = screens
      .map { it.unwrapLayerRendering as LoginGlassSpinnerScreen }
      .map { it.operation }
      .filter { it != Operation.NONE }
      .let { Single.just(createDialog(context, it)) }

  private fun createDialog(context: Context, screenData: Observable<Operation>): Dialog {
    val dialog = GlassDialog(context, NohoR.style.Theme_Noho_Dialog_NoBackground)
    dialog.setOnKeyListener(Dialogs.ignoresSearchKeyListener())

    val view = View.inflate(context, WidgetsR.layout.smoked_glass_dialog, null)
    dialog.setContentView(view)
    dialog.setCancelable(false)

    // Stretches the dialog window over the whole screen, so the glass layout covers everything
    // behind it.
    dialog.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)

    val message = Views.findById<TextView>(view, ImplR.id.message)
    // The subscription is disposed when the view detaches, so it lasts only as long as the
    // dialog's content.
    view.disposeOnDetach {
      screenData.subscribe { operation ->
        // A text resource id takes precedence over the text model.
        val messageId = operation.loadingTextId ?: -1
        when {
          messageId != -1 -> message.setText(messageId)
          else -> message.text = operation.loadingText?.evaluate(context)
        }
      }
    }

    return dialog
  }

  companion object Binding : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      LoginGlassSpinnerScreen::class,
      ::LoginGlassSpinnerDialogFactory
  )
}
