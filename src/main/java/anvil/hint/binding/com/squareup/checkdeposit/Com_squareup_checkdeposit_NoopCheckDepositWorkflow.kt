/*
 * Gives Anvil a binding hint tying NoopCheckDepositWorkflow to ActivityScope, through one
 * class-reference constant and one scope constant.
 */
package anvil.hint.binding.com.squareup.checkdeposit

import com.squareup.checkdeposit.NoopCheckDepositWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Paired with the ActivityScope constant below by the shared name prefix.
 */
public val com_squareup_checkdeposit_NoopCheckDepositWorkflow_reference: KClass<NoopCheckDepositWorkflow> =
    com.squareup.checkdeposit.NoopCheckDepositWorkflow::class

public val com_squareup_checkdeposit_NoopCheckDepositWorkflow_scope: KClass<ActivityScope> =
    com.squareup.dagger.ActivityScope::class
