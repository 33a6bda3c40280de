/*
 * Shows the photo or video albums as a two-column grid, depending on the is_photo argument.
 * onCreateView sets the permission callback and checks the read permission for the platform's
 * version. It then either loads the albums at once or launches the permission request. The albums
 * LiveData feeds the adapter from then on.
 */
package app.ui.gallery

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.tvremote.adapter.MultiTypeMediaAdapter
import app.touch.GridSpacingDecoration
import app.ui.base.BasePermissionFragment
import app.viewmodel.FileViewModel
import app.viewmodel.FlagViewModelFactory
import tv.remote.universal.wifiremote.databinding.FragmentAllAlbumBinding

class AllAlbumFragment : BasePermissionFragment() {
    private lateinit var binding: FragmentAllAlbumBinding
    private lateinit var adapter: MultiTypeMediaAdapter
    private var isPhoto: Boolean = false

    /**
     * Built on first access with whatever isPhoto holds at that moment, so onCreate must read the
     * argument before onCreateView touches viewModel.
     */
    private val viewModel: FileViewModel by lazy { ViewModelProvider(this, FlagViewModelFactory(isPhoto))[FileViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key reads as false, which treats the fragment as non-photo and picks
            // READ_MEDIA_VIDEO on Android 13 and later.
            isPhoto = it.getBoolean("is_photo")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllAlbumBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // With the view's lifecycle owner set, LiveData used by the layout's bindings updates only
        // while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        // Called with the result of the permission request
        permissionCallback = {
            viewModel.isLoading.value = it
            if (it) viewModel.loadAlbums(requireContext())
        }

        context?.let {
            val layoutManager = GridLayoutManager(it, 2)
            binding.listView.layoutManager = layoutManager

            val spacingInPixels = 10 // Adjust spacing as needed
            // Uses the same span count of 2 as the GridLayoutManager above, so spacing is worked
            // out per column.
            val itemDecoration = GridSpacingDecoration(2, spacingInPixels)
            binding.listView.addItemDecoration(itemDecoration)

            adapter = MultiTypeMediaAdapter(0)
            binding.listView.adapter = adapter
        }

        //check access permission
        context?.let {
            // From Android 13 (TIRAMISU) a separate permission is needed for each media type.
            // Older versions use READ_EXTERNAL_STORAGE for both photos and videos.
            val perm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (isPhoto) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_MEDIA_VIDEO
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }

            val hasPerm = ContextCompat.checkSelfPermission(it, perm) == PackageManager.PERMISSION_GRANTED
            if (hasPerm) {
                viewModel.loadAlbums(it)
            } else {
                // Stores the requested permission in the inherited field before the launcher runs;
                // the result comes back through permissionCallback.
                pendingPermission = perm
                permissionLauncher.launch(perm)
            }
        }

        // Observe albums and show them in the list
        viewModel.albums.observe(viewLifecycleOwner) { albums ->
            adapter.submitList(albums)
        }

        return binding.root
    }

}
