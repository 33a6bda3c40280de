package app.viewmodel

/**
 * A row added to AppListViewModel.sections at [position] (a favourite or the favourites header);
 * AppListViewModel.errorMessage carries it to the Apps tab, which inserts the same row into its
 * adapter.
 */
class AppsItemEvent(val item: Any?, val position: Int)
