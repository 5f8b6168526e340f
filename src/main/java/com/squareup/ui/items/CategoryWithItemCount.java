/*
 * Pairs a catalog category with the number of items in a given list, exposing the category's name
 * and color and that count.
 */
package com.squareup.ui.items;

import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.models.CatalogItem;

import java.util.List;

class CategoryWithItemCount implements EditDiscountHydratedProduct {
    private CatalogModelCategory category;
    private int itemCount;

    CategoryWithItemCount(CatalogModelCategory category, List<CatalogItem> items) {
        this.category = category;

        // The count is fixed at construction from the list size, so later changes to the list do
        // not update it.
        this.itemCount = items.size();
    }

    @Override public String getName() {
        return category.getName();
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getColor() {
        return category.getColor();
    }
}
