/*
 * Records JailMainActivityScope.ParentComponent as contributed to ActivityScope through a
 * reference property and a scope property.
 */
package anvil.hint.merge.com.squareup.jail

import com.squareup.dagger.ActivityScope
import com.squareup.jail.JailMainActivityScope
import kotlin.reflect.KClass

public 
    val com_squareup_jail_JailMainActivityScope_ParentComponent_reference: 
    KClass<JailMainActivityScope.ParentComponent> = JailMainActivityScope.ParentComponent::class

/**
 * Only the name prefix shared with the reference joins this scope to that interface.
 */
public val com_squareup_jail_JailMainActivityScope_ParentComponent_scope: KClass<ActivityScope> = 
    ActivityScope::class
