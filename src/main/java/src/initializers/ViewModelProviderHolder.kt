/*
 * Implements a zero-argument function object whose invoke() dispatches on caseIndex to one of many
 * unrelated bodies, each casting target to the type that branch expects. Most branches return a
 * ViewModel scoped to the cast fragment or activity through ViewModelProvider. Others finish an
 * activity, open the system settings page for this app, register a file path under a lock, build a
 * SQLiteOpenHelper, or set up the controller of a NavHostFragment. caseIndex and the runtime type
 * of target must match, or the cast throws ClassCastException.
 */
package initializers

import app.ui.gallery.AllAlbumFragment
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.appcompat.app.z0_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.i1_2
import androidx.navigation.fragment.NavHostFragment
import audio.AlbumsFragment
import audio.ArtistsFragment
import com.afollestad.materialdialogs.internal.message.DialogContentLayout
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.ui.activity.MainActivity
import solmenia.app.tvremote.ui.activity.SlidePhotoActivity
import solmenia.app.tvremote.ui.activity.UpgradePremiumActivity
import solmenia.app.tvremote.ui.activity.UpgradePremiumOptionsActivity
import solmenia.app.tvremote.ui.activity.UpgradePremiumSwitchActivity
import solmenia.app.tvremote.ui.fragment.apps.AppsFragment
import solmenia.app.tvremote.ui.fragment.audio.AudioViewPagerFragment
import solmenia.app.tvremote.ui.fragment.audio.SongsFragment
import solmenia.app.tvremote.ui.fragment.sellero.SelleRoFragment
import solmenia.app.tvremote.ui.fragment.casts.CastsFragment
import solmenia.app.tvremote.ui.fragment.gallery.AllMediaFragment
import solmenia.app.tvremote.ui.fragment.gallery.PhotosFragment
import solmenia.app.tvremote.ui.fragment.gallery.VideosFragment
import solmenia.app.tvremote.ui.fragment.googledrive.GoogleDriveFragment
import solmenia.app.tvremote.ui.fragment.googlephotos.GooglePhotosFragment
import solmenia.app.tvremote.ui.fragment.imageonline.ImageOnlineFragment
import solmenia.app.tvremote.ui.fragment.iptv.IPTVChannelsFragment
import solmenia.app.tvremote.ui.fragment.iptv.IPTVFragment
import solmenia.app.tvremote.ui.fragment.mirror.ScreenMirrorFragment
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment
import java.io.File
import kotlin.jvm.internal.Lambda
import app.mirror.signin.l0_2
import settings.AppSettingsFragment
import tv.remote.universal.wifiremote.R
import util.StringHelper
import app.viewmodel.AdViewModel
import app.viewmodel.AlbumsLoaderViewModel
import app.viewmodel.AppListViewModel
import app.viewmodel.ArtistsLoaderViewModel
import app.viewmodel.BucketContentViewModel
import app.viewmodel.BucketViewModelFactory
import app.viewmodel.FileViewModel
import app.viewmodel.FlagViewModelFactory
import viewmodel.GoogleDriveViewModel
import app.viewmodel.GooglePhotosViewModel
import app.viewmodel.IptvViewModel
import app.viewmodel.ListViewModel2
import app.viewmodel.MediaListViewModel
import app.viewmodel.MediaOwnerViewModel
import app.viewmodel.MediaViewModel2
import app.viewmodel.RemoteControlViewModel
import app.viewmodel.StateViewModel
import app.viewmodel.TabsViewModel
import app.viewmodel.ThemeViewModel2
import app.viewmodel.TimeRangeViewModelFactory
import app.viewmodel.TintViewModel

