/*
 * Defines the navigation and Mortar scope key for issuing a refund on a bill. It carries the bill,
 * the authorizing employee token, a restock-skip flag, per-itemization maximum returnable
 * quantities and, when resuming, the refund data already in progress. When the scope is built, the
 * pin pad workflow runner from the parent scope adds its services to the builder. After that, this
 * scope's Dagger subcomponent supplies an IssueRefundScopeRunner, which is registered as a scope
 * service. RefundContext bundles the same state so a scope can be rebuilt around an existing
 * refund, for example one turned into an exchange.
 */
package com.squareup.ui.activity;

import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.accessibility.pin.AccessiblePinTutorialViewPagerComponent;
import com.squareup.activity.refund.IssueRefundCoordinator;
import com.squareup.activity.refund.RefundData;
import com.squareup.activity.refund.RefundDoneCoordinator;
import com.squareup.activity.refund.RefundErrorCoordinator;
import com.squareup.activity.refund.RefundItemizationCoordinator;
import com.squareup.activity.refund.RestockOnItemizedRefundCoordinator;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.container.MaybePersistent;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.giftcard.refund.GiftCardRefundWorkflowScope;
import com.squareup.pinpad.dialog.PinPadWorkflowRunner;
import com.squareup.protos.common.Money;
import com.squareup.refund.CardPresentRefundRunner;
import com.squareup.refund.CardPresentRefundWorkflowScope;
import com.squareup.refund.RefundCardPresenceCoordinator;
import com.squareup.securetouch.SecureTouchWorkflowScope;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.emv.pinpad.PinPresenter;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Binds;
import dagger.Subcomponent;

import java.math.BigDecimal;
import java.util.Map;

import mortar.MortarScope;

@WithComponent(IssueRefundScope.Component.class)
public class IssueRefundScope extends RegisterTreeKey implements MaybePersistent, RegistersInScope {
  /**
   * Returned by getParentKey, which places this scope in the key tree under the caller's key.
   */
  private final RegisterTreeKey parentKey;

  final BillHistory bill;
  final String authorizedEmployeeToken;
  final boolean skipsRestock;
  /**
   * Null when the three-argument constructor is used.
   */
  final Map<String, BigDecimal> itemizationMaxReturnableQuantity;
  // Non-null iff refund is already in progress.
  final RefundData inProgressRefundData;

  /**
   * Does not skip restock, passes no returnable-quantity map and starts with no refund in
   * progress.
   */
  public IssueRefundScope(RegisterTreeKey parentKey, BillHistory bill,
      String authorizedEmployeeToken) {
    this(parentKey, bill, authorizedEmployeeToken, false, null);
  }

  /**
   * Always leaves inProgressRefundData null, so a scope built this way starts a fresh refund.
   */
  public IssueRefundScope(RegisterTreeKey parentKey, BillHistory bill,
      String authorizedEmployeeToken, boolean skipsRestock,
      Map<String, BigDecimal> itemizationMaxReturnableQuantity) {
    this.parentKey = parentKey;
    this.bill = bill;
    this.authorizedEmployeeToken = authorizedEmployeeToken;
    this.skipsRestock = skipsRestock;
    this.itemizationMaxReturnableQuantity = itemizationMaxReturnableQuantity;
    this.inProgressRefundData = null;
  }

  /**
   * Copies every field from refundContext, including its refundData, so the scope resumes that
   * refund instead of starting over. refundContext must not be null.
   */
  public IssueRefundScope(RegisterTreeKey parentKey, RefundContext refundContext) {
    this.parentKey = parentKey;
    this.bill = refundContext.billHistory;
    this.authorizedEmployeeToken = refundContext.authorizedEmployeeToken;
    this.skipsRestock = refundContext.skipsRestock;
    this.itemizationMaxReturnableQuantity = refundContext.itemizationMaxReturnableQuantity;
    this.inProgressRefundData = refundContext.refundData;
  }

  /**
   * Immutable holder of refund state that can outlive one scope and be passed to the RefundContext
   * constructor above.
   */
  public static class RefundContext {
    public final RefundData refundData;
    final BillHistory billHistory;
    final String authorizedEmployeeToken;
    public final boolean skipsRestock;
    final Map<String, BigDecimal> itemizationMaxReturnableQuantity;

