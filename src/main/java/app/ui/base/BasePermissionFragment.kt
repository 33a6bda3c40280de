package app.ui.base

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * A page that reads the device's media: it asks for [pendingPermission] through
 * [permissionLauncher] and hands the answer (granted or not) to [permissionCallback].
 */
abstract class BasePermissionFragment : BaseFragment() {
    var permissionCallback: ((Boolean) -> Unit)? = null
    var pendingPermission: String? = null

    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            pendingPermission = null
            permissionCallback?.invoke(granted)
        }
}
