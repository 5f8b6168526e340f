/*
 * Maps a CountryCode to the proto Country constant of the same name.
 */
package com.squareup.onboardingv2.internal.countries

import com.squareup.CountryCode
import com.squareup.protos.common.countries.Country

internal fun CountryCode.toCountry() = Country.valueOf(name)
