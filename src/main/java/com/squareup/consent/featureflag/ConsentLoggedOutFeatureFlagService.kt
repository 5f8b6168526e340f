package com.squareup.consent.featureflag

import com.squareup.protos.account.status.consent.message.ConsentFeaturesRequest
import com.squareup.protos.account.status.consent.message.ConsentFeaturesResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Feature flag fetching API specific to logged-out sessions.  */
interface ConsentLoggedOutFeatureFlagService {
  /** Fetches logged out Consent feature flags.  */
  @POST("/1.0/account/consent_feature/fetch")
  fun fetchLoggedOutConsentFeatureFlag(
    @Body featureRequest: ConsentFeaturesRequest
  ): AcceptedResponse<ConsentFeaturesResponse>
}
