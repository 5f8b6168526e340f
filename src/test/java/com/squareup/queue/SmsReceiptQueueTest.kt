/*
 * Checks that a text-message receipt resend, written to a file-backed task queue, survives a
 * restart and is sent. A new queue on the same file reads it back, the task is given a payment
 * service and sent to a fake back end, and removing it then leaves the file empty. The payment
 * service is real Retrofit wiring pointed at the fake server, with the session token added to
 * every request. Trampoline schedulers and an unconfined dispatcher keep the work on the test
 * thread. A hand-made component sets only the payment service on the task; every other inject does
 * nothing.
 */
package com.squareup.queue

import com.google.gson.Gson
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.PaymentReceiptEndpoints
import com.squareup.http.Server
import com.squareup.queue.bills.AddAndCaptureTendersTask
import com.squareup.queue.bills.AddTendersAndCompleteBillTask
import com.squareup.queue.bills.CaptureTendersTask
import com.squareup.queue.bills.CancelBill
import com.squareup.queue.bills.CashBillTask
import com.squareup.queue.bills.CompleteBill
import com.squareup.queue.bills.NoSaleBillTask
import com.squareup.queue.bills.OtherTenderBillTask
import com.squareup.queue.bills.RemoveTendersTask
import com.squareup.queue.crm.AttachContactPostPaymentTask
import com.squareup.queue.crm.AttachContactTask
import com.squareup.queue.loyalty.MissedLoyaltyOpportunityTask
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.server.RetrofitModule
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.SimpleResponse
import com.squareup.server.SquareCallback
import com.squareup.server.payment.PaymentService
import com.squareup.tape.FileObjectQueue
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/**
 * A text-message receipt asked for while the back end can't be reached waits in the app's task
 * queue file, is still there after a restart, and is sent once the task runs.
 */
class SmsReceiptQueueTest {
  /**
   * Each test gets a fresh folder, so the queue file starts out absent.
   */
  @get:Rule val temp = TemporaryFolder()

  /**
   * A new fake back end for each test, closed after it.
   */
  private val backEnd = FakeServer(0).start()

  @After fun stopServer() = backEnd.close()

  private fun paymentService(): PaymentService {
    // Signs the owner in on the fake server to get the session whose token each request carries.
    val session = backEnd.sessions.signIn("owner@example.com")
    // Each request proceeds with an Authorization header of the form Session followed by the
    // token.
    val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
          chain.proceed(
              chain.request().newBuilder().header("Authorization", "Session ${session.token}").build()
          )
        }
        .build()
    // Both schedulers and the dispatcher run work on the calling thread, so the response reaches
    // the callback without a background thread.
    return RetrofitModule.provideAuthenticatedRetrofit(
        Server(backEnd.url), client, Schedulers.trampoline(), Schedulers.trampoline(),
        Dispatchers.Unconfined, Gson(), SessionExpiredHandler()
    ).create(PaymentService::class.java)
  }

  @Test fun queuedReceiptSurvivesRestartAndIsSent() {
    val file = File(temp.root, "tasks")
    val converter = QueueGsonConverter<RetrofitTask<*>>(Gson())
    // This first queue only writes the task to the file and is then dropped.
    FileObjectQueue(file, converter).add(SmsReceipt.taskToResend("payment-1", "555-0100"))

    // The app restarts: the queue is read back from its file.
    val queue = FileObjectQueue(file, converter)
    // A size of 1 on a second queue over the same file shows the task was written and read back
    // through the Gson converter.
    assertEquals(1, queue.size())
    // peek reads without removing, so the task stays in the file until the successful send.
    val task = queue.peek() as SmsReceipt
    val service = paymentService()
    // The task read back from the file is given the payment service here before execute. Every
    // other task type's inject is a no-op.
    task.inject(object : TransactionTasksComponent {
      override fun inject(task: Sign) = Unit
      override fun inject(task: SkipReceipt) = Unit
      override fun inject(task: SmsReceipt) {
        task.paymentService = service
      }
      override fun inject(task: SmsReceiptById) = Unit
      override fun inject(task: EmailReceipt) = Unit
      override fun inject(task: EmailReceiptById) = Unit
      override fun inject(task: DeclineReceipt) = Unit
      override fun inject(task: EnqueueLastPaymentReceiptTask) = Unit
      override fun inject(task: Capture) = Unit
      override fun inject(task: Cancel) = Unit
      override fun inject(task: Itemize) = Unit
      override fun inject(task: UploadFailure.ForCapture) = Unit
      override fun inject(task: UploadFailure.ForSettle) = Unit
      override fun inject(task: CompleteBill) = Unit
      override fun inject(task: AddAndCaptureTendersTask) = Unit
      override fun inject(task: AddTendersAndCompleteBillTask) = Unit
      override fun inject(task: CaptureTendersTask) = Unit
      override fun inject(task: CancelBill) = Unit
      override fun inject(task: MissedLoyaltyOpportunityTask) = Unit
      override fun inject(task: AttachContactTask) = Unit
      override fun inject(task: AttachContactPostPaymentTask) = Unit
      override fun inject(task: RemoveTendersTask) = Unit
      override fun inject(task: Cash) = Unit
      override fun inject(task: OtherTenderTask) = Unit
      override fun inject(task: CashBillTask) = Unit
      override fun inject(task: NoSaleBillTask) = Unit
      override fun inject(task: OtherTenderBillTask) = Unit
      // Any request for the queue service's logged-in dependencies fails the test.
      override fun queueServiceLoggedInDependencies(): QueueService.LoggedInDependencies =
        throw UnsupportedOperationException("not used by this task")
    }, null)

    val responses = mutableListOf<SimpleResponse>()
    // Only a success is recorded. Each failure callback throws, so an error fails the test and
    // names its kind and status.
    task.execute(object : SquareCallback<SimpleResponse>() {
      override fun call(response: SimpleResponse) {
        responses += response
      }
      override fun sessionExpired() = throw AssertionError("session expired")
      override fun networkError() = throw AssertionError("network error")
      override fun clientError(response: SimpleResponse?, statusCode: Int) =
        throw AssertionError("client error $statusCode")
      override fun serverError(statusCode: Int) = throw AssertionError("server error $statusCode")
    })
    assertTrue(responses.single().isSuccessful)
    // The removal follows the successful send. A third queue on the file then reads size 0, which
    // shows the removal was written to disk.
    queue.remove()
    assertEquals(0, FileObjectQueue(file, converter).size())

    // The fake back end holds exactly one receipt request, carrying the payment id, phone number
    // and resend flag that taskToResend put in the task.
    val sent = PaymentReceiptEndpoints.store(backEnd).receipts().single()
    assertEquals("payment-1", sent.paymentId)
    assertEquals("555-0100", sent.phone)
    assertTrue(sent.resend)
  }
}
