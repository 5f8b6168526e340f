/*
 * Registers the accessible keypad screen for activity scope: AccessibleKeypadScreen.KEY is bound
 * to the screen container layout, and the keypad coordinator factory builds its views.
 */
package com.squareup.securetouch.accessibility.pinentry

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.securetouch.accessibility.pinentry.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(
    boundType = SecureTouchAccessibilityPinEntryViewBuilder::class,
    scope = ActivityScope::class
)
/**
 * Every view for that key comes from the factory's create reference.
 */
class RealSecureTouchAccessibilityPinEntryViewBuilder @Inject constructor(
  accessibleKeypadFactory: AccessibleKeypadCoordinator.Factory
) : BasePosViewBuilder(
    BasePosViewBuilder.bindLayout(
        AccessibleKeypadScreen.KEY,
        R.layout.screen_container,
        viewFactory = accessibleKeypadFactory::create
    )
),
    SecureTouchAccessibilityPinEntryViewBuilder
