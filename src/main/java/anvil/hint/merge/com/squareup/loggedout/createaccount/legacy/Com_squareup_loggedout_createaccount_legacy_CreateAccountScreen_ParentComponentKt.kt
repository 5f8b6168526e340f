/*
 * Marks CreateAccountScreen.ParentComponent as contributed to LoggedOutScope, using a reference
 * and scope property pair in this package.
 */
package anvil.hint.merge.com.squareup.loggedout.createaccount.legacy

import com.squareup.loggedout.LoggedOutScope
import com.squareup.loggedout.createaccount.legacy.CreateAccountScreen
import kotlin.reflect.KClass

public 
    val com_squareup_loggedout_createaccount_legacy_CreateAccountScreen_ParentComponent_reference: 
    KClass<CreateAccountScreen.ParentComponent> = CreateAccountScreen.ParentComponent::class

/**
 * Components merged for LoggedOutScope are the ones matched to the referenced interface through
 * this property.
 */
public 
    val com_squareup_loggedout_createaccount_legacy_CreateAccountScreen_ParentComponent_scope: 
    KClass<LoggedOutScope> = LoggedOutScope::class
