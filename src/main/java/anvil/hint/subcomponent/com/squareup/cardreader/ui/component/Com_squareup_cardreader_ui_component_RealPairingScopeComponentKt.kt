/*
 * Hint pair under Anvil's subcomponent package that names RealPairingScopeComponent as a
 * contributed subcomponent and ActivityScope as the scope it is contributed to.
 */
package anvil.hint.subcomponent.com.squareup.cardreader.ui.component

import com.squareup.cardreader.ui.component.RealPairingScopeComponent
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_cardreader_ui_component_RealPairingScopeComponent_reference: KClass<RealPairingScopeComponent> =
    com.squareup.cardreader.ui.component.RealPairingScopeComponent::class

public val com_squareup_cardreader_ui_component_RealPairingScopeComponent_scope: KClass<ActivityScope> =
    com.squareup.dagger.ActivityScope::class
