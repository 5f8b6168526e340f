/*
 * Each nested final class is one section of the items applet, fixed at construction. A section
 * holds the screen it opens first, a SectionAccess that decides whether it is shown, a title
 * string resource and the tap name that the master screen's presenter logs. AllServices and
 * Resources build anonymous SectionAccess objects that ask an injected dependency every time
 * visibility is checked. The other six sections share ALWAYS_AVAILABLE. The private constructor
 * lets only these nested classes extend the type.
 */
package com.squareup.ui.items;

import com.squareup.analytics.RegisterTapName;
import com.squareup.applet.AppletSection;
import com.squareup.applet.SectionAccess;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.catalogvisibility.CatalogVisibility;
import com.squareup.container.ContainerTreeKey;
import com.squareup.itemsapplet.impl.R;
import com.squareup.settings.server.AccountStatusSettings;

import javax.inject.Inject;

public abstract class ItemsAppletSection extends AppletSection {

  public static final class AllItems extends ItemsAppletSection {
    @Inject AllItems() {
      super(BootstrapDetailSearchableListScreen.ALL_ITEMS_INSTANCE, ALWAYS_AVAILABLE,
          R.string.items_applet_all_items_title, RegisterTapName.ITEMS_APPLET_ALL_ITEMS);
    }
  }

  public static final class AllServices extends ItemsAppletSection {
    @Inject AllServices(final CatalogIntegrationController catalogIntegrationController)
    {
      super(BootstrapDetailSearchableListScreen.ALL_SERVICES_INSTANCE,
          new SectionAccess() {
            // Evaluated on every call rather than once at construction, so the answer follows the
            // controller's state at the moment visibility is checked.
            @Override public boolean determineVisibility() {
              return catalogIntegrationController.shouldShowPartiallyRolledOutFeature();
            }
          },
          R.string.items_applet_all_services_title,
          RegisterTapName.ITEMS_APPLET_ALL_SERVICES);
    }
  }

  public static final class Resources extends ItemsAppletSection {
    @Inject Resources(final CatalogVisibility catalogVisibility) {
      super(BootstrapDetailSearchableListScreen.RESOURCES_INSTANCE,
          new SectionAccess() {
            // Like AllServices, this consults the injected CatalogVisibility on every call instead
            // of storing a value.
            @Override public boolean determineVisibility() {
              return catalogVisibility.resourcesVisible();
            }
          },
          R.string.items_applet_resources_title,
          RegisterTapName.ITEMS_APPLET_RESOURCES);
    }
  }

  public static final class Categories extends ItemsAppletSection {
    @Inject Categories(AccountStatusSettings settings) {
      super(BootstrapDetailSearchableListScreen.ALL_CATEGORIES_INSTANCE, ALWAYS_AVAILABLE,
          R.string.items_applet_categories_title, RegisterTapName.ITEMS_APPLET_CATEGORIES);
    }
  }

  public static final class Modifiers extends ItemsAppletSection {
    @Inject Modifiers(AccountStatusSettings settings) {
      super(BootstrapDetailSearchableListScreen.MODIFIERSETS_INSTANCE, ALWAYS_AVAILABLE,
          R.string.items_applet_modifiers_title, RegisterTapName.ITEMS_APPLET_MODIFIER_SETS);
    }
  }

  public static final class Discounts extends ItemsAppletSection {
    @Inject Discounts() {
      super(BootstrapDetailSearchableListScreen.ALL_DISCOUNTS_INSTANCE, ALWAYS_AVAILABLE,
          R.string.items_applet_discounts_title, RegisterTapName.ITEMS_APPLET_DISCOUNTS);
    }
  }

  public static final class Options extends ItemsAppletSection {
    @Inject Options(AccountStatusSettings settings) {
      super(BootstrapDetailSearchableListScreen.ALL_OPTIONS_INSTANCE, ALWAYS_AVAILABLE,
          R.string.items_applet_options_title, RegisterTapName.ITEMS_APPLET_OPTIONS);
    }
  }

  public static final class Units extends ItemsAppletSection {
    @Inject Units() {
      super(BootstrapDetailSearchableListScreen.ALL_UNITS_INSTANCE, ALWAYS_AVAILABLE,
          R.string.items_applet_units_title, RegisterTapName.ITEMS_APPLET_UNITS);
    }
  }

  /**
   * A plain SectionAccess with no override, shared by every section that passes it. Because it is
   * a static field of the outer class, using it from a nested constructor first initializes
   * ItemsAppletSection.
   */
  private static final SectionAccess ALWAYS_AVAILABLE = new SectionAccess();

  private ContainerTreeKey initialScreen;
  /**
   * Public so that ItemsAppletSectionList can build each list entry from it.
   */
  public final int titleResId;
  /**
   * Package-private. The master screen's presenter reads it after casting the tapped section.
   */
  final RegisterTapName tapName;

  /**
   * Private, yet still callable from the nested subclasses because they are members of this class.
   */
  private ItemsAppletSection(ContainerTreeKey initialScreen, SectionAccess accessControl,
      int titleResId, RegisterTapName tapName) {
    super(accessControl);
    this.initialScreen = initialScreen;
    this.titleResId = titleResId;
    this.tapName = tapName;
  }

  /**
   * Returns the screen given at construction. It is the same object for every instance of a given
   * section class, because each subclass passes a fixed constant.
   */
  @Override public ContainerTreeKey getInitialScreen() {
    return initialScreen;
  }
}
