/*
 * Creates RealHelpApplet instances from four providers. get wraps the container provider in a Lazy
 * and resolves the other three right away, then passes everything to newInstance.
 */
package com.squareup.ui.help;

import com.squareup.ui.help.api.HelpAppletEntryPoint;
import com.squareup.ui.main.PosContainer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealHelpApplet_Factory implements Factory<RealHelpApplet>  {
  private final Provider<PosContainer> container;
  private final Provider<HelpBadge> helpBadge;
  private final Provider<HelpAppletSectionsList> sections;
  private final Provider<HelpAppletEntryPoint> entryPoint;

  public RealHelpApplet_Factory(
      Provider<PosContainer> container,
      Provider<HelpBadge> helpBadge,
      Provider<HelpAppletSectionsList> sections,
      Provider<HelpAppletEntryPoint> entryPoint) {
    this.container = container;
    this.helpBadge = helpBadge;
    this.sections = sections;
    this.entryPoint = entryPoint;
  }

  @Override public RealHelpApplet get() {
    // DoubleCheck.lazy turns the container provider into a Lazy that resolves PosContainer on its
    // first get and then keeps returning that same object. The other three dependencies are
    // resolved immediately.
    return newInstance(DoubleCheck.lazy(container), helpBadge.get(), sections.get(),
        entryPoint.get());
  }

  /**
   * Static equivalent of the constructor; nothing is resolved until get is called.
   */
  public static RealHelpApplet_Factory create(Provider<PosContainer> container,
      Provider<HelpBadge> helpBadge, Provider<HelpAppletSectionsList> sections,
      Provider<HelpAppletEntryPoint> entryPoint) {
    return new RealHelpApplet_Factory(container, helpBadge, sections, entryPoint);
  }

  /**
   * Takes the container as a Lazy, matching the applet constructor's signature.
   */
  public static RealHelpApplet newInstance(Lazy<PosContainer> container, HelpBadge helpBadge,
      HelpAppletSectionsList sections, HelpAppletEntryPoint entryPoint) {
    return new RealHelpApplet(container, helpBadge, sections, entryPoint);
  }
}
