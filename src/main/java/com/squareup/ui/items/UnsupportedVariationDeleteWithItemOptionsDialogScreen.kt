/*
 * Declares a dialog screen whose factory builds an alert saying that deleting a variation is
 * unsupported for items with options. Its only button, OK, just dismisses the alert.
 */
package com.squareup.ui.items

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

@DialogScreen(UnsupportedVariationDeleteWithItemOptionsDialogScreen.Factory::class)
internal class UnsupportedVariationDeleteWithItemOptionsDialogScreen : RegisterTreeKey(),
  MaybePersistent {

  class Factory : DialogFactory {
    /**
     * The dialog is built eagerly during create and is wrapped in an already-completed Single, so
     * subscribers receive that same instance at once.
     */
    override fun create(context: Context): Single<Dialog> =
      Single.just(createDialog(context))

    private fun createDialog(context: Context): Dialog {
      return ThemedAlertDialog.Builder(context)
        .setTitle(com.squareup.edititem.R.string.edit_item_item_options_unsupported_delete_variation_title)
        .setMessage(com.squareup.edititem.R.string.edit_item_item_options_unsupported_delete_variation_message)
        .setNegativeButton(com.squareup.common.strings.R.string.ok) { dialog, _ ->
          dialog.dismiss()
        }
        .create()
    }
  }
}
