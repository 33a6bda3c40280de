/*
 * A single click listener whose behaviour and target type are chosen by an integer mode. Modes 0
 * to 2 read values from an item holder's bound view model and navigate to a media screen with them
 * as arguments. Mode 3 cancels a dialog, and mode 4 closes the device-list activity with a
 * slide-down animation. Mode 5 and any other value start sign-in through a fragment's view model.
 * The target must be the type its mode expects, or the cast throws ClassCastException.
 */
package app.tvremote.adapter;

import app.ui.binding.CardBinding;
import app.ui.binding.ClickableBinding;
import app.ui.binding.ItemHeaderBinding;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.navigation.Navigation;

import androidx.core.os.BundleKt;

import solmenia.app.tvremote.ui.activity.ListDeviceActivity;
import solmenia.app.tvremote.ui.fragment.googledrive.GoogleDriveFragment;
import solmenia.app.tvremote.ui.fragment.googlephotos.GooglePhotosFragment;

import app.viewmodel.GoogleDriveViewModel;
import app.viewmodel.GooglePhotosViewModel;

import tv.remote.universal.wifiremote.R;

import kotlin.Pair;

public final class ActionClickListener implements android.view.View.OnClickListener {
    public final Object target;
    /**
     * Selects the branch in onClick; it must match the runtime type of target.
     */
    public final int mode;
    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        switch(mode) {
            // Navigation needs title, bucketId and isImage all present. Any missing view model,
            // LiveData or value silently skips the click.
            case 0: {
                AlbumViewHolder self = (AlbumViewHolder) target;
                ItemHeaderBinding binding = self.binding;
                if (binding.viewModel != null) {
                    LiveData liveData = binding.viewModel.title;
                    if (liveData != null) {
                        String title = (String)liveData.getValue();
                        if (title != null) {
                            if (binding.viewModel != null) {
                                liveData = binding.viewModel.bucketId;
                                if (liveData != null) {
                                    String bucketId = (String)liveData.getValue();
                                    if (bucketId != null) {
                                        if (binding.viewModel != null) {
                                            liveData = binding.viewModel.isImage;
                                            if (liveData != null) {
                                                Boolean isPhoto = (Boolean)liveData.getValue();
                                                if (isPhoto != null) {
                                                    // Example: title "Camera", bucketId "42" and isPhoto
                                                    // true give a bundle with keys title, bucket_id and
                                                    // is_photo.
                                                    Bundle bundle = BundleKt.bundleOf(new Pair("title", title), new Pair("bucket_id", bucketId), new Pair("is_photo", isPhoto));
                                                    Navigation.findNavController(view).navigate(R.id.all_media_fragment, bundle, null);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            // Reads the album title from playing and the album id from position, both set by the
            // adapter's bindAlbum.
            case 1: {
                SlideHolder self = (SlideHolder) target;

                ClickableBinding binding = self.binding;
                if (binding.viewModel != null) {
                    LiveData liveData = binding.viewModel.playing;
                    if (liveData != null) {
                        String playing = (String)liveData.getValue();
                        if (playing != null) {
                            if (binding.viewModel != null) {
                                liveData = binding.viewModel.position;
                                if (liveData != null) {
                                    Long positionValue = (Long)liveData.getValue();
                                    if (positionValue != null) {
                                        // The Long is unboxed only after the null check, since
                                        // unboxing null would throw NullPointerException.
                                        long position = positionValue;
                                        Bundle bundle = BundleKt.bundleOf(new Pair("title", playing), new Pair("album_id", position));
                                        Navigation.findNavController(view).navigate(R.id.songs_fragment, bundle, null);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            // Reads the artist name from first and the artist id from second, as set by the
            // adapter's bindArtist; the id is sent under artist_id.
            case 2: {
                SlideHolder2 self = (SlideHolder2) target;
                CardBinding binding = self.binding;
                if (binding.viewModel != null) {
                    LiveData liveData = binding.viewModel.first;
                    if (liveData != null) {
                        String first = (String)liveData.getValue();
                        if (first != null) {
                            if (binding.viewModel != null) {
                                liveData = binding.viewModel.second;
                                if (liveData != null) {
                                    Long secondValue = (Long)liveData.getValue();
                                    if (secondValue != null) {
                                        long second = secondValue;
                                        Bundle bundle = BundleKt.bundleOf(new Pair("title", first), new Pair("artist_id", second));
                                        Navigation.findNavController(view).navigate(R.id.songs_fragment, bundle, null);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                ((AlertDialog) target).cancel();
                return;
            }
            case 4: {
                ListDeviceActivity self = (ListDeviceActivity) target;
                // 0 is Activity.RESULT_CANCELED, so the caller sees that no device was chosen.
                self.setResult(0);
                self.finish();
                // Called right after finish so the exit uses the slide-down animation instead of
                // the default one.
                self.overridePendingTransition(R.anim.stay, R.anim.slide_down);
                return;
            }
            case 5: {
                // Starts sign-in with the fragment's own launcher and callback; requireActivity
                // throws if the fragment is not attached.
                GoogleDriveFragment self = (GoogleDriveFragment) target;
                GoogleDriveViewModel viewModel = self.getViewModel();
                FragmentActivity context = self.requireActivity();
                viewModel.signIn(context, self.signInLauncher, self.signInCallback);
                return;
            }
            // Handles every mode other than 0 to 5 with the same sign-in flow on a
            // GooglePhotosFragment target.
            default: {
                GooglePhotosFragment googlePhotos = (GooglePhotosFragment) target;

                GooglePhotosViewModel viewModel = googlePhotos.getViewModel();
                FragmentActivity context = googlePhotos.requireActivity();
                viewModel.signIn(context, googlePhotos.signInLauncher, googlePhotos.signInCallback);

            }
        }

    }
}
