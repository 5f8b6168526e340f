/*
 * Shows an alert after SKU generation fails, with a Cancel button and, only when retryable, a Try
 * Again button, each forwarded to an optional DialogListener. The screen survives parceling:
 * doWriteToParcel writes the edit item path, message and retry flag, and the Parcel constructor
 * reads them back in that same order. The listener is never written, so a screen rebuilt from a
 * parcel has a null listener and its button callbacks do nothing. The factory looks up the current
 * screen from the context when it builds the dialog.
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
import com.squareup.util.Parcels
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

/**
 * Dialog to show an error that occurred while generating a SKU.
 *
 * @param errorMessage an optional localized error message to explain what went wrong with SKU generation
 * @param isRetryable whether the retry option should be shown to the user
 */
@DialogScreen(SkuGenerationErrorDialogScreen.SkuGenerationErrorDialogFactory::class)
class SkuGenerationErrorDialogScreen(
  parent: EditItemScope,
  private val errorMessage: String?,
  private val isRetryable: Boolean = false,
  private val dialogListener: DialogListener?
) : InEditItemScope(parent), Parcelable {

  /**
   * Reads fields in exactly the order doWriteToParcel writes them, and the retry flag comes back
   * from an int.
   */
  constructor(parcel: Parcel) : this(
    parcel.readParcelable(EditItemScope::class.java.classLoader)!!,
    parcel.readString(),
    Parcels.readBooleanFromInt(parcel),
    null
  )

  override fun doWriteToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(editItemPath, flags)
    parcel.writeString(errorMessage)
    Parcels.writeBooleanAsInt(parcel, isRetryable)
  }

  interface DialogListener {
    fun onCancel()
    fun onTryAgain()
  }

  class SkuGenerationErrorDialogFactory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      val screen = get<SkuGenerationErrorDialogScreen>(context)
      val builder = ThemedAlertDialog.Builder(context)

      builder.setTitle(R.string.edit_item_sku_generation_error_title)

      // A null errorMessage falls back to the generic localized message.
      val message = screen.errorMessage ?: context.getString(
          R.string.edit_item_sku_generation_error_default_message)
      builder.setMessage(message)

      builder.setVerticalButtonOrientation()
      builder.setPrimaryButton(DialogInterface.BUTTON_POSITIVE)

      builder.setNeutralButton(com.squareup.common.strings.R.string.cancel) { _, _ ->
        screen.dialogListener?.onCancel()
      }

      // Without the retry flag the neutral Cancel button is the only choice offered.
      if (screen.isRetryable) {
        builder.setPositiveButton(R.string.edit_item_sku_generation_try_again) { _, _ ->
          screen.dialogListener?.onTryAgain()
        }
      }

      // Back press cannot cancel the dialog, so the user answers through its buttons.
      builder.setCancelable(false)
      return Single.just(builder.create())
    }
  }

  companion object {
    /**
     * Restores screens by delegating each parcel to the Parcel constructor.
     */
    @JvmField val CREATOR: Parcelable.Creator<SkuGenerationErrorDialogScreen> =
      ContainerTreeKey.PathCreator.fromParcel { parcel: Parcel ->
        SkuGenerationErrorDialogScreen(parcel)
      }
  }
}
