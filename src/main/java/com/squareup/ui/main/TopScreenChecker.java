/*
 * Tracks which container screen is on top of the PosContainer, both as a stored value and as
 * streams. While the Mortar scope is active, a subscription to PosContainers.nextScreen keeps
 * latestScreen updated. The deprecated isUnobscured reads that stored value. Each unobscured
 * overload instead builds a new stream from nextScreen that maps every screen to whether it
 * matches.
 */
package com.squareup.ui.main;

import com.squareup.container.ContainerTreeKey;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

public class TopScreenChecker implements Scoped {
  private final PosContainer mainContainer;

  /**
   * Null until the first screen arrives after onEnterScope. Until then isUnobscured returns false,
   * because equals(null) is false.
   */
  private ContainerTreeKey latestScreen;
  private Disposable nextScreenSub;

  @Inject TopScreenChecker(PosContainer mainContainer) {
    this.mainContainer = mainContainer;
  }

  @Override public void onEnterScope(MortarScope scope) {
    nextScreenSub = PosContainers.nextScreen(mainContainer).subscribe(ck -> latestScreen = ck);
  }

  @Override public void onExitScope() {
    // Stops updating latestScreen. The last value stays in place after the scope ends.
    nextScreenSub.dispose();
  }

  @Deprecated
  public boolean isUnobscured(ContainerTreeKey path) {
    return path.equals(latestScreen);
  }

  /**
   * Compares keys by equals, like isUnobscured.
   */
  public Observable<Boolean> unobscured(final ContainerTreeKey path) {
    // Each call subscribes to nextScreen again, separately from the subscription that feeds
    // latestScreen.
    return PosContainers.nextScreen(mainContainer).map(key1 -> key1.equals(path));
  }

  public Observable<Boolean> unobscured(List<Class> screenClasses) {
    return PosContainers.nextScreen(mainContainer).map(nextScreen -> {
      for (Class eachClass : screenClasses) {
        // Matches the exact runtime class only, so a subclass of a listed class gives false. An
        // empty list always gives false.
        if (eachClass == nextScreen.getClass()) {
          return true;
        }
      }
      return false;
    });
  }
}
