/*
 * Tracks the single service variation being edited as a three-state machine: not started, creating
 * a new variation, or editing an existing one. Each start method checks that editing has not
 * started, and finish checks that it has, so calls must alternate start and finish. Edits go into
 * a Builder, while an existing variation's original is kept alongside it unchanged. Parcelling
 * saves the state ordinal first, then, only when editing has started, the builder bytes followed
 * by the original and the unit, each after a Boolean presence flag.
 */
package com.squareup.ui.items

import android.os.Parcel
import android.os.Parcelable
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.shared.catalog.models.CatalogItemVariation.Builder
import com.squareup.ui.items.ServiceVariationEditingState.CREATING_NEW_VARIATION
import com.squareup.ui.items.ServiceVariationEditingState.EDITING_EXISTING_VARIATION
import com.squareup.ui.items.ServiceVariationEditingState.NOT_STARTED
import com.squareup.util.Preconditions

/**
 * This is stateful class that tracks the state of the currently editing service variation
 */
class EditServiceVariationState private constructor(
    // Tracks editing state
    var variationEditingState: ServiceVariationEditingState,

    // Stores changes made to the variation being edited
    var variationInEditing: Builder?,

    // Original of the variation being edited.
    // Null when creating new variation.
    var variationInEditingOriginal: CatalogItemVariation?,

    // Null when creating new variation
    var measurementUnit: CatalogMeasurementUnit?
) : Parcelable {

    /**
     * Creating mode always clears the original and the unit, so in this state both are null.
     */
    fun startCreatingNewVariation(newVariation: Builder) {
        Preconditions.checkState(variationEditingState == NOT_STARTED)

        variationEditingState = CREATING_NEW_VARIATION

        variationInEditing = newVariation
        variationInEditingOriginal = null
        measurementUnit = null
    }

    /**
     * The unit defaults to null, so a caller that has no measurement unit can leave it out.
     */
    fun startEditingExistingVariation(
        existingVariation: CatalogItemVariation,
        measurementUnit: CatalogMeasurementUnit? = null
    ) {
        Preconditions.checkState(variationEditingState == NOT_STARTED)

        variationEditingState = EDITING_EXISTING_VARIATION

        variationInEditingOriginal = existingVariation
        // The builder is made from the existing variation, so edits change the builder and leave
        // variationInEditingOriginal as it was.
        variationInEditing = Builder(existingVariation)
        this.measurementUnit = measurementUnit
    }

    /**
     * This clears all three references, returning the object to the same shape that create()
     * produces.
     */
    fun finishEditingVariation() {
        Preconditions.checkState(variationEditingState != NOT_STARTED)

        variationEditingState = NOT_STARTED

        variationInEditing = null
        variationInEditingOriginal = null
        measurementUnit = null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The ordinal goes first, and restoring looks it up by index in values(), so reordering
        // ServiceVariationEditingState's constants would make saved parcels restore the wrong
        // state.
        dest.writeInt(variationEditingState.ordinal)
        if (variationEditingState != NOT_STARTED) {
            // In a started state the builder is always non-null, since both start methods set it.
            dest.writeByteArray(variationInEditing!!.toByteArray())
            val originalVariationExists = variationInEditingOriginal != null
            // writeValue stores a type tag with the Boolean, which is why it is read back with
            // readValue and cast to Boolean.
            dest.writeValue(originalVariationExists)
            if (originalVariationExists) {
                // The original is saved as builder bytes, and the reader rebuilds it with
                // Builder.fromByteArray(...).build().
                dest.writeByteArray(Builder(variationInEditingOriginal!!).toByteArray())
            }
            val measureExists = measurementUnit != null
            dest.writeValue(measureExists)
            if (measureExists) {
                dest.writeByteArray(measurementUnit!!.toByteArray())
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditServiceVariationState> = object : Parcelable.Creator<EditServiceVariationState> {
            override fun createFromParcel(source: Parcel): EditServiceVariationState {
                // Reads must follow the exact write order. For example, editing with no unit
                // writes an int, the builder bytes, true, the original bytes, then false.
                val stateOrdinal = source.readInt()
                val state = ServiceVariationEditingState.values()[stateOrdinal]

                val variationBuilder = if (state != NOT_STARTED)
                    Builder.fromByteArray(source.createByteArray())
                else
                    null

                // For NOT_STARTED only the int was written, so no flags are read here and all
                // three fields stay null.
                val originalVariationExists = if (state != NOT_STARTED) source.readValue(Boolean::class.java.classLoader) as Boolean else false

                val originalVariation = if (originalVariationExists && state != NOT_STARTED)
                    Builder.fromByteArray(source.createByteArray()).build()
                else
                    null

                val measureExists = if (state != NOT_STARTED) source.readValue(Boolean::class.java.classLoader) as Boolean else false

                val measure = if (measureExists && state != NOT_STARTED)
                    CatalogMeasurementUnit.fromByteArray(source.createByteArray())
                else
                    null

                return EditServiceVariationState(state, variationBuilder, originalVariation, measure)
            }

            override fun newArray(size: Int): Array<EditServiceVariationState?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * create() is the only public way to make an instance, and it starts with nothing being
         * edited.
         */
        fun create(): EditServiceVariationState {
            return EditServiceVariationState(NOT_STARTED, null, null, null)
        }
    }
}
