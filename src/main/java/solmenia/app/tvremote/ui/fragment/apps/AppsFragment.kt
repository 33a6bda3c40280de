package solmenia.app.tvremote.ui.fragment.apps

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.cast.CastManager
import app.tvremote.adapter.AppListAdapter
import app.ui.apps.AppsFragmentLambda
import app.ui.apps.AppsTapListener
import app.ui.apps.AppsUpdateTask
import app.ui.binding.SwipeListBinding
import app.viewmodel.AppListViewModel
import events.AppsChangedEvent
import events.RemoteEvent
import host.RemoteHost
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.remote.universal.wifiremote.R

/**
 * The Apps tab: the apps (channels, for a Roku) installed on the connected TV, favourites first,
 * in a grid of three (headers and the native ad take a whole row). A tap launches the app, the
 * star toggles the favourite, pulling down reloads the list from the TV; with no TV connected the
 * connect buttons open the device list.
 */
class AppsFragment : Fragment() {
    lateinit var binding: SwipeListBinding
    lateinit var appAdapter: AppListAdapter

    /** The host activity (MainActivity), kept from onAttach. */
    @JvmField
    var remoteHost: RemoteHost? = null

    private val viewModel = lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[AppListViewModel::class.java]
    }

    fun getViewModel(): AppListViewModel = viewModel.value

    /** The name AppsUpdateTask calls the view model by: load(false) loads the list, show() rebuilds it. */
    fun getAdManager(): AppListViewModel = getViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        remoteHost = context as RemoteHost
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apps, container, false)
        // The binding class sets no variable itself: the view model goes into its field and a
        // full rebind reads it.
        binding.viewModel = getViewModel()
        binding.invalidateAll()
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appAdapter = AppListAdapter(ArrayList<Any>(), AppsFragmentLambda(this, 0), AppsFragmentLambda(this, 1))
        val layoutManager = GridLayoutManager(requireContext(), 3)
        // What AppsSpanSizeLookup(this, 0) does (headers, Sony rows and the native ad take the
        // whole row); that class stays out of the build until the Google Photos and image search
        // screens it also serves are in.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = when (appAdapter.getItemViewType(position)) {
                0, 5, 8 -> 3
                else -> 1
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = appAdapter

        val vm = getViewModel()
        val onLoaded = AppsFragmentLambda(this, 2)
        val onChanged = AppsFragmentLambda(this, 3)
        val onRemoved = AppsFragmentLambda(this, 4)
        val onInserted = AppsFragmentLambda(this, 5)
        // A new view is handed the last value of each: the row changes first (on the still empty
        // rows), the whole list last.
        vm.selectedIndex.observe(viewLifecycleOwner) { onChanged.invoke(it) }
        vm.lastSelectedIndex.observe(viewLifecycleOwner) { onRemoved.invoke(it) }
        vm.errorMessage.observe(viewLifecycleOwner) { onInserted.invoke(it) }
        vm.loaded.observe(viewLifecycleOwner) { onLoaded.invoke(it) }

        binding.swipeRefresh.setOnRefreshListener { vm.loadApps(true) }
        binding.secondButton.setOnClickListener(AppsTapListener(this, 0))
        binding.firstButton.setOnClickListener(AppsTapListener(this, 1))

        vm.showHeader.value = CastManager.device != null
        vm.loadApps(false)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /** A TV was chosen or dropped: the connect buttons and the list follow it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RemoteEvent) {
        getViewModel().showHeader.value = CastManager.device != null
        getViewModel().loadApps(false)
    }

    /** The TV's app list arrived or was cleared (posted from the TV connection's threads). */
    @Subscribe
    fun onEvent(event: AppsChangedEvent) {
        activity?.runOnUiThread(AppsUpdateTask(this, 0))
    }

    companion object {
        /** Read by the tab's listeners and tasks only so that this class is initialised first. */
        const val STATE: Int = 0
    }
}
