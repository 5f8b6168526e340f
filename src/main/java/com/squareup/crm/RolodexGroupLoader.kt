package com.squareup.crm

import com.squareup.protos.client.rolodex.AudienceType
import com.squareup.protos.client.rolodex.Group
import io.reactivex.Observable
import mortar.Scoped

/** Loader for Rolodex groups. */
interface RolodexGroupLoader : Scoped {

  /** Controls whether loaded groups should have customer counts populated. */
  fun setIncludeCounts(value: Boolean)

  /** Streams the loaded groups. */
  fun success(): Observable<List<Group>>

  /** Streams whether loading failed. */
  fun failure(): Observable<Boolean>

  /** Streams whether loading is in progress. */
  fun progress(): Observable<Boolean>

  /** Streams the count of all customers. */
  fun allCustomersCount(): Observable<Int>

  /** Call when you know there's new data on the backend. */
  fun refresh()

  /** Retrieves a group by AudienceType. */
  fun success(audienceType: AudienceType): Observable<Group>

  /** Retrieves a group by token. */
  fun success(groupToken: String): Observable<Group>

  /** Streams the group with the given token. */
  fun group(groupToken: String): Observable<Group>
}
