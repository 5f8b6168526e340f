/*
 * Pairs BuyerCartFormatterModule with LoggedInScope so that Anvil can merge the module into that
 * scope's component.
 */
package anvil.hint.merge.com.squareup.ui.buyercart

import com.squareup.dagger.LoggedInScope
import com.squareup.ui.buyercart.BuyerCartFormatterModule
import kotlin.reflect.KClass

public val com_squareup_ui_buyercart_BuyerCartFormatterModule_reference: KClass<BuyerCartFormatterModule> = BuyerCartFormatterModule::class

/**
 * This value is tied to the reference above by the name prefix the two properties share.
 */
public val com_squareup_ui_buyercart_BuyerCartFormatterModule_scope: KClass<LoggedInScope> = LoggedInScope::class
