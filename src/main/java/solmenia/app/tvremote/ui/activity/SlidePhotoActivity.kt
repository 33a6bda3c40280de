/*
 * Shows a swipeable photo slide show that starts on the photo chosen by the caller and hands
 * playback, casting and selection work to the view model's extension functions. onCreate builds it
 * in order: it binds the layout, copies the media list into the view model, attaches the pager
 * callback, jumps to the start page, wires the buttons and LiveData observers, and then calls
 * start. The play icon and seek bar only reflect view-model state; touches on the seek bar are
 * swallowed. When the premium feature reads false, playback is paused and the upgrade screen
 * opens. The close menu item tears down the shared CastManager state before leaving.
 */
package solmenia.app.tvremote.ui.activity

import app.ui.binding.PlayerControlsBinding
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdManager
import app.cast.CastManager
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.billing.BillingClientLifecycle
import solmenia.app.tvremote.model.MediaItem
import app.viewmodel.SlidePhotoViewModel
import app.tvremote.adapter.MediaSlideAdapter
import app.tvremote.upgrade.BaseActivity
import app.tvremote.upgrade.SlidePhotoBooleanAction
import app.tvremote.upgrade.SlidePhotoUpdater
import app.viewmodel.handleSelected
import app.viewmodel.handlePauseOrPlay
import app.viewmodel.mediaCurrentPosition
import app.viewmodel.pauseOrPlayDrawable
import app.viewmodel.start
import tv.remote.universal.wifiremote.R

class SlidePhotoActivity : BaseActivity() {
    lateinit var binding: PlayerControlsBinding
    lateinit var billingClientLifecycle: BillingClientLifecycle

    /**
     * Lazy, so the provider is only asked once the activity exists; the view model is scoped to
     * this activity and outlives configuration changes.
     */
    val viewModel: SlidePhotoViewModel by lazy {
        ViewModelProvider(this)[SlidePhotoViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is laid out behind the status bar, which is why the top shadow below is sized to
        // the action bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        binding = DataBindingUtil.setContentView(this, R.layout.activity_slide_photo)
        activityBinding = binding.rootLayout

        binding.viewModel = viewModel
        // Needed so LiveData expressions in the layout update the views.
        binding.lifecycleOwner = this
        billingClientLifecycle = (application as RemoteApplication).getBillingClientLifecycle()

        // ArrayList.clone is shallow: the view model gets its own list, but the MediaItem objects
        // are shared with MainActivity.
        val items = MainActivity.wideLinkMimeImageMediaItem.clone() as ArrayList<MediaItem>
        // A null intent, missing extras or missing key all give 0, the first photo.
        val position = intent?.extras?.getInt("position") ?: 0

        viewModel.mediaList = items
        // The next and previous buttons add to or subtract from this value, so it must track the
        // page on screen.
        viewModel.position = position

        // Action bar calls as the shrunk support library exposes them
        supportActionBar?.show()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.topShadow.apply {
            // The shadow's height becomes the theme's action bar height, e.g. 56dp at density 3.0
            // gives 168f, stored as 168 px; a missing attribute gives 0.
            val lp: ViewGroup.LayoutParams = layoutParams
            val styledAttributes =
                theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
            val actionBarHeight = styledAttributes.getDimension(0, 0f)
            // The TypedArray is recycled as soon as the one value is read.
            styledAttributes.recycle()
            lp.height = actionBarHeight.toInt()
        }
        runOnUiThread(Runnable {
            toggeSystemUi()
        })

        viewModel.mediaList.let { mediaList ->
            val adapter = MediaSlideAdapter(mediaList)
            binding.viewPager.adapter = adapter
            // Keeps up to three pages on each side of the current one alive.
            binding.viewPager.offscreenPageLimit = 3

            binding.viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        viewModel.handleSelected(position)
                        runOnUiThread(SlidePhotoUpdater(this@SlidePhotoActivity, 0))
                        runOnUiThread(SlidePhotoUpdater(this@SlidePhotoActivity, 1))
                    }
                })
            // The jump is done without animation so the pager opens straight on the chosen photo
            // instead of scrolling to it.
            // Set once the callback is registered: the selection it sees casts the photo.
            binding.viewPager.setCurrentItem(viewModel.position, false)

            binding.nextButton.setOnClickListener {
                // Next and previous move the pager, which keeps within its pages; its page change
                // casts the photo.
                binding.viewPager.currentItem = viewModel.position + 1
            }

            binding.previousButton.setOnClickListener {
                // At the first photo this asks for page -1, which ViewPager2 clamps to 0.
                binding.viewPager.currentItem = viewModel.position - 1
            }

            binding.playButton.setOnClickListener {
                // A null value counts as not playing, so the first press plays.
                if (viewModel.isPlaying.value == true) {
                    viewModel.handlePauseOrPlay(pause = true)
                } else {
                    viewModel.handlePauseOrPlay(pause = false)
                }
            }

            // Seeking by touch is not allowed
            binding.seekBar.setOnTouchListener { _, _ ->
                return@setOnTouchListener true
            }

            viewModel.pauseOrPlayDrawable.observe(this, Observer {
                // Only the second element of the pair is used, as the button image.
                binding.playButton.setImageDrawable(it.second)
            })

            viewModel.mediaCurrentPosition.observe(this, Observer {
                // Fractional positions are truncated by toInt.
                binding.seekBar.progress = it.toInt()
            })

            // Only an explicit false acts; null and true leave the slide show running.
            billingClientLifecycle.featureEnabled.observe(this, Observer {
                if (it == false) {
                    viewModel.handlePauseOrPlay(pause = true)
                    startActivity(Intent(this, UpgradePremiumActivity::class.java))
                }
            })

            // Kept on while playing; the slide due after its 7.5 s is moved to.
            viewModel.isPlaying.observe(this, Observer(SlidePhotoBooleanAction(this, 0)))
            viewModel.playState.observe(this, Observer(SlidePhotoBooleanAction(this, 1)))

            // Called only after every observer above is attached.
            viewModel.start()

            // With no AdManager instance nothing is shown.
            AdManager.instance?.showAd(this, false, null)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.view_pager, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home arrow behaves like back; let turns the Unit result into true.
            android.R.id.home ->
                return super.onBackPressed().let {
                    true
                }

            R.id.menu_close -> {
                // Teardown order: the volume listener runs, then the media server is stopped, then
                // the session is closed, then the references are cleared.
                CastManager.volumeListener?.invoke()

                CastManager.mediaServer?.let {
                    it.stop()
                    CastManager.mediaServer = null
                }

                CastManager.session?.let {
                    it.close(null)
                }
                // Cleared even when no session existed, so the next screen always starts without a
                // session or media control.
                CastManager.session = null
                CastManager.mediaControl = null

                super.onBackPressed()
                return true
            }

            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }



    override fun onResume() {
        super.onResume()
        // Force a transparent background for the ActionBar and the status bar.
        supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.statusBarColor = Color.TRANSPARENT
        toggeSystemUi()

        RemoteApplication.instance.showAppOpenAd = false
    }

    companion object {
        /** Read by the slide show's listeners only so that this class is initialised first. */
        const val NO_FLAGS: Int = 0
    }
}
