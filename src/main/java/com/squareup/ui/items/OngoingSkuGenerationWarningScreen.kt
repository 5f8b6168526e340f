/*
 * Shows a non-cancelable alert warning that SKU generation is still running, with one button to
 * keep editing and one to save without SKUs. The screen holds an optional listener, and the nested
 * dialog factory calls it from the button clicks. The factory looks up the current screen from the
 * context and wraps the built dialog in a Single. Only editItemPath goes into the parcel.
 */
package com.squareup.ui.items

import android.content.Context
import android.app.Dialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.edititem.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

/**
 * Dialog warning that sku generation is still ongoing.
 */
@DialogScreen(OngoingSkuGenerationWarningScreen.OngoingSkuGenerationWarningDialogFactory::class)
class OngoingSkuGenerationWarningScreen(
  parent: EditItemScope,
  private val dialogListener: DialogListener?
) : InEditItemScope(parent), Parcelable {

  interface DialogListener {
    fun onContinueEditing()
    fun onSaveWithoutSkus()
  }

  /**
   * After restoration from a parcel the listener is null, so both buttons just dismiss the dialog
   * without calling back.
   */
  constructor(parcel: Parcel) : this(
      parcel.readParcelable(EditItemScope::class.java.classLoader)!!,
      null
  )

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeParcelable(editItemPath, flags)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<OngoingSkuGenerationWarningScreen> =
        ContainerTreeKey.PathCreator.fromParcel { parcel -> OngoingSkuGenerationWarningScreen(parcel) }
  }

  class OngoingSkuGenerationWarningDialogFactory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      // The screen is taken from the context so that each click handler reaches the listener of
      // the screen actually shown.
      val path = get<OngoingSkuGenerationWarningScreen>(context)

      return Single.just(
          ThemedAlertDialog.Builder(context).run {
            setTitle(R.string.edit_item_ongoing_sku_generation_title)
            setMessage(R.string.edit_item_ongoing_sku_generation_message)
            setVerticalButtonOrientation()
            // The positive button, continue editing, is marked primary; saving without SKUs sits
            // on the neutral button.
            setPrimaryButton(BUTTON_POSITIVE)
            setPositiveButton(
                R.string.edit_item_ongoing_sku_generation_continue
            ) { _, _ ->
              path.dialogListener?.onContinueEditing()
            }

            setNeutralButton(
                R.string.edit_item_ongoing_sku_generation_save
            ) { _, _ ->
              path.dialogListener?.onSaveWithoutSkus()
            }
            // Back and outside taps are ignored, so the user must pick one of the two buttons.
            setCancelable(false)
            create()
          }
      )
    }
  }
}
