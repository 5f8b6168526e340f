package com.squareup.crm.profile.dialogs

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope

/**
 * Interface implemented to provide [FieldHelpDialogScope.ParentComponent].
 */
@ContributesTo(ActivityScope::class)
interface FieldHelpDialogScopeComponent : FieldHelpDialogScope.ParentComponent
