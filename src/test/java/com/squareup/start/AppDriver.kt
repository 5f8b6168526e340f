package com.squareup.start

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.FileProvider
import com.google.firebase.FirebaseApp
import com.evernote.android.job.JobApi
import com.evernote.android.job.JobManager
import com.squareup.cardreader.lcr.StandInCardReader
import com.squareup.cardreader.lcr.StandInNativeLibrary
import com.squareup.crash.internal.CrashBreadcrumbLogger
import com.squareup.debounce.Debouncers
import com.squareup.fakeserver.AuthEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.navigation.MoreTab
import com.squareup.mortar.MortarScopes
import com.squareup.protos.register.api.Unit as RegisterUnit
import com.squareup.queue.QueueService
import com.squareup.ui.PaymentActivity
import com.squareup.ui.main.MainActivity
import java.time.Duration
import leakcanary.AppWatcher
import mortar.MortarScope
import mortar.Scoped
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * Drives the app as a user would, for the tests that start it from its launcher (with
 * `@Config(application = IposReleaseApp::class)`) against the back-end stand-in.
 */
object AppDriver {
  /** The run's own handler of uncaught exceptions, taken back from each app's crash reporter. */
  private val handlerBeforeTheApp: Thread.UncaughtExceptionHandler? =
    Thread.getDefaultUncaughtExceptionHandler()

  /** The back-end stand-in on this machine, the app pointed at it, holding [units] for the owner. */
  fun startServer(vararg units: RegisterUnit = arrayOf(unit("unit-1"))): FakeServer =
    FakeServer().also { server ->
      server.start()
      AuthEndpoints.addAccount(server, "owner@example.com", "password", units.toList())
      System.setProperty("server.url", server.url)
    }

  fun unit(token: String, name: String? = null): RegisterUnit =
    RegisterUnit.Builder().unit_token(token).merchant_token("merchant-1").unit_display_name(name).build()

  /**
   * The app's start leaves process-wide state that would outlive a test in the run's JVM: the root
   * scope's subscriptions, the crash reporter's handler of uncaught exceptions, the default
   * Firebase app, the breadcrumb logger, the objects the leak watcher was given, the debounce
   * switch, left off when the view that was to turn it on again went away first, and its loopers.
   */
  fun forgetTheApp() {
    endRootSubscriptions()
    Thread.setDefaultUncaughtExceptionHandler(handlerBeforeTheApp)
    forgetJobManager()
    FirebaseApp.clearInstancesForTest()
    CrashBreadcrumbLogger.uninstall()
    AppWatcher.objectWatcher.clearWatchedObjects()
    Debouncers.setEnabledForTesting(true)
    queueService = null
    quitAppLoopers()
  }

  fun idle() = shadowOf(Looper.getMainLooper()).idle()

  /** Lets the app's background work answer and the main thread's timers run. */
  fun settle() {
    repeat(10) { idle(); Thread.sleep(100) }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
  }

  /** [value], once it is there; up to a minute, as a loaded machine may take that long. */
  fun <T : Any> waitFor(value: () -> T?): T {
    repeat(600) {
      idle()
      value()?.let { return it }
      Thread.sleep(100)
    }
    throw AssertionError("timed out\n" + whatTheAppWasDoing())
  }

  /** For a time-out: the main looper's queue, the app's last log lines, every busy thread's stack. */
  private fun whatTheAppWasDoing(): String = buildString {
    runCatching { Looper.getMainLooper().dump({ appendLine(it) }, "main looper: ") }
    ShadowLog.getLogs().takeLast(40).forEach { appendLine("log ${it.tag}: ${it.msg}") }
    Thread.getAllStackTraces().forEach { (thread, stack) ->
      // A pool thread waiting for its next task tells nothing.
      if (stack.any { it.methodName == "getTask" }) return@forEach
      appendLine("thread ${thread.name} (${thread.state})")
      stack.take(12).forEach { appendLine("  at $it") }
    }
    // Last, since a build log may show only its end: which test waited, and where.
    Thread.currentThread().stackTrace.filter { it.className.startsWith("com.squareup") }
        .forEach { appendLine("waited at $it") }
  }

  /**
   * The next activity started, once there is one: what an activity starts after the back end
   * answers (the logged-out one once signed in) may come after a settle under load.
   */
  fun startedBy(activity: Activity): Intent =
    shadowOf(activity).nextStartedActivity ?: waitFor { shadowOf(activity).nextStartedActivity }

  fun open(intent: Intent): Activity = Robolectric.buildActivity(
    Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
  ).setup().get().also { idle() }

  /**
   * The launcher, which opens the activity that fits the session. A fresh start (no [after]) has
   * the debounce switch on and the file provider's folders unread, as a new process does, whatever
   * the run's earlier tests left.
   */
  fun launch(after: Activity? = null): Activity {
    if (after == null) {
      Debouncers.setEnabledForTesting(true)
      forgetFileProviderFolders()
    }
    return open(startedBy(
      (after?.let { Robolectric.buildActivity(PaymentActivity::class.java, startedBy(it)) }
        ?: Robolectric.buildActivity(PaymentActivity::class.java)).create().get()
    ))
  }

  fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

  /** The last shown text view of [root] that reads [text], once there is one. */
  fun text(root: View, text: String): TextView =
    waitFor { views(root).filterIsInstance<TextView>().lastOrNull { it.isShown && it.text.toString() == text } }

  fun click(root: View, text: String) {
    text(root, text).performClick()
    idle()
  }

