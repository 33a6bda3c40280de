/*
 * Returns the activity's default view-model factory when variant is 0, and otherwise its
 * view-model store.
 */
package app.tvremote.upgrade

import androidx.activity.ComponentActivity

class ActivityViewModelSupplier(private val activity: ComponentActivity, private val variant: Int) : () -> Any {
    override operator fun invoke() = when (variant) {
        0 -> activity.defaultViewModelProviderFactory
        else -> activity.viewModelStore
    }
}
