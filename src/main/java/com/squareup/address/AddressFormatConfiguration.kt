/*
 * Maps a country code to an address form description: an ordered list of components, each either a
 * single field or a titled vertical or horizontal grouping of fields. Each field takes its hint
 * resource id from the country's address configuration, which is read once per lookup and shared
 * by every branch. Some fields also get postal or state input settings, and a few countries set
 * addressFieldType. Countries without a branch of their own share one fallback layout. Components
 * appear in the order they are listed, so moving a field changes its position in the list that
 * consumers receive.
 */
package com.squareup.address

import com.squareup.CountryCode
import com.squareup.address.AddressFormatConfiguration.AddressFieldType
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.ApartmentField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.CityField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.PostalField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.StateField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.StreetAddressField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.HorizontalGrouping
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.VerticalGrouping
import com.squareup.address.AddressFormatConfiguration.PostalCodeAcceptedDigitsOption.AcceptNumbersAndHyphen
import com.squareup.address.AddressFormatConfiguration.PostalCodeAcceptedDigitsOption.AcceptNumbersOnly
import com.squareup.address.AddressFormatConfiguration.PostalCodeType.NumericPostalCode
import com.squareup.address.AddressFormatConfiguration.PostalInputConfiguration
import com.squareup.address.AddressFormatConfiguration.StateInputConfiguration
import com.squareup.address.AddressFormatConfiguration.StateInputContentType.DefaultContentType
import com.squareup.address.AddressFormatConfiguration.StateInputDataConstraints.MaxLengthOf2

/**
 * The getter has no backing field, so every read builds a new AddressFormatConfiguration and new
 * component lists. Callers that read it repeatedly get fresh objects each time rather than a
 * cached instance.
 */
