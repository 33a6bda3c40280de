package solmenia.app.tvremote.ui.fragment.gallery

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.touch.GridSpacingDecoration
import app.tvremote.adapter.MediaAdapter
import app.ui.base.BasePermissionFragment
import app.ui.binding.ProgressRecyclerBinding
import app.ui.gallery.MediaUpdateLambda
import app.viewmodel.BucketContentViewModel
import app.viewmodel.BucketViewModelFactory
import tv.remote.universal.wifiremote.R

/**
 * The photos or videos of one album ("bucket_id"), or of all albums when none is given, in a
 * three-column grid ("is_photo" picks photos or videos). A tap opens the item through the host
 * (MainActivity.openMedia); the items load once read permission is granted.
 */
class AllMediaFragment : BasePermissionFragment() {
    lateinit var binding: ProgressRecyclerBinding
    lateinit var mediaAdapter: MediaAdapter
    var mediaListener: Any? = null
    var bucketId: String = ""
    var includeSubfolders: Boolean = false

    val viewModel: BucketContentViewModel by lazy {
        ViewModelProvider(this, BucketViewModelFactory(bucketId, includeSubfolders))[BucketContentViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mediaListener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bucketId = it.getString("bucket_id") ?: ""
            includeSubfolders = it.getBoolean("is_photo")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_media, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        permissionCallback = MediaUpdateLambda(this, 0)
        mediaAdapter = MediaAdapter(1, MediaUpdateLambda(this, 1))
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(3, 10))
        binding.recyclerView.adapter = mediaAdapter

        val perm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (includeSubfolders) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_MEDIA_VIDEO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if (ContextCompat.checkSelfPermission(requireContext(), perm) == PackageManager.PERMISSION_GRANTED) {
            viewModel.loadMedia(requireContext())
        } else {
            pendingPermission = perm
            permissionLauncher.launch(perm)
        }
        val show = MediaUpdateLambda(this, 2)
        viewModel.mediaItems.observe(viewLifecycleOwner) { show(it) }
        return binding.root
    }
}
