/*
 * Models the select-options flow as a sealed set of Parcelable states, each carrying its search
 * text plus the data for its own step. Each subclass writes its fields to a Parcel in a fixed
 * order and reads them back in that same order, through a Parcel constructor or its CREATOR, so
 * the writer and reader must always change together. update rebuilds whichever state is current
 * with new search text and keeps every other field.
 */
package com.squareup.items.assignitemoptions.selectoptions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.cogs.itemoptions.ItemOptionValue

/**
 * States of the select-options screens; each one carries the current search text.
 */
sealed class SelectOptionsState : Parcelable {
  abstract val searchText: String

  data class SelectOption(
    override val searchText: String = ""
  ) : SelectOptionsState() {
    /**
     * The non-null assertion holds because writeToParcel always writes the non-null searchText.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(searchText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelectOption> {
      override fun createFromParcel(parcel: Parcel): SelectOption {
        return SelectOption(parcel)
      }

      override fun newArray(size: Int): Array<SelectOption?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * An option together with the values that start out selected for it; isChange tells changing an
   * existing option apart from enabling one.
   */
  data class ChangeOrEnableOption(
    val option: ItemOption,
    val isChange: Boolean,
    val initiallySelectedOptionValues: List<ItemOptionValue>,
    override val searchText: String = ""
  ) : SelectOptionsState() {
    /**
     * Reads option, then the flag, then the value count followed by the values, then the search
     * text, which is exactly the order writeToParcel writes them.
     */
    @Suppress("RemoveExplicitTypeArguments")
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ChangeOrEnableOption::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.run {
          // The count comes from writeToParcel's size prefix; for example, a stored 2 makes the
          // loop read two ItemOptionValue parcelables before the search text.
          val size = readInt()
          arrayListOf<ItemOptionValue>().apply {
            repeat(size) {
              add(readParcelable(ChangeOrEnableOption::class.java.classLoader)!!)
            }
          }
        },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeParcelable(option, flags)
      // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
      parcel.writeInt(if (isChange) 1 else 0)
      parcel.writeInt(initiallySelectedOptionValues.size)
      initiallySelectedOptionValues.forEach { value ->
        parcel.writeParcelable(value, flags)
      }
      parcel.writeString(searchText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChangeOrEnableOption> {
      override fun createFromParcel(parcel: Parcel): ChangeOrEnableOption {
        return ChangeOrEnableOption(parcel)
      }

      override fun newArray(size: Int): Array<ChangeOrEnableOption?> {
        return arrayOfNulls(size)
      }
    }
  }

  data class CreateOption(
    val newOptionName: String? = null,
    override val searchText: String = ""
  ) : SelectOptionsState() {
    /**
     * newOptionName may be null, so its read has no assertion, while searchText is always written
     * and so is asserted non-null.
     */
    constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(newOptionName)
      parcel.writeString(searchText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CreateOption> {
      override fun createFromParcel(parcel: Parcel): CreateOption {
        return CreateOption(parcel)
      }

      override fun newArray(size: Int): Array<CreateOption?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * searchText comes first here, so a caller that relies on its default must pass
   * numberOfExistingVariations by name.
   */
  data class CreateVariations(
    override val searchText: String = "",
    val numberOfExistingVariations: Int
  ) : SelectOptionsState() {
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeString(searchText)
      parcel.writeInt(numberOfExistingVariations)
    }

    override fun describeContents(): Int = 0

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<CreateVariations> {
        override fun createFromParcel(parcel: Parcel): CreateVariations {
          return CreateVariations(parcel)
        }

        override fun newArray(size: Int): Array<CreateVariations?> {
          return arrayOfNulls(size)
        }
      }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )
  }

  data class TooManyAssignedOptionsError(
    override val searchText: String = "",
    val selectedAvailableOptionId: String = ""
  ) : SelectOptionsState() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(searchText)
      parcel.writeString(selectedAvailableOptionId)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<TooManyAssignedOptionsError> {
      /**
       * Reads the two strings in the order writeToParcel wrote them, building the state directly
       * instead of going through a Parcel constructor.
       */
      override fun createFromParcel(parcel: Parcel): TooManyAssignedOptionsError {
        return TooManyAssignedOptionsError(
            parcel.readString()!!,
            parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<TooManyAssignedOptionsError?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * The when covers every sealed subclass, so adding a state forces a new branch here. Calling
   * update() with no argument keeps the current text and returns an equal copy.
   */
  fun update(searchText: String = this.searchText): SelectOptionsState =
    when (this) {
      is SelectOption -> SelectOption(searchText)
      is ChangeOrEnableOption -> ChangeOrEnableOption(
          option,
          isChange,
          initiallySelectedOptionValues,
          searchText
      )
      is CreateOption -> CreateOption(newOptionName, searchText)
      is CreateVariations -> CreateVariations(searchText, this.numberOfExistingVariations)
      is TooManyAssignedOptionsError -> TooManyAssignedOptionsError(searchText, selectedAvailableOptionId)
    }
}
