package solmenia.app.tvremote.ui.fragment.googlephotos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cast.CastManager
import app.drive.callback.GoogleMenuProvider
import app.tvremote.adapter.PhotoItemsAdapter
import app.ui.binding.SignInPanelBinding
import app.viewmodel.GooglePhotosViewModel
import app.viewmodel.SignInFailureListener
import com.google.android.gms.auth.api.signin.GoogleSignIn
import remote.MediaType
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.model.GGPhotoItem
import solmenia.app.tvremote.model.MediaItem
import solmenia.app.tvremote.ui.activity.MainActivity
import tv.remote.universal.wifiremote.R

/**
 * The Google Photos grid (fragment_google_photos): sign-in (the account's server auth code
 * exchanged for a token by GooglePhotosViewModel), the first page of the library, the next page
 * once the grid is scrolled near its end (EndlessScrollListener's case 0, split here), and a tap
 * casting the photo by its link (with no TV the device list opens); log out from the menu
 * (GoogleMenuProvider).
 */
class GooglePhotosFragment : Fragment() {
    lateinit var viewModel: GooglePhotosViewModel
    lateinit var binding: SignInPanelBinding
    lateinit var googlePhotosAdapter: PhotoItemsAdapter

    /** The photos scope's consent answer: the last signed-in account's code exchanged. */
    @JvmField
    val signInCallback: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val account = GoogleSignIn.getLastSignedInAccount(requireContext())
            if (result.resultCode == Activity.RESULT_OK && account != null) {
                viewModel.handleSignedInAccount(requireContext(), account)
            }
        }

    /** The account picker's answer (SwitchCallback's kind 6): logged, then the photos scope checked. */
    @JvmField
    val signInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val activity = requireActivity()
                GoogleSignIn.getSignedInAccountFromIntent(data).addOnSuccessListener { account ->
                    RemoteApplication.instance!!.firebaseAnalytics.logEvent("zz_gg_photos_logged_in", Bundle())
                    viewModel.checkPhotosPermission(activity, account, signInCallback)
                }.addOnFailureListener(SignInFailureListener(viewModel, activity))
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_google_photos, container, false)
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[GooglePhotosViewModel::class.java]
        binding.viewModel = viewModel
        binding.invalidateAll()
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        googlePhotosAdapter = PhotoItemsAdapter { photo: GGPhotoItem -> cast(photo) }
        val layoutManager = GridLayoutManager(requireContext(), 3)
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = googlePhotosAdapter
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A page is asked for once the last visible photo is within 5 rows of the end;
                // hasServerAuthCode is the loading flag, cleared when the page arrives.
                if (dy > 0 && viewModel.hasServerAuthCode.value != true && viewModel.pageToken != null
                    && layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + layoutManager.spanCount * 5
                ) {
                    viewModel.hasServerAuthCode.value = true
                    viewModel.loadMore(true)
                }
            }
        })
        binding.signInButton.setOnClickListener {
            viewModel.signIn(requireActivity(), signInLauncher, signInCallback)
        }
        viewModel.isSignedIn.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        requireActivity().addMenuProvider(GoogleMenuProvider(this, 1), viewLifecycleOwner)
        @Suppress("UNCHECKED_CAST")
        viewModel.photosLiveData.observe(viewLifecycleOwner) { googlePhotosAdapter.submitList(it as List<GGPhotoItem>) }
    }

    /** A tap on a photo: cast by its link to the connected TV; with no TV the device list opens. */
    private fun cast(photo: GGPhotoItem) {
        if (CastManager.device == null) {
            (activity as? MainActivity)?.openUpgradePage(3)
            return
        }
        CastManager.castItem(MediaItem(photo.filename, photo.baseUrl, photo.baseUrl, MediaType.IMAGE))
    }
}
