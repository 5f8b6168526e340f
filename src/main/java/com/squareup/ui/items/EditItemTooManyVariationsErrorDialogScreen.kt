/*
 * Shows an error alert saying an item has reached its variation limit, with the limit taken from
 * MAXIMUM_VARIATION_PER_ITEM. The Factory finds the current screen in the context and uses that
 * screen's Res to format the message phrase, filling the max_limit placeholder with 250. The only
 * button is labeled OK and just dismisses the dialog.
 */
package com.squareup.ui.items

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.container.ContainerTreeKey
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

@DialogScreen(EditItemTooManyVariationsErrorDialogScreen.Factory::class)
class EditItemTooManyVariationsErrorDialogScreen internal constructor(
  val res: Res
) : RegisterTreeKey(), MaybePersistent {
  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      // The cast fails unless this screen is the current key for the context.
      val screen = ContainerTreeKey.get(context) as EditItemTooManyVariationsErrorDialogScreen
      return Single.just<Dialog>(createDialog(context, screen.res))
    }

    private fun createDialog(
      context: Context,
      res: Res
    ): Dialog {
      return ThemedAlertDialog.Builder(context)
          .setTitle(com.squareup.edititem.R.string.item_editing_too_many_variations_dialog_title)
          .setMessage(
              res.phrase(com.squareup.edititem.R.string.item_editing_too_many_variations_dialog_message)
                  .put(
                      "max_limit",
                      EditItemTooManyVariationsErrorDialogScreen.Companion.MAXIMUM_VARIATION_PER_ITEM
                  )
                  .format()
          )
          .setNegativeButton(
              com.squareup.common.strings.R.string.ok
          ) { dialog, _ -> dialog.dismiss() }
          .create()
    }
  }

  companion object {
    /**
     * This value is inserted into the message as max_limit. Changing it changes the text shown but
     * enforces nothing here.
     */
    const val MAXIMUM_VARIATION_PER_ITEM: Int = 250
  }
}
