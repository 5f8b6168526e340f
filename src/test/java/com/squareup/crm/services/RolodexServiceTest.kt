/*
 * Calls the Retrofit rolodex service directly against a local FakeServer, authenticated with a
 * signed-in session's token and using trampoline schedulers so blocking calls return on the test
 * thread. save returns the raw SuccessOrFailure so a test can check either outcome. list casts to
 * HandleSuccess, so an unexpected failure ends the test with a ClassCastException. The tests check
 * sorting, paging and search of contacts, the rejection of an update to an unknown token, and that
 * attachments come back only when requested.
 */
package com.squareup.crm.services

import anvil.register.service.com.squareup.crm.services.RolodexServiceModule
import com.google.gson.Gson
import com.squareup.fakeserver.FakeServer
import com.squareup.http.Server
import com.squareup.protos.client.rolodex.Attachment
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.protos.client.rolodex.GetContactRequest
import com.squareup.protos.client.rolodex.ListContactsRequest
import com.squareup.protos.client.rolodex.ListContactsSortType
import com.squareup.protos.client.rolodex.UpsertContactRequest
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.RetrofitModule
import com.squareup.server.SessionExpiredHandler
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Customers saved through the directory's service are then listed and found by search. */
class RolodexServiceTest {
  private val backEnd = FakeServer(0).start()
  private val session = backEnd.sessions.signIn("owner@example.com")
  /**
   * Each request gets an Authorization header of "Session <token>" from the signed-in session.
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

  @After fun stop() {
    backEnd.close()
  }

  private fun save(contact: Contact) =
    service.upsertContact(UpsertContactRequest.Builder().contact(contact).build())
        .blockingSuccessOrFailure()

  private fun customer(name: String, email: String) = Contact.Builder()
      .display_name(name)
      .profile(CustomerProfile.Builder().email_address(email).build())
      .build()

  private fun list(request: ListContactsRequest.Builder) =
    (service.listContacts(request.build()).blockingSuccessOrFailure()
        as SuccessOrFailure.HandleSuccess).response

  @Test fun createdContactsAreListedAndSearched() {
    // Zoe is saved first, so she is the oldest of the three contacts.
    val created = (save(customer("Zoe Baker", "zoe@example.com")) as SuccessOrFailure.HandleSuccess)
        .response.contact!!
    save(customer("Adam Cole", "adam@example.com"))
    save(customer("Mia Diaz", "mia@example.com"))

    // Ascending display name puts Zoe last, and her token matches the one returned when she was
    // created.
    val byName = list(ListContactsRequest.Builder().sort_type(ListContactsSortType.DISPLAY_NAME_ASCENDING))
    assertEquals(listOf("Adam Cole", "Mia Diaz", "Zoe Baker"), byName.contact.map { it.display_name })
    assertEquals(created.contact_token, byName.contact.last().contact_token)

    // Newest first with limit 2 gives Mia and then Adam; the paging_key that comes back, sent with
    // the same sort, returns the remaining Zoe.
    val newestFirst = list(
        ListContactsRequest.Builder().sort_type(ListContactsSortType.CREATED_AT_DESCENDING).limit(2)
    )
    assertEquals(listOf("Mia Diaz", "Adam Cole"), newestFirst.contact.map { it.display_name })
    val rest = list(ListContactsRequest.Builder()
        .sort_type(ListContactsSortType.CREATED_AT_DESCENDING).paging_key(newestFirst.paging_key))
    assertEquals(listOf("Zoe Baker"), rest.contact.map { it.display_name })

    val found = list(ListContactsRequest.Builder().query("ZOE@"))
    assertEquals(listOf(created.contact_token), found.contact.map { it.contact_token })
  }

  /**
   * An upsert with a contact_token the server never issued comes back as a ShowFailure wrapping an
   * Okay.Rejected response titled "Customer not found", and no contact is created.
   */
  @Test fun updatingAnUnknownContactIsRejected() {
    val failure = save(customer("Ghost", "ghost@example.com").copy(contact_token = "no-such-token"))
        as SuccessOrFailure.ShowFailure
    val rejected = failure.received as ReceivedResponse.Okay.Rejected
    assertEquals("Customer not found", rejected.response.status!!.localized_title)
    assertTrue(list(ListContactsRequest.Builder()).contact.isEmpty())
  }

  @Test fun attachmentsKeepTheirFileTypeAndComeOnlyWhenAsked() {
    val image = Attachment.Builder().attachment_token("a1").file_name("receipt.png")
        .file_type(Attachment.FileType.IMAGE).build()
    val pdf = Attachment.Builder().attachment_token("a2").file_name("waiver.pdf")
        .file_type(Attachment.FileType.PDF).build()
    val saved = save(customer("Zoe Baker", "zoe@example.com").copy(attachments = listOf(image, pdf)))
    val token = (saved as SuccessOrFailure.HandleSuccess).response.contact!!.contact_token

    // Reads the saved contact back by its token, asking for attachments or not.
    fun fetch(withAttachments: Boolean) = (service.getContact(
        GetContactRequest.Builder().contact_token(token).include_attachments(withAttachments).build()
    ).blockingSuccessOrFailure() as SuccessOrFailure.HandleSuccess).response.contact!!

    // With attachments requested, both come back in the order they were saved and keep their file
    // types; without the request, the list is empty.
    assertEquals(
        listOf(Attachment.FileType.IMAGE, Attachment.FileType.PDF),
        fetch(true).attachments.map { it.file_type }
    )
    assertTrue(fetch(false).attachments.isEmpty())
  }
}
