/*
 * Records that RealRestoreAccessibilitySettingsLifecycleWorker.Factory is bound in ActivityScope,
 * using two top-level class references that share one name prefix.
 */
package anvil.hint.binding.com.squareup.securetouch.accessibility

import kotlin.reflect.KClass

public val com_squareup_securetouch_accessibility_RealRestoreAccessibilitySettingsLifecycleWorker_Factory_reference: KClass<com.squareup.securetouch.accessibility.RealRestoreAccessibilitySettingsLifecycleWorker.Factory> = com.squareup.securetouch.accessibility.RealRestoreAccessibilitySettingsLifecycleWorker.Factory::class

/**
 * The _scope property pairs with the _reference property above only through their matching prefix,
 * so renaming one without the other breaks the pairing.
 */
public val com_squareup_securetouch_accessibility_RealRestoreAccessibilitySettingsLifecycleWorker_Factory_scope: KClass<com.squareup.dagger.ActivityScope> = com.squareup.dagger.ActivityScope::class
