/*
 * Pairs RealAddMoneyViewBuilder with ActivityScope through two public KClass constants that a
 * package scan can read without building the class.
 */
package anvil.hint.binding.com.squareup.balance.transferin

import com.squareup.balance.transferin.RealAddMoneyViewBuilder
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_balance_transferin_RealAddMoneyViewBuilder_reference: KClass<RealAddMoneyViewBuilder> = RealAddMoneyViewBuilder::class

public val com_squareup_balance_transferin_RealAddMoneyViewBuilder_scope: KClass<ActivityScope> = ActivityScope::class
