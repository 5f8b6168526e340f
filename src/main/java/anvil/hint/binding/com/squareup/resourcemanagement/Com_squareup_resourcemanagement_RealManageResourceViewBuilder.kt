/*
 * Pairs RealManageResourceViewBuilder with ActivityScope for Anvil's binding lookup; the class
 * reference is internal to its module, while the scope value stays public.
 */
package anvil.hint.binding.com.squareup.resourcemanagement

import com.squareup.dagger.ActivityScope
import com.squareup.resourcemanagement.RealManageResourceViewBuilder
import kotlin.reflect.KClass

internal val com_squareup_resourcemanagement_RealManageResourceViewBuilder_reference: KClass<RealManageResourceViewBuilder> = RealManageResourceViewBuilder::class

val com_squareup_resourcemanagement_RealManageResourceViewBuilder_scope: KClass<ActivityScope> = ActivityScope::class
