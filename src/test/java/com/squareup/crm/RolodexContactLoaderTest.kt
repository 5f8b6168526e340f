/*
 * Runs RolodexContactLoader against a local FakeServer, wired the same way as the group loader
 * test: an authenticated Retrofit rolodex service wrapped in RealRolodexServiceHelper, with
 * trampoline schedulers so every call completes on the test thread. save writes named customers
 * with emails before the loader is registered in a Mortar scope. shownNames waits for the first
 * Results state and flattens its pages into display names. The tests cover the plain list, search
 * terms, the searching-only restriction and paging.
 */
package com.squareup.crm

import anvil.register.service.com.squareup.crm.services.RolodexServiceModule
import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.crm.models.customersignup.CustomerSignupSettings
import com.squareup.crm.services.RealRolodexServiceHelper
import com.squareup.fakeserver.FakeServer
import com.squareup.http.Server
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.RetrofitModule
import com.squareup.server.SessionExpiredHandler
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.Unique
import com.squareup.datafetch.AbstractLoader.LoaderState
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

/** The customer list: customers saved through the directory are listed, then found by search. */
class RolodexContactLoaderTest {
  private val backEnd = FakeServer(0).start()
  /**
   * The session token is sent as "Session <token>" in the Authorization header that the
   * interceptor below adds to every request.
   */
  private val session = backEnd.sessions.signIn("owner@example.com")
  /**
   * Trampoline schedulers and the Unconfined dispatcher keep every request on the calling thread,
   * so blockingGet in save returns the server's answer.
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
   * AccountStatusSettings is built from nulls, and the three proxies from unused throw on any
   * call, so these tests pass only if no path touches those collaborators.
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
   * Captured when the test instance is built, so the lambda given to the loader returns the test's
   * own thread.
   */
  private val thisThread = Thread.currentThread()
  private val loader = RolodexContactLoader(connected, Schedulers.trampoline(), { thisThread }, rolodex)
  private val scope = MortarScope.buildRootScope().build("customers")

  /**
   * The scope is destroyed first, so the loader is torn down before its server closes.
   */
  @After fun stop() {
    scope.destroy()
    backEnd.close()
  }

  /**
   * Saves a customer with a display name and a profile email, and expects a HandleSuccess.
   */
  private fun save(name: String, email: String) {
    val contact = Contact.Builder()
        .display_name(name)
        .profile(CustomerProfile.Builder().email_address(email).build())
        .build()
    val saved = rolodex.upsertContact(contact, UUID.randomUUID()).blockingGet()
    assert(saved is SuccessOrFailure.HandleSuccess)
  }

  /**
   * Skips every state that is not Results and returns the display names across all pages, in
   * order, because Results items are a list of pages.
   */
  private fun shownNames(): List<String?> {
    val state = loader.state().filter { it is LoaderState.Results<*, *> }.blockingFirst()
    // Type arguments are erased at runtime, so the filter can check only the raw Results class,
    // and the cast to Input and Contact is unchecked.
    @Suppress("UNCHECKED_CAST")
    return (state as LoaderState.Results<RolodexContactLoader.Input, Contact>).items
        .flatten().map { it.display_name }
  }

  /**
   * Both saved customers are listed before any search; the set ignores list order. After the
   * search term "adam" only Adam Cole is shown, and results carries the term back in its input.
   */
  @Test fun savedCustomersAreListedAndFoundBySearch() {
    save("Zoe Baker", "zoe@example.com")
    save("Adam Cole", "adam@example.com")
    scope.register(loader)

    assertEquals(setOf("Zoe Baker", "Adam Cole"), shownNames().toSet())

    loader.setSearchTerm(RolodexContactLoader.SearchTerm("adam", false))
    assertEquals(listOf("Adam Cole"), shownNames())
    assertEquals("adam", loader.results().blockingFirst().input.searchTerm)
  }

  /**
   * With the restriction set before registering, state has emitted nothing when test() subscribes,
   * even though any load would already have run on the trampoline schedulers; once the term "zoe"
   * arrives, only Zoe Baker is shown.
   */
  @Test fun nothingLoadsWithoutASearchTermWhenRestrictedToSearching() {
    save("Zoe Baker", "zoe@example.com")
    loader.setRestrictToSearchingOnly(true)
    scope.register(loader)
    loader.state().test().assertNoValues()

    loader.setSearchTerm(RolodexContactLoader.SearchTerm("zoe", false))
    assertEquals(listOf("Zoe Baker"), shownNames())
  }

  /**
   * With page size 2 and three customers, the first results hold one page of 2 and hasMore is
   * true. loadMore appends a page of 1 and hasMore turns false. itemCount is 2 + 1 = 3, and the
   * index both[2] reaches across pages to the first item of page two.
   */
  @Test fun eachLoadedPageIsKeptAsItsOwnList() {
    save("Zoe Baker", "zoe@example.com")
    save("Adam Cole", "adam@example.com")
    save("Lena Ortiz", "lena@example.com")
    // Set before the loader is registered, so even the first load uses pages of 2.
    loader.setDefaultPageSize(2)
    scope.register(loader)
    val first = loader.results().blockingFirst()
    assertEquals(listOf(2), first.items.map { it.size })
    assertEquals(true, first.hasMore)

    loader.loadMore()
    val both = loader.results().blockingFirst()
    assertEquals(listOf(2, 1), both.items.map { it.size })
    assertEquals(false, both.hasMore)
    assertEquals(3, both.itemCount)
    assertEquals(both.items[1][0], both[2])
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
