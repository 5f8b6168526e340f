package com.squareup.address

import androidx.annotation.StringRes

/**
 * How a country's address form is laid out: its components in order (single fields, or groups of
 * fields shown one above the other or side by side), and the field the country singles out.
 */
class AddressFormatConfiguration(
  components: List<AddressFormatComponent>,
  /** The field this country's form singles out; null when none is. */
  val addressFieldType: AddressFieldType? = null
) {
  /** The components in the order they are laid out. */
  val addressComponents: List<AddressFormatComponent> = components

  /** The kinds of field an address form has, one for each [AddressFormatComponent.AddressField]. */
  enum class AddressFieldType {
    StreetAddressFieldType,
    ApartmentFieldType,
    CityFieldType,
    StateFieldType,
    PostalFieldType,
  }

  /** One piece of the form, with the text of the label shown above it. */
  sealed class AddressFormatComponent(@StringRes val labelTextId: Int) {
    /**
     * One editable field. Its label reads as its hint. [maxLen] is kept as the country's
     * configuration gives it.
     */
    sealed class AddressField(
      @StringRes val hintTextId: Int,
      val maxLen: Int
    ) : AddressFormatComponent(hintTextId) {
      class StreetAddressField(hintId: Int, maxLen: Int) : AddressField(hintId, maxLen)

      class ApartmentField(hintId: Int, maxLen: Int) : AddressField(hintId, maxLen)

      /** [supportsCityPicker]: the country's cities can be picked from a list. */
      class CityField(
        hintId: Int,
        maxLen: Int,
        val supportsCityPicker: Boolean = false
      ) : AddressField(hintId, maxLen)

      class StateField(
        hintId: Int,
        maxLen: Int,
        inputConfiguration: StateInputConfiguration = StateInputConfiguration()
      ) : AddressField(hintId, maxLen) {
        val stateInputConfiguration: StateInputConfiguration = inputConfiguration
      }

      class PostalField(
        hintId: Int,
        maxLen: Int,
        val postalInputConfiguration: PostalInputConfiguration = PostalInputConfiguration()
      ) : AddressField(hintId, maxLen)
    }

    /** Fields shown one above the other under one label. */
    class VerticalGrouping(
      labelTextId: Int,
      vararg addressFields: AddressField
    ) : AddressFormatComponent(labelTextId) {
      val addressFields: List<AddressField> = addressFields.toList()
    }

    /**
     * Fields shown side by side in one row, or one above the other when labels are shown and
     * [displayVerticallyIfLabelsShown] is set.
     */
    class HorizontalGrouping(
      labelTextId: Int,
      val displayVerticallyIfLabelsShown: Boolean,
      vararg addressFields: AddressField
    ) : AddressFormatComponent(labelTextId) {
      val addressFields: List<AddressField> = addressFields.toList()
    }
  }

  /** Whether postal codes are digits only or also carry letters. */
  enum class PostalCodeType {
    NumericPostalCode,
    AlphaNumericPostalCode,
  }

  /** The characters a postal field takes as typed. */
  enum class PostalCodeAcceptedDigitsOption {
    AcceptNumbersOnly,
    AcceptNumbersAndHyphen,
  }

  /**
   * How the postal field is typed into. With no [acceptedDigitsOption] the keyboard of
   * [postalCodeType] decides what can be typed.
   */
  class PostalInputConfiguration(
    val postalCodeType: PostalCodeType = PostalCodeType.AlphaNumericPostalCode,
    val acceptedDigitsOption: PostalCodeAcceptedDigitsOption? = null
  )

  /** The keyboard the state field asks for, if any. */
  enum class StateInputContentType {
    DefaultContentType,
    NoDefinedContentType,
  }

  /** Limits on what the state field holds. */
  enum class StateInputDataConstraints {
    MaxLengthOf2,
    NoConstraints,
  }

  /**
   * How the state field is filled. Unless [allowFreeFormInput] is set the state is chosen from the
   * picker the rendering opens: the row is not focusable, takes no typing, and opens the picker
   * when clicked. Free-form input is typed like any other field.
   */
  class StateInputConfiguration(
    val allowFreeFormInput: Boolean = false,
    val capitalizeInput: Boolean = true,
    val contentType: StateInputContentType = StateInputContentType.NoDefinedContentType,
    val stateInputDataConstraints: StateInputDataConstraints = StateInputDataConstraints.NoConstraints
  ) {
    val filterType: StateInputDataConstraints get() = stateInputDataConstraints
    val setFocusableReally: Boolean get() = allowFreeFormInput
    val setKeyListenerNull: Boolean get() = !allowFreeFormInput
    val setOnClickListenerFromRendering: Boolean get() = !allowFreeFormInput
  }
}
