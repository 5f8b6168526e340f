/*
 * Builds a new invoice in the editor for each test through newInvoice, sets one option, sends or
 * saves it, and checks both the confirmation text and what the FakeServer's stores kept. The
 * server and one directory contact are set up once for the class. After each test the app is
 * forgotten and the owner's invoice store is emptied, so each test's single() sees only its own
 * invoice. The recurring-series store is not cleared there; savesRecurringSeriesAsDraft clears it
 * itself. The local tap, tapFirst and press all act on the top window, where dialogs and cards
 * open.
 */
package com.squareup.invoices

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.webkit.WebView
import android.widget.TextView
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.InvoiceAttachmentEndpoints
import com.squareup.fakeserver.InvoiceEndpoints
import com.squareup.fakeserver.RecurringInvoiceEndpoints
import com.squareup.fakeserver.RolodexEndpoints
import com.squareup.invoices.navigation.BottomTabNavigationItem
import com.squareup.padlock.Padlock
import com.squareup.protos.client.invoice.DeliveryMethod
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.PaymentRequest.AmountType
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.top
import com.squareup.start.AppDriver.views
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The invoice editor's options, each on a new invoice of $15.00 to a customer from the directory,
 * sent and kept by the back end: a deposit, a recurring series, an automatic reminder, an
 * image attached (uploaded to the back end), an additional recipient, due and send dates a week
 * on (scheduled) and the link shared manually.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class InvoiceOptionsTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      // Puts one contact in the owner's directory, which newInvoice picks by display name. Its
      // email is the address the send step later names.
      RolodexEndpoints.store(server).with("owner@example.com") { directory ->
        directory.contacts["contact-ada"] = Contact.Builder()
            .contact_token("contact-ada")
            .display_name("Ada Lovelace")
            .profile(CustomerProfile.Builder().given_name("Ada").surname("Lovelace").email_address("ada@example.com").build())
            .created_at_ms(directory.nextCreatedAt())
            .build()
      }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() {
    AppDriver.forgetTheApp()
    // Emptying the invoice store after each test keeps byToken.values.single() valid in the next
    // one.
    InvoiceEndpoints.store(server).with("owner@example.com") { it.byToken.clear() }
  }

  /**
   * Hides AppDriver.tap, which is not imported here, so every tap in this class targets the top
   * window.
   */
  private fun tap(root: View, label: String) = AppDriver.tap(top(root), label)

  /** Taps the first view reading [label] of the top window (an action bar's up button). */
  private fun tapFirst(root: View, label: String) {
    // Walks up from the first shown TextView with the label to the nearest ancestor that has a
    // click listener. first throws NoSuchElementException if none has one.
    generateSequence(views(top(root)).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == label } as View) { it.parent as? View }
        .first { it.hasOnClickListeners() }.performClick()
    settle()
  }

  /**
   * A DOWN then an UP at the key's centre, with one timestamp, make one tap; idle lets the app
   * process it.
   */
  private fun press(root: View, key: Padlock.Key) {
    val keypad = views(top(root)).first { it is Padlock } as Padlock
    val at = keypad.getButtonInfo(key).location
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
      keypad.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.exactCenterX(), at.exactCenterY(), 0))
    }
    AppDriver.idle()
  }

  /** Signed in, the editor of a new invoice open, with Ada Lovelace billed $15.00. */
  private fun newInvoice(main: Activity = AppDriver.signedIn()): View {
    val root = main.window.decorView
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    // The plus button is found by its id in the navigation resources and opens the create choices.
    views(root).first { it.id == com.squareup.invoicesapp.navigation.R.id.plus_button }.performClick()
    settle()
    tap(root, "Create Invoice")
    tap(root, "Add line item or discount")
    tap(root, "Custom Amount")
    tap(root, "\$0.00")
    // The keys 1, 5, 0, 0 typed into $0.00 give 1500 cents, shown as $15.00.
    listOf(Padlock.Key.ONE, Padlock.Key.FIVE, Padlock.Key.ZERO, Padlock.Key.ZERO).forEach { press(root, it) }
    tap(root, "Save")
    tap(root, "Save")
    tap(root, "Add customer")
    // Picks the contact seeded in startServer from the directory.
    tap(root, "Ada Lovelace")
    return root
  }

  @Test fun sendsInvoiceWithDeposit() {
    val root = newInvoice()

    tap(root, "Add payment schedule")
    // The deposit share is set by writing to the visible field reading 0%, and the remainder then
    // shows 75%.
    views(top(root)).filterIsInstance<EditText>().first { it.isShown && it.text.toString() == "0%" }.setText("25%")
    settle()
    text(top(root), "75%")
    // The deposit's row opens its editor, which names its share of the invoice.
    tap(root, "Deposit")
    // 25% of $15.00 is $3.75.
    text(top(root), "25% of invoice total (\$15.00)")
    tapFirst(root, "Edit deposit")
    tap(root, "Save")
    text(top(root), "Deposit (25%)")
    // $11.25 is the 75% remainder, $15.00 − $3.75.
    text(top(root), "\$11.25")
    tap(root, "Preview and send")
    tap(root, "Send invoice")
    text(top(root), "Invoice sent to Ada Lovelace")

    val sent = InvoiceEndpoints.store(server).with("owner@example.com") { it.byToken.values.single() }.invoice
    // Two payment requests, in order: a percentage deposit of 25, then a remainder with no
    // percentage.
    assertEquals(
        listOf(AmountType.PERCENTAGE_DEPOSIT to 25L, AmountType.REMAINDER to null),
        sent.payment_request.map { it.amount_type to it.percentage_amount }
    )
  }

  @Test fun schedulesRecurringSeries() {
    val root = newInvoice()

    tap(root, "Make this invoice recurring")
    tap(root, "Recurring")
    text(top(root), "Every month.")
    // The Frequency title closes that screen, bringing back the new series' summary.
    tapFirst(root, "Frequency")
    text(top(root), "New recurring series")
    tap(root, "Preview and send")
    tap(root, "Send invoice")
    text(top(root), "Recurring series scheduled")

    // single needs this to be the only series kept; savesRecurringSeriesAsDraft clears its own
    // draft for that reason.
    val series = RecurringInvoiceEndpoints.store(server).with("owner@example.com") { it.byToken.values.single() }
    val template = series.recurring_series_template
    assertEquals("contact-ada", template.template.payer.contact_token)
    // The rule is also the failure message, and only needs to contain FREQ=MONTHLY.
    assertTrue(template.recurrence_schedule.recurrence_rule, "FREQ=MONTHLY" in template.recurrence_schedule.recurrence_rule)
  }

  /** Due and sent in 7 days (each date chosen, then its list closed): the back end keeps it scheduled. */
  @Test fun schedulesInvoiceForLater() {
    val root = newInvoice()

    // Each pair is the row to open and the title of the list it opens; tapFirst on that title
    // closes the list once the date is chosen.
    for ((row, title) in listOf("Upon receipt" to "Choose due date", "Immediately" to "Choose send date")) {
      tap(root, row)
      // The option is found by its prefix, since its text may continue past In 7 days, and is then
      // tapped by its full text.
      tap(root, views(top(root)).filterIsInstance<TextView>().first { it.isShown && it.text.startsWith("In 7 days") }.text.toString())
      tapFirst(root, title)
    }
    tap(root, "Preview and send")
    tap(root, "Schedule invoice")
    text(top(root), "Invoice scheduled")

    val kept = InvoiceEndpoints.store(server).with("owner@example.com") { it.byToken.values.single() }
    val inAWeek = java.time.LocalDate.now().plusDays(7)
    assertEquals(DisplayState.SCHEDULED, kept.display_state)
    // Compares year, month and day with today plus 7 from the default time zone.
    assertEquals(listOf(inAWeek.year, inAWeek.monthValue, inAWeek.dayOfMonth), kept.invoice.scheduled_at.let { listOf(it.year, it.month_of_year, it.day_of_month) })
    // The due date is kept relative, 7 days.
    assertEquals(7L, kept.invoice.payment_request.single().relative_due_on)
  }

  @Test fun sendsInvoiceToAdditionalRecipient() {
    val root = newInvoice()

    tap(root, "Add additional recipient")
    // Types the address into the top window's field before saving it.
    AppDriver.enter(top(root), "bob@example.com")
    tap(root, "Save")
    tap(root, "1 additional recipient")
    text(top(root), "bob@example.com")
    tap(root, "Save")
    tap(root, "Preview and send")
    tap(root, "Send invoice")
    text(top(root), "Invoice sent to Ada Lovelace")

    val sent = InvoiceEndpoints.store(server).with("owner@example.com") { it.byToken.values.single() }.invoice
    assertEquals(listOf("bob@example.com"), sent.additional_recipient_email)
  }

  /** Shared manually (chosen on the send step), the invoice is created, not emailed. */
  @Test fun createsInvoiceSharedManually() {
    val root = newInvoice()

    tap(root, "Preview and send")
    tap(root, "Email to ada@example.com")
    tap(root, "Share manually")
    text(top(root), "Share the invoice link yourself. Learn more at the Support Center.")
    // Only a shown up button counts, and it backs out of the delivery card keeping Share manually.
    // The final button then reads Create invoice.
    views(top(root)).first { it.id == com.squareup.noho.R.id.up_button && it.isShown }.performClick()
    settle()
    tap(root, "Create invoice")
    text(top(root), "Invoice created")

    val sent = InvoiceEndpoints.store(server).with("owner@example.com") { it.byToken.values.single() }.invoice
    // The kept delivery method matches the choice rather than email.
    assertEquals(DeliveryMethod.SHARE_MANUALLY, sent.delivery_method)
  }

  /** System Back on the delivery-method card (to its own window, as a device sends it) keeps the choice. */
  @Test fun keepsDeliveryMethodOnBack() {
    val root = newInvoice()

    tap(root, "Preview and send")
    tap(root, "Email to ada@example.com")
    tap(root, "Share manually")
    val card = top(root)
    // A DOWN then an UP of KEYCODE_BACK, dispatched to the card's window, make one Back press.
    listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { card.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
    settle()
    // Both texts being there shows that the card closed with the choice kept.
    text(top(root), "Share manually")
    text(top(root), "Create invoice")
  }

  /** Turned on, the card-on-file toggle shows its description (its links live); the invoice is sent. */
  @Test fun sendsInvoiceAllowingCardOnFile() {
    val root = newInvoice()

    tap(root, "Allow customer to save card on file")
    // The lookup yields null until the description is shown, and waitFor is given it for that.
    AppDriver.waitFor { views(top(root)).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.startsWith("The customer can save") } }
    tap(root, "Preview and send")
    tap(root, "Send invoice")
    text(top(root), "Invoice sent to Ada Lovelace")
  }

  /** The send step shows the back end's preview page of the invoice being written. */
  @Test fun previewsInvoice() {
    val root = newInvoice()

    tap(root, "Preview and send")
    val preview = AppDriver.waitFor { views(top(root)).filterIsInstance<WebView>().firstOrNull { it.isShown } }
    // The shadow records the URL the WebView last loaded. readText fetches that page, so its
    // contents come from the server rather than the view.
    val page = java.net.URL(shadowOf(preview).lastLoadedUrl).readText()
    // The page is also the failure message and must name both the customer and the 1500 cents as
    // USD 15.00.
    assertTrue(page, "Ada Lovelace" in page && "USD 15.00" in page)
  }

  /** Saved as a draft from the editor's menu, the series is kept as a draft (and then forgotten). */
  @Test fun savesRecurringSeriesAsDraft() {
    val root = newInvoice()

    tap(root, "Make this invoice recurring")
    tap(root, "Recurring")
    tapFirst(root, "Frequency")
    // The action bar's custom view container opens the editor menu holding Save as draft.
    top(root).findViewById<View>(com.squareup.marin.R.id.actionbar_custom_view_container).performClick()
    settle()
    tap(root, "Save as draft")

    val store = RecurringInvoiceEndpoints.store(server)
    // Filtering by DRAFT ignores any active series another test left, since the After method
    // clears only invoices.
    val draft = AppDriver.waitFor {
      store.with("owner@example.com") { all -> all.byToken.values.firstOrNull { it.display_state == RecurringSeriesDisplayDetails.DisplayState.DRAFT } }
    }
    // The store is cleared before the assertions, so a failing check still leaves no draft to
    // break single() in schedulesRecurringSeries.
    store.with("owner@example.com") { it.byToken.clear() }
    assertEquals("contact-ada", draft.recurring_series_template.template.payer.contact_token)
    assertTrue("FREQ=MONTHLY" in draft.recurring_series_template.recurrence_schedule.recurrence_rule)
  }

  @Test fun sendsInvoiceWithReminder() {
    val root = newInvoice()

    tap(root, "Preview and send")
    tap(root, "Automatic reminders")
    // Turns on the last shown CompoundButton on the reminders screen before a reminder can be
    // added.
    views(top(root)).filterIsInstance<CompoundButton>().last { it.isShown }.performClick()
    settle()
    tap(root, "Add reminder")
    tap(root, "Save")
    // The added reminder reads 1 day after due date, kept as relative_days 1.
    text(top(root), "1 day after due date")
    tapFirst(root, "Automatic reminders")
    tap(root, "Send invoice")
    text(top(root), "Invoice sent to Ada Lovelace")

    val sent = InvoiceEndpoints.store(server).with("owner@example.com") { it.byToken.values.single() }.invoice
    assertEquals(true, sent.automatic_reminders_enabled)
    assertEquals(listOf(1), sent.automatic_reminder_config.map(InvoiceReminderConfig::relative_days))
  }

  @Test fun sendsInvoiceWithImageAttached() {
    // The device has a camera app and a file picker, which the editor needs to offer attachments.
    val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    // Registers two activities in one package: Camera for image capture, and Files for GET_CONTENT
    // of any openable type.
    for ((name, filter) in listOf(
        "Camera" to IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) },
        "Files" to IntentFilter(Intent.ACTION_GET_CONTENT).apply {
          addCategory(Intent.CATEGORY_DEFAULT)
          addCategory(Intent.CATEGORY_OPENABLE)
          addDataType("*/*")
        }
    )) {
      // exported is set so these activities can be started from the app.
      val app = ActivityInfo().apply { packageName = "com.example.device"; this.name = "com.example.device.$name"; exported = true }
      packages.addOrUpdateActivity(app)
      packages.addIntentFilterForActivity(ComponentName(app.packageName, app.name), filter)
    }
    // Obtained here and passed to newInvoice because the picker's result must be delivered to this
    // same activity.
    val main = AppDriver.signedIn()
    val root = newInvoice(main)

    tap(root, "Add attachment")
    tap(root, "Choose photo")
    val photo = java.io.File(main.cacheDir, "photo.png")
    // Writes an 8 by 8 ARGB bitmap as a PNG at quality 100 into the app's cache as the picked
    // file.
    photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    // Takes the request the app started for a result and answers it RESULT_OK with the file's Uri.
    shadowOf(main).receiveResult(
        shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo))
    )
    settle()
    // The attachment is listed as Attachment 1.jpg; its own screen then reports the upload.
    text(top(root), "Attachment 1.jpg")
    tap(root, "Image upload")
    text(top(root), "Uploaded")
    // The last shown up button leaves the attachment screen.
    views(top(root)).last { it.id == com.squareup.marin.R.id.up_button && it.isShown }.performClick()
    settle()
    text(top(root), "Attachment 1.jpg")
    tap(root, "Preview and send")
    tap(root, "Send invoice")
    text(top(root), "Invoice sent to Ada Lovelace")

    val sent = InvoiceEndpoints.store(server).with("owner@example.com") { it.byToken.values.single() }.invoice
    val attached = sent.attachment.single()
    // The kept name has no extension, and the mime type is image/jpeg.
    assertEquals("Attachment 1" to "image/jpeg", attached.name to attached.mime_type)
    val uploaded = InvoiceAttachmentEndpoints.store(server).get(attached.token)!!
    // The upload is looked up by the attachment's token, and !! throws if nothing was stored. Its
    // byte count must equal the declared size_bytes.
    assertEquals(attached.size_bytes.toLong(), uploaded.bytes.size.toLong())
  }
}
