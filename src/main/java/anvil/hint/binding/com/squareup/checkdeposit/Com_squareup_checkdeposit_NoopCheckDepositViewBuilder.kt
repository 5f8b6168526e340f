/*
 * Records NoopCheckDepositViewBuilder with ActivityScope in two KClass constants, which Anvil
 * reads to contribute the binding to that scope's component.
 */
package anvil.hint.binding.com.squareup.checkdeposit

import com.squareup.checkdeposit.NoopCheckDepositViewBuilder
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Reference constant; its ActivityScope partner below shares the same prefix.
 */
public val com_squareup_checkdeposit_NoopCheckDepositViewBuilder_reference: KClass<NoopCheckDepositViewBuilder> =
    com.squareup.checkdeposit.NoopCheckDepositViewBuilder::class

public val com_squareup_checkdeposit_NoopCheckDepositViewBuilder_scope: KClass<ActivityScope> =
    com.squareup.dagger.ActivityScope::class
