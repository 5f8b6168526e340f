/*
 * Shows a confirm/cancel alert about a processing-time change on the item being edited and hands
 * the answer to the listener the screen holds. The Factory finds the current screen in the context
 * and builds the dialog from string resources. Confirm reports true and cancel reports false. Only
 * the edit-item scope is parceled, so a screen rebuilt from a parcel has the same scope but a null
 * listener, and its buttons then report nothing.
 */
package com.squareup.ui.items

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.edititem.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

@DialogScreen(EditItemGapTimeChangedDialogScreen.Factory::class)
internal class EditItemGapTimeChangedDialogScreen(
  scope: EditItemScope,
  private val dialogListener: DialogListener?
) : InEditItemScope(scope) {

  // Restored screens carry no listener.
  constructor(parcel: Parcel) : this(
      parcel.readParcelable<EditItemScope>(EditItemScope::class.java.classLoader)!!,
      null
  )

  interface DialogListener {
    fun onConfirm(confirmed: Boolean)
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      // The cast assumes this factory runs only while this screen is the current key for the
      // context. Any other screen type there would throw a ClassCastException.
      val dialogScreen = InEditItemScope.get(context) as EditItemGapTimeChangedDialogScreen
      return Single.just(
          ThemedAlertDialog.Builder(context)
              .setTitle(R.string.item_editing_save_confirm_processing_time_title)
              .setMessage(R.string.item_editing_save_confirm_processing_time_message)
              .setPositiveButton(com.squareup.common.strings.R.string.confirm) { _, _ ->
                dialogScreen.dialogListener?.onConfirm(true)
              }
              .setNegativeButton(com.squareup.common.strings.R.string.cancel) { _, _ ->
                dialogScreen.dialogListener?.onConfirm(false)
              }
              .setPrimaryButton(DialogInterface.BUTTON_POSITIVE)
              .create()
      )
    }
  }

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // This must stay in step with the Parcel constructor, which reads exactly this one parcelable
    // back.
    parcel.writeParcelable(editItemPath, flags)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<EditItemGapTimeChangedDialogScreen> =
      ContainerTreeKey.PathCreator.fromParcel { parcel: Parcel ->
        EditItemGapTimeChangedDialogScreen(parcel)
      }
  }
}