val CountryCode.addressFormat: AddressFormatConfiguration
  get() {
    // Resolved once before the branch is chosen, so every field in whichever layout is built draws
    // its hint ids from this one configuration object.
    val config = this.addressConfiguration
    // Only CA, US, AU, ES, IE and FR have their own branches, and any other code uses the final
    // else layout. That layout has the same structure as CA, but its state field takes free-form,
    // uncapitalized input with the default content type, as in AU. Its postal field keeps the
    // default input configuration, and addressFieldType is not set.
    return when (this) {
      // Canada groups street and apartment vertically under the address title, puts city and state
      // in one horizontal row with an empty title, and leaves postal as its own top-level
      // component, giving three components. The state field is constrained with MaxLengthOf2.
      // Postal input settings and addressFieldType stay at their constructor defaults.
      CountryCode.CA ->
        AddressFormatConfiguration(
            components = listOf(
                VerticalGrouping(
                    com.squareup.country.resources.R.string.address_address,
                    StreetAddressField(
                        hintId = config.streetHintId,
                        maxLen = config.streetHintId
                    ),
                    ApartmentField(
                        hintId = config.apartmentHintId,
                        maxLen = config.apartmentHintId
                    )
                ),
                HorizontalGrouping(
                    com.squareup.common.strings.R.string.empty,
                    true,
                    CityField(
                        hintId = config.cityHintId,
                        maxLen = config.cityHintId,
                        true
                    ),
                    StateField(
                        hintId = config.stateHintId,
                        maxLen = config.stateHintId,
                        inputConfiguration = StateInputConfiguration(
                            stateInputDataConstraints = MaxLengthOf2
                        )
                    )
                ),
                PostalField(
                    hintId = config.postalHintId,
                    maxLen = config.postalHintId
                )
            )
        )
      // The United States uses the same layout and state constraint as CA, with two differences.
      // The postal field is a NumericPostalCode that accepts numbers and hyphen, and
      // addressFieldType is set to PostalFieldType. Each branch builds its own lists, so a change
      // to CA does not carry over here, and the two must be edited separately to stay aligned.
      CountryCode.US ->
        AddressFormatConfiguration(
            components = listOf(
                VerticalGrouping(
                    com.squareup.country.resources.R.string.address_address,
                    StreetAddressField(
                        hintId = config.streetHintId,
                        maxLen = config.streetHintId
                    ),
                    ApartmentField(
                        hintId = config.apartmentHintId,
                        maxLen = config.apartmentHintId
                    )
                ),
                HorizontalGrouping(
                    com.squareup.common.strings.R.string.empty,
                    true,
                    CityField(
                        hintId = config.cityHintId,
                        maxLen = config.cityHintId,
                        true
                    ),
                    StateField(
                        hintId = config.stateHintId,
                        maxLen = config.stateHintId,
                        inputConfiguration = StateInputConfiguration(
                            stateInputDataConstraints = MaxLengthOf2
                        )
                    )
                ),
                PostalField(
                    hintId = config.postalHintId,
                    maxLen = config.postalHintId,
                    postalInputConfiguration = PostalInputConfiguration(
                        NumericPostalCode,
                        AcceptNumbersAndHyphen
                    )
                )
            ),
            addressFieldType = AddressFieldType.PostalFieldType
        )
      // Australia keeps CA's layout, but the state field allows free-form input with
      // capitalization off and DefaultContentType instead of a length constraint. The postal field
      // is numeric and accepts numbers only, with no hyphen, unlike US. addressFieldType is left
      // at its default, whereas US, ES and FR set it to PostalFieldType.
      CountryCode.AU ->
        AddressFormatConfiguration(
            components = listOf(
                VerticalGrouping(
                    com.squareup.country.resources.R.string.address_address,
                    StreetAddressField(
                        hintId = config.streetHintId,
                        maxLen = config.streetHintId
                    ),
                    ApartmentField(
                        hintId = config.apartmentHintId,
                        maxLen = config.apartmentHintId
                    )
                ),
                HorizontalGrouping(
                    com.squareup.common.strings.R.string.empty,
                    true,
                    CityField(
                        hintId = config.cityHintId,
                        maxLen = config.cityHintId,
                        true
                    ),
                    StateField(
                        hintId = config.stateHintId,
                        maxLen = config.stateHintId,
                        inputConfiguration = StateInputConfiguration(
                            allowFreeFormInput = true,
                            capitalizeInput = false,
                            contentType = DefaultContentType
                        )
                    )
                ),
                PostalField(
                    hintId = config.postalHintId,
                    maxLen = config.postalHintId,
                    postalInputConfiguration = PostalInputConfiguration(
                        NumericPostalCode,
                        AcceptNumbersOnly
                    )
                )
            )
        )
      // Spain's horizontal row is ordered postal, city, state, so postal comes first and is not a
      // separate top-level component; this branch has just two components. The postal field is
      // numeric and accepts numbers only. The state field passes no input configuration, so it
      // uses the constructor default rather than the free-form or length-limited settings of other
      // branches. addressFieldType is PostalFieldType.
      CountryCode.ES -> AddressFormatConfiguration(
          components = listOf(
              VerticalGrouping(
                  com.squareup.country.resources.R.string.address_address,
                  StreetAddressField(
                      hintId = config.streetHintId,
                      maxLen = config.streetHintId
                  ),
                  ApartmentField(
                      hintId = config.apartmentHintId,
                      maxLen = config.apartmentHintId
                  )
              ),
              HorizontalGrouping(
                  com.squareup.common.strings.R.string.empty,
                  true,
                  PostalField(
                      hintId = config.postalHintId,
                      maxLen = config.postalHintId,
                      postalInputConfiguration = PostalInputConfiguration(
                          NumericPostalCode,
                          AcceptNumbersOnly
                      )
                  ),
                  CityField(
                      hintId = config.cityHintId,
                      maxLen = config.cityHintId,
                      true
                  ),
                  StateField(
                      hintId = config.stateHintId,
                      maxLen = config.stateHintId
                  )
              )
          ),
          addressFieldType = AddressFieldType.PostalFieldType
      )
      // Ireland is the only branch with no horizontal grouping. City, state and postal each follow
      // the street group as separate top-level components, giving four components rather than
      // three. None of these fields pass an input configuration, so all three use their
      // constructor defaults, and addressFieldType is not set.
      CountryCode.IE ->
        AddressFormatConfiguration(
            components = listOf(
                VerticalGrouping(
                    com.squareup.country.resources.R.string.address_address,
                    StreetAddressField(
                        hintId = config.streetHintId,
                        maxLen = config.streetHintId
                    ),
                    ApartmentField(
                        hintId = config.apartmentHintId,
                        maxLen = config.apartmentHintId
                    )
                ),
                CityField(
                    hintId = config.cityHintId,
                    maxLen = config.cityHintId,
                    true
                ),
                StateField(
                    hintId = config.stateHintId,
                    maxLen = config.stateHintId
                ),
                PostalField(
                    hintId = config.postalHintId,
                    maxLen = config.postalHintId
                )
            )
        )
      // France is the only branch without a StateField, so any lookup of a state field in this
      // configuration finds none. Its horizontal row holds just the postal field, which is numeric
      // and accepts numbers only, followed by city. addressFieldType is PostalFieldType, the same
      // as US and ES.
      CountryCode.FR -> AddressFormatConfiguration(
          components = listOf(
              VerticalGrouping(
                  com.squareup.country.resources.R.string.address_address,
                  StreetAddressField(
                      hintId = config.streetHintId,
                      maxLen = config.streetHintId
                  ),
                  ApartmentField(
                      hintId = config.apartmentHintId,
                      maxLen = config.apartmentHintId
                  )
              ),
              HorizontalGrouping(
                  com.squareup.common.strings.R.string.empty,
                  true,
                  PostalField(
                      hintId = config.postalHintId,
                      maxLen = config.postalHintId,
                      postalInputConfiguration = PostalInputConfiguration(
                          NumericPostalCode,
                          AcceptNumbersOnly
                      )
                  ),
                  CityField(
                      hintId = config.cityHintId,
                      maxLen = config.cityHintId,
                      true
                  )
              )
          ),
          addressFieldType = AddressFieldType.PostalFieldType
      )
      else ->
        AddressFormatConfiguration(
            components = listOf(
                VerticalGrouping(
                    com.squareup.country.resources.R.string.address_address,
                    StreetAddressField(
                        hintId = config.streetHintId,
                        maxLen = config.streetHintId
                    ),
                    ApartmentField(
                        hintId = config.apartmentHintId,
                        maxLen = config.apartmentHintId
                    )
                ),
                HorizontalGrouping(
                    com.squareup.common.strings.R.string.empty,
                    true,
                    CityField(
                        hintId = config.cityHintId,
                        maxLen = config.cityHintId,
                        true
                    ),
                    StateField(
                        hintId = config.stateHintId,
                        maxLen = config.stateHintId,
                        inputConfiguration = StateInputConfiguration(
                            allowFreeFormInput = true,
                            capitalizeInput = false,
                            contentType = DefaultContentType
                        )
                    )
                ),
                PostalField(
                    hintId = config.postalHintId,
                    maxLen = config.postalHintId
                )
            )
        )
    }
  }
