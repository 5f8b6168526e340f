package com.squareup.checkout.v2.cart.servicecharge

import android.os.Parcelable
import com.squareup.checkout.v2.cart.servicecharge.entry.AmountOrPercentEntryOutput
import kotlinx.parcelize.Parcelize

/**
 * Every phase is Parcelable, so Saving and Creating carry their entry output through a parcel.
 */
sealed class EntryPhase : Parcelable {
    /** Signals loading of service charge to the UI is in progress. */
    @Parcelize
    internal object Loading : EntryPhase()

    /** Saving the entered service charge. */
    @Parcelize
    internal data class Saving(val entryOutput: AmountOrPercentEntryOutput) : EntryPhase()

    /**
     * Carries the same entry output as Saving.
     */
    @Parcelize
    internal data class Creating(val entryOutput: AmountOrPercentEntryOutput) : EntryPhase()

    /** Normal entry. */
    @Parcelize
    internal object ShowingEntry : EntryPhase()
}
