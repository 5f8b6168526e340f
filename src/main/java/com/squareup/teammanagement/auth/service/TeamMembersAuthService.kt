/*
 * Declares three badge pairing calls: create, get info and delete. Each sends its typed request as
 * a POST body to a TeamMembersService path and returns the matching response type wrapped in
 * AcceptedResponse. The implementation is created by the ServiceCreator in
 * TeamMemberAuthServiceMainModule, so these annotations alone decide each call's path and body
 * encoding.
 */
package com.squareup.teammanagement.auth.service

import com.squareup.server.AcceptedResponse
import com.squareup.team_members.endpoints.CreateTeamMemberBadgePairingRequest
import com.squareup.team_members.endpoints.CreateTeamMemberBadgePairingResponse
import com.squareup.team_members.endpoints.DeleteTeamMemberBadgePairingRequest
import com.squareup.team_members.endpoints.DeleteTeamMemberBadgePairingResponse
import com.squareup.team_members.endpoints.GetTeamMemberBadgePairingInfoRequest
import com.squareup.team_members.endpoints.GetTeamMemberBadgePairingInfoResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service for the team member badge pairing endpoints.
 */
interface TeamMembersAuthService {
    /**
     * The path names the remote method; changing it sends the request to a different endpoint.
     */
    @POST("/services/squareup.team_members.TeamMembersService/CreateTeamMemberBadgePairing")
    fun createTeamMemberBadgePairing(
        @Body request: CreateTeamMemberBadgePairingRequest
    ): AcceptedResponse<CreateTeamMemberBadgePairingResponse>

    /**
     * Reads pairing info with POST, not GET, because the request is sent as a body.
     */
    @POST("/services/squareup.team_members.TeamMembersService/GetTeamMemberBadgePairingInfo")
    fun getTeamMemberBadgePairingInfo(
        @Body request: GetTeamMemberBadgePairingInfoRequest
    ): AcceptedResponse<GetTeamMemberBadgePairingInfoResponse>

    /**
     * Removal also uses POST with a body, in the same form as the other two calls.
     */
    @POST("/services/squareup.team_members.TeamMembersService/DeleteTeamMemberBadgePairing")
    fun deleteTeamMemberBadgePairing(
        @Body request: DeleteTeamMemberBadgePairingRequest
    ): AcceptedResponse<DeleteTeamMemberBadgePairingResponse>
}