  /** Types [text] into the one shown empty field of [root]. */
  fun enter(root: View, text: String) {
    waitFor { views(root).filterIsInstance<EditText>().singleOrNull { it.isShown && it.text.isEmpty() } }.setText(text)
    idle()
  }

  /** On the signed-in home applet, opens the More tab. */
  fun openMore(root: View) {
    (views(root).first { it is MoreTab } as MoreTab).getChildAt(0).performClick()
    settle()
  }

  /** The row (a SmartLineRow, as More and the settings lists show) that reads [title]. */
  fun row(root: View, title: String): View =
    generateSequence(text(root, title) as View) { it.parent as? View }
      .first { it.javaClass.simpleName == "SmartLineRow" }

  fun latestDialog(): Dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

  /** The window on top: the latest dialog shown (cards and sheets show in one), else [root]. */
  fun top(root: View): View =
    ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: root

  /** Taps what handles taps on the text [label] of [window]: its list row, or its nearest clickable view. */
  fun tap(window: View, label: String) {
    val chain = generateSequence(text(window, label) as View) { it.parent as? View }.toList()
    val row = chain.firstOrNull { it.parent is ListView }
    if (row != null) {
      val list = row.parent as ListView
      val position = list.getPositionForView(row)
      list.performItemClick(row, position, list.adapter.getItemId(position))
    } else {
      chain.first { it.hasOnClickListeners() }.performClick()
    }
    settle()
  }

  /** On the logged-out activity, fills in the sign-in screen and sends it. */
  fun signIn(loggedOut: Activity, password: String = "password") {
    val root = loggedOut.window.decorView
    root.findViewById<View>(com.squareup.splash.R.id.sign_in)!!.performClick()
    idle()
    val fields = views(root).filterIsInstance<EditText>()
    fields[0].setText("owner@example.com")
    fields[1].setText(password)
    views(root).filterIsInstance<TextView>().first { it.text.toString() == "Sign in" }.performClick()
    settle()
  }

  /** From the launcher, signed in as the owner: MainActivity on the home applet. */
  fun signedIn(): Activity {
    val loggedOut = launch()
    signIn(loggedOut)
    val main = launch(loggedOut)
    assertEquals(MainActivity::class.java, main.javaClass)
    settle()
    return main
  }

  /**
   * The app's own looper threads (named "Sq-…") outlive it in the run's JVM, and Robolectric resets
   * each one left running at every test's end and wakes it at each frame of the test clock: the run
   * would slow with each app started.
   */
  private fun quitAppLoopers() = Thread.getAllStackTraces().keys.filterIsInstance<HandlerThread>()
    .filter { it.name.startsWith("Sq-") }.forEach { it.quit() }

  /**
   * AndroidX's file provider keeps the folders it serves, per authority, for the process; each
   * test's app has folders of its own, and an earlier test's would refuse this test's files.
   */
  private fun forgetFileProviderFolders() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

  /**
   * Android Job's manager is made once per process, with the first app's context and job creators,
   * and each of its APIs keeps the scheduler proxy made with the first context it was given.
   */
  private fun forgetJobManager() {
    JobManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    JobApi.values().forEach { it.invalidateCachedProxy() }
  }

  /**
   * The root scope outlives the app in the run's JVM (destroying it throws an EmptyStackException
   * in BleEventLogFilter.releaseLogger), so the subscriptions it holds through `disposeOnExit` end
   * here; else each app forgotten keeps following process-wide relays, such as the navigation
   * logger's, in the tests after it.
   */
  private fun endRootSubscriptions() {
    val root = MortarScope.getScope(RuntimeEnvironment.getApplication()) ?: return
    @Suppress("UNCHECKED_CAST")
    val tenants = MortarScope::class.java.getDeclaredField("tenants")
      .apply { isAccessible = true }.get(root) as MutableSet<Scoped>
    tenants.filter { it.javaClass.name.startsWith("${MortarScopes::class.java.name}\$onExit") }
      .forEach { it.onExitScope(); tenants.remove(it) }
  }

  /** The app's queue service, once the app has started it, and the starts it was given. */
  private var queueService: ServiceController<QueueService>? = null
  private var queueServiceStarts = 0

  /**
   * Runs the queue service as often as the app asked to start it (Robolectric only records the
   * starts), after the main thread's timers: as on Android, each start goes to the one service,
   * which runs one task at a time. A service made per start would send the queue's head once per
   * start, side by side, and each one's removal would drop a later task unsent.
   */
  fun runQueueService() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
    val app = RuntimeEnvironment.getApplication()
    generateSequence { shadowOf(app).nextStartedService }
      .filter { it.component?.className == QueueService::class.java.name }
      .forEach { start ->
        val service = queueService?.takeIf { it.get().application === app }
          ?: Robolectric.buildService(QueueService::class.java, start).create().also { queueService = it }
        service.withIntent(start).startCommand(0, ++queueServiceStarts)
      }
    settle()
  }

  /**
   * [reader] as the reader library's device (a test naming the reader library's shadows), bonded
   * in the phone's Bluetooth settings as a contactless reader, so the app connects it at start.
   */
  fun bondReader(reader: StandInCardReader = StandInCardReader()): StandInCardReader {
    StandInNativeLibrary.reader = reader
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
    shadowOf(app).grantPermissions(
      Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN
    )
    val adapter = app.getSystemService(BluetoothManager::class.java).adapter
    shadowOf(adapter).setEnabled(true)
    val device = adapter.getRemoteDevice("00:11:22:33:44:55")
    shadowOf(device).setName("Square Reader 0042")
    shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE)
    shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
    shadowOf(adapter).setBondedDevices(setOf(device))
    return reader
  }
}
