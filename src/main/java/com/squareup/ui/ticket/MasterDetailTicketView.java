/*
 * Shows the open-tickets screen in two layouts chosen by Device.isPhone(). On phones it binds a
 * ticket list and a sort drop-down and configures the shared MarinActionBar. On tablets it binds
 * its own action bar, an edit bar of bulk-action buttons, a group list and the ticket list. The
 * injected MasterDetailTicketPresenter drives the view: onAttachedToWindow binds views, wires
 * clicks to presenter callbacks and then calls takeView, and onDetachedFromWindow calls dropView.
 * The presenter in turn calls the package-private setters here to show, hide, enable and fade
 * controls. Fields for one layout stay null in the other, so setters that touch tablet views are
 * only valid on tablets.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.api.items.TicketGroup;
import com.squareup.container.DropDownContainer;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.tickets.TicketSort;
import com.squareup.ui.HasActionBar;
import com.squareup.util.Device;
import com.squareup.util.Preconditions;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Master/Detail View for displaying ticket groups (if applicable), ticket lists, and
 * action bar items. On phones the action bar is a {@link MarinActionBar}; on tablets
 * it is built from the views of this layout.
 */
public class MasterDetailTicketView extends LinearLayout implements HandlesBack, HasActionBar {

    /**
     * Set by the component injection in the constructor; it stays null when isInEditMode() skips
     * injection, which is why onAttachedToWindow returns early in that case.
     */
    @Inject MasterDetailTicketPresenter presenter;
    /**
     * Chooses phone or tablet behaviour in onAttachedToWindow, getActionBar and
     * updateActionBarTitle.
     */
    @Inject Device device;

    /** Animation durations derived from Android's {@code config_shortAnimTime}. */
    private final int fadeDuration, fadeDurationShort, fadeDurationLong;
    /**
     * True while an animated edit-button fade-out is running. A non-animated hide is skipped
     * during that time, and the fade-out end callback clears the flag.
     */
    private boolean fadeOutInProgress;

    //Phone Views
    private TicketListView ticketListView;
    /**
     * Phone only: hosts the sort drop-down. It is closed after a sort is picked and toggled by the
     * action bar's secondary button.
     */
    private DropDownContainer phoneSortMenuContainer;
    private TicketSortGroup phoneSortMenuDropDown;
    // Tablet Views
    private View actionBar;
    /**
     * Tablet only: its text comes from presenter.getActionBarTitle() and can be swapped with a
     * fade-out followed by a fade-in.
     */
    private TextView actionBarTitle;
    private View upButton;
    private View editButton;
    private View newTicketButton;
    private View mergeTransactionTicketButton;
    /**
     * Tablet only: its background and the colours of its bulk buttons depend on
     * setEditBarAlwaysVisible.
     */
    private View editBar;
    private View editBarTitle;
    private TextView bulkDeleteButton;
    private TextView bulkReprintTicketButton;
    private TextView bulkVoidButton;
    private TextView bulkMergeButton;
    private TextView bulkMoveButton;
    private TextView bulkTransferButton;
    private View cancelButton;
    private View dismissEditButton;
    /**
     * Tablet only and never bound on phones, so getSelectedSection and getSelectedGroup read it
     * only when presenter.isTabletAndPredefinedTicketsEnabled() is true.
     */
    private GroupListView groupListView;


    /**
     * Worked example for the durations: if config_shortAnimTime were 200 ms, fadeDuration is 200,
     * fadeDurationShort is (int)(200 / 1.1) = (int)181.8 = 181, and fadeDurationLong is 400. The
     * durations are read before the edit-mode return because final fields must be assigned on
     * every path.
     */
    public MasterDetailTicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = context.getResources();
        fadeDuration = res.getInteger(android.R.integer.config_shortAnimTime);
        fadeDurationShort = (int) (fadeDuration / 1.1);
        fadeDurationLong = fadeDuration * 2;
        if (isInEditMode()) return;

