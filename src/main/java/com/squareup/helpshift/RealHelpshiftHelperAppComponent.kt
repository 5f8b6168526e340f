/*
 * Contributes the accessor for the logged-in Mortar context to the app scope; it is the first
 * lookup in HelpshiftHelper.get.
 */
package com.squareup.helpshift

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope

@ContributesTo(AppScope::class)
public interface RealHelpshiftHelperAppComponent :
  HelpshiftHelper.HelpshiftHelperAppComponent
