package com.squareup.rulebasedtaxes.list.select

import com.squareup.api.items.Item
import com.squareup.cogs.Cogs
import com.squareup.cycler.DataSource
import com.squareup.cycler.toDataSource
import com.squareup.rulebasedtaxes.impl.R
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.synthetictables.LibraryCursor
import com.squareup.shared.catalog.synthetictables.LibraryTableReader
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await

class CogsHelper @Inject constructor(private val cogs: Cogs) {

  /**
   * Success defaults to empty lists, so a partial result can leave allCategories empty.
   */
  sealed class Output {
    data class Success(
      val allCategories: List<Row.Category> = emptyList(),
      val dataSource: DataSource<Row> = emptyList<Row>().toDataSource()
    ) : Output()

    object Error : Output()
  }

  /**
   * Fetches and returns all the categories and items in DataSource
   * which can fed to the Cycler for display.
   *
   * The categories are only fetched in case they are empty.
   *
   * [searchFilter] and [filteredCategoryId] can be used to fetch
   * only those items that contain the [searchFilter] string AND
   * belong to a particular category with id = [filteredCategoryId]
   *
   * This method should be called first time with allCategories empty, so that
   * we can use this to populate the list of all categories.!
   * Then use these precomputed categories in the next call to this method.
   */
  suspend fun getCategoriesAndItems(
    allCategories: List<Row.Category>,
    searchFilter: String = "",
    filteredCategoryId: String = "",
    services: Boolean = false
  ): Output {
    // The first time this is invoked, the allCategories list will be empty-
    // because we shouldn't be using category filters here. We return the result
    // with allCategories populated
    require(allCategories.isNotEmpty() || (searchFilter.isEmpty() && filteredCategoryId.isEmpty())) {
      "Loading categories for the first time when allCategories is empty." +
        " Search filter and filtered categories should be empty." +
        " SearchFilter = $searchFilter, FilteredCategories = $filteredCategoryId"
    }

    return coroutineScope {
      // Each call lists only one item type: services or regular items.
      val types = listOf(
        if (services) Item.Type.APPOINTMENTS_SERVICE else Item.Type.REGULAR
      )
      // The category fetch and the item search run at the same time.
      val categoriesSource = async {
        if (allCategories.isNotEmpty()) {
          CategoryOutput.Success(allCategories)
        } else {
          // A failed fetch becomes CategoryOutput.Error instead of throwing, so the caller gets
          // Output.Error.
          cogs.asSingle { catalog ->
            catalog.fetchAllCategories()
              .map { category ->
                Row.Category(categoryId = category.id, categoryName = category.name)
              }
          }
            .map<CategoryOutput> { CategoryOutput.Success(it) }
            .onErrorReturn { CategoryOutput.Error }
            .await()
        }
      }

      val searchCursorRequest = async {
        cogs.asSingle { catalog ->
          val libraryTableReader = catalog.getSyntheticTableReader(
            LibraryTableReader::class.java
          )
          if (filteredCategoryId.isEmpty()) {
            libraryTableReader
              .wordPrefixSearchByNameAndTypes(
                searchFilter, CatalogModelObjectType.ITEM,
                types, false, false, null
              )
          } else {
            libraryTableReader
              .wordPrefixSearchForItemsInCategory(
                filteredCategoryId, searchFilter,
                types, false
              )
          }
        }.map<CursorOutput> { CursorOutput.Success(it) }
          .onErrorReturn { CursorOutput.Error }
          .await()
      }

      // Returning here still lets coroutineScope wait for the search to finish first.
      if (categoriesSource.await() is CategoryOutput.Error) {
        (searchCursorRequest.await() as? CursorOutput.Success)?.libraryCursor?.close()
        return@coroutineScope Output.Error
      }

      if (searchCursorRequest.await() is CursorOutput.Error) {
        return@coroutineScope Output.Error
      }

      // Only proceed if we have at least categories and items fetched.
      val categories = (categoriesSource.await() as CategoryOutput.Success).categories
      // With a category filter, only that category is kept; with none, all are kept.
      val ctgs = categories.filter { filteredCategoryId.isEmpty() || filteredCategoryId == it.categoryId }
      val cursor = (searchCursorRequest.await() as CursorOutput.Success).libraryCursor

      // Category counts are only fetched on the first load, when allCategories is empty.
      if (allCategories.isNotEmpty()) {
        // On later calls allCategories keeps its empty default, so callers should reuse the list
        // they already hold.
        return@coroutineScope Output.Success(dataSource = CategoriesAndItemsDataSource(ctgs, cursor, services))
      }

      val countInCategories = cogs.asSingle { catalog ->
        val libraryTableReader = catalog.getSyntheticTableReader(
          LibraryTableReader::class.java
        )
        libraryTableReader.countCatalogItemsForAllNonEmptyCategory(types)
      }.map<CategoryCountOutput> { CategoryCountOutput.Success(it) }
        .onErrorReturn { CategoryCountOutput.Error }
        .await()

      if (countInCategories is CategoryCountOutput.Error) {
        cursor.close()
        return@coroutineScope Output.Error
      }

      val counts = (countInCategories as CategoryCountOutput.Success).categoryToCount

      // Only categories with a count survive, so categories with no items of the requested type
      // are left out of the list.
      val categoriesWithItems = ctgs.mapNotNull {
        if (counts.containsKey(it.categoryId)) {
          Row.Category(
            it.categoryId,
            it.categoryName,
            counts.get(it.categoryId)!!
          )
        } else {
          null
        }
      }
      val ds = CategoriesAndItemsDataSource(categoriesWithItems, cursor, services)
      // The counted categories are returned so the caller can pass them back on later calls and
      // skip the fetch and count.
      Output.Success(categoriesWithItems, ds)
    }
  }

