/*
 * Binds playback controls to a MediaViewModel2: its duration, play state, title, position and
 * volume LiveData drive two seek bars, two time texts, an image, the play/pause icon and a loading
 * indicator. Each LiveData is observed in its own slot, 0 to 4, and onFieldChange turns a change
 * in slot n into dirty bit 1 << n. executeBindings snapshots and clears dirtyFlags under the lock,
 * reads only the LiveData whose bits are set, then writes only the affected views. Every read mask
 * includes bit 32, so setting that bit rereads all five values from whatever viewModel holds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.connectsdk.service.capability.MediaControl;

import app.bindingadapters.PlayStateMapping;
import app.bindingadapters.ViewBindings;
import tv.remote.universal.wifiremote.R;
import app.viewmodel.MediaViewModel2;

public final class PlaybackControlBinding extends PlayerControlsBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 duration, 2 playState, 4 title, 8 position, 16 volume, 32 view model, 64 full
     * invalidate. Starts at -1 so all bits read as pending before the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;
    public final ProgressBar loadingIndicator;

    static {
        sViewsWithIds.put(R.id.button_forward, 8);
        sViewsWithIds.put(R.id.button_replay, 9);
        sViewsWithIds.put(R.id.layout_volume, 10);
    }

    public PlaybackControlBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, sViewsWithIds));
    }

    private PlaybackControlBinding(View view, Object[] mapBindings) {
        super((Object) null, view, (ImageButton) mapBindings[8], (ImageButton) mapBindings[2], (ImageButton) mapBindings[9], (ImageView) mapBindings[1], (SeekBar) mapBindings[4], (SeekBar) mapBindings[7], (TextView) mapBindings[6], (TextView) mapBindings[5]);
        this.buttonNext.setTag((Object) null);
        this.imageArt.setTag((Object) null);
        ((RelativeLayout) mapBindings[0]).setTag((Object) null);
        ProgressBar progressBar = (ProgressBar) mapBindings[3];
        this.loadingIndicator = progressBar;
        progressBar.setTag((Object) null);
        this.seekBarVolume.setTag((Object) null);
        this.seekBarProgress.setTag((Object) null);
        this.textElapsed.setTag((Object) null);
        this.textDuration.setTag((Object) null);
        // Registers the binding on its root view, then invalidateAll sets bit 64 and schedules the
        // first full bind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match executeBindings: 0 duration, 1 playState, 2 title, 3 position, 4 volume,
        // mapped to bits 1, 2, 4, 8 and 16. Only fieldId 0 counts as a change.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        } else if (localFieldId == 1) {
            return onPlayStateChanged(fieldId);
        } else if (localFieldId == 2) {
            return onTitleChanged(fieldId);
        } else if (localFieldId == 3) {
            return onProgressChanged(fieldId);
        } else if (localFieldId != 4) {
            return false;
        } else {
            return onVolumeChanged(fieldId);
        }
        return false;
    }

    public final boolean onPlayStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public final boolean onProgressChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    public final boolean onTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    public final boolean onVolumeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MediaViewModel2 viewModel = this.viewModel;
        long duration;
        MediaControl.PlayStateStatus playStateStatus;
        String title;
        long progress;
        int volume;
        // 127 is every bit; each sub-mask is one LiveData bit plus 32 and 64, for example 97 = 1 +
        // 32 + 64 for duration and 112 = 16 + 32 + 64 for volume.
        if ((127 & dirty) != 0) {
            if ((dirty & 97) != 0) {
                MutableLiveData durationData = viewModel != null ? viewModel.duration : null;
                // Moves the slot-0 observer to the current model's duration LiveData, or drops it
                // when the model is null.
                updateLiveDataRegistration(0, durationData);
                Long durationValue = durationData != null ? (Long) durationData.getValue() : null;
                // A missing model or a null value counts as 0, the same default used when this
                // value is not being refreshed.
                duration = durationValue != null ? durationValue : 0;
            } else {
                duration = 0;
            }
            if ((dirty & 98) != 0) {
                MutableLiveData playStateData = viewModel != null ? viewModel.playState : null;
                updateLiveDataRegistration(1, playStateData);
                playStateStatus = playStateData != null ? (MediaControl.PlayStateStatus) playStateData.getValue() : null;
            } else {
                playStateStatus = null;
            }
            if ((dirty & 100) != 0) {
                MutableLiveData titleData = viewModel != null ? viewModel.title : null;
                updateLiveDataRegistration(2, titleData);
                title = titleData != null ? (String) titleData.getValue() : null;
            } else {
                title = null;
            }
            if ((dirty & 104) != 0) {
                MutableLiveData progressData = viewModel != null ? viewModel.position : null;
                updateLiveDataRegistration(3, progressData);
                Long progressValue = progressData != null ? (Long) progressData.getValue() : null;
                progress = progressValue != null ? progressValue : 0;
            } else {
                progress = 0;
            }
            if ((dirty & 112) != 0) {
                MutableLiveData volumeData = viewModel != null ? viewModel.volume : null;
                updateLiveDataRegistration(4, volumeData);
                // safeUnbox turns a null Integer into 0.
                volume = safeUnbox(volumeData != null ? (Integer) volumeData.getValue() : null);
            } else {
                volume = 0;
            }
        } else {
            duration = 0;
            progress = 0;
            volume = 0;
            title = null;
            playStateStatus = null;
        }
        if ((dirty & 98) != 0) {
            ImageView playPauseView = this.buttonNext;
            // Cases 1 and 2 show the pause icon; only case 2 shows the loading indicator.
            int[] stateMapping = PlayStateMapping.$SwitchMap$com$connectsdk$service$capability$MediaControl$PlayStateStatus;
            int iconRes;
            // The mapping array is indexed by the enum's ordinal; a null state selects 0, which
            // falls to the default play icon here and to a hidden indicator below.
            switch (playStateStatus != null ? stateMapping[playStateStatus.ordinal()] : 0) {
                case 1:
                case 2:
                    iconRes = R.mipmap.ic_pause_circle;
                    break;
                default:
                    iconRes = R.mipmap.ic_play_circle;
                    break;
            }
            playPauseView.setImageResource(iconRes);
            View loadingView = this.loadingIndicator;
            int visibility;
            switch (playStateStatus != null ? stateMapping[playStateStatus.ordinal()] : 0) {
                case 2:
                    visibility = View.VISIBLE;
                    break;
                default:
                    visibility = View.GONE;
                    break;
            }
            loadingView.setVisibility(visibility);
        }
        if ((100 & dirty) != 0) {
            ViewBindings.loadImageFromUrl(this.imageArt, title);
        }
        if ((dirty & 104) != 0) {
            ProgressBar progressBar = this.seekBarVolume;
            // seekBarVolume takes the position as its progress and textDuration shows it; the long
            // is narrowed to int for setProgress.
            progressBar.setProgress((int) progress);
            ViewBindings.setDurationText(this.textDuration, progress);
        }
        if ((dirty & 97) != 0) {
            SeekBar seekBar = this.seekBarVolume;
            // Duration sets seekBarVolume's maximum and enables the bar only when positive: 0
            // gives max 0 and a disabled bar, 180000 gives max 180000 and an enabled one.
            // textElapsed shows the duration value.
            seekBar.setMax((int) duration);
            seekBar.setEnabled(duration > 0);
            ViewBindings.setDurationText(this.textElapsed, duration);
        }
        if ((dirty & 112) != 0) {
            ProgressBar volumeBar = this.seekBarProgress;
            // seekBarProgress receives the volume, which is 0 when the value is null or the model
            // is missing.
            volumeBar.setProgress(volume);
        }
    }
}
