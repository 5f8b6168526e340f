/*
 * Records RealSecureTouchAccessibilityWorkflow as a binding in ActivityScope, using the same
 * reference-and-scope property pair as the neighbouring files.
 */
package anvil.hint.binding.com.squareup.securetouch.accessibility

import kotlin.reflect.KClass

/**
 * Only the class literal is stored here, and no instance is constructed.
 */
public val com_squareup_securetouch_accessibility_RealSecureTouchAccessibilityWorkflow_reference: KClass<com.squareup.securetouch.accessibility.RealSecureTouchAccessibilityWorkflow> = com.squareup.securetouch.accessibility.RealSecureTouchAccessibilityWorkflow::class

public val com_squareup_securetouch_accessibility_RealSecureTouchAccessibilityWorkflow_scope: KClass<com.squareup.dagger.ActivityScope> = com.squareup.dagger.ActivityScope::class
