/*
 * Records RealSecureTouchAccessibilityPinEntryWorkflow as a binding in ActivityScope through a
 * reference property and a scope property.
 */
package anvil.hint.binding.com.squareup.securetouch.accessibility.pinentry

import kotlin.reflect.KClass

/**
 * This reference is internal rather than public, so it is visible only within its own module,
 * while the scope property below stays public.
 */
internal val com_squareup_securetouch_accessibility_pinentry_RealSecureTouchAccessibilityPinEntryWorkflow_reference: KClass<com.squareup.securetouch.accessibility.pinentry.RealSecureTouchAccessibilityPinEntryWorkflow> = com.squareup.securetouch.accessibility.pinentry.RealSecureTouchAccessibilityPinEntryWorkflow::class

public val com_squareup_securetouch_accessibility_pinentry_RealSecureTouchAccessibilityPinEntryWorkflow_scope: KClass<com.squareup.dagger.ActivityScope> = com.squareup.dagger.ActivityScope::class
