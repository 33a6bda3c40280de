package app.viewmodel

/**
 * Stores a loaded app list in the owner's list selected by [mode]
 * and rebuilds the shown app list.
 */
class AppsListSetter(val owner: AppListViewModel, val mode: Int) : (Any?) -> Unit {
    /**
     * Mode 0 fills rokuChannels, mode 1 fills lgApps, and any other mode fills sonyApps.
     */
    fun setApps(apps: List<Any>) {
        when (mode) {
            0 -> {
                owner.rokuChannels = apps
                // isEmpty reflects only the list just stored, not the combined list built below.
                owner.isEmpty.value = apps.isEmpty()
                owner.buildAppList()
            }
            1 -> {
                owner.lgApps = apps
                owner.isEmpty.value = apps.isEmpty()
                owner.buildAppList()
            }
            else -> {
                owner.sonyApps = apps
                owner.isEmpty.value = apps.isEmpty()
                owner.buildAppList()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        // Unchecked cast: a non-list argument throws here.
        setApps(o as List<Any>)
    }
}
