/*
 * Base for help sections that passes access control to AppletSection and requires each subclass to
 * supply its analytics tap name.
 */
package com.squareup.ui.help;

import com.squareup.analytics.RegisterTapName;
import com.squareup.applet.AppletSection;
import com.squareup.applet.SectionAccess;

public abstract class AbstractHelpSection extends AppletSection {
  protected AbstractHelpSection(SectionAccess accessControl) {
    super(accessControl);
  }

  public abstract RegisterTapName tapName();
}
