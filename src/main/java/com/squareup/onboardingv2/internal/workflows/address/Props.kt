package com.squareup.onboardingv2.internal.workflows.address

import com.squareup.onboardingv2.internal.countries.address.AdministrativeDistrictInfo

/**
 * Props for the administrative district picker. Provides a list of available districts to pick from.
 */
internal data class Props(
    val administrativeDistricts: List<AdministrativeDistrictInfo>,
    val titleTextRes: Int
)
