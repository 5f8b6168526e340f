/*
 * Holds the state of a workflow that edits a profile configuration: the configuration being
 * edited, paired with the phase the workflow is currently in. Android Parcelable support is
 * written by hand at every level. The outer state writes the configuration inline and then the
 * phase through writeParcelable. Each phase writes its own fields in a fixed order, and its
 * CREATOR reads them back in that same order. ProfileField and ProfileConfiguration are restored
 * through kotlinx.parcelize creators, so they must be types that parcelize generates creators for.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import android.os.Parcel
import android.os.Parcelable
import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.crm.settings.configureprofiles.models.ProfileField
import com.squareup.permissions.Permission

/**
 * Parcel layout is the configuration's own bytes followed by a typed phase entry; writeToParcel
 * and CREATOR must stay in that order.
 */
data class ConfigureProfileFieldState(
    val profileConfigurationBeingEdited: ProfileConfiguration,
    val workflowPhase: WorkflowPhase
) : Parcelable {
    /**
     * Each phase is its own Parcelable with its own CREATOR, so the outer readParcelable can pick
     * the right subclass from the class name written with it.
     */
    sealed class WorkflowPhase : Parcelable {
        data class CheckingEditPermission(
            val requiredPermission: Permission
        ) : WorkflowPhase() {
            /**
             * Picks the permission from whether the field is new: true gives
             * CUSTOMER_CUSTOMFIELD_DEFINITION_CREATE, false gives
             * CUSTOMER_CUSTOMFIELD_DEFINITION_UPDATE.
             */
            constructor(editingNewField: Boolean) : this(
                if (editingNewField) {
                    Permission.CUSTOMER_CUSTOMFIELD_DEFINITION_CREATE
                } else Permission.CUSTOMER_CUSTOMFIELD_DEFINITION_UPDATE
            )

            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Stores the enum by name rather than ordinal, so reordering Permission constants
                // does not change what is restored, but renaming one does.
                parcel.writeString(requiredPermission.name)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<CheckingEditPermission> {
                    override fun createFromParcel(parcel: Parcel): CheckingEditPermission {
                        // Permission.valueOf throws IllegalArgumentException if the stored name no
                        // longer matches a constant; the non-null assertion holds because a
                        // non-null name is always written.
                        return CheckingEditPermission(requiredPermission = Permission.valueOf(parcel.readString()!!))
                    }

                    override fun newArray(size: Int): Array<CheckingEditPermission?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        data class EditingProfileFieldConfiguration(
            val profileFieldBeingEdited: ProfileField
        ) : WorkflowPhase() {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The field is written inline with no type header, so the reader must already know
                // to use the ProfileField creator, as createFromParcel below does.
                profileFieldBeingEdited.writeToParcel(parcel, flags)
            }

            companion object {
                @JvmField
                val CREATOR =
                    object : Parcelable.Creator<EditingProfileFieldConfiguration> {
                        override fun createFromParcel(parcel: Parcel): EditingProfileFieldConfiguration {
                            return EditingProfileFieldConfiguration(
                                profileFieldBeingEdited = kotlinx.parcelize.parcelableCreator<ProfileField>().createFromParcel(
                                    parcel
                                )
                            )
                        }

                        override fun newArray(size: Int): Array<EditingProfileFieldConfiguration?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        data class SavingProfileFieldConfiguration(
            val profileConfigurationToSave: ProfileConfiguration
        ) : WorkflowPhase() {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Written inline like the edited field, so the creator reads it back with the
                // ProfileConfiguration creator and nothing else in between.
                profileConfigurationToSave.writeToParcel(parcel, flags)
            }

            companion object {
                @JvmField
                val CREATOR =
                    object : Parcelable.Creator<SavingProfileFieldConfiguration> {
                        override fun createFromParcel(parcel: Parcel): SavingProfileFieldConfiguration {
                            return SavingProfileFieldConfiguration(
                                profileConfigurationToSave = kotlinx.parcelize.parcelableCreator<ProfileConfiguration>().createFromParcel(
                                    parcel
                                )
                            )
                        }

                        override fun newArray(size: Int): Array<SavingProfileFieldConfiguration?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        data class ErrorSavingProfileFieldConfiguration(
            val profileConfigurationToSave: ProfileConfiguration,
            val isRetryable: Boolean
        ) : WorkflowPhase() {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The configuration must be written before the flag, because createFromParcel
                // reads it first and then reads the int.
                profileConfigurationToSave.writeToParcel(parcel, flags)
                // Parcel has no plain boolean write here, so the flag is stored as 1 or 0; on read
                // any nonzero int counts as true.
                parcel.writeInt(if (isRetryable) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR =
                    object : Parcelable.Creator<ErrorSavingProfileFieldConfiguration> {
                        override fun createFromParcel(parcel: Parcel): ErrorSavingProfileFieldConfiguration {
                            return ErrorSavingProfileFieldConfiguration(
                                profileConfigurationToSave = kotlinx.parcelize.parcelableCreator<ProfileConfiguration>().createFromParcel(
                                    parcel
                                ),
                                isRetryable = parcel.readInt() != 0
                            )
                        }

                        override fun newArray(size: Int): Array<ErrorSavingProfileFieldConfiguration?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        data class DeletingProfileField(val keyOfFieldToDelete: String) : WorkflowPhase() {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Only the field's key is kept, because deleting needs nothing else from the
                // field.
                parcel.writeString(keyOfFieldToDelete)
            }

            companion object {
                @JvmField
                val CREATOR =
                    object : Parcelable.Creator<DeletingProfileField> {
                        override fun createFromParcel(parcel: Parcel): DeletingProfileField {
                            // The non-null assertion relies on writeToParcel always writing a
                            // non-null key.
                            return DeletingProfileField(parcel.readString()!!)
                        }

                        override fun newArray(size: Int): Array<DeletingProfileField?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        /**
         * A singleton phase with no data; CREATOR returns the same instance, so equality and
         * identity checks against it still hold after restore.
         */
        object ExitingWithUnsavedChanges : WorkflowPhase() {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Writes a placeholder int that createFromParcel reads and discards, so bytes
                // written and bytes read stay equal.
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR =
                object : Parcelable.Creator<ExitingWithUnsavedChanges> {
                    override fun createFromParcel(parcel: Parcel): ExitingWithUnsavedChanges {
                        parcel.readInt()
                        return ExitingWithUnsavedChanges
                    }

                    override fun newArray(size: Int): Array<ExitingWithUnsavedChanges?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The configuration goes first and inline; CREATOR reads it before the phase, and swapping
        // these two writes would misread both.
        profileConfigurationBeingEdited.writeToParcel(parcel, flags)
        // writeParcelable records the phase's class name before its contents, which readParcelable
        // needs to choose the subclass CREATOR.
        parcel.writeParcelable(workflowPhase, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfigureProfileFieldState> {
            override fun createFromParcel(parcel: Parcel): ConfigureProfileFieldState {
                return ConfigureProfileFieldState(
                    profileConfigurationBeingEdited = kotlinx.parcelize.parcelableCreator<ProfileConfiguration>().createFromParcel(
                        parcel
                    ),
                    workflowPhase = parcel.readParcelable<WorkflowPhase>(
                        ConfigureProfileFieldState::class.java.classLoader
                    )!!
                )
            }

            // Standard Parcelable array factory; the slots start null and are filled by the
            // caller.
            override fun newArray(size: Int): Array<ConfigureProfileFieldState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
