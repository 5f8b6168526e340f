/*
 * A list view for one category whose search hint and empty-list message both name the category. It
 * gets CategoryDetailScreen.Presenter through the screen's Component.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;
import com.squareup.itemsapplet.impl.R;
import com.squareup.phrase.Phrase;

import javax.inject.Inject;

public class CategoryDetailView extends DetailSearchableListView<CategoryDetailView> {

    public CategoryDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called by the presenter on load and on each name change, this rebuilds both texts by putting
     * the name into the category_name placeholder.
     */
    void updateCategoryName(String newName) {
        searchBar.setHint(
                Phrase.from(getResources(), R.string.items_applet_search_category)
                        .put("category_name", newName)
                        .format()
                        .toString()
        );

        setNullState(
                Phrase.from(getResources(), R.string.items_applet_no_items_in_category)
                        .put("category_name", newName)
                        .format(),
                null
        );
    }

    @Inject CategoryDetailScreen.Presenter presenter;

    /**
     * Injects this view from the component found through its context.
     */
    @Override protected void inject() {
        Components.component(getContext(), CategoryDetailScreen.Component.class).inject(this);
    }

    @Override CategoryDetailScreen.Presenter getPresenter() {
        return presenter;
    }
}
