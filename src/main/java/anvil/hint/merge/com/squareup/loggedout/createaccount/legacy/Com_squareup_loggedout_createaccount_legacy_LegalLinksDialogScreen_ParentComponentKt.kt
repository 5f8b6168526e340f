/*
 * Links LegalLinksDialogScreen.ParentComponent to LoggedOutScope through a reference property and
 * a scope property that Anvil's merging reads together.
 */
package anvil.hint.merge.com.squareup.loggedout.createaccount.legacy

import com.squareup.loggedout.LoggedOutScope
import com.squareup.loggedout.createaccount.legacy.LegalLinksDialogScreen
import kotlin.reflect.KClass

public 
    val com_squareup_loggedout_createaccount_legacy_LegalLinksDialogScreen_ParentComponent_reference: 
    KClass<LegalLinksDialogScreen.ParentComponent> = LegalLinksDialogScreen.ParentComponent::class

/**
 * Shares LoggedOutScope with the create-account screen's hint, so both interfaces go to the same
 * merged components.
 */
public 
    val com_squareup_loggedout_createaccount_legacy_LegalLinksDialogScreen_ParentComponent_scope: 
    KClass<LoggedOutScope> = LoggedOutScope::class
