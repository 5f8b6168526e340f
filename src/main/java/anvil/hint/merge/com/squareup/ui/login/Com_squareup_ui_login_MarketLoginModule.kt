/*
 * Pairs MarketLoginModule with LoggedOutScope so that Anvil merges the module into the logged-out
 * component.
 */
package anvil.hint.merge.com.squareup.ui.login

import com.squareup.loggedout.LoggedOutScope
import com.squareup.ui.login.MarketLoginModule
import kotlin.reflect.KClass

public val com_squareup_ui_login_MarketLoginModule_reference: KClass<MarketLoginModule> = MarketLoginModule::class

/**
 * This is the scope key for the pair, matched to the reference by the shared name prefix.
 */
public val com_squareup_ui_login_MarketLoginModule_scope: KClass<LoggedOutScope> = LoggedOutScope::class
