package com.squareup.ui.activity

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope

/** Opens the Activity applet (the transaction list) for code outside it. */
interface ActivityAppletStarter {
  fun activateActivityApplet()

  @ContributesTo(ActivityScope::class)
  interface ParentComponent {
    fun activityAppletStarter(): ActivityAppletStarter
  }
}