        // Fills presenter and device through the presenter's Dagger component found from the
        // context. This is skipped in edit mode, which leaves both fields null.
        Components.component(context, MasterDetailTicketPresenter.Component.class).inject(this);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) return;

        // Views are bound before takeView so that any setter the presenter calls once it has the
        // view finds them in place.
        if (device.isPhone()) {
            bindPhoneViews();
            presenter.takeView(this);
            // The initial sort comes from presenter.getSanitizedSortType() after takeView. Each
            // later pick in the drop-down is reported to onSortChange, and then the drop-down
            // closes.
            setPhoneDropDownSortType(presenter.getSanitizedSortType());
            phoneSortMenuDropDown.setOnSortChangeListener(sort -> {
                presenter.onSortChange(sort);
                phoneSortMenuContainer.closeDropDown();
            });
        } else {
            bindTabletViews();
            // Each tablet control uses a DebouncedOnClickListener. The up button goes through the
            // same presenter.onBackPressed path as the back key.
            upButton.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void doClick(View v) {
                    presenter.onBackPressed();
                }
            });
            editButton.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void doClick(View v) {
                    presenter.onEditClicked();
                }
            });
            newTicketButton.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void doClick(View v) {
                    presenter.onNewTicketClicked();
                }
            });
            mergeTransactionTicketButton.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void doClick(View v) {
                    presenter.onMergeTransactionTicketClicked();
                }
            });
            bulkDeleteButton.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void doClick(View v) {
                    presenter.onBulkDeleteClicked();
                }
            });
            bulkReprintTicketButton.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void doClick(View v) {
                    presenter.onBulkReprintTicketClicked();
                }
            });
            bulkVoidButton.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void doClick(View v) {
                    presenter.onBulkVoidClicked();
                }
            });
            bulkMergeButton.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void doClick(View v) {
                    presenter.onBulkMergeClicked();
                }
            });
            bulkMoveButton.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void doClick(View v) {
                    presenter.onBulkMoveClicked();
                }
            });
            bulkTransferButton.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void doClick(View v) {
                    presenter.onBulkTransferClicked();
                }
            });
            cancelButton.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void doClick(View v) {
                    presenter.onCancelEditClicked();
                }
            });
            // The dismiss button is shown only when the edit bar is always visible, and it leaves
            // through presenter.exit(). The cancel button, shown in the other mode, calls
            // onCancelEditClicked instead.
            dismissEditButton.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void doClick(View v) {
                    presenter.exit();
                }
            });
            // On tablets the view is registered only after every listener is attached.
            presenter.takeView(this);
        }
        // Runs for both layouts after takeView, since the title is read from the presenter. There
        // is no fade on the first attach.
        updateActionBarTitle(false);
    }

    @Override
    public boolean onBackPressed() {
        // Back handling is delegated entirely, and the presenter's return value reports whether
        // back was consumed.
        return presenter.onBackPressed();
    }

    @Override protected void onDetachedFromWindow() {
        // Releases the presenter before the view is torn down, pairing with the takeView in
        // onAttachedToWindow.
        presenter.dropView(this);
        super.onDetachedFromWindow();
    }

    /** {@link HasActionBar} implementation. */
    @Override public MarinActionBar getActionBar() {
        // There is no MarinActionBar on tablets, so null is returned there. buildPhoneActionBar
        // depends on being reached only on phones.
        if (device.isPhone()) {
            return ActionBarView.findIn(this);
        }
        return null;
    }

    void togglePhoneDropDown() {
        phoneSortMenuContainer.toggleDropDown();
    }

    void setPhoneDropDownSortType(TicketSort sort) {
        phoneSortMenuDropDown.setSortType(sort);
    }

    void setPhoneEmployeesFilterVisible(boolean visible) {
        phoneSortMenuDropDown.setEmployeeSortVisible(visible);
    }

    /**
     * Tablet only. Showing fades in over fadeDurationLong, while hiding sets GONE at once.
     */
    void setActionBarVisible(boolean visible) {
        if (visible) {
            Views.fadeIn(actionBar, fadeDurationLong);
        } else {
            Views.setVisibleOrGone(actionBar, false);
        }
    }

    /**
     * hasFadeAnimation matters only on tablets; the phone action bar is rebuilt without animation.
     */
    void updateActionBarTitle(boolean hasFadeAnimation) {
        if (device.isPhone()) {
            buildPhoneActionBar();
        } else {
            buildTabletActionBar(hasFadeAnimation);
        }
    }

    void setNewTicketButtonVisible(boolean visible) {
        Views.setVisibleOrGone(newTicketButton, visible);
    }

    void setMergeTransactionTicketButtonVisible(boolean visible) {
        Views.setVisibleOrGone(mergeTransactionTicketButton, visible);
    }

    void setMergeTransactionTicketButtonEnabled(boolean enabled) {
        mergeTransactionTicketButton.setEnabled(enabled);
    }

    void setEditButtonVisible(boolean visible) {
        setEditButtonVisible(visible, false);
    }

    /**
     * With a fade, showing fades the button in, while hiding disables it and sets it GONE in the
     * fade-out end callback. Without a fade, showing first restores full alpha, and hiding is
     * ignored while an animated fade-out is still running so that its callback finishes the hide.
     */
    void setEditButtonVisible(boolean visible, boolean hasFadeAnimation) {
        if (hasFadeAnimation) {
            if (visible) {
                Views.fadeIn(editButton, fadeDuration, fadeDuration);
            } else {
                fadeOutInProgress = true;
                editButton.setEnabled(false); // Disable for the duration of the animation
                // The end callback re-enables the button and clears the flag, so the button is
                // usable again the next time it is shown.
                Views.fadeOut(editButton, fadeDuration, fadeDurationLong, animation -> {
                    editButton.setVisibility(GONE);
                    editButton.setEnabled(true);
                    fadeOutInProgress = false;
                    return Unit.INSTANCE;
                });
            }
        } else {
            if (visible) {
                restoreOpacity(editButton); // In case we're still fading out
                Views.setVisibleOrGone(editButton, true);
            } else {
                if (fadeOutInProgress) return;
                Views.setVisibleOrGone(editButton, false);
            }
        }
    }

    /**
     * Tablet only. Showing fades in over fadeDurationShort, about 1/1.1 of fadeDuration, while
     * hiding is immediate.
     */
    void setEditBarVisible(boolean visible) {
        if (visible) {
            Views.fadeIn(editBar, fadeDurationShort);
        } else {
            Views.setVisibleOrGone(editBar, false);
        }
    }

    /**
     * Switches the tablet bars between two modes. When isAlwaysVisible is true, the regular action
     * bar and the cancel button are hidden, and the edit bar, its title and the dismiss button are
     * shown; false reverses each of these. The same flag picks the edit bar background and, for
     * all six bulk buttons, a matching text colour selector and pressed-state background.
     */
    void setEditBarAlwaysVisible(boolean isAlwaysVisible) {
        Views.setVisibleOrGone(actionBar, !isAlwaysVisible);
        Views.setVisibleOrGone(editBar, isAlwaysVisible);
        Views.setVisibleOrGone(editBarTitle, isAlwaysVisible);
        Views.setVisibleOrGone(dismissEditButton, isAlwaysVisible);
        Views.setVisibleOrGone(cancelButton, !isAlwaysVisible);

        // When edit bar is always visible, it gets a white background with a light gray bottom border.
        int bgId = isAlwaysVisible
                ? com.squareup.marin.R.drawable.marin_white_border_bottom_light_gray_1px
                : com.squareup.marin.R.drawable.marin_blue;
        editBar.setBackgroundResource(bgId);

        int textColorId = isAlwaysVisible
                ? com.squareup.marin.R.color.marin_text_selector_blue_disabled_light_gray
                : com.squareup.marin.R.color.marin_text_selector_white_disabled_white_translucent;
        // One ColorStateList instance is shared by all six bulk buttons.
        ColorStateList textColorTintList = ContextCompat.getColorStateList(getContext(), textColorId);
        int btnBgId = isAlwaysVisible
                ? com.squareup.marin.R.drawable.marin_selector_ultra_light_gray_pressed
                : com.squareup.marin.R.drawable.marin_selector_blue_pressed;

        bulkDeleteButton.setTextColor(textColorTintList);
        bulkDeleteButton.setBackgroundResource(btnBgId);
        bulkReprintTicketButton.setTextColor(textColorTintList);
        bulkReprintTicketButton.setBackgroundResource(btnBgId);
        bulkVoidButton.setTextColor(textColorTintList);
        bulkVoidButton.setBackgroundResource(btnBgId);
        bulkMergeButton.setTextColor(textColorTintList);
        bulkMergeButton.setBackgroundResource(btnBgId);
        bulkMoveButton.setTextColor(textColorTintList);
        bulkMoveButton.setBackgroundResource(btnBgId);
        bulkTransferButton.setTextColor(textColorTintList);
        bulkTransferButton.setBackgroundResource(btnBgId);
    }

    /**
     * Delete and Void are mutually exclusive, so the presenter must hide Void before showing
     * Delete. Hiding never fails the check. Worked case: with Void VISIBLE,
     * setBulkDeleteButtonVisible(true) evaluates !true || false, which is false, so the state
     * check fails.
     */
    void setBulkDeleteButtonVisible(boolean visible) {
        Preconditions.checkState(!visible || bulkVoidButton.getVisibility() != VISIBLE,
                "Cannot show Delete Ticket and Void Ticket buttons at the same time!");
        Views.setVisibleOrGone(bulkDeleteButton, visible);
    }

    void setBulkDeleteButtonEnabled(boolean enabled) {
        bulkDeleteButton.setEnabled(enabled);
    }

    void setBulkReprintTicketButtonVisible(boolean visible) {
        Views.setVisibleOrGone(bulkReprintTicketButton, visible);
    }

    void setBulkReprintTicketButtonEnabled(boolean enabled) {
        bulkReprintTicketButton.setEnabled(enabled);
    }

    /**
     * Mirrors the Delete check: Void can be shown only while Delete is not VISIBLE.
     */
    void setBulkVoidButtonVisible(boolean visible) {
        Preconditions.checkState(!visible || bulkDeleteButton.getVisibility() != VISIBLE,
                "Cannot show Delete Ticket and Void Ticket buttons at the same time!");
        Views.setVisibleOrGone(bulkVoidButton, visible);
    }

    void setBulkVoidButtonEnabled(boolean enabled) {
        bulkVoidButton.setEnabled(enabled);
    }

    /**
     * Merge and Move are mutually exclusive in the same way, so Move must be hidden before Merge
     * is shown. setBulkMoveButtonVisible applies the reverse check.
     */
    void setBulkMergeButtonVisible(boolean visible) {
        Preconditions.checkState(!visible || bulkMoveButton.getVisibility() != VISIBLE,
                "Cannot show Merge Ticket and Move Ticket buttons at the same time!");
        Views.setVisibleOrGone(bulkMergeButton, visible);
    }

    void setBulkMergeButtonEnabled(boolean enabled) {
        bulkMergeButton.setEnabled(enabled);
    }

    void setBulkMoveButtonVisible(boolean visible) {
        Preconditions.checkState(!visible || bulkMergeButton.getVisibility() != VISIBLE,
                "Cannot show Move Ticket and Merge Ticket buttons at the same time!");
        Views.setVisibleOrGone(bulkMoveButton, visible);
    }

    void setBulkMoveButtonEnabled(boolean enabled) {
        bulkMoveButton.setEnabled(enabled);
    }

    void setBulkTransferButtonVisible(boolean visible) {
        Views.setVisibleOrGone(bulkTransferButton, visible);
    }

    void setBulkTransferButtonEnabled(boolean enabled) {
        bulkTransferButton.setEnabled(enabled);
    }

    void hideGroupListContainer() {
        Views.setVisibleOrGone(groupListView, false);
    }

    /**
     * Without tablet predefined tickets, the group list is not consulted and a fixed all-tickets
     * section key is returned. This also keeps phones away from the unbound groupListView.
     */
    String getSelectedSection() {
        return presenter.isTabletAndPredefinedTicketsEnabled()
                ? groupListView.getSelectedSection()
                : "group-list-presenter-selected-section-all-tickets";
    }

    /**
     * Returns null in the same cases where getSelectedSection falls back to the all-tickets key.
     */
    TicketGroup getSelectedGroup() {
        return presenter.isTabletAndPredefinedTicketsEnabled()
                ? groupListView.getSelectedGroup()
                : null;
    }

    void setLogOutButtonVisible(boolean visible) {
        groupListView.setLogOutButtonVisible(visible);
    }

    void fadeInLogOutButton() {
        groupListView.fadeInLogOutButton();
    }

    /**
     * Clickability is applied to the list and to every one of its descendants, not just the root.
     */
    void setTicketListClickable(boolean clickable) {
        setViewAndChildrenClickable(ticketListView, clickable);
    }

    /**
     * Single-list mode shows the search bar with the search-tickets hint together with the list,
     * and fades both in when fade is true.
     */
    void showDetailOnlyTicketList(boolean fade) {
        String searchBarHint = getResources().getString(
                com.squareup.orderentry.R.string.open_tickets_search_tickets);
        ticketListView.setSearchBarHint(searchBarHint);
        if (fade) {
            ticketListView.showSearchBarWithFade();
            ticketListView.showListWithFade();
        } else {
            ticketListView.setSearchBarVisible(true);
            ticketListView.setListVisible(true);
        }
    }

    /**
     * Master/detail mode hides the search bar at once even when fade is true; only the list is
     * faded in.
     */
    void showMasterDetailTicketList(boolean fade) {
        ticketListView.setSearchBarVisible(false);
        if (fade) {
            ticketListView.showListWithFade();
        } else {
            ticketListView.setListVisible(true);
        }
    }

    void showMasterDetailSearchView(boolean isListVisible) {
        showMasterDetailSearchView(isListVisible, false);
    }

    /**
     * The hint used here is the search-all-tickets string. With fade, the search bar fades in and
     * the list either fades in or is hidden at once; without fade, both are set directly.
     */
    void showMasterDetailSearchView(boolean isListVisible, boolean fade) {
        String searchBarHint = getResources().getString(
                com.squareup.orderentry.R.string.predefined_tickets_search_all_tickets);
        ticketListView.setSearchBarHint(searchBarHint);
        if (fade) {
            ticketListView.showSearchBarWithFade();
            if (isListVisible) {
                ticketListView.showListWithFade();
            } else {
                ticketListView.setListVisible(false);
            }
        } else {
            ticketListView.setSearchBarVisible(true);
            ticketListView.setListVisible(isListVisible);
        }
    }

    void clearSearchBar() {
        ticketListView.clearSearchBar();
    }

    void showNoTicketsMessage(String title, boolean hasError, boolean withFade) {
        ticketListView.showNoTicketsMessage(title, hasError, withFade);
    }

    /**
     * Phone layout lookups; the tablet-only fields stay null.
     */
    private void bindPhoneViews() {
        phoneSortMenuContainer = (DropDownContainer) Views.findById(this,
                com.squareup.orderentry.R.id.master_detail_ticket_view_sort_type_menu_container);
        phoneSortMenuDropDown = (TicketSortGroup) Views.findById(this,
                com.squareup.orderentry.R.id.master_detail_ticket_view_sort_type_menu_drop_down);
        ticketListView = (TicketListView) Views.findById(this, com.squareup.orderentry.R.id.ticket_list_view);
    }

    /**
     * Tablet layout lookups. They must finish before onAttachedToWindow attaches the click
     * listeners, and the phone sort fields stay null.
     */
    private void bindTabletViews() {
        actionBar = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
        actionBarTitle = (TextView) Views.findById(this,
                com.squareup.orderentry.R.id.master_detail_ticket_view_action_bar_title);
        upButton = Views.findById(this,
                com.squareup.orderentry.R.id.master_detail_ticket_view_action_bar_up_button_glyph);
        editButton = Views.findById(this,
                com.squareup.orderentry.R.id.master_detail_ticket_view_action_bar_edit_button);
        newTicketButton = Views.findById(this,
                com.squareup.orderentry.R.id.master_detail_ticket_view_action_bar_new_ticket_button);
        mergeTransactionTicketButton = Views.findById(this,
                com.squareup.orderentry.R.id.master_detail_ticket_view_action_bar_merge_transaction_ticket_button);
        editBar = Views.findById(this, com.squareup.orderentry.R.id.master_detail_ticket_view_edit_bar);
        editBarTitle = Views.findById(this, com.squareup.orderentry.R.id.master_detail_ticket_view_edit_bar_title);
        bulkDeleteButton = (TextView) Views.findById(this,
                com.squareup.orderentry.R.id.master_detail_ticket_view_edit_bar_bulk_delete_button);
        bulkReprintTicketButton = (TextView) Views.findById(this,
                com.squareup.orderentry.R.id.master_detail_ticket_view_edit_bar_bulk_reprint_ticket_button);
        bulkVoidButton = (TextView) Views.findById(this,
                com.squareup.orderentry.R.id.master_detail_ticket_view_edit_bar_bulk_void_button);
        bulkMergeButton = (TextView) Views.findById(this,
                com.squareup.orderentry.R.id.master_detail_ticket_view_edit_bar_bulk_merge_button);
        bulkMoveButton = (TextView) Views.findById(this,
                com.squareup.orderentry.R.id.master_detail_ticket_view_edit_bar_bulk_move_button);
        bulkTransferButton = (TextView) Views.findById(this,
                com.squareup.orderentry.R.id.master_detail_ticket_view_edit_bar_bulk_transfer_button);
        cancelButton = Views.findById(this,
                com.squareup.orderentry.R.id.master_detail_ticket_view_edit_bar_cancel_button);
        dismissEditButton = Views.findById(this,
                com.squareup.orderentry.R.id.master_detail_ticket_view_edit_bar_dismiss_button);
        groupListView = (GroupListView) Views.findById(this, com.squareup.orderentry.R.id.master_group_list_view);
        ticketListView = (TicketListView) Views.findById(this, com.squareup.orderentry.R.id.ticket_list_view);
    }

    /**
     * Works depth-first: it sets the flag on root and then recurses into each child when root is a
     * ViewGroup. Leaf views end the recursion.
     */
    private void setViewAndChildrenClickable(View root, boolean clickable) {
        root.setClickable(clickable);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewAndChildrenClickable(group.getChildAt(i), clickable);
            }
        }
    }

    /**
     * Only a fully transparent view (alpha exactly 0) is reset, so a partly faded view keeps its
     * alpha.
     */
    private void restoreOpacity(View view) {
        if (view.getAlpha() == 0.0f) {
            view.setAlpha(1.0f);
        }
    }

    /**
     * Rebuilds the phone config from the current one. The up button shows an X glyph with the
     * presenter's title and calls exit, and a sort-glyph secondary button toggles the sort
     * drop-down. It runs on each updateActionBarTitle, so the title is refreshed every time.
     */
    private void buildPhoneActionBar() {
        MarinActionBar actionBar = getActionBar();
        actionBar.setConfig(actionBar.getConfig().buildUpon()
                .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, presenter.getActionBarTitle())
                .showUpButton(() -> presenter.exit())
                .setSecondaryButtonGlyphNoText(
                        GlyphTypeface.Glyph.SORT,
                        getResources().getString(com.squareup.crmviewcustomer.R.string.crm_open_menu))
                .showSecondaryButton(this::togglePhoneDropDown)
                .build());
    }

    private void buildTabletActionBar(boolean hasFadeAnimation) {
        if (hasFadeAnimation) {
            // The new title is read inside the fade-out end callback, so it reflects the
            // presenter's state when the fade-out ends rather than when this method was called.
            // The text is then faded back in.
            Views.fadeOut(actionBarTitle, fadeDuration, view -> {
                String actionBarTitleText = presenter.getActionBarTitle();
                actionBarTitle.setText(actionBarTitleText);
                Views.fadeIn(actionBarTitle, fadeDuration);
                return Unit.INSTANCE;
            });
        } else {
            String actionBarTitleText = presenter.getActionBarTitle();
            actionBarTitle.setText(actionBarTitleText);
        }
    }
}
