package com.squareup.securetouch.accessibility

import com.squareup.accessibility.pin.AccessiblePinTutorialViewBuilder
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

/**
 * Container for child view builders of [SecureTouchAccessibilityWorkflow].
 */
@ContributesBinding(ActivityScope::class)
class RealSecureTouchAccessibilityViewBuilder @Inject constructor(
  accessibilityPinEntryViewFactory: SecureTouchAccessibilityPinEntryViewBuilder,
  accessiblePinTutorialViewFactory: AccessiblePinTutorialViewBuilder
) :
  CompoundPosViewBuilder(
    accessibilityPinEntryViewFactory,
    accessiblePinTutorialViewFactory
  )
