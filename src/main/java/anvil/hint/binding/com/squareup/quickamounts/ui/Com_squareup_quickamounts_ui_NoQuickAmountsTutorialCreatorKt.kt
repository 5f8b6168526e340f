/*
 * Pairs NoQuickAmountsTutorialCreator with ActivityScope as two top-level KClass values, one a
 * reference to the class and one its scope, for the ui package.
 */
package anvil.hint.binding.com.squareup.quickamounts.ui

import com.squareup.dagger.ActivityScope
import com.squareup.quickamounts.ui.NoQuickAmountsTutorialCreator
import kotlin.reflect.KClass

public val com_squareup_quickamounts_ui_NoQuickAmountsTutorialCreator_reference: KClass<
    NoQuickAmountsTutorialCreator
    > =
  NoQuickAmountsTutorialCreator::class

public val com_squareup_quickamounts_ui_NoQuickAmountsTutorialCreator_scope: KClass<ActivityScope> =
    ActivityScope::class
