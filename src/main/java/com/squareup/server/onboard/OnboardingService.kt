package com.squareup.server.onboard

import com.squareup.protos.client.onboard.NextRequest
import com.squareup.protos.client.onboard.NextResponse
import com.squareup.protos.client.onboard.StartSessionRequest
import com.squareup.protos.client.onboard.StartSessionResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The server-driven onboarding flows: start a session, then one step per panel sent. */
interface OnboardingService {
  @POST("/1.0/onboard/start-session")
  fun startSession(@Body request: StartSessionRequest): StatusResponse<StartSessionResponse>

  @POST("/1.0/onboard/next")
  fun next(@Body request: NextRequest): StatusResponse<NextResponse>
}
