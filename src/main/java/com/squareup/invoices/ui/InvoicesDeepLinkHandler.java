/*
 * Routes external deep link URIs into the invoices applet, and for one path, to a single invoice's
 * detail screen. handleExternal branches on the URI host alone. The four listed web hosts are
 * accepted only for the exact path /invoice, and the INVOICES host is passed to
 * handleInvoiceDeepLink, which splits the path into segments. Two paths change injected state
 * before returning: outstanding sets the shared state filter, and view stores the invoice token in
 * InvoiceToDeepLink ahead of building a HistoryFactory. Any other host yields UNRECOGNIZED.
 */
package com.squareup.invoices.ui;

import android.net.Uri;

import com.squareup.deeplinks.DeepLinkHandler;
import com.squareup.deeplinks.DeepLinkResult;
import com.squareup.deeplinks.DeepLinkStatus;
import com.squareup.invoices.detail.InvoiceLoadingStrategy;
import com.squareup.invoicesappletapi.InvoicesApplet;
import com.squareup.permissions.Permission;
import com.squareup.ui.main.HistoryFactory;
import com.squareup.ui.main.Home;

import flow.History;

import java.util.Set;

import javax.inject.Inject;

public class InvoicesDeepLinkHandler implements DeepLinkHandler {

  /**
   * The host that selects in-app invoice routing, followed by the only two first path segments it
   * treats specially.
   */
  private static final String INVOICES = "invoice";
  private static final String OUTSTANDING = "outstanding";
  private static final String VIEW = "view";

  private final InvoicesApplet invoicesApplet;
  private final DefaultInvoicesStateFilter defaultInvoicesStateFilter;
  private final InvoiceToDeepLink invoiceToDeepLink;

  @Inject
  public InvoicesDeepLinkHandler(InvoicesApplet invoicesApplet,
      DefaultInvoicesStateFilter defaultInvoicesStateFilter,
      InvoiceToDeepLink invoiceToDeepLink) {
    this.invoicesApplet = invoicesApplet;
    this.defaultInvoicesStateFilter = defaultInvoicesStateFilter;
    this.invoiceToDeepLink = invoiceToDeepLink;
  }

  /**
   * Query strings and fragments play no part in routing. For the web hosts the path must match
   * exactly, so /invoice/ or /invoices returns UNRECOGNIZED.
   */
  @Override public DeepLinkResult handleExternal(Uri deepLink) {
    switch (deepLink.getHost()) {
      case "deeplink.example":
      case "bnc.lt":
      case "test-deeplink.example":
      case "alternate-deeplink.example":
        if (deepLink.getPath().equals("/invoice")) {
          return new DeepLinkResult(invoicesApplet);
        } else {
          return new DeepLinkResult(DeepLinkStatus.UNRECOGNIZED);
        }
      case INVOICES:
        return handleInvoiceDeepLink(deepLink);
      default:
        return new DeepLinkResult(DeepLinkStatus.UNRECOGNIZED);
    }
  }

  private DeepLinkResult handleInvoiceDeepLink(Uri deepLink) {
    String invoiceDeepLink = deepLink.getPath();
    // An empty path and a lone slash both open the applet as it is, with no filter or token
    // recorded.
    if (invoiceDeepLink.isEmpty() || invoiceDeepLink.equals("/")) {
      // invoice host with no path
      return new DeepLinkResult(invoicesApplet);
    } else {
      // remove first "/"
      invoiceDeepLink = invoiceDeepLink.substring(1);
      // Example: /view/abc123 becomes view/abc123 and splits into [view, abc123]. A trailing slash
      // adds no segment, because String.split drops trailing empty strings.
      String[] params = invoiceDeepLink.split("/");
      switch (params[0]) {
        // invoice/outstanding
        case OUTSTANDING:
          // The filter is changed on the shared object as a side effect; the returned result is
          // the same plain applet result as the default case.
          defaultInvoicesStateFilter.setStateFilter(InvoiceStateFilter.ALL_OUTSTANDING);
          return new DeepLinkResult(invoicesApplet);
        // invoice/view/<invoice token>
        case VIEW:
          // A bare view path with no token falls back to opening the applet.
          if (params.length < 2) {
            return new DeepLinkResult(invoicesApplet);
          }
          String invoiceToken = params[1];
          // createHistory below receives no token of its own. This call is the only place in the
          // handler that records which invoice to open, using NO_DELAY as the loading strategy.
          invoiceToDeepLink.setInfo(invoiceToken, InvoiceLoadingStrategy.NO_DELAY);
          return new DeepLinkResult(new HistoryFactory() {
            @Override
            public History createHistory(Home home, History currentHistory) {
              return invoicesApplet.createInvoiceHistoryToSingleInvoiceDetail(home, currentHistory);
            }

            // The detail history asks for the same permissions as opening the applet directly.
            @Override
            public Set<Permission> getPermissions() {
              return invoicesApplet.getPermissions();
            }
          });
        // any other invoice path
        default:
          // Unknown first segments open the applet rather than failing. This includes the empty
          // segment produced by a path such as //x.
          return new DeepLinkResult(invoicesApplet);
      }
    }
  }
}
