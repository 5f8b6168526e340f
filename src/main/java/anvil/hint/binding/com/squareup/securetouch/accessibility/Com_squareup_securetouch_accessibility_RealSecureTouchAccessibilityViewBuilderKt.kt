/*
 * Records RealSecureTouchAccessibilityViewBuilder as a binding in ActivityScope through two
 * top-level class references.
 */
package anvil.hint.binding.com.squareup.securetouch.accessibility

import kotlin.reflect.KClass

public val com_squareup_securetouch_accessibility_RealSecureTouchAccessibilityViewBuilder_reference: KClass<com.squareup.securetouch.accessibility.RealSecureTouchAccessibilityViewBuilder> = com.squareup.securetouch.accessibility.RealSecureTouchAccessibilityViewBuilder::class

/**
 * This property is read together with the _reference property above through their matching name
 * prefix.
 */
public val com_squareup_securetouch_accessibility_RealSecureTouchAccessibilityViewBuilder_scope: KClass<com.squareup.dagger.ActivityScope> = com.squareup.dagger.ActivityScope::class
