/*
 * Help applet section for orders. Its visibility is decided on each check by
 * OrdersVisibility.showOrdersSection, it opens on OrdersScreen, and its tap name is
 * SUPPORT_READER_ORDERS. ListEntry is the row that lists this section in the help applet, labeled
 * with the orders string.
 */
package com.squareup.ui.help.orders;

import com.squareup.analytics.RegisterTapName;
import com.squareup.applet.SectionAccess;
import com.squareup.applet.help.R;
import com.squareup.ui.help.AbstractHelpSection;
import com.squareup.ui.help.HelpAppletSectionsListEntry;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;

import javax.inject.Inject;

public class OrdersSection extends AbstractHelpSection {

  public static final class ListEntry extends HelpAppletSectionsListEntry {
    @Inject public ListEntry(OrdersSection section, Res res) {
      super(section, R.string.orders, res);
    }
  }

  @Inject OrdersSection(OrdersVisibility ordersVisibility) {
    super(new SectionAccess() {
      @Override public boolean determineVisibility() {
        return ordersVisibility.showOrdersSection();
      }
    });
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return OrdersScreen.INSTANCE;
  }

  @Override public RegisterTapName tapName() {
    return RegisterTapName.SUPPORT_READER_ORDERS;
  }
}
