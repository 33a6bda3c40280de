/*
 * Bundles many unrelated one-argument callbacks into one Function1 class, where the id given to
 * the constructor picks the branch that invoke runs. Each branch casts its argument to the type it
 * expects, so a wrong argument fails at the cast with a ClassCastException. The branches walk
 * navigation destinations and view or context parents, set navigation options, switch dialog
 * overscroll on or off by whether the content can scroll, store a token with its expiry time, and
 * filter network addresses. The companion keeps shared instances for most ids.
 */
package app.functions

import com.bumptech.glide.manager.m_2
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.x0_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView
import com.afollestad.materialdialogs.internal.main.DialogScrollView
import app.util.PreferenceStore
import solmenia.app.tvremote.model.GGToken
import java.lang.ref.WeakReference
import java.net.InetAddress
import kotlin.jvm.internal.Lambda
import tv.remote.universal.wifiremote.R
import http.HeaderNames
import androidx.lifecycle.viewmodel.CreationExtras
import preferences.PrefKey
import storage.Entity
import storage.Query
import server.ServerConfig
import plugins.PluginConfig
import state.StateHolder

/**
 * Several single-argument lambdas in one class; [id] selects which body runs.
 */
class SwitchLambda(@JvmField val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Any id without its own branch, including 29, falls to the else branch and is treated as an
     * InetAddress. Branches that only change their argument return Unit.
     */
    override fun invoke(p: Any?): Any? {
        when (id) {
            6 -> {
                // Gives the parent graph only when this destination is that graph's start
                // destination. For example, a destination with id 5 under a graph whose start is 5
                // gives the graph, while any other id gives null. A destination with no parent
                // also gives null.
                val parent = (p as NavDestination).parent ?: return null
                return if (parent.startDestinationId == p.id) parent else null
            }
            10 -> {
                // Null for the root graph, which has no parent.
                return (p as NavDestination).parent
            }
            12 -> {
                val view = p as View
                // Null when the parent is not a View, such as at the top of the view hierarchy.
                return view.parent as? View
            }
            7 -> {
                val destination = p as NavDestination
                val parent = destination.parent ?: return null
                return if (parent.startDestinationId == destination.id) parent else null
            }
            11 -> {
                // A graph resolves to its start destination, searching parents too
                val destination = p as NavDestination
                return if (destination is NavGraph) {
                    destination.findNode(destination.startDestinationId, true)
                } else {
                    null
                }
            }
            13 -> {
                val view = p as View
                // The tag may hold the controller directly or wrapped in a WeakReference. A
                // cleared reference, a missing tag or any other value gives null.
                val tag = view.getTag(R.id.nav_controller_view_tag)
                return if (tag is WeakReference<*>) {
                    tag.get() as NavController?
                } else {
                    tag as? NavController
                }
            }
            0 -> {
                val ctx = p as Context
                return emptyList<Any?>()
            }
            1 -> {
                val entry = p as Map.Entry<*, *>
                // Formats one preference as an indented line, for example a key named theme with
                // value dark gives "  theme = dark". The key must be a PrefKey or the cast throws.
                return "  " + (entry.key as PrefKey).name + " = " + entry.value
            }
            2 -> return x0_2()
            3 -> {
                val current = p as Context
                // Unwraps one layer of ContextWrapper, and a context that is not a wrapper gives
                // null. Repeated calls therefore climb toward the base context and stop there.
                return if (current is ContextWrapper) current.baseContext else null
            }
            4 -> {
                val current = p as Context
                return if (current is ContextWrapper) current.baseContext else null
            }
            5 -> {
                val options = p as NavOptionsBuilder
                if (id != 5) options.launchSingleTop = true else options.restoreState = true
                return Unit
            }
            14 -> {
                val options = p as NavOptionsBuilder
                if (id != 5) options.launchSingleTop = true else options.restoreState = true
                return Unit
            }
            8 -> {
                val options = p as AnimBuilder
                // Zero means no animation resource, so the navigation enters and exits without
                // animation.
                options.enter = 0
                options.exit = 0
                return Unit
            }
            9 -> {
                val options = p as PopUpToBuilder
                // Inclusive also pops the popUpTo destination itself, not only the entries above
                // it.
                options.inclusive = true
                return Unit
            }
            15 -> {
                val scope = p as CreationExtras
                return StateHolder()
            }
            16 -> {
                val it = p as Entity
                return it.key
            }
            17 -> {
                val it = p as Entity
                return it.database
            }
            18 -> {
                val it = p as Entity
                return it.path
            }
            19 -> {
                val it = p as Entity
                return null
            }
            20 -> {
                val query = p as Query
                return query.values
            }
            21 -> {
                val query = p as Query
                return query.description
            }
            22 -> {
                val value = p as Number
                value.toInt()
                return true
            }
            23 -> {
                val list = p as DialogRecyclerView
                // Before layout there are no children or the height is zero, so the list counts as
                // not scrollable.
                val canScroll = if (list.childCount == 0 || list.measuredHeight == 0) {
                    false
                } else {
                    // Index of the last adapter item, for example 9 for ten items. The adapter
                    // must be set or !! throws.
                    val adapterBottomIndex = list.adapter!!.itemCount - 1
                    val areAtBottom = when (val lm = list.layoutManager) {
                        is LinearLayoutManager -> {
                            lm.findLastCompletelyVisibleItemPosition() == adapterBottomIndex
                        }

                        is GridLayoutManager -> {
                            lm.findLastCompletelyVisibleItemPosition() == adapterBottomIndex
                        }

                        else -> false
                    }
                    val areAtTop = when (val lm = list.layoutManager) {
                        is LinearLayoutManager -> lm.findFirstCompletelyVisibleItemPosition() == 0
                        is GridLayoutManager -> lm.findFirstCompletelyVisibleItemPosition() == 0
                        else -> false
                    }
                    // All content fits only when the first item (0) and the last item (9 of ten)
                    // are both fully visible. Then canScroll is false and overscroll is turned
                    // off.
                    !(areAtBottom && areAtTop)
                }
                list.overScrollMode = if (canScroll) {
                    View.OVER_SCROLL_IF_CONTENT_SCROLLS
                } else {
                    View.OVER_SCROLL_NEVER
                }
                return Unit
            }
            24 -> {
                val scrollView = p as DialogScrollView
                // Dividers are updated first, whatever the overscroll result turns out to be.
                scrollView.invalidateDividers()
                val canScroll = if (scrollView.childCount == 0 || scrollView.measuredHeight == 0) {
                    false
                } else {
                    // Scrollable only when the first child is taller than the viewport, for
                    // example 800 px of content in a 600 px view.
                    scrollView.getChildAt(0).measuredHeight > scrollView.height
                }
                scrollView.overScrollMode = if (canScroll) {
                    View.OVER_SCROLL_IF_CONTENT_SCROLLS
                } else {
                    View.OVER_SCROLL_NEVER
                }
                return Unit
            }
            25 -> {
                val token = p as GGToken
                // The access token is written under its own key before the expiry is written under
                // the second key. Both writes need m_2.f() to be non-null, or !! throws.
                m_2.f()!!.putValue(token.access_token, "google_access_token")
                val key = "google_token_expired"
                val store = m_2.f()!!
                // Expiry is stored on the wall clock, which goes on across a reboot; expires_in is
                // in seconds, so 3600 gives now plus 3,600,000 ms.
                val value = System.currentTimeMillis() + (token.expires_in * 1000L)
                store.putValue(value, key)
                return Unit
            }
            26 -> {
                val it = p as Throwable
                // The error is only printed, and returning Unit lets the caller carry on.
                it.printStackTrace()
                return Unit
            }
            27 -> {
                val config = p as ServerConfig
                config.port = 10
                return Unit
            }
            28 -> {
                val config = p as PluginConfig
                val headerNames = HeaderNames.NAMES
                config.headers.append("Cache-Control", "no-cache")
                return Unit
            }
            else -> {
                (p as InetAddress)
                // Keeps addresses that are neither link-local (such as 169.254.x.x or fe80::) nor
                // multicast. Every unmatched id lands here, so an argument that is not an
                // InetAddress throws at the cast.
                return !p.isLinkLocalAddress && !p.isMulticastAddress
            }
        }
    }

    /**
     * Shared instances exist for ids 0 to 15 and 22 to 29. Ids 16 to 21 have none here, so using
     * them needs a new SwitchLambda.
     */
    companion object {
        @JvmField val INSTANCE0 = SwitchLambda(0)
        @JvmField val INSTANCE1 = SwitchLambda(1)
        @JvmField val INSTANCE2 = SwitchLambda(2)
        @JvmField val INSTANCE3 = SwitchLambda(3)
        @JvmField val INSTANCE4 = SwitchLambda(4)
        @JvmField val INSTANCE5 = SwitchLambda(5)
        @JvmField val INSTANCE6 = SwitchLambda(6)
        @JvmField val INSTANCE7 = SwitchLambda(7)
        @JvmField val INSTANCE8 = SwitchLambda(8)
        @JvmField val INSTANCE9 = SwitchLambda(9)
        @JvmField val INSTANCE10 = SwitchLambda(10)
        @JvmField val INSTANCE11 = SwitchLambda(11)
        @JvmField val INSTANCE12 = SwitchLambda(12)
        @JvmField val INSTANCE13 = SwitchLambda(13)
        @JvmField val INSTANCE14 = SwitchLambda(14)
        @JvmField val INSTANCE15 = SwitchLambda(15)
        @JvmField val INSTANCE22 = SwitchLambda(22)
        @JvmField val INSTANCE23 = SwitchLambda(23)
        @JvmField val INSTANCE24 = SwitchLambda(24)
        @JvmField val INSTANCE25 = SwitchLambda(25)
        @JvmField val INSTANCE26 = SwitchLambda(26)
        @JvmField val INSTANCE27 = SwitchLambda(27)
        @JvmField val INSTANCE28 = SwitchLambda(28)
        @JvmField val INSTANCE29 = SwitchLambda(29)
    }
}
