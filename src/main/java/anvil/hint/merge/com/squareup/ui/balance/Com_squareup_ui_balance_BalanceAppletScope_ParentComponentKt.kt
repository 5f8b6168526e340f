/*
 * Pairs BalanceAppletScope.ParentComponent with ActivityScope through two top-level KClass values.
 */
@file:JvmName("Com_squareup_ui_balance_BalanceAppletScope_ParentComponentKt")

package anvil.hint.merge.com.squareup.ui.balance

import com.squareup.dagger.ActivityScope
import com.squareup.ui.balance.BalanceAppletScope
import kotlin.reflect.KClass

/**
 * Marked internal, so Kotlin code outside this module cannot read the reference. The scope value
 * below stays public.
 */
internal val com_squareup_ui_balance_BalanceAppletScope_ParentComponent_reference: KClass<BalanceAppletScope.ParentComponent> = BalanceAppletScope.ParentComponent::class

val com_squareup_ui_balance_BalanceAppletScope_ParentComponent_scope: KClass<ActivityScope> = ActivityScope::class
