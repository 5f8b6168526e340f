package com.squareup.ui.crm.v2.profile;

import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.FrequentItem;
import com.squareup.util.Device;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;

/**
 * Builds the frequent items section of a customer profile: the items the customer buys most, as
 * many as the device shows, and the link to all of them when there are more.
 */
public class FrequentItemsSectionDataRenderer {
  private static final int MAX_ITEMS_MOBILE = 3;
  private static final int MAX_ITEMS_TABLET = 5;

  private final Device device;

  @Inject public FrequentItemsSectionDataRenderer(Device device) {
    this.device = device;
  }

  public FrequentItemsSectionView.ViewData generateViewData(Contact contact) {
    List<FrequentItem> items = contact.frequent_items == null
        ? Collections.<FrequentItem>emptyList() : contact.frequent_items;
    int maxSize = device.isTablet() ? MAX_ITEMS_TABLET : MAX_ITEMS_MOBILE;
    boolean showAll = items.size() > maxSize;
    return new FrequentItemsSectionView.ViewData(showAll,
        showAll ? Collections.unmodifiableList(items.subList(0, maxSize)) : items);
  }
}
