package anvil.hint.binding.com.squareup.ui.crm.contactmethod

import com.squareup.dagger.ActivityScope
import com.squareup.ui.crm.contactmethod.RealContactMethodDialogActions
import kotlin.reflect.KClass

/**
 * anvil-hint-binding contributed at
 *   [RealContactMethodDialogActions]
 */
public val com_squareup_ui_crm_contactmethod_RealContactMethodDialogActions_reference: KClass<RealContactMethodDialogActions> =
    RealContactMethodDialogActions::class

/**
 * anvil-hint-binding-scope contributed at
 *   [RealContactMethodDialogActions]
 */
public val com_squareup_ui_crm_contactmethod_RealContactMethodDialogActions_scope: KClass<ActivityScope> =
    ActivityScope::class
