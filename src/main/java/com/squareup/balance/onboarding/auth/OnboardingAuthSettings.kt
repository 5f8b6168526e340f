package com.squareup.balance.onboarding.auth

import android.os.Parcel
import android.os.Parcelable
import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.protos.bbqualifier.KybBusiness
import com.squareup.protos.bbqualifier.KybBusinessType
import com.squareup.protos.bbqualifier.KybPersonRole
import kotlinx.parcelize.parcelableCreator
import org.threeten.bp.LocalDate

/**
 *  Possible outcomes when retrieving the user's authentication requirements.
 *
 *  The object classes carry no data; they only signal that the auth process has completed and whether it completed
 *  successfully or not.
 */
sealed interface OnboardingAuthSettings : Parcelable {
  /**
   * Signal that no further action is required before continuing onboarding, and no further data fetching is required.
   * */
  object AuthPassedSuccessfully : OnboardingAuthSettings {
    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // A single marker int is written so the singleton occupies a slot in the parcel. The creator
      // reads and discards it, then returns the same object instance.
      dest.writeInt(0x01)
    }

    @Suppress("unused") @JvmField
    val CREATOR: Parcelable.Creator<AuthPassedSuccessfully> = object : Parcelable.Creator<AuthPassedSuccessfully> {
      override fun createFromParcel(parcel: Parcel): AuthPassedSuccessfully {
        parcel.readInt() // Discards the marker written by writeToParcel.
        return AuthPassedSuccessfully
      }

      override fun newArray(size: Int): Array<AuthPassedSuccessfully?> = arrayOfNulls(size)
    }
  }

  /**
   * Signal that auth verification is required in order to continue the onboarding process, either for KYC and/or KYB
   * [kycOnboardingData] is required to populate onboarding forms so the user only needs to enter any missing
   * information.
   * */
  data class RequiresAuthVerification(
    val kycRequirements: KycRequirements,
    val isKybEnabled: Boolean = false,
    val kycOnboardingData: KycOnboardingData,
    val kybOnboardingData: KybOnboardingData? = null,
    val shouldSubmitKycDataOnly: Boolean = false
  ) : OnboardingAuthSettings {
    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) = with(dest) {
      // Fields are written back to back with no length or tag, so this order must match the reads
      // in createFromParcel exactly; inserting or reordering a field on one side alone misreads
      // everything after it.
      kycRequirements.writeToParcel(dest, flags)
      // Booleans travel as ints; the reader treats any non-zero value as true.
      writeInt(if (isKybEnabled) 0x01 else 0x00)
      kycOnboardingData.writeToParcel(dest, flags)
      // A 0x01 or 0x00 presence flag comes before the optional KYB data, and the reader returns
      // null when it sees 0x00. Without the flag the reader could not tell whether KYB bytes
      // follow.
      kybOnboardingData?.let {
        writeInt(0x01)
        it.writeToParcel(dest, flags)
      } ?: writeInt(0x00)
      writeInt(if (shouldSubmitKycDataOnly) 0x01 else 0x00)
      Unit
    }

    companion object {
      @Suppress("unused") @JvmField
      val CREATOR: Parcelable.Creator<RequiresAuthVerification> = object : Parcelable.Creator<RequiresAuthVerification> {
        override fun createFromParcel(parcel: Parcel) = RequiresAuthVerification(
          kycRequirements = KycRequirements.CREATOR.createFromParcel(parcel),
          isKybEnabled = parcel.readInt() != 0x00,
          kycOnboardingData = KycOnboardingData.CREATOR.createFromParcel(parcel),
          kybOnboardingData = if (parcel.readInt() == 0x00) null else KybOnboardingData.CREATOR.createFromParcel(parcel),
          shouldSubmitKycDataOnly = parcel.readInt() != 0x00
        )

        override fun newArray(size: Int): Array<RequiresAuthVerification?> = arrayOfNulls(size)
      }
    }

    /**
     * [needsOwnerInfo] states whether any additional information is required in order to complete KYC.
     * [needsSsnInfo] states whether the user needs to provide any SSN information in order to complete KYC.
     * */
    data class KycRequirements(
      val needsOwnerInfo: Boolean = true,
      val needsSsnInfo: Boolean = true
    ) : Parcelable {

      /**
       * This is true only when both flags are false. Both default to true, so KycRequirements()
       * reports the requirements as unmet.
       */
      fun areKycRequirementsMet(): Boolean = !(needsOwnerInfo || needsSsnInfo)

      override fun describeContents() = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = with(dest) {
        writeInt(if (needsOwnerInfo) 0x01 else 0x00)
        writeInt(if (needsSsnInfo) 0x01 else 0x00)
      }

      companion object {
        @Suppress("unused") @JvmField
        val CREATOR: Parcelable.Creator<KycRequirements> = object : Parcelable.Creator<KycRequirements> {
          override fun createFromParcel(parcel: Parcel) = KycRequirements(
            needsOwnerInfo = parcel.readInt() != 0x00,
            needsSsnInfo = parcel.readInt() != 0x00
          )

          override fun newArray(size: Int): Array<KycRequirements?> = arrayOfNulls(size)
        }
      }
    }

    data class KycOnboardingData(
      val persona: Persona
    ) : Parcelable {

      /**
       * These are computed once from persona at construction. They are not constructor parameters,
       * so they are left out of equals, hashCode and the parcel, and are recomputed after
       * unparceling.
       */
      val ownerBirthDate: LocalDate? = persona.dateOfBirth
      val ownerAddress: Address = persona.address
      val ownerSsn: String? = persona.ssnOrItin
      val ownerName: String? = persona.name.getFullName()

      fun isBirthDateValid(): Boolean = ownerBirthDate != null

      fun isAddressValid(): Boolean = ownerAddress.isValid

      /**
       * The whole string must be exactly nine ASCII digits, so "123456789" passes and
       * "123-45-6789" fails. A null SSN is invalid.
       */
      fun isSsnValid(): Boolean = ownerSsn?.matches(Regex("[0-9]{9}")) ?: false

      private val Address.isValid: Boolean
        get() = street.isNotBlank() && city.isNotBlank() && state.isNotBlank() && postalCode.length > 0

      override fun describeContents() = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) {
        persona.writeToParcel(dest, flags)
      }

      companion object {
        @Suppress("unused") @JvmField
        val CREATOR: Parcelable.Creator<KycOnboardingData> = object : Parcelable.Creator<KycOnboardingData> {
          override fun createFromParcel(parcel: Parcel) = KycOnboardingData(persona = parcelableCreator<Persona>().createFromParcel(parcel))

          override fun newArray(size: Int): Array<KycOnboardingData?> = arrayOfNulls(size)
        }
      }
    }

    /**
     * [personas] represents the known personas for a user attempting to sign up for KYB. The persona relevant to KYC
     * is the one with the role `KybPersonRole.SQ_ACCOUNT_HOLDER`.
     * [business] represents the known information relating to the business during onboarding.
     * */
    data class KybOnboardingData(
      val personas: List<Persona>,
      val business: KybBusiness
    ) : Parcelable {
      /**
       * This returns a new copy and leaves this instance and its business unchanged. The address
       * is converted using the given country code.
       */
      fun updateBusinessAddress(businessAddress: Address, countryCode: CountryCode): KybOnboardingData {
        return copy(business = business.copy(business_address = businessAddress.toGlobalAddress(countryCode)))
      }

      /**
       * A null entityType is stored as-is, and employeeId is replaced together with it.
       */
      fun updateEntityType(entityType: KybBusinessType?, employeeId: String): KybOnboardingData {
        return copy(business = business.copy(business_type = entityType, business_identification_number = employeeId))
      }

      fun updatePersonas(personas: List<Persona>) = copy(personas = personas)

      /**
       * This uses the first persona whose roles include SQ_ACCOUNT_HOLDER. It returns "" when no
       * persona matches or the name is null.
       */
      fun getAccountOwnerLegalName(): String =
          personas.find { KybPersonRole.SQ_ACCOUNT_HOLDER in it.role }?.name?.getFullName().orEmpty()

      override fun describeContents() = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = with(dest) {
        // A count prefix lets the reader rebuild the list with List(count). An empty list writes 0
        // and reads back as an empty list.
        personas.apply {
          writeInt(size)
          forEach { it.writeToParcel(dest, flags) }
        }
        // writeParcelable records the business class along with its data. The reader resolves it
        // with this class's class loader, and requireNotNull throws IllegalArgumentException if a
        // null comes back.
        writeParcelable(business, flags)
      }

      companion object {
        @Suppress("unused") @JvmField
        val CREATOR: Parcelable.Creator<KybOnboardingData> = object : Parcelable.Creator<KybOnboardingData> {
          override fun createFromParcel(parcel: Parcel) = KybOnboardingData(
            personas = List(parcel.readInt()) { parcelableCreator<Persona>().createFromParcel(parcel) },
            business = requireNotNull(
              parcel.readParcelable(
                KybOnboardingData::class.java
                  .classLoader
              )
            )
          )

          override fun newArray(size: Int): Array<KybOnboardingData?> = arrayOfNulls(size)
        }
      }
    }
  }

  /** The user is ineligible for onboarding. */
  object IneligibleUser : OnboardingAuthSettings {
    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) = dest.writeInt(0x01)

    @Suppress("unused") @JvmField
    val CREATOR: Parcelable.Creator<IneligibleUser> = object : Parcelable.Creator<IneligibleUser> {
      override fun createFromParcel(parcel: Parcel): IneligibleUser {
        parcel.readInt() // Discards the marker written by writeToParcel.
        return IneligibleUser
      }

      override fun newArray(size: Int): Array<IneligibleUser?> = arrayOfNulls(size)
    }
  }

  /** Something went wrong. */
  object GenericFailure : OnboardingAuthSettings {
    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) = dest.writeInt(0x01)

    @Suppress("unused") @JvmField
    val CREATOR: Parcelable.Creator<GenericFailure> = object : Parcelable.Creator<GenericFailure> {
      override fun createFromParcel(parcel: Parcel): GenericFailure {
        parcel.readInt() // Discards the marker written by writeToParcel.
        return GenericFailure
      }

      override fun newArray(size: Int): Array<GenericFailure?> = arrayOfNulls(size)
    }
  }

  /** User verification is in progress. */
  object VerificationInProgress : OnboardingAuthSettings {
    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) = dest.writeInt(0x01)

    @Suppress("unused") @JvmField
    val CREATOR: Parcelable.Creator<VerificationInProgress> = object : Parcelable.Creator<VerificationInProgress> {
      override fun createFromParcel(parcel: Parcel): VerificationInProgress {
        parcel.readInt() // Discards the marker written by writeToParcel.
        return VerificationInProgress
      }

      override fun newArray(size: Int): Array<VerificationInProgress?> = arrayOfNulls(size)
    }
  }

  /** User verification failed. */
  object VerificationFailure : OnboardingAuthSettings {
    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) = dest.writeInt(0x01)

    @Suppress("unused") @JvmField
    val CREATOR: Parcelable.Creator<VerificationFailure> = object : Parcelable.Creator<VerificationFailure> {
      override fun createFromParcel(parcel: Parcel): VerificationFailure {
        parcel.readInt() // Discards the marker written by writeToParcel.
        return VerificationFailure
      }

      override fun newArray(size: Int): Array<VerificationFailure?> = arrayOfNulls(size)
    }
  }

  /** Account owner is missing a name. */
  object MissingOwnerName : OnboardingAuthSettings {
    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) = dest.writeInt(0x01)

    @Suppress("unused") @JvmField
    val CREATOR: Parcelable.Creator<MissingOwnerName> = object : Parcelable.Creator<MissingOwnerName> {
      override fun createFromParcel(parcel: Parcel): MissingOwnerName {
        parcel.readInt() // Discards the marker written by writeToParcel.
        return MissingOwnerName
      }

      override fun newArray(size: Int): Array<MissingOwnerName?> = arrayOfNulls(size)
    }
  }
}
