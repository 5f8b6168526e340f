@file:JvmName("Com_squareup_crm_profile_dialogs_FieldHelpDialogScopeComponentKt")

package anvil.hint.merge.com.squareup.crm.profile.dialogs

import com.squareup.crm.profile.dialogs.FieldHelpDialogScopeComponent
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * @see com.squareup.crm.profile.dialogs.FieldHelpDialogScopeComponent
 */
val com_squareup_crm_profile_dialogs_FieldHelpDialogScopeComponent_reference: KClass<FieldHelpDialogScopeComponent> = com.squareup.crm.profile.dialogs.FieldHelpDialogScopeComponent::class

/**
 * @see com.squareup.crm.profile.dialogs.FieldHelpDialogScopeComponent
 */
val com_squareup_crm_profile_dialogs_FieldHelpDialogScopeComponent_scope: KClass<ActivityScope> = com.squareup.dagger.ActivityScope::class
