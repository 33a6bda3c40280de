/*
 * A single function class whose `kind`, fixed at construction, picks one of several apps-tab
 * actions. Kind 0 launches the tapped item on the TV and logs an analytics event, and kind 1
 * toggles that item's favourite state. Kind 2 reloads the adapter after a refresh, other unlisted
 * kinds post an AppsFragmentRunnable, and kinds 3, 4 and 5 change, remove or insert single adapter
 * rows. The favourite toggle edits the view model's sections, favourites and allApps lists, saves
 * the favourites as JSON in PreferenceStore, and posts AppsItemEvent values to errorMessage, which
 * is the same shape that kind 5 takes to insert a row.
 */
package app.ui.apps

import app.reflect.DisplayText
import android.os.Bundle
import app.util.ConnectionState
import app.util.PrefKeys
import app.util.PreferenceStore
import com.google.gson.Gson
import app.ads.AdManager
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.model.AndroidTVApp
import solmenia.app.tvremote.model.FavoriteApp
import solmenia.app.tvremote.model.FireTVApp
import solmenia.app.tvremote.model.LGApp
import solmenia.app.tvremote.model.RokuChannel
import solmenia.app.tvremote.model.SonyApp
import solmenia.app.tvremote.model.SsApp
import solmenia.app.tvremote.model.GarraliaApp
import solmenia.app.tvremote.ui.activity.MainActivity
import solmenia.app.tvremote.ui.fragment.apps.AppsFragment
import app.viewmodel.AppsItemEvent
import kotlin.jvm.internal.Lambda
import app.notification.EventNameBuilder
import tv.remote.universal.wifiremote.R
import kotlin.jvm.internal.TypeIntrinsics

