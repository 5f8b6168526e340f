/*
 * Records RealSecureTouchAccessibilityPinEntryViewBuilder, from the pinentry subpackage, as a
 * binding in ActivityScope; its two properties are linked only by their shared name prefix.
 */
package anvil.hint.binding.com.squareup.securetouch.accessibility.pinentry

import kotlin.reflect.KClass

public val com_squareup_securetouch_accessibility_pinentry_RealSecureTouchAccessibilityPinEntryViewBuilder_reference: KClass<com.squareup.securetouch.accessibility.pinentry.RealSecureTouchAccessibilityPinEntryViewBuilder> = com.squareup.securetouch.accessibility.pinentry.RealSecureTouchAccessibilityPinEntryViewBuilder::class

/**
 * This uses the same scope as the other accessibility bindings.
 */
public val com_squareup_securetouch_accessibility_pinentry_RealSecureTouchAccessibilityPinEntryViewBuilder_scope: KClass<com.squareup.dagger.ActivityScope> = com.squareup.dagger.ActivityScope::class
