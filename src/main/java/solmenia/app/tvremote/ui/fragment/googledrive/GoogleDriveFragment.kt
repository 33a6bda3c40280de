package solmenia.app.tvremote.ui.fragment.googledrive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.drive.callback.DriveLogout
import app.drive.callback.GoogleMenuProvider
import app.drive.callback.FragmentActionCallback
import app.drive.callback.GoogleDriveResultCallback
import app.remote.progress.ProgressDialogBuilder
import app.tvremote.adapter.DriveFilesAdapter
import app.ui.binding.SignInListBinding
import app.viewmodel.GoogleDriveViewModel
import solmenia.app.tvremote.ui.activity.MainActivity
import tv.remote.universal.wifiremote.R

/**
 * The Google Drive browser (fragment_google_drive): sign-in (GoogleDriveResultCallback), the
 * current folder's files (GoogleDriveViewModel, FragmentActionCallback), a tap opening a folder
 * or casting a file, back going up a folder, and the log-out menu (GoogleMenuProvider).
 */
class GoogleDriveFragment : Fragment() {
    lateinit var viewModel: GoogleDriveViewModel
    lateinit var binding: SignInListBinding
    lateinit var googleDriveAdapter: DriveFilesAdapter
    lateinit var progressHUD: ProgressDialogBuilder
    /** The host activity while attached. */
    var activityRef: Context? = null

    /** The account picker's answer: the account read from it (GoogleDriveResultCallback 1). */
    @JvmField
    val signInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GoogleDriveResultCallback(this, 1) as ActivityResultCallback<ActivityResult>)

    /** The Drive scope's consent answer: the last signed-in account connected (0). */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GoogleDriveResultCallback(this, 0) as ActivityResultCallback<ActivityResult>)

    /** The consent launcher under the name ActionClickListener's sign-in passes it by. */
    @JvmField
    val signInCallback: ActivityResultLauncher<Intent> = permissionLauncher

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityRef = context
    }

    override fun onDetach() {
        activityRef = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_google_drive, container, false)
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[GoogleDriveViewModel::class.java]
        binding.viewModel = viewModel
        binding.invalidateAll()
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressHUD = ProgressDialogBuilder(requireContext())
        googleDriveAdapter = DriveFilesAdapter(FragmentActionCallback(this, 0))
        binding.listView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.listView.adapter = googleDriveAdapter
        binding.signInButton.setOnClickListener {
            viewModel.signIn(requireActivity(), signInLauncher, permissionLauncher)
        }
        val owner = viewLifecycleOwner
        viewModel.items.observe(owner) { FragmentActionCallback(this, 1).invoke(it) }
        // signingIn is the signed-in state (the binding hides the button by it); the menu reads it
        // as signedIn.
        viewModel.signingIn.observe(owner) {
            viewModel.signedIn.value = it
            FragmentActionCallback(this, 3).invoke(it)
        }
        viewModel.syncing.observe(owner) { FragmentActionCallback(this, 4).invoke(it) }
        viewModel.progress.observe(owner) { FragmentActionCallback(this, 5).invoke(it) }
        FragmentActionCallback(this, 2).invoke(Unit)
        requireActivity().addMenuProvider(GoogleMenuProvider(this, 0), owner)
    }

    /** Confirmed from the menu: logs out (DriveLogout). */
    fun signOut() {
        DriveLogout(requireContext(), this).invoke()
    }

    /**
     * Back inside a Drive folder goes up to its parent folder; at the root (or before sign-in) it
     * is not consumed and goes to the activity.
     */
    fun handleBackPressed(): Boolean {
        if (!this::viewModel.isInitialized || viewModel.folderIds.size <= 1) {
            return false
        }
        viewModel.folderIds.removeAt(viewModel.folderIds.size - 1)
        viewModel.folderNames.removeAt(viewModel.folderNames.size - 1)
        viewModel.loadFiles(viewModel.folderIds.last())
        (activityRef as? MainActivity)?.setActionBarTitle(viewModel.currentFolderName())
        return true
    }
}
