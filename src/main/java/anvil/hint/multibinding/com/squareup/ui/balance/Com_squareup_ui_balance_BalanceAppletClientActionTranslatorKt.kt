/*
 * Hint pair that names BalanceAppletClientActionTranslator as a multibinding contribution and
 * ActivityScope as the scope whose component receives it.
 */
package anvil.hint.multibinding.com.squareup.ui.balance

import com.squareup.dagger.ActivityScope
import com.squareup.ui.balance.BalanceAppletClientActionTranslator
import kotlin.reflect.KClass

/**
 * The type parameter pins the reference to exactly this class and no subtype.
 */
public val com_squareup_ui_balance_BalanceAppletClientActionTranslator_reference: KClass<BalanceAppletClientActionTranslator> =
    com.squareup.ui.balance.BalanceAppletClientActionTranslator::class

public val com_squareup_ui_balance_BalanceAppletClientActionTranslator_scope: KClass<ActivityScope> =
    com.squareup.dagger.ActivityScope::class
