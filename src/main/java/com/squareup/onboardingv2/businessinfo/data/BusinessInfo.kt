/*
 * Parcelable business details that each convert into an onboarding update request.
 */
package com.squareup.onboardingv2.businessinfo.data

import android.os.Parcelable
import com.squareup.protos.onboarding.business.UpdateRequest

interface BusinessInfo : Parcelable {
  fun toUpdateRequest(): UpdateRequest
}
