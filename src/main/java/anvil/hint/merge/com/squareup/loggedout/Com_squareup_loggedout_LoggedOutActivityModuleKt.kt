/*
 * Ties LoggedOutActivityModule to LoggedOutScope with two KClass properties that Anvil's merging
 * reads as one contribution.
 */
package anvil.hint.merge.com.squareup.loggedout

import com.squareup.loggedout.LoggedOutActivityModule
import com.squareup.loggedout.LoggedOutScope
import kotlin.reflect.KClass

public val com_squareup_loggedout_LoggedOutActivityModule_reference: KClass<LoggedOutActivityModule> = 
    LoggedOutActivityModule::class

public val com_squareup_loggedout_LoggedOutActivityModule_scope: KClass<LoggedOutScope> = 
    LoggedOutScope::class