    public RefundContext(RefundData refundData, BillHistory billHistory,
        String authorizedEmployeeToken, boolean skipsRestock,
        Map<String, BigDecimal> itemizationMaxReturnableQuantity) {
      this.refundData = refundData;
      this.billHistory = billHistory;
      this.authorizedEmployeeToken = authorizedEmployeeToken;
      this.skipsRestock = skipsRestock;
      this.itemizationMaxReturnableQuantity = itemizationMaxReturnableQuantity;
    }

    /**
     * Calls refundData directly, so it throws if the context was built with null refundData.
     */
    public boolean isExchangePrepared() {
      return refundData.isExchange();
    }

    /**
     * Returns a new context instead of changing this one. Only refundData is replaced, by
     * refundData.copyAsExchange(exchangeRefundAmount). The bill, token, flag and map references
     * are passed on unchanged.
     */
    public RefundContext prepareForExchange(Money exchangeRefundAmount) {
      return new RefundContext(refundData.copyAsExchange(exchangeRefundAmount), billHistory,
          authorizedEmployeeToken, skipsRestock, itemizationMaxReturnableQuantity);
    }
  }

  @Override public RegisterTreeKey getParentKey() {
    return parentKey;
  }

  /**
   * Takes the runner from this scope's own component and registers it with the scope, so Mortar
   * calls it on scope enter and exit.
   */
  @Override public void register(MortarScope scope) {
    Component component = Components.component(scope, Component.class);
    IssueRefundScopeRunner runner = component.issueRefundScopeRunner();
    scope.register(runner);
  }

  /**
   * The parent scope's component must implement PinPadWorkflowRunner.ParentComponent, which
   * ParentComponent below extends. Its services are added to the builder before the scope is
   * created, so they are available inside this scope.
   */
  @Override public MortarScope.Builder buildScope(MortarScope parentScope) {
    final MortarScope.Builder scopeBuilder = super.buildScope(parentScope);

    final PinPadWorkflowRunner.ParentComponent component =
        Components.component(parentScope, PinPadWorkflowRunner.ParentComponent.class);

    component.pinPadWorkflowRunner().registerServices(scopeBuilder);
    return scopeBuilder;
  }

  /**
   * Returning false marks this key as not persistent under MaybePersistent.
   */
  @Override public boolean isPersistent() {
    return false;
  }

  @SuppressWarnings("unused") // Used by dagger.
  @ErrorsBarPresenter.SharedScope
  @Subcomponent(modules = {
      RefundPinDialog.RefundPinDialogModule.class,
      Component.Module.class })
  public interface Component
      extends PinPresenter.Component, ErrorsBarView.Component,
      SecureTouchWorkflowScope.ParentComponent, AccessiblePinTutorialViewPagerComponent,
      RefundCardPresenceCoordinator.ParentComponent,
      CardPresentRefundWorkflowScope.ParentComponent,
      GiftCardRefundWorkflowScope.ParentComponent {
    void inject(RefundItemizationCoordinator coordinator);

    void inject(RefundDoneCoordinator coordinator);

    void inject(IssueRefundCoordinator coordinator);

    IssueRefundCoordinator.Factory issueRefundCoordinator();

    RefundErrorCoordinator.Factory refundErrorCoordinator();

    RefundDoneCoordinator.Factory refundDoneCoordinator();

    RefundItemizationCoordinator.Factory refundItemizationsCoordinator();

    RestockOnItemizedRefundCoordinator.Factory restockOnItemizedRefundCoordinator();

    IssueRefundScopeRunner issueRefundScopeRunner();

    @dagger.Module
    abstract class Module {
      /**
       * Any request in this component for CardPresentRefundRunner resolves to
       * IssueRefundScopeRunner, so the card-present refund workflow talks to this scope's runner.
       */
      @Binds
      abstract CardPresentRefundRunner provideCardPresentRefundRunner(
          IssueRefundScopeRunner runner);
    }
  }

  /**
   * Implemented by the enclosing component so this subcomponent can be created from the parent
   * scope.
   */
  public interface ParentComponent extends PinPadWorkflowRunner.ParentComponent {
    Component issueRefundScopeComponent();
  }
}
