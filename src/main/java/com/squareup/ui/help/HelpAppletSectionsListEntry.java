/*
 * Base for help applet list entries: passes section, title resource and Res to
 * AppletSectionsListEntry, and emits a badge count of 0 once unless a subclass overrides
 * badgeCount.
 */
package com.squareup.ui.help;

import com.squareup.applet.AppletSection;
import com.squareup.applet.AppletSectionsListEntry;
import com.squareup.util.Res;

import io.reactivex.Observable;

public abstract class HelpAppletSectionsListEntry extends AppletSectionsListEntry {

  public HelpAppletSectionsListEntry(AppletSection section, int titleResId, Res res) {
    super(section, titleResId, res);
  }

  public Observable<Integer> badgeCount() {
    return Observable.just(0);
  }
}