class AppsFragmentLambda(
    fragment: AppsFragment,
    kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @JvmField
    val kind: Int = kind

    @JvmField
    val fragment: AppsFragment = fragment

    override fun invoke(args: Any?): Any? {
        when (kind) {
            0 -> {
                handleItemClick((args as Number).toInt())
                return Unit
            }
            1 -> {
                handleItemClick((args as Number).toInt())
                return Unit
            }
            2 -> {
                handleUpdate(args as Boolean?)
                return Unit
            }
            3 -> {
                onPositionChanged(args as Int?)
                return Unit
            }
            4 -> {
                onPositionChanged(args as Int?)
                return Unit
            }
            5 -> {
                val event = args as AppsItemEvent
                val adapter = fragment.appAdapter
                val position = event.position
                // The upper bound is inclusive because inserting at `size` appends. For example,
                // with 5 rows, position 5 adds a sixth row at the end.
                if (position >= 0 && position <= adapter.items.size) {
                    TypeIntrinsics.asMutableList(adapter.items).add(position, event.item)
                    adapter.notifyItemInserted(position)
                }
                return Unit
            }
            else -> {
                handleUpdate(args as Boolean?)
                return Unit
            }
        }
    }

    fun onPositionChanged(i: Int?) {
        when (kind) {
            3 -> {
                val adapter = fragment.appAdapter
                val position = i!!
                // Changing or removing a row needs an existing index, so the check uses strict
                // `<`. Out-of-range positions are ignored.
                if (position >= 0 && position < adapter.items.size) {
                    adapter.notifyItemChanged(position)
                }
            }
            else -> {
                val adapter = fragment.appAdapter
                val position = i!!
                if (position >= 0 && position < adapter.items.size) {
                    TypeIntrinsics.asMutableList(adapter.items).removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
            }
        }
    }

    fun handleItemClick(position: Int) {
        when (kind) {
            0 -> {
                // Launch the tapped app on the TV and log the tap
                val items = fragment.getViewModel().sections
                // A tap outside the sections list neither launches anything nor logs anything.
                if (position < 0 || position >= items.size) return

                val item = items[position]
                // If the host is null, no launch happens, but the event is still logged. A host
                // that is not a MainActivity makes the cast throw.
                val host = fragment.remoteHost

                val logName: String

                // Each item type launches through its own MainActivity call, keyed by its id,
                // package name, uri, link or the whole item. An item of any other type returns
                // early, so no event is logged for it.
                when (item) {
                    is SsApp -> {
                        host?.let { h -> (h as MainActivity).launchSsApp(item) }
                        logName = EventNameBuilder.truncate(40, 17, "zz_tap_launch_app", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)")
                    }
                    is RokuChannel -> {
                        host?.let { h -> (h as MainActivity).launchChannel(item.id) }
                        logName = EventNameBuilder.truncate(40, 17, "zz_tap_launch_app", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)")
                    }
                    is LGApp -> {
                        host?.let { h -> (h as MainActivity).launchApp(item.id) }
                        logName = EventNameBuilder.truncate(40, 17, "zz_tap_launch_app", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)")
                    }
                    is FireTVApp -> {
                        host?.let { h -> (h as MainActivity).sendAppIdRequest(item.packageName) }
                        logName = EventNameBuilder.truncate(40, 17, "zz_tap_launch_app", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)")
                    }
                    is SonyApp -> {
                        host?.let { h -> (h as MainActivity).launchAppUri(item.uri) }
                        logName = EventNameBuilder.truncate(40, 17, "zz_tap_launch_app", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)")
                    }
                    is GarraliaApp -> {
                        host?.let { h -> (h as MainActivity).launchGarraliaApp(item) }
                        logName = EventNameBuilder.truncate(40, 17, "zz_tap_launch_app", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)")
                    }
                    is AndroidTVApp -> {
                        host?.let { h -> (h as MainActivity).sendAppLink(item.link) }
                        logName = EventNameBuilder.truncate(40, 17, "zz_tap_launch_app", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)")
                    }
                    else -> return
                }
                val bundle = Bundle()
                val analytics = RemoteApplication.instance.firebaseAnalytics
                // The bundle is empty, so the event carries only its name.
                analytics.logEvent(logName, bundle)
            }
            else -> handleFavoriteClick(position)
        }
    }

    fun handleUpdate(b: Boolean?) {
        if (kind == 2) {
            // A null value throws here, and false leaves the list untouched.
            if (b!!) {
                fragment.binding.swipeRefresh.isRefreshing = false
                val adapter = fragment.appAdapter
                val models = fragment.getViewModel().sections
                // A copy: the favourite toggle changes sections and then tells the tab (kinds 4 and
                // 5), which makes the same change to the adapter's rows.
                adapter.items = ArrayList(models)
                adapter.notifyDataSetChanged()
            }
        } else {
            if (b!!) {
                // Nothing runs if the fragment is no longer attached to an activity.
                fragment.activity?.runOnUiThread(AppsFragmentRunnable(fragment, 1))
            }
        }
    }

    private fun handleFavoriteClick(position: Int) {
        // The current favourite state is read before the gate below, so unmarking a favourite is
        // never blocked.
        val isFavorite: Boolean
        val viewModel = fragment.getViewModel()
        val items = viewModel.sections
        if (position < 0 || position >= items.size) {
            isFavorite = false
        } else {
            val item = items[position]
            isFavorite = when (item) {
                is SsApp -> item.isFavorite
                is RokuChannel -> item.isFavorite
                is LGApp -> item.isFavorite
                is FireTVApp -> item.isFavorite
                is SonyApp -> item.isFavorite
                is GarraliaApp -> item.isFavorite
                is AndroidTVApp -> item.isFavorite
                else -> false
            }
        }

        val favoriteApps = viewModel.favoriteApps
        var canExecute = true

        // Adding further favorites may be locked behind an upgrade
        if (favoriteApps.size > 1 && position > favoriteApps.size + 1 && !isFavorite) {
            if (ConnectionState.connectionState!!.isConnected) {
                if (!ConnectionState.connectionState!!.isRoaming && !DisplayText.isEnabledFor(PrefKeys.featureKey)) {
                    canExecute = false
                }
            }
        }

        // A blocked tap asks the host to upgrade and returns before any list, store or ad change.
        if (!canExecute) {
            val h = fragment.remoteHost
            h?.let { (it as MainActivity).upgradeIfNeeded() }
            return
        }

        val vm = fragment.getViewModel()
        // This is the default header text. Only Roku channels replace it.
        var appType = RemoteApplication.instance.getString(R.string.favorite_apps)

        // An out-of-range position skips every edit but still reaches the ad at the end.
        if (position >= 0 && position < vm.sections.size) {
            val item2 = vm.sections[position]

            var appId = ""
            var appName = ""
            var isFav = false

            // Each type supplies its own id and name fields, and its flag is flipped in place.
            // isFav keeps the old state and picks the remove path or the add path. Other types
            // keep their initial values with isFav false, so they take the add path.
            when (item2) {
                is SsApp -> {
                    appId = item2.appId
                    appName = item2.name
                    isFav = item2.isFavorite
                    item2.isFavorite = !isFav
                }
                is RokuChannel -> {
                    appId = item2.id
                    appName = item2.name
                    isFav = item2.isFavorite
                    item2.isFavorite = !isFav
                    appType = RemoteApplication.instance.getString(R.string.favorite_channels)
                }
                is LGApp -> {
                    appId = item2.id
                    appName = item2.title
                    isFav = item2.isFavorite
                    item2.isFavorite = !isFav
                }
                is FireTVApp -> {
                    appId = item2.packageName
                    appName = item2.name
                    isFav = item2.isFavorite
                    item2.isFavorite = !isFav
                }
                is SonyApp -> {
                    appId = item2.uri
                    appName = item2.title
                    isFav = item2.isFavorite
                    item2.isFavorite = !isFav
                }
                is GarraliaApp -> {
                    appId = item2.appId
                    appName = item2.name
                    isFav = item2.isFavorite
                    item2.isFavorite = !isFav
                }
                is AndroidTVApp -> {
                    appId = item2.link
                    appName = item2.name
                    isFav = item2.isFavorite
                    item2.isFavorite = !isFav
                }
            }

            val currentIndex = vm.selectedIndex
            // In the remove path this value may be overwritten further down.
            currentIndex.value = position

            val store = PreferenceStore.instance!!
            val existing = store.getFavoriteApps()
            // This is a mutable copy of the saved favourites. It is written back at the end.
            val favList = if (existing != null) {
                (existing as Collection<FavoriteApp>).toMutableList()
            } else {
                arrayListOf<FavoriteApp>()
            }
            val favVmList = vm.favoriteApps

            if (isFav) {
                // Drop the app from the saved favorites
                var i4 = favList.size - 1
                while (i4 >= 0) {
                    val fav = favList[i4]
                    if (fav.id == appId && fav.name == appName) {
                        favList.removeAt(i4)
                    }
                    i4--
                }
                // This finds the app in the in-memory favourites by the same id and name pair.
                var favIndex = 0
                while (favIndex < favVmList.size) {
                    val item = favVmList[favIndex]
                    if (item is SsApp) {
                        if (item.appId == appId && item.name == appName) break
                    } else if (item is RokuChannel) {
                        if (item.id == appId && item.name == appName) break
                    } else if (item is LGApp) {
                        if (item.id == appId && item.title == appName) break
                    } else if (item is FireTVApp) {
                        if (item.packageName == appId && item.name == appName) break
                    } else if (item is SonyApp) {
                        if (item.uri == appId && item.title == appName) break
                    } else if (item is GarraliaApp) {
                        if (item.appId == appId && item.name == appName) break
                    } else if (item is AndroidTVApp) {
                        if (item.link == appId && item.name == appName) break
                    }
                    favIndex++
                }
                // If no match is found, the index falls back to 0, so the first favourite is the
                // one removed.
                if (favIndex >= favVmList.size) favIndex = 0

                // This branch covers taps inside the header-plus-favourites block. It clears the
                // flag on the first allApps entry that matches.
                if (position <= favVmList.size) {
                    // Unmark the same app in the full list and refresh its row
                    val vmItems = vm.allApps
                    var idx = 0
                    while (idx < vmItems.size) {
                        when (val vi = vmItems[idx]) {
                            is SsApp -> {
                                if (vi.appId == appId && vi.name == appName) { vi.isFavorite = false; break }
                            }
                            is RokuChannel -> {
                                if (vi.id == appId && vi.name == appName) { vi.isFavorite = false; break }
                            }
                            is LGApp -> {
                                if (vi.id == appId && vi.title == appName) { vi.isFavorite = false; break }
                            }
                            is FireTVApp -> {
                                if (vi.packageName == appId && vi.name == appName) { vi.isFavorite = false; break }
                            }
                            is SonyApp -> {
                                if (vi.uri == appId && vi.title == appName) { vi.isFavorite = false; break }
                            }
                            is GarraliaApp -> {
                                if (vi.appId == appId && vi.name == appName) { vi.isFavorite = false; break }
                            }
                            is AndroidTVApp -> {
                                if (vi.link == appId && vi.name == appName) { vi.isFavorite = false; break }
                            }
                        }
                        idx++
                    }
                    if (idx >= vmItems.size) idx = 0
                    // The selected index points at that app's row past the favourites block, using
                    // the favourites count before removal. For example, 3 favourites and idx 4
                    // give 9.
                    currentIndex.value = favVmList.size + 2 + idx
                }
                favVmList.removeAt(favIndex)
                // The header holds sections[0], so favourite n sits at sections[n+1]. For example,
                // favIndex 2 removes sections[3].
                val remAt = favIndex + 1
                vm.sections.removeAt(remAt)
                vm.lastSelectedIndex.value = remAt
                // When the last favourite goes, its header at row 0 is removed as well.
                if (favVmList.isEmpty()) {
                    vm.sections.removeAt(0)
                    vm.lastSelectedIndex.value = 0
                }
            } else {
                // The new favourite is appended to the end of the saved list but inserted at the
                // front of the in-memory list.
                favList.add(FavoriteApp(appId, appName))
                val wasEmpty = favVmList.isEmpty()
                val insertEvents = vm.errorMessage
                // The header is inserted and announced at row 0 only when this is the first
                // favourite.
                if (wasEmpty) {
                    // First favorite: add the section header too
                    vm.sections.add(0, appType)
                    val title = vm.sections[0]
                    insertEvents.value = AppsItemEvent(title, 0)
                }
                // The new favourite goes to the front of the favourites and to row 1, directly
                // under the header, and its insert event is posted.
                favVmList.add(0, item2)
                vm.sections.add(1, item2)
                insertEvents.value = AppsItemEvent(item2, 1)
            }

            val savedStore = PreferenceStore.instance
            if (savedStore != null) {
                // An empty list removes the preference key instead of saving an empty JSON array.
                val toSave = if (favList.size <= 0) null else favList
                if (toSave == null) {
                    savedStore.preferences.edit().remove("favorite_apps").apply()
                } else {
                    savedStore.saveString(Gson().toJson(toSave), "favorite_apps")
                }
            }
        }

        // The ad is shown after every tap that passed the gate, including out-of-range positions.
        AdManager.instance?.let { mgr ->
            mgr.showAd(fragment.requireActivity(), null)
        }
    }
}
