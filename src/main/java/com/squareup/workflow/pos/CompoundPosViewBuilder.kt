package com.squareup.workflow.pos

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import io.reactivex.Single

/**
 * One [PosViewBuilder] made of [builders], each building the screens of its own keys. No key may
 * be had by two of them; see [OverridingPosViewBuilder] for builders that replace others' keys.
 * A key none of them has (a rendering that builds its own view or dialog) goes to the first one
 * that gives it a hint.
 */
open class CompoundPosViewBuilder(vararg builders: PosViewBuilder) : PosViewBuilder {
  private val builders = builders.asList()
  private val builderByKey: Map<Screen.Key<*, *>, PosViewBuilder> = buildByKey(builders.asList())

  private fun builderFor(screenKey: Screen.Key<*, *>): PosViewBuilder? =
    builderByKey[screenKey] ?: builders.firstOrNull { it.getHintForKey(screenKey) != null }

  private fun buildByKey(builders: List<PosViewBuilder>): Map<Screen.Key<*, *>, PosViewBuilder> {
    val byKey = LinkedHashMap<Screen.Key<*, *>, PosViewBuilder>()
    val duplicates = LinkedHashSet<Screen.Key<*, *>>()
    for (builder in builders) {
      for (key in builder.keys) {
        if (byKey.put(key, builder) != null) duplicates += key
      }
    }
    require(duplicates.isEmpty() || this is OverridingPosViewBuilder) {
      "Expected the keys of the builders to be unique, but found duplicates: ${duplicates.joinToString()}"
    }
    return byKey
  }

  final override val keys: Set<Screen.Key<*, *>> get() = builderByKey.keys

  override fun getHintForKey(screenKey: Screen.Key<*, *>): ScreenHint? =
    builderFor(screenKey)?.getHintForKey(screenKey)

  override fun buildView(
    screenKey: Screen.Key<*, *>,
    screens: Observable<Screen<*, *>>,
    container: ViewGroup?,
    contextForNewView: Context,
    viewEnvironment: ViewEnvironment
  ): View? = builderFor(screenKey)
      ?.buildView(screenKey, screens, container, contextForNewView, viewEnvironment)

  override fun buildDialog(
    screenKey: Screen.Key<*, *>,
    screens: Observable<Screen<*, *>>,
    contextForNewDialog: Context
  ): Single<out Dialog>? = builderFor(screenKey)
      ?.buildDialog(screenKey, screens, contextForNewDialog)
}

/**
 * One [PosViewBuilder] made of [builders]: where two of them have a key, the later one builds its
 * screens, so a feature's builder can replace screens of the builders before it.
 */
open class OverridingPosViewBuilder(vararg builders: PosViewBuilder) :
  CompoundPosViewBuilder(*builders)
