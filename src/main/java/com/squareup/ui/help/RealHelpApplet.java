/*
 * Plugs the help section into the applet framework by answering the HelpApplet questions: title,
 * initial detail screen, home screens, entry point, badge, sections list and the analytics and
 * intent names. Most answers come straight from injected collaborators: the entry point supplies
 * the first screen, the badge counts come from HelpBadge, and the sections list is returned as is.
 */
package com.squareup.ui.help;

import android.content.res.Resources;

import com.squareup.applet.Applet;
import com.squareup.applet.AppletEntryPoint;
import com.squareup.applet.AppletSectionsList;
import com.squareup.applet.help.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.support.applet.HelpApplet;
import com.squareup.ui.help.api.HelpAppletEntryPoint;
import com.squareup.ui.main.PosContainer;

import dagger.Lazy;

import flow.History;
import flow.path.Path;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RealHelpApplet extends HelpApplet {
  private final HelpBadge helpBadge;
  private final HelpAppletSectionsList sections;
  private final HelpAppletEntryPoint entryPoint;

  @Inject
  public RealHelpApplet(
      Lazy<PosContainer> container,
      HelpBadge helpBadge,
      HelpAppletSectionsList sections,
      HelpAppletEntryPoint entryPoint) {
    // The container is passed as a Lazy, so PosContainer is not resolved until the base class
    // actually asks for it.
    super(container);
    this.helpBadge = helpBadge;
    this.sections = sections;
    this.entryPoint = entryPoint;
  }

  @Override public String getText(Resources res) {
    return res.getString(R.string.titlecase_support);
  }

  @Override public Path getInitialDetailScreen() {
    return entryPoint.getInitialScreen();
  }

  @Override protected List<ContainerTreeKey> getHomeScreens(History currentHistory) {
    // The help master screen is the only home screen, whatever history is current.
    return Collections.<ContainerTreeKey>singletonList(HelpAppletMasterScreen.INSTANCE);
  }

  @Override public AppletEntryPoint getEntryPoint(ContainerTreeKey origin,
      ContainerTreeKey target) {
    // The entry point is returned only when navigation crosses into HelpAppletScope from outside;
    // otherwise the method returns null.
    return ContainerTreeKey.isEnteringScope(origin, target, HelpAppletScope.class)
        ? entryPoint
        : null;
  }

  @Override public Observable<Applet.Badge> badge() {
    // Each count emitted by HelpBadge is converted to a badge through Applet.Badge.toBadge.
    return helpBadge.count().map(Applet.Badge::toBadge);
  }

  @Override public AppletSectionsList getSections() {
    return sections;
  }

  @Override public String getAnalyticsName() {
    return "help";
  }

  @Override public String getIntentScreenExtra() {
    return "HELP_CENTER";
  }
}
