/*
 * Tracks dialogs shown through it so they can all be dismissed at once when their owner is
 * destroyed. Callers reach it as a context system service, under the name that isSystemService
 * matches.
 */
package com.squareup.ui;

import android.app.Dialog;
import android.content.Context;

import com.squareup.container.DialogReportUserInteractionKt;

import java.util.Map;
import java.util.WeakHashMap;

public class DialogDestroyer {
  private static final String SERVICE = "dialog-janitor";

  public static boolean isSystemService(String name) {
    return SERVICE.equals(name);
  }

  public static DialogDestroyer get(Context context) {
    //noinspection ResourceType
    return (DialogDestroyer) context.getSystemService(SERVICE);
  }

  /**
   * Weak keys with no values serve as a weak set, so a dialog released elsewhere can be collected
   * without being dismissed here.
   */
  private final Map<Dialog, Void> dialogs = new WeakHashMap<>();

  public void show(Dialog d) {
    d.show();
    DialogReportUserInteractionKt.reportUserInteraction(d);
    dialogs.put(d, null);
  }

  public void dismiss(Dialog d) {
    d.dismiss();
    dialogs.remove(d);
  }

  /**
   * Dismisses each dialog still tracked, then empties the map. Dialogs closed through dismiss were
   * already removed from the map.
   */
  public void onDestroy() {
    for (Dialog d : dialogs.keySet()) {
      d.dismiss();
    }
    dialogs.clear();
  }
}
