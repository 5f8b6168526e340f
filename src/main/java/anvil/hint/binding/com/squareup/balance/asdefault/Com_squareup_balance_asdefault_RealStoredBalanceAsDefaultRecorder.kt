package anvil.hint.binding.com.squareup.balance.asdefault

import com.squareup.balance.asdefault.RealStoredBalanceAsDefaultRecorder
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Anvil hint binding for [com.squareup.balance.asdefault.RealStoredBalanceAsDefaultRecorder].
 */
public val com_squareup_balance_asdefault_RealStoredBalanceAsDefaultRecorder_reference:
    KClass<RealStoredBalanceAsDefaultRecorder> = RealStoredBalanceAsDefaultRecorder::class

/**
 * Scope of the Anvil hint binding, [com.squareup.dagger.ActivityScope].
 */
public val com_squareup_balance_asdefault_RealStoredBalanceAsDefaultRecorder_scope:
    KClass<ActivityScope> = ActivityScope::class
