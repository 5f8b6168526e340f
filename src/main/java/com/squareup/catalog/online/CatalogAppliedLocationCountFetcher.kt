/*
 * Callers invoke fetchAppliedLocationCount with an object id and observe the appliedLocationCount
 * stream, which carries Data or Error values.
 */
package com.squareup.catalog.online

import io.reactivex.Observable
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.Retention
import mortar.Scoped

interface CatalogAppliedLocationCountFetcher : Scoped {

  /**
   * Scope annotation kept at runtime, used to mark the shared binding.
   */
  @Scope
  @Retention(RUNTIME)
  annotation class SharedScope

  val appliedLocationCount: Observable<CatalogAppliedLocationCount>
  val activeLocationCount: Int

  fun fetchAppliedLocationCount(objectCogsId: String)
}
