/*
 * A stateless, parcelable dialog screen whose annotation names its nested factory as the dialog
 * builder. The factory makes a themed alert with fixed title and message strings and one OK button
 * that dismisses it. Since there is no state, parceling writes a single int and restoring just
 * builds a new instance.
 */
package com.squareup.ui.items

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.common.strings.R
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

/**
 *  Informs the user that the item's unit can't be updated.
 */
@DialogScreen(EditItemDisallowUnitUpdateAlertDialogScreen.Factory::class)
class EditItemDisallowUnitUpdateAlertDialogScreen : RegisterTreeKey(), MaybePersistent {

  override fun describeContents(): Int = 0
  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // Placeholder value, read back and ignored by CREATOR.
    out.writeInt(1)
  }

  internal class Factory : DialogFactory {

    override fun create(context: Context): Single<Dialog> {
      // The dialog is built as soon as create is called, and it is handed back in a Single that
      // has already completed.
      return Single.just(createDialog(context))
    }

    private fun createDialog(context: Context): Dialog {
      return ThemedAlertDialog.Builder(context)
          .setTitle(com.squareup.edititem.R.string.item_editing_disallow_unit_update_alert_dialog_title)
          .setMessage(com.squareup.edititem.R.string.item_editing_disallow_unit_update_alert_dialog_message)
          .setNegativeButton(R.string.ok) { di, _ -> di.dismiss() }
          .create()
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<EditItemDisallowUnitUpdateAlertDialogScreen> {

      override fun createFromParcel(parcel: Parcel): EditItemDisallowUnitUpdateAlertDialogScreen {
        // This reads back the int that writeToParcel wrote, so the read position matches the write
        // and nothing is left unread.
        parcel.readInt()
        return EditItemDisallowUnitUpdateAlertDialogScreen()
      }

      override fun newArray(size: Int): Array<EditItemDisallowUnitUpdateAlertDialogScreen?> {
        return arrayOfNulls(size)
      }
    }
  }
}
