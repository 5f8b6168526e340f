/*
 * Gives access to installing the Helpshift service from an Intent. The companion get() goes from
 * the application context to the logged-in Mortar scope and takes the helper from that scope's
 * component. A helper is returned only while a logged-in scope exists.
 */
package com.squareup.helpshift

import android.content.Intent
import com.squareup.dagger.Components
import com.squareup.mortar.AppContextWrapper
import com.squareup.mortar.LoggedInMortarContext

public interface HelpshiftHelper {

  public fun install(intent: Intent?): HelpshiftService?

  public interface HelpshiftHelperAppComponent {
    public fun loggedInMortarContext(): LoggedInMortarContext
  }

  public interface HelpshiftHelperLoggedInComponent {
    public val helpshiftHelper: HelpshiftHelper
  }

  public companion object {

    /**
     * Caution! If the user is not logged in, it will return null!
     */
    public fun get(): HelpshiftHelper? {
      val appContext = AppContextWrapper.appContext()
      // Null comes from either step: there is no logged-in scope, or the logged-in component
      // lookup gives null.
      return Components.component(appContext, HelpshiftHelperAppComponent::class.java)
          .loggedInMortarContext()
          .loggedInMortarScopeOrNull
          ?.let { loggedInMortarScope ->
            Components.component(
                loggedInMortarScope,
                HelpshiftHelperLoggedInComponent::class.java
            )?.helpshiftHelper
          }
    }
  }
}
