/*
 * Builds a dialog from a stream of renderings, then keeps it in step with them. The first
 * rendering inflates the layout, wires both buttons and the dialog's cancel listener, and stores
 * the remove button, progress bar and dialog in fields. Each later rendering only changes those
 * stored views through updateUi. While isRequestingUninstallation is true, the remove button is
 * blank with no handler, the progress bar shows and the dialog cannot be cancelled.
 */
package com.squareup.addons.ui.removal.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ProgressBar
import com.squareup.addons.ui.removal.R
import com.squareup.addons.ui.removal.UninstallFromPosRendering
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.mortar.subscribeWith
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.phrase.Phrase
import com.squareup.util.inflate
import com.squareup.util.visibleOrGone
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import mortar.MortarScope

class UninstallFromPosDialogFactory(
  private val renderings: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * These are assigned in createDialog, and updateUi reads them, so the dialog must be built before
   * any later rendering is applied.
   */
  private lateinit var uninstallDialog: Dialog
  private lateinit var removeButton: NohoButton
  private lateinit var uninstallingProgressBar: ProgressBar

  /**
   * Nothing is built until the returned Single is subscribed. If the stream completes empty,
   * firstOrError fails it with NoSuchElementException.
   */
  override fun create(context: Context): Single<out Dialog> {
    // The casts throw ClassCastException inside the stream if the unwrapped rendering is any other
    // type.
    val firstRendering = renderings
      .firstOrError()
      .map { createDialog(it.unwrapLayerRendering as UninstallFromPosRendering, context) }

    // The first rendering builds the dialog; later ones only update it.
    renderings
      .skip(1)
      .map { it.unwrapLayerRendering as UninstallFromPosRendering }
      .subscribeWith(MortarScope.getScope(context)) { updateUi(it, context) }

    return firstRendering
  }

  private fun createDialog(
    rendering: UninstallFromPosRendering,
    context: Context
  ): Dialog {
    val dialogView = context.inflate<View>(R.layout.uninstall_from_pos_dialog)

    // Title and description both fill the "addon" placeholder in their string resources with the
    // add-on's name.
    dialogView.findViewById<NohoLabel>(R.id.addon_dialog_title).text =
      Phrase.from(context, R.string.uninstall_from_pos_dialog_title)
        .put("addon", rendering.addOnName)
        .format()
        .toString()

    dialogView.findViewById<NohoLabel>(R.id.addon_dialog_description).text =
      Phrase.from(context, R.string.uninstall_from_pos_dialog_description)
        .put("addon", rendering.addOnName)
        .format()
        .toString()

    // Cancel and the dialog's own cancel listener both call the first rendering's
    // onCancelUninstall; updateUi never rebinds them.
    dialogView.findViewById<NohoButton>(R.id.addon_dialog_cancel_button)
      .setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          (view as NohoButton)
          rendering.onCancelUninstall.invoke()
        }
      })

    dialogView.findViewById<NohoButton>(R.id.addon_dialog_remove_button).apply {
      // Kept so updateUi can blank this button and swap its listener.
      removeButton = this
      setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          (view as NohoButton)
          rendering.onRequestUninstall.invoke()
        }
      })
    }

    dialogView.findViewById<ProgressBar>(R.id.uninstalling_progress_bar).apply {
      uninstallingProgressBar = this
      // Visible from the start only when the first rendering is already requesting uninstallation.
      visibleOrGone = rendering.isRequestingUninstallation
    }

    return Dialog(context).apply {
      uninstallDialog = this
      setContentView(dialogView)
      // Blocks cancelling while a request is running; updateUi reapplies this for every later
      // rendering.
      setCancelable(!rendering.isRequestingUninstallation)
      setOnCancelListener { rendering.onCancelUninstall.invoke() }
      // A transparent window background lets the inflated layout supply the only visible
      // background.
      window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }

  /**
   * A new listener is made on each call so that taps reach the latest rendering's
   * onRequestUninstall.
   */
  private fun updateUi(
    rendering: UninstallFromPosRendering,
    context: Context
  ) {
    if (rendering.isRequestingUninstallation) {
      // The button stays in place but blank, and with no listener a tap starts no second request.
      removeButton.text = ""
      removeButton.setOnClickListener(null)
    } else {
      removeButton.text = context.getString(R.string.uninstall_from_pos_dialog_remove_button)
      removeButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          (view as NohoButton)
          rendering.onRequestUninstall.invoke()
        }
      })
    }

    uninstallingProgressBar.visibleOrGone = rendering.isRequestingUninstallation
    uninstallDialog.setCancelable(!rendering.isRequestingUninstallation)
  }

  /**
   * Pairs UninstallFromPosRendering with this constructor so the dialog binding builds this
   * factory for that rendering type.
   */
  companion object Binding : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
    UninstallFromPosRendering::class,
    ::UninstallFromPosDialogFactory
  )
}
