/*
 * Tells Anvil, through this multibinding hint package, that TutorialAppletWatcher is bound into
 * the component for ActivityScope.
 */
package anvil.hint.multibinding.com.squareup.tutorialv2

import com.squareup.dagger.ActivityScope
import com.squareup.tutorialv2.TutorialAppletWatcher
import kotlin.reflect.KClass

public val com_squareup_tutorialv2_TutorialAppletWatcher_reference: KClass<TutorialAppletWatcher> =
    com.squareup.tutorialv2.TutorialAppletWatcher::class

/**
 * Only the class literal matters here, and the property holds no other state.
 */
public val com_squareup_tutorialv2_TutorialAppletWatcher_scope: KClass<ActivityScope> =
    com.squareup.dagger.ActivityScope::class
