package tv.remote.universal.wifiremote.databinding

/** fragment_all_album's binding under its generated name: RecyclerItemBinding (ProgressListBinding2). */
typealias FragmentAllAlbumBinding = app.ui.binding.RecyclerItemBinding
