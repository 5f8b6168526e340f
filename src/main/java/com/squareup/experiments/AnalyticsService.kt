package com.squareup.experiments

import com.squareup.protos.feature.relay.experiments.message.ActivateExperimentRequest
import com.squareup.protos.feature.relay.experiments.message.RecordExclusionRequest
import com.squareup.protos.feature.relay.experiments.message.TrackEventRequest
import io.reactivex.Single
import retrofit2.Response

/** Sends the experiments server what the client answered and the events experiments measure. */
internal interface AnalyticsService {
  fun trackActivation(request: ActivateExperimentRequest): Single<Response<Unit>>

  fun trackExclusion(request: RecordExclusionRequest): Single<Response<Unit>>

  fun trackEvent(request: TrackEventRequest): Single<Response<Unit>>
}
