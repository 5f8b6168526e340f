/*
 * Pairs NoQuickAmountsTutorialVisibility with ActivityScope as two top-level KClass values,
 * matching the scope of the NoQuickAmountsTutorialCreator hint in the same package.
 */
package anvil.hint.binding.com.squareup.quickamounts.ui

import com.squareup.dagger.ActivityScope
import com.squareup.quickamounts.ui.NoQuickAmountsTutorialVisibility
import kotlin.reflect.KClass

public val com_squareup_quickamounts_ui_NoQuickAmountsTutorialVisibility_reference: KClass<
    NoQuickAmountsTutorialVisibility
    > =
  NoQuickAmountsTutorialVisibility::class

public val com_squareup_quickamounts_ui_NoQuickAmountsTutorialVisibility_scope: KClass<
    ActivityScope
    > =
  ActivityScope::class
