/*
 * Ties the experiments client to the app-wide Mortar scope: entering the scope starts the client
 * initializer and exiting shuts it down, so each start is paired with a later shutDown.
 */
package com.squareup.experiments.config

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.experiments.ExperimentsClientInitializer
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@SingleIn(AppScope::class)
class ExperimentsClientController @Inject constructor(
  private val experimentsClientInitializer: ExperimentsClientInitializer,
) : Scoped {

  override fun onEnterScope(scope: MortarScope) {
    experimentsClientInitializer.start()
  }

  override fun onExitScope() {
    experimentsClientInitializer.shutDown()
  }
}
