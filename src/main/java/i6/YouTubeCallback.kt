/*
 * Handles two kinds of results in one callback object, with the selector chosen at construction
 * deciding which. With selector 0 the argument is a tapped video position: without a cast device
 * it opens a screen in MainActivity, otherwise it logs an analytics event, hides the keyboard,
 * shows a blocking progress dialog and starts ResolveVideoTask with the video's watch URL. Any
 * other selector treats the argument as a list of videos, loads it into the adapter and clears the
 * scroll listener's loading flag.
 */
package i6

import com.bumptech.glide.manager.m_2
import app.reflect.DisplayText
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import solmenia.app.tvremote.application.RemoteApplication
import app.cast.CastManager
import solmenia.app.tvremote.model.YTVideoItem
import solmenia.app.tvremote.ui.activity.MainActivity
import solmenia.app.tvremote.ui.fragment.youtube.YouTubeFragment
import kotlin.jvm.internal.Lambda
import app.notification.EventNameBuilder
import app.remote.progress.ProgressDialogBuilder
import tv.remote.universal.wifiremote.R

class YouTubeCallback(val fragment: YouTubeFragment, val selector: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                // A non-Number argument throws ClassCastException here.
                val index = (p1 as Number).toInt()

                if (CastManager.device == null) {
                    // No device connected yet: send the user to the connection screen
                    val listener = fragment.listener
                    if (listener != null) {
                        MainActivity.openScreen(listener as MainActivity, 3)
                    }
                } else {
                    // If the fragment is detached or no videos are loaded yet, the callback
                    // returns early, so no event is logged and no dialog appears.
                    val context: Context = fragment.getContext() ?: return Unit
                    val model: List<YTVideoItem> = fragment.viewModel().videos.value ?: return Unit
                    // The index must lie within the current list; List.get throws otherwise.
                    val video: YTVideoItem = model.get(index)
                    val eventName = EventNameBuilder.truncate(40, 25, "zz_youtube_video_selected", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)")

                    val bundle = Bundle()

                    // The event is logged with an empty bundle, so it carries no parameters.
                    m_2.h().firebaseAnalytics.logEvent(eventName, bundle)

                    // The video id is appended to the watch-page prefix, so an id "abc" yields
                    // that prefix followed by "abc".
                    val videoUrl = DisplayText.concat("https://www.youtube.com/watch?v=", video.id)
                    val view = fragment.getView()
                    if (view != null) {
                        val activity = fragment.getActivity()
                        if (activity != null) {
                            val fmanager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            // The keyboard is hidden only when both the view and the activity
                            // exist; otherwise this step is skipped.
                            fmanager.hideSoftInputFromWindow(view.getWindowToken(), 0)
                        }
                    }

                    val progressDialogBuilder = ProgressDialogBuilder(fragment.requireContext())

                    progressDialogBuilder.setProgressStyle(1)
                    val message: String? = fragment.getString(R.string.please_wait)

                    val progressDialog = progressDialogBuilder.dialog
                    // Show the message text, or hide its view when there is none
                    progressDialog.message = message
                    val messageView = progressDialog.messageView
                    if (messageView != null) {
                        if (message != null) {
                            messageView.setText(message)
                            messageView.setVisibility(View.VISIBLE)
                        } else {
                            messageView.setVisibility(View.GONE)
                        }
                    }
                    // The dialog cannot be cancelled by the user and has no cancel handler.
                    progressDialog.setCancelable(false)
                    progressDialog.setOnCancelListener(null)

                    // The dialog is shown only if it is not already up, and the builder's
                    // dismissed flag is reset before showing it.
                    if (!progressDialog.isShowing()) {
                        progressDialogBuilder.dismissed = false
                        progressDialog.show()
                    }

                    // The task starts after the dialog is visible, receiving the builder together
                    // with the context, fragment and video.
                    ResolveVideoTask(context, fragment, progressDialogBuilder, video).execute(videoUrl)
                }
            }

            else -> {
                // This is an unchecked cast: a non-list argument throws, but a list of other
                // element types passes here and fails only later.
                val value = p1 as List<YTVideoItem>
                fragment.youtubeAdapter.setItems(value)
                fragment.scrollListener.loading = false
            }
        }
        // Both branches and the early exits yield Unit.
        return Unit
    }
}
