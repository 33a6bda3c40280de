package solmenia.app.tvremote.ui.fragment.googlephotos

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.GooglePhotosViewModel

/**
 * The Google Photos browser, under the name ActionClickListener's sign-in button names. Its screen
 * (the photo grid, the sign-in launchers it registers) comes with the Google Photos issue; the
 * navigation's google_photos_fragment is still an empty screen.
 */
class GooglePhotosFragment : Fragment() {
    val viewModel: GooglePhotosViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[GooglePhotosViewModel::class.java]
    }
    lateinit var signInLauncher: ActivityResultLauncher<Intent>
    lateinit var signInCallback: ActivityResultLauncher<Intent>
}
