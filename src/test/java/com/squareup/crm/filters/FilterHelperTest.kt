/*
 * Builds FilterHelper from proxy fakes and checks how it treats a REACHABLE filter: an applied one
 * drops its template from the offered list, and its display value is an empty string.
 */
package com.squareup.crm.filters

import com.squareup.crm.RolodexGroupLoader
import com.squareup.protos.client.rolodex.Filter
import com.squareup.protos.client.rolodex.Group
import com.squareup.settings.server.Features
import com.squareup.util.Res
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class FilterHelperTest {
  /** A stand-in that only answers [answer]'s method names; any other call fails the test. */
  private inline fun <reified T> fake(answer: Map<String, Any> = emptyMap()): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
      answer[method.name] ?: throw UnsupportedOperationException(method.name)
    } as T

  /**
   * Only the group loader's success is answered, with no groups; Res and Features answer nothing,
   * so any call on them fails.
   */
  @Test fun appliedReachableFilterHidesItsTemplate() {
    val groupLoader = fake<RolodexGroupLoader>(
        mapOf("success" to Observable.just(emptyList<Group>()))
    )
    val helper = FilterHelper(fake<Res>(), fake<Features>(), groupLoader)
    val reachable = Filter(type = Filter.Type.REACHABLE)
    val loyalty = Filter(type = Filter.Type.HAS_LOYALTY)

    val offered = Observable.just(listOf(reachable, loyalty))
        .compose(helper.excludeFilterTemplates(listOf(reachable)))
        .blockingFirst()

    assertEquals(listOf(loyalty), offered)
  }

  /**
   * All three fakes are empty, so this value is produced without calling them; toList must hold
   * exactly one empty string.
   */
  @Test fun appliedReachableFilterShowsAnEmptyValue() {
    val helper = FilterHelper(fake<Res>(), fake<Features>(), fake<RolodexGroupLoader>())

    val value = helper.displayValueOf(Filter(type = Filter.Type.REACHABLE)).toList().blockingGet()

    assertEquals(listOf(""), value)
  }
}
