package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.util.Strings;
import com.squareup.util.Unique;

import javax.inject.Inject;

/**
 * Keeps one ID in memory and in the given setting, and creates it only when both are blank.
 */
public final class InstallationIdGenerator {
  private final Unique unique;
  private volatile String installationId;

  @Inject InstallationIdGenerator(Unique unique) {
    this.unique = unique;
  }

  /**
   * Once an ID is held in memory, later calls return it without reading the setting argument.
   */
  public String getInstallationId(Preference<String> setting) {
    // Nothing in memory yet, read from the setting.
    if (Strings.isBlank(installationId)) installationId = setting.get();

    if (Strings.isBlank(installationId)) {
      // We don't have one anywhere, generate a new ID.
      installationId = unique.generate();
      // Persist the new ID for next time.
      setting.set(installationId);
    }

    if (installationId == null) throw new AssertionError("null installationId");

    return installationId;
  }
}