/** Shared body of several lazy initializers and callbacks; [caseIndex] selects which one runs. */
class ViewModelProviderHolder(
        val target: Any?,
        val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Both target and caseIndex are fixed at construction, so each instance runs the same branch
     * on every call.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val store = (target as l0_2)
                // The value produced here is cast to File, and its absolute path is the key
                // checked below, so two different File objects with the same absolute path count
                // as the same entry.
                val file = store.a.invoke() as File
                val absolutePath = file.absolutePath
                // The check and the add happen under one lock, so two threads cannot both pass the
                // check for the same path. If the path is already present, check throws
                // IllegalStateException with the message below and nothing is added.
                synchronized(l0_2.k) {
                    with(l0_2.j) {
                        check(!contains(absolutePath)) {
                            ("There are multiple DataStores active for the same file: $file. You should" +
                                    " either maintain your DataStore as a singleton or confirm that there is " +
                                    "no two DataStore's active on the same file (by confirming that the scope" +
                                    " is cancelled).")
                        }
                        add(absolutePath)
                    }
                }
                // Returns the File whose path has just been registered.
                return file
            }

            1 -> return com.bumptech.glide.c_2.z(target as i1_2)
            2 -> {
                val navController = target as e1.v_2

                return e1.j0_2(navController.a_3, navController.u)
            }

            3 -> {
                val host = target as NavHostFragment
                val context: Context? = host.context
                // context is null until the fragment is attached, so this branch must run only
                // after attachment; otherwise checkNotNull throws IllegalStateException.
                checkNotNull(context) { "NavController cannot be created before the fragment is attached" }
                val navController: e1.v_2 = e1.i0_2(context)
                // Move the lifecycle observer from the previous owner to this fragment
                if (host != navController.n) {
                    val previousOwner = navController.n
                    val observer = navController.r
                    previousOwner?.lifecycle?.b(observer)
                    navController.n = host
                    host.lifecycle.a(observer)
                }
                val viewModelStore = host.viewModelStore
                val factory = e1.w_2.e
                // The ViewModel comes from the host fragment's own ViewModelStore. It is replaced
                // only when it differs from the current one, and the replacement is refused with
                // IllegalStateException once navController.g is not empty.
                if (navController.o != m2.v_2(viewModelStore, factory, 0).j(e1.w_2::class.java) as e1.w_2) {
                    check(navController.g.isEmpty()) { "ViewModelStore should be set before setGraph call" }
                    navController.o = m2.v_2(viewModelStore, factory, 0).j(e1.w_2::class.java) as e1.w_2
                }
                val navigatorProvider = navController.u
                navigatorProvider.a(g1.d_2(host.requireContext(), host.childFragmentManager))
                val id = host.id
                // A fragment id of 0 or -1 (View.NO_ID) gives no usable container, so
                // R.id.nav_host_fragment_container is used instead. For example, id 0 takes the
                // default, while id 42 stays 42.
                val containerId = if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
                navigatorProvider.a(g1.j_2(host.requireContext(), host.childFragmentManager, containerId))
                // Restore the controller state saved by a previous instance
                val savedState = host.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    // The class loader is set before any Parcelable values are read, so the
                    // parcelled entries can be resolved with the app's classes.
                    savedState.classLoader = context.classLoader
                    navController.d = savedState.getBundle("android-support-nav:controller:navigatorState")
                    navController.e = savedState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = navController.m
                    // The map is cleared before restoring, so entries from earlier cannot mix with
                    // the restored ones.
                    backStackStates.clear()
                    val backStackDestIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Ids are paired by position, and backStackIds must have at least as many
                    // entries as backStackDestIds. For example, dest ids [10, 20] with ids ["a",
                    // "b"] give 10→"a" and 20→"b". If either array is absent, no pairs are
                    // restored.
                    if (backStackDestIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in backStackDestIds) {
                            navController.l.put(destId, backStackIds[index])
                            index++
                        }
                    }
                    val backStackStateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackStateIds != null) {
                        // Each id appended to the key prefix names its own saved array. Ids whose
                        // array is absent are skipped, and addLast keeps the saved order of
                        // entries.
                        for (backStackId in backStackStateIds) {
                            val parcelableArray = savedState.getParcelableArray(
                                    "android-support-nav:controller:backStackStates:$backStackId"
                            )
                            if (parcelableArray != null) {
                                val states = ArrayDeque<e1.k_2>(parcelableArray.size)
                                for (parcelable in parcelableArray) {
                                    states.addLast(parcelable as e1.k_2)
                                }
                                backStackStates.put(backStackId, states)
                            }
                        }
                    }
                    navController.f = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Registers a provider under the same key that was read above, so the next save
                // writes what the next restore reads.
                host.savedStateRegistry
                        .c("android-support-nav:fragment:navControllerState", androidx.activity.c_2(navController, 3))
                // A graph id saved earlier is copied into host.c and takes precedence over the one
                // in the fragment arguments.
                val graphIdState = host.savedStateRegistry.a("android-support-nav:fragment:graphId")
                if (graphIdState != null) {
                    host.c = graphIdState.getInt("android-support-nav:fragment:graphId")
                }
                host.savedStateRegistry
                        .c("android-support-nav:fragment:graphId", androidx.activity.c_2(host, 4))
                val graphId = host.c
                // A nonzero saved id sets the graph without start arguments. Otherwise the
                // arguments' graph id is used together with startDestinationArgs. If that id is
                // also 0, or arguments is null, no graph is set here.
                if (graphId != 0) {
                    navController.s((navController.B.value as e1.j0_2).b(graphId), null)
                } else {
                    val arguments = host.arguments
                    val argsGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argsGraphId != 0) {
                        navController.s((navController.B.value as e1.j0_2).b(argsGraphId), startDestinationArgs)
                    }
                }
                return navController
            }

            4 -> return (target as androidx.appcompat.view.menu.d_2).m()
            5 -> {
                val openHelper = target as u1.g_2
                val helper: SQLiteOpenHelper
                // openHelper.b becomes a file name under noBackupFilesDir only when the API level
                // is 23 or higher, b is non-null and openHelper.d is true. Otherwise b is passed
                // through unchanged, so a null b reaches the helper as null.
                if (Build.VERSION.SDK_INT >= 23 && openHelper.b != null && openHelper.d) {
                    val file = File(openHelper.a.noBackupFilesDir, openHelper.b)
                    helper = u1.f_2(openHelper.a, file.absolutePath, z0_2(null, 23), openHelper.c, openHelper.f)
                } else {
                    helper = u1.f_2(openHelper.a, openHelper.b, z0_2(null, 23), openHelper.c, openHelper.f)
                }
                // The write-ahead logging setting is applied before the helper is returned, so it
                // takes effect when the caller first opens the database.
                helper.setWriteAheadLoggingEnabled(openHelper.i)
                return helper
            }

            6 -> (target as DialogContentLayout).run {
                // getDimensionPixelSize converts the dimension resource to whole pixels for the
                // current display density.
                return resources.getDimensionPixelSize(
                        R.dimen.md_dialog_frame_margin_horizontal
                )
            }
            7 -> (target as SlidePhotoActivity).run {
                // With this activity as owner, repeated calls return the same MediaListViewModel
                // while the activity's store lives. NewInstanceFactory needs the class to have a
                // no-argument constructor.
                return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MediaListViewModel::class.java)
            }
            // Branches 8 to 10 only close their activity and then fall through to return Unit.
            8 -> (target as UpgradePremiumActivity).finish()
            9 -> (target as UpgradePremiumOptionsActivity).finish()
            10 -> (target as UpgradePremiumSwitchActivity).finish()
            11 -> {
                // The package: URI built from the hosting activity's package name selects which
                // app's details page opens. requireActivity and requireContext throw if the
                // fragment is not attached.
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                val fragment = target as AppSettingsFragment
                intent.data = Uri.parse("package:${fragment.requireActivity().packageName}")
                fragment.requireContext().startActivity(intent)
            }
            12 -> (target as AppsFragment).run {
                // Branches 12 to 27 follow the same pattern: the ViewModel is scoped to the cast
                // fragment, so repeated calls for the same fragment get the same instance.
                return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(AppListViewModel::class.java)
            }
            13 -> (target as ArtistsFragment).run {
                return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ArtistsLoaderViewModel::class.java)
            }
            14 -> (target as AlbumsFragment).run {
                return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(AlbumsLoaderViewModel::class.java)
            }
            15 -> (target as AudioViewPagerFragment).run {
                return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ThemeViewModel2::class.java)
            }
            16 -> (target as SongsFragment).run {
                // The factory passes startMillis and endMillis to the ViewModel only when it is
                // first created. Once an instance is stored, later calls return it without reading
                // new values.
                return ViewModelProvider(
                        this, TimeRangeViewModelFactory(
                        startMillis,
                        endMillis
                )
                ).get(ListViewModel2::class.java)
            }
            17 -> (target as SelleRoFragment).run {
                return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MediaViewModel2::class.java)
            }
            18 -> (target as CastsFragment).run {
                return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(AdViewModel::class.java)
            }
            19 -> (target as AllAlbumFragment).run {
                // isPhoto reaches FileViewModel only on first creation; a stored instance keeps
                // the value it was built with.
                return ViewModelProvider(
                        this, FlagViewModelFactory(
                        isPhoto
                )
                ).get(FileViewModel::class.java)
            }
            20 -> (target as AllMediaFragment).run {
                // bucketId and includeSubfolders are read only when the ViewModel is first created
                // for this fragment.
                return ViewModelProvider(
                        this, BucketViewModelFactory(
                        bucketId,
                        includeSubfolders
                )
                ).get(BucketContentViewModel::class.java)
            }
            21 -> (target as PhotosFragment).run {
                return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(TintViewModel::class.java)
            }
            22 -> (target as VideosFragment).run {
                return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(TabsViewModel::class.java)
            }
            23 -> (target as GoogleDriveFragment).run {
                return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(GoogleDriveViewModel::class.java)
            }
            24 -> (target as GooglePhotosFragment).run {
                return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(GooglePhotosViewModel::class.java)
            }
            25 -> (target as ImageOnlineFragment).run {
                return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MediaOwnerViewModel::class.java)
            }
            26 -> (target as IPTVChannelsFragment).run {
                return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(StateViewModel::class.java)
            }
            27 -> (target as IPTVFragment).run {
                return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(IptvViewModel::class.java)
            }
            28 -> (target as ScreenMirrorFragment).run {
                // Runs only when pendingFlag is set. The cast to MainActivity? throws
                // ClassCastException if listener is a non-null object of another type, and a null
                // listener skips startMirroring.
                if (pendingFlag) {
                    (listener as MainActivity?)?.startMirroring()
                    val eventName = StringHelper.safeEventName(
                            40, 40, "zz_start_mirror_after_check_roku_channel", 0,
                            "this as java.lang.String\u2026ing(startIndex, endIndex)"
                    )
                    val params = Bundle()
                    RemoteApplication.d
                    // The !! makes this throw if the application instance has not been set; the
                    // event is logged with an empty Bundle.
                    RemoteApplication.instance!!.firebaseAnalytics.logEvent(eventName, params)
                }
            }
            else -> (target as RemoteFragment).run {
                // Every caseIndex not matched above, including negative values, lands here and
                // must have a RemoteFragment as target.
                return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(RemoteControlViewModel::class.java)
            }
        }
        // Branches that produce no value (8 to 11 and 28) end here and yield Unit.
        return Unit
    }
}
