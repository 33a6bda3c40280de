package app.viewmodel;

/**
 * The IPTV playlists screen (fragment_iptv): only the shared load state of ProgressViewModel.
 */
public final class IptvViewModel extends ProgressViewModel {
}
