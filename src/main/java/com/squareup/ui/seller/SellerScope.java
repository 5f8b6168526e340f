/*
 * Defines the singleton navigation scope for the seller flow and the Dagger component graph its
 * screens draw from. While the scope is built, the parent component's workflow runner adds its
 * services to the new scope builder. Once the scope exists, its own scope runner is registered
 * with it. BaseComponent lists the screen components shared by both form factors, and the phone
 * and tablet subcomponents add only their home screen components, plus the cart container on
 * phone. Both subcomponents install a module that binds the configure-item host.
 */
package com.squareup.ui.seller;

import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.configure.item.ConfigureItemHost;
import com.squareup.configure.item.ConfigureItemScope;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.orderentry.FavoritePageScreen;
import com.squareup.orderentry.FavoritesTileItemSelectionEvents;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.orderentry.OrderEntryScreen;
import com.squareup.orderentry.PageLabelEditScreen;
import com.squareup.orderentry.category.ItemListScreen;
import com.squareup.payment.Transaction;
import com.squareup.payment.TransactionComps;
import com.squareup.register.tutorial.R6VideoLauncherAllowed;
import com.squareup.tenderpayment.ChangeHudToaster;
import com.squareup.ui.BarcodeNotFoundScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.cart.CartContainerScreen;
import com.squareup.ui.cart.CartDiscountsScreen;
import com.squareup.ui.cart.CartTaxesScreen;
import com.squareup.ui.configure.SellerScopeConfigureItemHost;
import com.squareup.ui.crm.ChooseCustomerScope;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.library.DiscountEntryMoneyScreen;
import com.squareup.ui.library.DiscountEntryPercentScreen;
import com.squareup.ui.library.PriceEntryScreen;
import com.squareup.ui.main.AddNoteScreen;
import com.squareup.ui.main.DiningOptionCache;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.ui.main.LibraryCreateNewItemDialog;
import com.squareup.ui.main.OpenTicketsHomeScope;
import com.squareup.ui.ticket.TicketScope;
import com.squareup.util.Device;

import dagger.Provides;
import dagger.Subcomponent;

import mortar.MortarScope;

/**
 * Each form factor gets its own subcomponent; cartContainer can only be resolved on phone, because
 * TabletComponent does not expose it.
 */
@WithComponent.Responsive(phone = SellerScope.PhoneComponent.class,
    tablet = SellerScope.TabletComponent.class)
public final class SellerScope extends InMainActivityScope implements OpenTicketsHomeScope,
    RegistersInScope, R6VideoLauncherAllowed {

  /**
   * This is the only instance, because the constructor is private. CREATOR must stay below it:
   * static fields initialize in textual order, and moving CREATOR above would hand forSingleton a
   * null.
   */
  public static final SellerScope INSTANCE = new SellerScope();
  public static final Parcelable.Creator<SellerScope> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private SellerScope() {
  }

  @Override public MortarScope.Builder buildScope(MortarScope parentScope) {
    // The superclass builder is made first so the runner adds its services to it. The lookup goes
    // through parentScope because the new scope does not exist until the builder is built.
    final MortarScope.Builder scopeBuilder = super.buildScope(parentScope);
    Components.component(parentScope, ParentComponent.class).sellerWorkflowRunner()
        .registerServices(scopeBuilder);
    return scopeBuilder;
  }

  @Override public void register(final MortarScope scope) {
    // Runs against the finished scope, so the component is looked up from this scope itself rather
    // than its parent. Registering the runner gives it the scope's enter and exit callbacks.
    scope.register(
        Components.component(scope, BaseComponent.class).scopeRunner());
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SELLER_FLOW;
  }

  //////////// COMPONENTS

  public interface ParentComponent {
    /**
     * Supplied by the enclosing component so buildScope can reach the runner before this scope has
     * a component of its own.
     */
    SellerScopeWorkflowRunner sellerWorkflowRunner();
    PhoneComponent sellerScopePhone();
    TabletComponent sellerScopeTablet();
  }

  public interface BaseComponent
      extends ConfigureItemScope.ParentComponent,
      CrmScope.ParentOrderEntryComponent,
      ChooseCustomerScope.ParentComponent,
      LibraryCreateNewItemDialog.ParentComponent {

    // AddNote
    AddNoteScreen.Component addNoteScreen();

    // BarcodeNotFound
    BarcodeNotFoundScreen.Component barcodeNotFoundScreen();

    // CartDiscounts
    CartDiscountsScreen.Component cartDiscountsScreen();

    // CartTaxes
    CartTaxesScreen.Component cartTaxesScreen();

    // ChangeHudToaster
    ChangeHudToaster changeHudToaster();

    // DiscountEntryMoney
    DiscountEntryMoneyScreen.Component discountEntryMoneyScreen();

    // DiscountEntryPercent
    DiscountEntryPercentScreen.Component discountEntryPercentScreen();

    // FavoritePage
    FavoritePageScreen.Component favoritePageScreen();

    // FavoritesTileItemSelectionEvents
    FavoritesTileItemSelectionEvents favoritesTileItemSelectionEvents();

    // ItemList
    ItemListScreen.Component itemListScreen();

    // PageLabelEdit
    PageLabelEditScreen.Component pageLabelEditScreen();

    // PriceEntry
    PriceEntryScreen.Component priceEntryScreen();

    TicketScope.Component ticketScope();

    /**
     * Resolved by register each time this scope is built.
     */
    SellerScopeRunner scopeRunner();
  }

  /**
   * Phone and tablet install the same module, so ConfigureItemHost is bound identically in both.
   */
  @Subcomponent(modules = SellerScope.Module.class)
  public interface PhoneComponent extends BaseComponent {
    // HomePhone
    OrderEntryScreen.PhoneComponent homePhone();

    // CartContainer
    CartContainerScreen.Component cartContainer();
  }

  @Subcomponent(modules = SellerScope.Module.class)
  public interface TabletComponent extends BaseComponent {
    OrderEntryScreen.TabletComponent homeTablet();
  }

  @dagger.Module
  public abstract static class Module {
    /**
     * The method carries no scope annotation, so each request for ConfigureItemHost builds a new
     * SellerScopeConfigureItemHost.
     */
    @Provides static ConfigureItemHost provideHost(Device device, Transaction transaction,
        TransactionComps transactionComps, TransactionInteractionsLogger transactionLogger,
        LegacyOrderEntryScreenState screenState, DiningOptionCache diningOptionCache) {
      return new SellerScopeConfigureItemHost(device, transaction, transactionComps,
          transactionLogger, screenState, diningOptionCache);
    }
  }
}
