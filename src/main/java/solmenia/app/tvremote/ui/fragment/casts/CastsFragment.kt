package solmenia.app.tvremote.ui.fragment.casts

import androidx.fragment.app.Fragment

/** The Casts tab (photos, videos, audio, IPTV, online sources); its screen comes with the casting issue. */
class CastsFragment : Fragment()
