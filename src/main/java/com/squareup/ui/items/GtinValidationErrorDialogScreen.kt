/*
 * Shows an alert that cannot be cancelled, telling the user that a GTIN is invalid, within the
 * edit-item scope. The Factory builds the dialog from the context, taking its title and message
 * from resources. The parcel constructor, doWriteToParcel and CREATOR save and restore the screen
 * by writing and reading only its parent EditItemScope.
 */
package com.squareup.ui.items

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Parcel
import android.os.Parcelable

import com.squareup.common.strings.R
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.gtin.R as gtinR
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory

import io.reactivex.Single

@DialogScreen(GtinValidationErrorDialogScreen.Factory::class)
class GtinValidationErrorDialogScreen(
  parent: EditItemScope
) : InEditItemScope(parent), Parcelable {

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      val scope = InEditItemScope.get<GtinValidationErrorDialogScreen>(context)
      return Single.just(
        ThemedAlertDialog.Builder(context)
          .setTitle(gtinR.string.invalid_gtin_dialog_title)
          .setMessage(getErrorMessage(context))
          .setPrimaryButton(BUTTON_POSITIVE)
          .setPositiveButton(R.string.ok)
          .setCancelable(false)
          .create()
      )
    }
  }

  /**
   * This read must match doWriteToParcel, which writes only the parent scope; the non-null
   * assertion throws if the parcel holds null there.
   */
  constructor(parcel: Parcel) : this(parcel.readParcelable<EditItemScope>(
    EditItemScope::class.java.classLoader
  )!!)

  override fun doWriteToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeParcelable(editItemPath, flags)
  }

  companion object {

    /**
     * Returns the same resource text on every call, whatever the invalid value was.
     */
    fun getErrorMessage(context: Context): String {
      return context.getString(
        gtinR.string.invalid_gtin_dialog_error_message_without_variation_name
      )
    }

    /**
     * Exposed as a static field so Android can find it when rebuilding the screen from a parcel.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GtinValidationErrorDialogScreen> =
      ContainerTreeKey.PathCreator.fromParcel { parcel: Parcel ->
        GtinValidationErrorDialogScreen(parcel)
      }
  }
}