  private class CategoriesAndItemsDataSource(
    private val categories: List<Row.Category>,
    private val cursor: LibraryCursor,
    private val isServices: Boolean
  ) : DataSource<Row> {

    // "3" is for the 2 header rows and the "All Items" row
    override val size: Int = categories.size + cursor.count + 3

    /**
     * Row layout: 0 is the categories header, 1..n the categories, n+1 the items or services
     * header, n+2 "All Items", then one row per cursor entry.
     */
    override fun get(index: Int): Row {
      return when {
        index == 0 -> Row.Header(R.string.categories_header)
        index in 1..categories.size -> {
          categories[index - 1]
        }
        index == categories.size + 1 -> {
          if (isServices) {
            Row.Header(R.string.services_header)
          } else {
            Row.Header(R.string.items_header)
          }
        }
        index == categories.size + 2 -> Row.AllItems
        else -> {
          // Rows before the cursor are one header, the categories, a second header and "All
          // Items". With 2 categories, index 5 reads cursor row 0.
          cursor.moveToPosition(index - categories.size - 3)
          val libraryEntry = cursor.libraryEntry
          // An item whose category is not in the list, for example when it was dropped for having
          // no items, gets an empty category name.
          val categoryName = categories.firstOrNull {
            it.categoryId == libraryEntry.categoryId
          }?.categoryName ?: ""
          Row.Item(
            libraryEntry.objectId,
            libraryEntry.categoryId,
            libraryEntry.name,
            categoryName,
            libraryEntry.color
          )
        }
      }
    }
  }

  private sealed class CategoryOutput {
    data class Success(
      val categories: List<Row.Category>
    ) : CategoryOutput()

    object Error : CategoryOutput()
  }

  private sealed class CursorOutput {
    data class Success(
      val libraryCursor: LibraryCursor
    ) : CursorOutput()

    object Error : CursorOutput()
  }

  private sealed class CategoryCountOutput {
    data class Success(
      val categoryToCount: Map<String, Int>
    ) : CategoryCountOutput()

    object Error : CategoryCountOutput()
  }
}

/**
 * Private to this file, so nothing outside it depends on this count.
 */
private const val NUM_HEADERS = 3
