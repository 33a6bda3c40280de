package solmenia.app.tvremote.ui.fragment.iptv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.ads.AdManager;
import app.iptv.IptvAdCallback;
import app.iptv.IptvMenuProvider;
import app.iptv.PlaylistClick;
import app.iptv.SwipeDeleteCallback;
import app.tvremote.adapter.DeviceListAdapter;
import app.ui.binding.ContentListBinding;
import app.viewmodel.IptvViewModel;
import io.realm.Realm;
import solmenia.app.tvremote.model.IPTVPlaylist;
import tv.remote.universal.wifiremote.R;

/**
 * The IPTV playlists (fragment_iptv): the playlists stored in Realm, a tap opening one's channels
 * after an interstitial, a swipe deleting one (SwipeDeleteCallback) and the menu's add dialog
 * (IptvMenuProvider, DeviceAndPlaylistHandler kind 1).
 */
public final class IPTVFragment extends Fragment {
    /** Read by IptvAdCallback only so that this class is initialised first. */
    public static int state = 0;

    public ContentListBinding binding;
    public IptvViewModel viewModel;
    public DeviceListAdapter iptvAdapter;

    public IptvViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_iptv, container, false);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(IptvViewModel.class);
        binding.viewModel = viewModel;
        binding.invalidateAll();
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewModel.playlists.isEmpty()) {
            try (Realm realm = Realm.getDefaultInstance()) {
                viewModel.playlists.addAll(realm.copyFromRealm(realm.where(IPTVPlaylist.class).findAll()));
            }
        }
        viewModel.emptyState.setValue(viewModel.playlists.isEmpty());
        iptvAdapter = new DeviceListAdapter(new ArrayList<>(viewModel.playlists), new PlaylistClick(this), 0);
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.list.setAdapter(iptvAdapter);
        new ItemTouchHelper(new SwipeDeleteCallback(requireContext(), this)).attachToRecyclerView(binding.list);
        requireActivity().addMenuProvider(new IptvMenuProvider(this), getViewLifecycleOwner());
    }

    /** A tap on a playlist: its channels, after the interstitial when one is due. */
    public void openPlaylist(String name, String url) {
        AdManager.instance.showInterstitial(requireActivity(), false, new IptvAdCallback(this, name, url));
    }

    /** The playlist's channels (IPTVChannelsFragment), under its name. */
    public void openChannelList(String name, String url) {
        Bundle args = new Bundle();
        args.putString("title", name);
        args.putString("url", url);
        NavHostFragment.findNavController(this).navigate(R.id.iptv_channels_fragment, args);
    }
}
