package com.squareup.server.employees

import com.squareup.server.AcceptedResponse
import com.squareup.server.SimpleStandardResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The merchant's employees on the server. */
interface EmployeesService {
  /** A page of at most [limit] employees, after [cursor] (null for the first page). */
  @GET("/1.0/employees")
  fun getEmployees(
    @Query("cursor") cursor: String?,
    @Query("limit") limit: Int
  ): AcceptedResponse<EmployeesResponse>

  /** Sets the passcode of an employee or of a role. */
  @POST("/1.0/employees/set-passcode")
  fun setPasscode(@Body request: SetPasscodeRequest): SimpleStandardResponse<SetPasscodeResponse>
}
