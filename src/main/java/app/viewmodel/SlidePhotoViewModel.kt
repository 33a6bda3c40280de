package app.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import solmenia.app.tvremote.application.RemoteApplication
import tv.remote.universal.wifiremote.R

/** The slide show's view model (SlidePhotoActivity): MediaListViewModel under the name it uses. */
typealias SlidePhotoViewModel = MediaListViewModel

/** The photo on screen, as the slide show's observers name [MediaListViewModel.position]. */
val MediaListViewModel.currentIndex: Int
    get() = position

fun MediaListViewModel.hasNextPhoto(): Boolean = hasNext()

/** The next slide has been moved to: its due sign (playState) is cleared. */
fun MediaListViewModel.onSlideShown() {
    playState.value = false
}

/** The pager shows another photo: it is cast, and its 7.5 s start again while playing. */
fun MediaListViewModel.handleSelected(index: Int) {
    position = index
    playCurrent()
    resetTimer()
}

/**
 * Pauses or plays the slide show: the play button's icon shows the other action, the timer bar
 * (controlsVisible) shows while playing, and pausing drops the pending slide change and the timer.
 */
fun MediaListViewModel.handlePauseOrPlay(pause: Boolean) {
    isPlaying.value = !pause
    playIcon.value = if (pause) R.mipmap.ic_play_small else R.mipmap.ic_pause_small
    controlsVisible.value = !pause
    if (pause) {
        handler.removeCallbacksAndMessages(null)
        timer.cancel()
        progress.value = 0L
    } else {
        resetTimer()
    }
}

/** Starts playing (the pager's first page selection casts the photo it opens on). */
fun MediaListViewModel.start() {
    handlePauseOrPlay(false)
}

/** The play button's icon with its drawable. */
val MediaListViewModel.pauseOrPlayDrawable: LiveData<Pair<Int, Drawable?>>
    get() = playIcon.map { it to ContextCompat.getDrawable(RemoteApplication.instance, it) }

/** The time into the current slide, in ms (the timer bar's progress). */
val MediaListViewModel.mediaCurrentPosition: LiveData<Long>
    get() = progress
