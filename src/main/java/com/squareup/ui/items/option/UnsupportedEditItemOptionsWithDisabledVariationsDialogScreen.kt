/*
 * Binds a screen key with no fields, through its annotation, to a factory. The factory builds a
 * themed alert with a fixed title, a fixed message and a single OK button that only dismisses it.
 */
package com.squareup.ui.items.option

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

@DialogScreen(UnsupportedEditItemOptionsWithDisabledVariationsDialogScreen.Factory::class)
class UnsupportedEditItemOptionsWithDisabledVariationsDialogScreen(
) : RegisterTreeKey(), MaybePersistent {
    class Factory : DialogFactory {
        override fun create(context: Context): Single<Dialog> {
            // The dialog is created eagerly and then wrapped, so each call yields a new dialog for
            // the given context.
            return Single.just(createDialog(context))
        }

        private fun createDialog(context: Context): Dialog {
            // The title and message come from the edititem string resources, while the OK label
            // comes from the shared common strings R.
            return ThemedAlertDialog.Builder(context).setTitle(com.squareup.edititem.R.string.edit_item_item_options_unsupported_edit_options_with_remote_variations_title)
                    .setMessage(com.squareup.edititem.R.string.edit_item_item_options_unsupported_edit_options_with_remote_variations_message)
                    .setNegativeButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
        }
    }
}
