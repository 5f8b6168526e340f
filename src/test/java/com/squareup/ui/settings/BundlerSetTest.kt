/*
 * Registers a BundlerSet of counters with a Mortar bundle service and checks two things. Counts
 * saved from one activity scope come back in a fresh scope, and two bundlers sharing a key throw
 * IllegalStateException. The first scope is created with a null bundle, so nothing is loaded, and
 * then saved. The second scope is created from that bundle before the set is registered.
 */
package com.squareup.ui.settings

import android.os.Bundle
import com.squareup.mortar.BundlerAdapter
import mortar.MortarScope
import mortar.bundler.BundleService
import mortar.bundler.BundleServiceRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BundlerSetTest {
  /** Keeps a counter in the activity's saved state. */
  private class Counter(key: String) : BundlerAdapter(key) {
    var count = 0
    var loadedFrom: Bundle? = null
    override fun onLoad(savedInstanceState: Bundle?) {
      loadedFrom = savedInstanceState
      // A null bundle gives 0, and so does a bundle without the key, since Bundle.getInt defaults
      // to 0.
      count = savedInstanceState?.getInt("count") ?: 0
    }
    override fun onSave(outState: Bundle) = outState.putInt("count", count)
  }

  /** An activity's scope under the app scope, with its own bundle service runner. */
  private fun activityScope(): MortarScope = MortarScope.buildRootScope().build("app")
      .buildChild()
      .withService(BundleServiceRunner.SERVICE_NAME, BundleServiceRunner())
      .build("activity")

  @Test fun registeredBundlersGetBackWhatTheySavedInTheNextActivity() {
    val saved = Bundle()
    activityScope().let { scope ->
      val a = Counter("a")
      val b = Counter("b")
      BundlerSet(setOf(a, b)).register(BundleService.getBundleService(scope))
      BundleServiceRunner.getBundleServiceRunner(scope).onCreate(null)
      assertNull(a.loadedFrom)
      a.count = 3
      b.count = 5
      BundleServiceRunner.getBundleServiceRunner(scope).onSaveInstanceState(saved)
    }

    val scope = activityScope()
    val a = Counter("a")
    val b = Counter("b")
    BundleServiceRunner.getBundleServiceRunner(scope).onCreate(saved)
    // Registered after the restore: loaded at once.
    BundlerSet(setOf(a, b)).register(BundleService.getBundleService(scope))
    assertEquals(3 to 5, a.count to b.count)
  }

  @Test fun twoBundlersWithOneKeyInOneScopeAreRefused() {
    val service = BundleService.getBundleService(activityScope())
    assertThrows(IllegalStateException::class.java) {
      // Counter does not override equals, so the set keeps both objects, and both register under
      // the key "same".
      BundlerSet(setOf(Counter("same"), Counter("same"))).register(service)
    }
  }
}
