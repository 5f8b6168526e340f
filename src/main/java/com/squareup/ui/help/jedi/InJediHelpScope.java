/*
 * Key for screens placed under the Jedi help scope, always reporting its singleton as parent.
 */
package com.squareup.ui.help.jedi;

import com.squareup.ui.main.RegisterTreeKey;

public abstract class InJediHelpScope extends RegisterTreeKey {
  @Override public final Object getParentKey() {
    return JediHelpScope.INSTANCE;
  }
}
