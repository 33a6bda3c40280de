package app.viewmodel

/**
 * Stores a loaded app list in the owner's list selected by [mode]
 * and rebuilds the shown app list.
 */
class AppsListSetter(val owner: AppListViewModel, val mode: Int) : (Any?) -> Unit {
    /**
     * Mode 0 fills sonyApps, mode 1 fills secondaryApps, and any other mode fills tertiaryApps.
     */
    fun setApps(apps: MutableList<Any>) {
        when (mode) {
            0 -> {
                owner.sonyApps = apps
                // isEmpty reflects only the list just stored, not the combined list built below.
                owner.isEmpty.value = apps.isEmpty()
                owner.buildAppList()
            }
            1 -> {
                owner.secondaryApps = apps
                owner.isEmpty.value = apps.isEmpty()
                owner.buildAppList()
            }
            else -> {
                owner.tertiaryApps = apps
                owner.isEmpty.value = apps.isEmpty()
                owner.buildAppList()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        // Unchecked cast: a non-list argument throws here.
        setApps(o as MutableList<Any>)
    }
}
