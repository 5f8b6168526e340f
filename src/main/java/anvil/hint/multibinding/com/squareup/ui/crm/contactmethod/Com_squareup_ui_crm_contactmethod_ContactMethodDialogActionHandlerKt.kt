/*
 * Hint pair for Anvil that marks ContactMethodDialogActionHandler as a multibinding contribution
 * to the ActivityScope component, with both values as fixed class literals read at build time.
 */
package anvil.hint.multibinding.com.squareup.ui.crm.contactmethod

import com.squareup.dagger.ActivityScope
import com.squareup.ui.crm.contactmethod.ContactMethodDialogActionHandler
import kotlin.reflect.KClass

public val com_squareup_ui_crm_contactmethod_ContactMethodDialogActionHandler_reference: KClass<ContactMethodDialogActionHandler> =
    com.squareup.ui.crm.contactmethod.ContactMethodDialogActionHandler::class

public val com_squareup_ui_crm_contactmethod_ContactMethodDialogActionHandler_scope: KClass<ActivityScope> =
    com.squareup.dagger.ActivityScope::class
