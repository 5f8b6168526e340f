/*
 * Runs RealRolodexGroupLoader against a local FakeServer, reached through a Retrofit rolodex
 * service that a RealRolodexServiceHelper wraps. Trampoline schedulers and the Unconfined
 * dispatcher are used throughout, so saves and loads finish on the test thread. The helpers group
 * and save create groups and contacts with blocking calls before the loader is registered in a
 * Mortar scope. The tests then block on the loader's first emissions. stop destroys the scope
 * before it closes the server.
 */
package com.squareup.crm

import anvil.register.service.com.squareup.crm.services.RolodexServiceModule
import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.crm.models.customersignup.CustomerSignupSettings
import com.squareup.crm.models.util.filterByTypeAndSort
import com.squareup.crm.services.RealRolodexServiceHelper
import com.squareup.fakeserver.FakeServer
import com.squareup.http.Server
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.Group
import com.squareup.protos.client.rolodex.GroupType
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.RetrofitModule
import com.squareup.server.SessionExpiredHandler
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.Unique
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import mortar.MortarScope
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.UUID

/** Customer groups: the groups load with their member counts and the count of all customers. */
class RealRolodexGroupLoaderTest {
  private val backEnd = FakeServer(0).start()
  /**
   * The session token is sent as "Session <token>" in the Authorization header that the
   * interceptor below adds to every request.
   */
  private val session = backEnd.sessions.signIn("owner@example.com")
  /**
   * Every scheduler and the dispatcher passed here is trampoline or Unconfined, so requests and
   * their responses run on the calling thread and the blocking calls below return real results.
   */
  private val service = RolodexServiceModule.provideRolodexService(
      RetrofitModule.provideAuthenticatedServiceCreator(
          RetrofitModule.provideAuthenticatedRetrofit(
              Server(backEnd.url),
              OkHttpClient.Builder()
                  .addInterceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .header("Authorization", "Session ${session.token}").build()
                    )
                  }
                  .build(),
              Schedulers.trampoline(), Schedulers.trampoline(), Dispatchers.Unconfined, Gson(),
              SessionExpiredHandler()
          )
      )
  )
  /**
   * AccountStatusSettings is built from nulls, and three collaborators are proxies from unused
   * that throw on any call, so any path in these tests that touched them would fail the test.
   */
  private val rolodex = RealRolodexServiceHelper(
      service,
      AccountStatusSettings(null, null, null, null, null, null),
      Schedulers.trampoline(),
      Schedulers.trampoline(),
      unused(EmployeeManagement::class.java),
      unused(com.squareup.util.Res::class.java),
      Unique(),
      unused(Preference::class.java) as Preference<CustomerSignupSettings>
  )
  /**
   * Always reports a connected internet state, so the loader sees the device as online.
   */
  private val connected = object : ConnectivityMonitor {
    override fun internetState(): Observable<InternetState> = Observable.just(InternetState.CONNECTED)
    override fun isConnected() = true
  }
  /**
   * Captured when the test instance is built, so the lambda handed to the loader returns the
   * test's own thread.
   */
  private val thisThread = Thread.currentThread()
  private val loader = RealRolodexGroupLoader(connected, Schedulers.trampoline(), { thisThread }, rolodex)
  /**
   * A root scope for each test instance, which bounds the loader's registration to one test.
   */
  private val scope = MortarScope.buildRootScope().build("groups")

  /**
   * The scope is destroyed first, so the loader is torn down before the server it talks to closes.
   */
  @After fun stop() {
    scope.destroy()
    backEnd.close()
  }

  /**
   * Creates a manual group on the back end and returns the server's copy, which carries the
   * group_token; the cast and !! fail the test if the upsert does not succeed.
   */
  private fun group(name: String): Group {
    val saved = rolodex.upsertManualGroup(Group.Builder().display_name(name).build(), UUID.randomUUID())
        .blockingGet()
    return (saved as SuccessOrFailure.HandleSuccess).response.group!!
  }

  /**
   * Saves a contact called name as a member of every group given, or of none when no group is
   * passed.
   */
  private fun save(name: String, vararg groups: Group) {
    val contact = Contact.Builder().display_name(name).group(groups.toList()).build()
    assert(rolodex.upsertContact(contact, UUID.randomUUID()).blockingGet() is SuccessOrFailure.HandleSuccess)
  }

  /**
   * Three customers are saved: Zoe in VIP and Bakers, Adam in Bakers, and Lena in no group. Sorted
   * manual groups read Bakers 2 and VIP 1, the count of all customers is 3 because it includes
   * Lena, and failure first emits false.
   */
  @Test fun groupsLoadWithMemberCountsAndTheCountOfAllCustomers() {
    val vip = group("VIP")
    val bakers = group("Bakers")
    save("Zoe Baker", vip, bakers)
    save("Adam Cole", bakers)
    save("Lena Ortiz")
    // Turned on before the loader is registered, so the counts are in place when the first results
    // are read.
    loader.setIncludeCounts(true)
    scope.register(loader)

    val manual = filterByTypeAndSort(loader.success().blockingFirst(), GroupType.MANUAL_GROUP)
    assertEquals(listOf("Bakers" to 2L, "VIP" to 1L), manual.map { it.display_name to it.num_customers })
    assertEquals(3, loader.allCustomersCount().blockingFirst())
    // group(token) finds a single group by the token the server assigned.
    assertEquals("VIP", loader.group(vip.group_token!!).blockingFirst().display_name)
    assertEquals(false, loader.failure().blockingFirst())
  }

  /**
   * A group made after the first load shows up once refresh runs; the set comparison makes no
   * assumption about the order of the refreshed list.
   */
  @Test fun aRefreshShowsGroupsMadeSince() {
    group("VIP")
    scope.register(loader)
    assertEquals(listOf("VIP"), loader.success().blockingFirst().map { it.display_name })

    group("Bakers")
    loader.refresh()
    assertEquals(setOf("VIP", "Bakers"), loader.success().blockingFirst().map { it.display_name }.toSet())
  }

  /**
   * Holds unused, the throwing proxy factory used by the rolodex field.
   */
  companion object {
    /** A stand-in for a collaborator these calls never touch: any use of it fails. */
    private fun <T> unused(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
          throw UnsupportedOperationException("unexpected call: ${method.name}")
        }
    )
  }
}
