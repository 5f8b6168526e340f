/*
 * Watches Minesweeper status updates for the secure session app function and turns the first one
 * into a revocation. It picks a title, description and UX hint from the update, falling back to
 * resource strings and no suggested action, records them in the shared revocation state that
 * blocks secure session initialization, then tells the card reader's internal listener.
 * initializeFeature registers a bridge wrapping this object; reset unregisters it and re-arms the
 * one-shot flag, but leaves the shared revocation state as it is.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrSecureSessionUxHint;
import com.squareup.ms.AppFunction;
import com.squareup.ms.AppFunctionStatusListener;
import com.squareup.ms.AppFunctionStatusListenerBridge;
import com.squareup.ms.Minesweeper;
import com.squareup.protos.client.flipper.AugmentedStatus;
import com.squareup.util.Res;

import javax.inject.Provider;

import timber.log.Timber;

import static com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION;
import static com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION;
import static com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY;

public class SecureSessionRevocationFeature implements AppFunctionStatusListener {
  private final Provider<Minesweeper> minesweeperProvider;
  private final Res res;
  private final SecureSessionRevocationState globalRevocationState;

  /**
   * Told when the secure session is revoked.
   */
  private CardReaderSwig.InternalListener swigInternalListener;

  /**
   * Used for unregistering from {@link Minesweeper} at reset.
   */
  private AppFunctionStatusListenerBridge statusListenerBridge;

  /**
   * One-shot flag: after the first secure-session status, later updates are only logged until
   * reset.
   */
  private boolean notified;

  SecureSessionRevocationFeature(
      Provider<Minesweeper> minesweeperProvider,
      SecureSessionRevocationState globalRevocationState,
      Res flipperRes) {
    this.minesweeperProvider = minesweeperProvider;
    this.res = flipperRes;
    this.globalRevocationState = globalRevocationState;
    this.notified = false;
    this.swigInternalListener = null;
    this.statusListenerBridge = null;
  }

  /**
   * Updates for any other app function are ignored.
   */
  @Override public void onStatusUpdate(AppFunction appFunction, AugmentedStatus augmentedStatus) {
    if (appFunction != AppFunction.SECURE_SESSION) {
      return;
    }

    Timber.tag("SecureSessionRevocationFeature").d("[SecureSessionRevocationFeature#onStatusUpdate] [%s] status = %s", (notified ? "[redundant]" : "[first]"), augmentedStatus != null ? AugmentedStatus.ADAPTER.toString(augmentedStatus) : null);

    if (!notified) {
      String title = getTitleOrDefault(augmentedStatus);
      String desc = getDescriptionOrDefault(augmentedStatus);
      CrSecureSessionUxHint hint = getFirstHintOrDefault(augmentedStatus);

      // The shared state is written before the listener is told, so anything the listener starts
      // already sees the revocation.
      globalRevocationState.setRevoked(title, desc, hint);
      notified = true;
      swigInternalListener.onSecureSessionRevoked(title, desc, hint);
    }
  }

  @Override
  public void onStatusUpdateInvalidData(String err, Throwable t) {
    Timber.tag("SecureSessionRevocationFeature").d(err, t);
  }

  @Override
  public void onStatusUpdateInvalidAppFunction(int appFunction) {
    Timber.tag("SecureSessionRevocationFeature").d("Invalid AppFunction value %d", appFunction);
  }

  /**
   * Skipped entirely when the provider yields no Minesweeper, leaving the listener and bridge
   * null.
   */
  public void initializeFeature(CardReaderSwig.InternalListener internalListener) {
    // Minesweeper may be unavailable; skip the feature quietly then.
    if (minesweeperProvider.get() == null) {
      return;
    }
    this.swigInternalListener = internalListener;
    this.statusListenerBridge = new AppFunctionStatusListenerBridge(this);
    minesweeperProvider.get().addStatusListener(statusListenerBridge);
  }

  public void reset() {
    // Minesweeper may be unavailable; skip the feature quietly then.
    if (minesweeperProvider.get() == null) {
      return;
    }
    // The bridge is null if initializeFeature was skipped or never ran, and then there is nothing
    // to unregister.
    if (statusListenerBridge != null) {
      minesweeperProvider.get().removeStatusListener(statusListenerBridge);
    }
    statusListenerBridge = null;
    swigInternalListener = null;
    // Clearing the flag lets the first status after a new initializeFeature trigger a revocation
    // again.
    notified = false;
  }

  /**
   * Returns the registered listener; null before initializeFeature and after reset.
   */
  CardReaderSwig.InternalListener getInternalLister() {
    return this.swigInternalListener;
  }

  /**
   * Returns the registered bridge; null before initializeFeature and after reset.
   */
  AppFunctionStatusListenerBridge getStatusListenerBridge() {
    return this.statusListenerBridge;
  }

  /**
   * A null status, a null status body, or a null or empty localized title falls back to the
   * default resource string; descriptions follow the same rule below.
   */
  private String getTitleOrDefault(AugmentedStatus augmentedStatus) {
    if (augmentedStatus != null &&
        augmentedStatus.status != null &&
        augmentedStatus.status.localized_title != null &&
        !augmentedStatus.status.localized_title.isEmpty()) {
      return augmentedStatus.status.localized_title;
    }
    return res.getString(com.squareup.dipper.R.string.secure_session_revoked_default_title);
  }

  private String getDescriptionOrDefault(AugmentedStatus augmentedStatus) {
    if (augmentedStatus != null &&
        augmentedStatus.status != null &&
        augmentedStatus.status.localized_description != null &&
        !augmentedStatus.status.localized_description.isEmpty()) {
      return augmentedStatus.status.localized_description;
    }
    return res.getString(com.squareup.dipper.R.string.secure_session_revoked_default_desc);
  }

  /**
   * Only the first hint in the list is used; a null status or an empty list gives
   * NO_SUGGESTED_ACTION.
   */
  static CrSecureSessionUxHint getFirstHintOrDefault(AugmentedStatus augmentedStatus) {
    if (augmentedStatus != null && !augmentedStatus.ux_hint.isEmpty()) {
      return convertUxHintEnumToSwig(augmentedStatus.ux_hint.get(0));
    }
    return CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION;
  }

  /**
   * Retry and activation hints map directly; every other hint value becomes NO_SUGGESTED_ACTION.
   */
  static CrSecureSessionUxHint convertUxHintEnumToSwig(AugmentedStatus.UserExperienceHint uxHint) {
    switch (uxHint) {
      case SUGGEST_RETRY:
        return CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY;
      case SUGGEST_ACTIVATION:
        return CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION;
      default:
        return CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION;
    }
  }
}
