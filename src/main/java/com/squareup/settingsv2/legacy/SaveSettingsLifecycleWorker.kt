package com.squareup.settingsv2.legacy

import com.squareup.container.ContainerTreeKey
import com.squareup.workflow1.LifecycleWorker

/**
 * Asks [SaveSettingsNotifier] to save the settings of [treeKey]'s screen class
 * when this worker stops.
 */
public class SaveSettingsLifecycleWorker(
  private val saveSettingsNotifier: SaveSettingsNotifier,
  private val treeKey: ContainerTreeKey,
) : LifecycleWorker() {

  override fun onStopped() {
    // Saves are keyed by the key's runtime class, so all keys of one class map to the same save.
    saveSettingsNotifier.saveSettings(treeKey::class.java)
  }

  override fun onStarted() {
    // no-op
  }
}
