/*
 * Defines the card for editing one ticket of a split, along with its presenter. On scope entry,
 * the presenter copies that ticket's name, note, group and template from SplitTicketPresenter into
 * an EditTicketState. The view shows and edits that state. On save, the presenter writes it back
 * through SplitTicketPresenter.updateTicket and goes back in the flow. The state is kept across
 * recreation in the saved bundle. Leaving the scope clears the editing split ticket id that was
 * read on entry.
 */
package com.squareup.ui.ticket;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.api.items.TicketGroup;
import com.squareup.api.items.TicketTemplate;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.opentickets.PredefinedTickets;
import com.squareup.orderentry.R;
import com.squareup.protos.client.bills.Cart;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketCardNameHandler;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.EmvSwipePassthroughEnabler;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import flow.Flow;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.ViewPresenter;

@CardScreen
@WithComponent(EditSplitTicketScreen.Component.class)
public final class EditSplitTicketScreen extends RegisterTreeKey
    implements LayoutScreen, EmvSwipePassthroughEnabler.SwipePassthrough {
  /**
   * This is the only instance, because the constructor is private. CREATOR is built from it with
   * PathCreator.forSingleton.
   */
  public static final EditSplitTicketScreen INSTANCE = new EditSplitTicketScreen();
  @SuppressWarnings("unused") public static final Parcelable.Creator<EditSplitTicketScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private EditSplitTicketScreen() { }

  /**
   * Places this card under SplitTicketScreen in the container's key tree.
   */
  @Override public Object getParentKey() {
    return SplitTicketScreen.INSTANCE;
  }

  @Override public int screenLayout() {
    return R.layout.edit_split_ticket_view;
  }

  @Subcomponent
  public interface Component {
    void inject(EditSplitTicketView view);
  }

  static class EditSplitTicketPresenter extends ViewPresenter<EditSplitTicketView> {
    private static final String KEY_EDIT_TICKET_STATE = "editTicketState";
    private final SplitTicketPresenter splitTicketPresenter;
    private final Res res;
    private final TicketCardNameHandler cardNameHandler;
    private final PredefinedTickets predefinedTickets;
    private final OpenTicketsSettings openTicketsSettings;
    private final Flow flow;

    /**
     * In onLoad, this object is replaced entirely when a saved bundle is present. The values
     * filled in by onEnterScope are then discarded in favour of the saved copy.
     */
    private EditTicketState editState;
    /**
     * Read once on scope entry and used as the key passed to updateTicket on save.
     */
    private String splitTicketId;
    private List<LibraryEntry> ticketGroups;

    @Inject EditSplitTicketPresenter(
        SplitTicketPresenter splitTicketPresenter,
        Res res,
        TicketCardNameHandler cardNameHandler,
        PredefinedTickets predefinedTickets,
        OpenTicketsSettings openTicketsSettings,
        Flow flow) {
      this.splitTicketPresenter = splitTicketPresenter;
      this.res = res;
      this.cardNameHandler = cardNameHandler;
      this.predefinedTickets = predefinedTickets;
      this.openTicketsSettings = openTicketsSettings;
      this.flow = flow;

      // Built in the constructor so that onEnterScope can fill it before any view loads. Whether
      // predefined tickets are enabled is fixed at this point.
      editState = new EditTicketState(openTicketsSettings.isPredefinedTicketsEnabled());
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);

      // Registered against the presenter's scope here; onLoad later sets the callback that reacts
      // to a swiped card.
      cardNameHandler.registerToScope(scope);

      splitTicketId = splitTicketPresenter.getEditingSplitTicketId();
      editState.setName(splitTicketPresenter.getTicketName(splitTicketId));
      editState.setNameHint(getNameHint());
      editState.setNote(splitTicketPresenter.getTicketNote(splitTicketId));
      editState.setSelectedGroup(splitTicketPresenter.getTicketGroup(splitTicketId));
      editState.setTicketTemplate(splitTicketPresenter.getTicketTemplate(splitTicketId));
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      EditSplitTicketView view = getView();

      // A fresh load hides the delete, void, comp and uncomp buttons. A restored state keeps
      // whatever button flags it was saved with.
      if (savedInstanceState == null) {
        updateButtons();
      } else {
        editState = savedInstanceState.getParcelable(KEY_EDIT_TICKET_STATE);
      }

      buildActionBar();
      view.setEditState(editState);
      // Ticket groups are fetched only when the state shows them. onConvertToCustomTicketClicked
      // fetches them again after a conversion.
      if (editState.areTicketGroupsVisible()) {
        loadTicketGroups();
      }

      MortarScope scope = MortarScope.getScope(view.getContext());
      // A blank token leaves the state untouched. Otherwise the token becomes the ticket name and
      // the card-not-stored message is shown. The view captured at load is refreshed only while a
      // view is still attached. Returning Unit.INSTANCE satisfies the Kotlin function type.
      cardNameHandler.setCallback(scope, (tokenId, cardIsEmpty) -> {
        if (!Strings.isBlank(tokenId)) {
          editState.setCardNotStoredMessageVisible(true);
          editState.setName(tokenId);
          if (hasView()) {
            view.refresh();
          }
        }
        return Unit.INSTANCE;
      });
    }

    @Override protected void onSave(Bundle outState) {
      super.onSave(outState);
      outState.putParcelable(KEY_EDIT_TICKET_STATE, editState);
    }

    @Override protected void onExitScope() {
      // Clears the id read in onEnterScope once this card's scope ends.
      splitTicketPresenter.setEditingSplitTicketId(null);
    }

    void buildActionBar() {
      getView().getActionBar()
          .setConfig(new MarinActionBar.Config.Builder()
              .setPrimaryButtonEnabled(editState.canSave())
              .setPrimaryButtonText(res.getString(
                  com.squareup.common.strings.R.string.save))
              .showPrimaryButton(this::onSaveClicked)
              .hideSecondaryButton()
              .setUpButtonEnabled(true)
              .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, getActionBarTitle())
              .showUpButton(this::onCancelSelected)
              .build());
    }

    /**
     * The conversion title wins over the others. Otherwise the title picks between the
     * custom-ticket and plain edit strings.
     */
    String getActionBarTitle() {
      if (editState.isConvertingToCustomTicket()) {
        return res.getString(R.string.predefined_tickets_convert_to_custom_ticket);
      }
      return res.getString(editState.isCustomTicket() ?
          R.string.predefined_tickets_edit_custom_ticket : R.string.open_tickets_edit_ticket);
    }

    void onCancelSelected() {
      closeCard();
    }

    void onTicketNameChanged() {
      // Only the save button's enabled state follows name edits; the rest of the action bar stays
      // as buildActionBar set it.
      getView().getActionBar().setPrimaryButtonEnabled(editState.canSave());
    }

    void onConvertToCustomTicketClicked() {
      editState.convertToCustomTicket();
      // The title is refreshed here because the conversion changes what getActionBarTitle returns.
      getView().getActionBar().setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, getActionBarTitle());
      // We're converting to a custom ticket so we need to reload the ticket groups.
      loadTicketGroups();
    }

    void onSaveClicked() {
      String name = editState.getName();
      String note = editState.getNote();
      TicketGroup selectedGroup = editState.getSelectedGroup();
      TicketTemplate ticketTemplate = editState.getTicketTemplate();
      // A group with no template still yields a PredefinedTicket whose template is null. Only when
      // both are null does updateTicket receive null.
      Cart.FeatureDetails.OpenTicket.PredefinedTicket predefinedTicket =
          selectedGroup == null && ticketTemplate == null ?
      // A custom ticket is when both ticket group and template are null.
          null : new Cart.FeatureDetails.OpenTicket.PredefinedTicket.Builder()
              .ticket_group(selectedGroup)
              .ticket_template(ticketTemplate)
              .build();
      splitTicketPresenter.updateTicket(splitTicketId, name, note, predefinedTicket);
      // Save and cancel both leave through closeCard, which hides the keyboard before going back.
      closeCard();
    }

    void closeCard() {
      getView().hideKeyboard();
      flow.goBack();
    }

    private String getNameHint() {
      // The hint depends on whether the settings allow swiping a card to create a ticket.
      return res.getString(openTicketsSettings.isSwipeToCreateTicketAllowed() ?
          R.string.open_tickets_ticket_name_hint_swipe_allowed :
          R.string.open_tickets_ticket_name_hint);
    }

    private void updateButtons() {
      editState.setDeleteButtonVisible(false);
      editState.setVoidButtonVisible(false);
      editState.setCompButtonVisible(false);
      editState.setUncompButtonVisible(false);
    }

    private void loadTicketGroups() {
      // The subscription is disposed when the view detaches. Each emitted list replaces
      // ticketGroups and is pushed to the view attached when it arrives.
      Rx2Views.disposeOnDetach(getView(), () ->
          predefinedTickets.getAllTicketGroups()
              .subscribe(ticketGroups -> {
                this.ticketGroups = ticketGroups;
                getView().setTicketGroups(this.ticketGroups);
              }));
    }
  }
}
