/*
 * Contributes the helper accessor to the logged-in scope's component, the second lookup in
 * HelpshiftHelper.get.
 */
package com.squareup.helpshift

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope

@ContributesTo(LoggedInScope::class)
public interface RealHelpshiftHelperLoggedInComponent :
  HelpshiftHelper.HelpshiftHelperLoggedInComponent
