/*
 * Marks NoopCheckDepositAnalytics as bound in ActivityScope, using a class-reference constant and
 * a scope constant that Anvil reads as a hint.
 */
package anvil.hint.binding.com.squareup.checkdeposit

import com.squareup.checkdeposit.NoopCheckDepositAnalytics
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Class half of the hint; the ActivityScope constant below is its scope half.
 */
public val com_squareup_checkdeposit_NoopCheckDepositAnalytics_reference: KClass<NoopCheckDepositAnalytics> =
    com.squareup.checkdeposit.NoopCheckDepositAnalytics::class

public val com_squareup_checkdeposit_NoopCheckDepositAnalytics_scope: KClass<ActivityScope> =
    com.squareup.dagger.ActivityScope::class
