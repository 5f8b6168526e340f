/*
 * Shows a dialog during item editing warning that a GTIN is already used by other variations. Save
 * calls the optional acknowledge listener, and Resume returns to editing. The screen holds the
 * GTIN, the clashing variations and the listener. Factory finds the current screen through
 * InEditItemScope.get, builds the message with getErrorMessage and returns the dialog in a Single.
 */
package com.squareup.ui.items

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Parcel
import android.os.Parcelable
import com.squareup.common.strings.R
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.phrase.Phrase
import com.squareup.text.GtinScrubber
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

@DialogScreen(DuplicateGtinDialogScreen.Factory::class)
class DuplicateGtinDialogScreen(
    parent: EditItemScope,
    private val gtin: String,
    private val variations: List<VariationWithGtin>,
    private val positiveButtonListener: OnAcknowledge?
) : InEditItemScope(parent),
    Parcelable {

    // The listener is not parcelled and is lost on restore.
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<EditItemScope>(EditItemScope::class.java.classLoader)!!,
        parcel.readString()!!,
        ArrayList<VariationWithGtin>().apply {
            parcel.readList(this, VariationWithGtin::class.java.classLoader)
        },
        null
    )

    /**
     * The write order (edit item path, GTIN, variation list) must match the read order in the
     * Parcel constructor.
     */
    override fun doWriteToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(editItemPath, flags)
        parcel.writeString(gtin)
        parcel.writeList(variations)
    }

    companion object {
        @JvmField
        val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel: Parcel ->
            DuplicateGtinDialogScreen(parcel)
        }

        /**
         * Picks a string template by the number of clashing variations and names only the first
         * variation. With 1 variation, only its name is shown. With 2, the first name appears with
         * count 1. With 4, the first name appears with count 3. An empty list falls to the else
         * branch, where first() throws NoSuchElementException.
         */
        private fun getErrorMessage(
            context: Context,
            gtin: String,
            variations: List<VariationWithGtin>
        ): String {
            val template =
                when (variations.size) {
                    // Each branch passes the GTIN through GtinScrubber before inserting it, so the
                    // dialog never shows the raw string.
                    1 ->
                        Phrase.from(context, com.squareup.edititem.R.string.edit_item_duplicate_gtin_dialog_error_1_variation)
                            .put("gtin", GtinScrubber().scrub(gtin))
                            .put("variation", variations.first().name)

                    2 ->
                        Phrase.from(context, com.squareup.edititem.R.string.edit_item_duplicate_gtin_dialog_error_2_variations)
                            .put("gtin", GtinScrubber().scrub(gtin))
                            .put("variation", variations.first().name)
                            .put("count", variations.size - 1)

                    else ->
                        Phrase.from(context, com.squareup.edititem.R.string.edit_item_duplicate_gtin_dialog_error_3_plus_variations)
                            .put("gtin", GtinScrubber().scrub(gtin))
                            .put("variation", variations.first().name)
                            .put("count", variations.size - 1)
                }

            // format fills in the placeholders that the chosen branch supplied.
            return template.format().toString()
        }
    }

    interface OnAcknowledge {
        fun onAcknowledged()
    }

    class Factory : DialogFactory {
        override fun create(context: Context): Single<Dialog> {
            // The cast assumes the screen in this context is this dialog screen; any other screen
            // type throws ClassCastException.
            val screen = InEditItemScope.get(context) as DuplicateGtinDialogScreen

            // The dialog cannot be cancelled, so the user must choose Save or Resume. After a
            // parcel restore the listener is null, and Save then calls nothing.
            return Single.just<Dialog>(
                ThemedAlertDialog.Builder(context)
                    .setTitle(com.squareup.edititem.R.string.edit_item_duplicate_gtin_dialog_title)
                    .setMessage(getErrorMessage(context, screen.gtin, screen.variations))
                    .setPrimaryButton(DialogInterface.BUTTON_POSITIVE)
                    .setPositiveButton(
                        R.string.save,
                    ) { _, _ ->
                        screen.positiveButtonListener?.onAcknowledged()
                    }
                    .setNegativeButton(R.string.resume)
                    .setCancelable(false)
                    .create(),
            )
        }
    }
}
