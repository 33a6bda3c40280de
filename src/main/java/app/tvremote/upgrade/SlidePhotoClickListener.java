/*
 * Handles three slideshow buttons on a SlidePhotoActivity, chosen by the type field. Type 0
 * toggles playback through the SlideViewModel's live data: it flips isPlaying and the play icon,
 * and it starts or stops the auto-play timer. Type 1 moves the view pager one photo forward if the
 * view model reports a next one. Any other type moves one photo back unless the current index is
 * 0. Paging needs the activity's binding to be set, or it throws an uninitialized-property
 * exception.
 */
package app.tvremote.upgrade;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.ui.binding.PlayerControlsBinding;
import viewmodel.SlideViewModel;

import solmenia.app.tvremote.ui.activity.SlidePhotoActivity;

import tv.remote.universal.wifiremote.R;

import kotlin.jvm.internal.Intrinsics;

public final class SlidePhotoClickListener implements View.OnClickListener {
    // 0 = play/pause, 1 = next photo, anything else = previous photo
    public final int type;
    public final SlidePhotoActivity activity;

    public SlidePhotoClickListener(SlidePhotoActivity slidePhotoActivity, int i) {
        this.type = i;
        this.activity = slidePhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        SlidePhotoActivity slidePhotoActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SlidePhotoActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(slidePhotoActivity, "this$0");
                SlideViewModel viewModel = slidePhotoActivity.getViewModel();
                MutableLiveData mutableLiveData = viewModel.isPlaying;
                // An unset isPlaying counts as not playing, so the first tap starts playback.
                Object value = mutableLiveData.getValue();
                if (value == null) {
                    value = Boolean.FALSE;
                }
                boolean booleanValue = ((Boolean) value).booleanValue();
                // The icon shows the action the next tap will take. Starting playback shows pause,
                // and stopping shows play.
                viewModel.playIcon.setValue(!booleanValue ? Integer.valueOf(R.mipmap.ic_pause_small) : Integer.valueOf(R.mipmap.ic_play_small));
                mutableLiveData.setValue(Boolean.valueOf(!booleanValue));
                MutableLiveData mutableLiveData2 = viewModel.autoPlay;
                // booleanValue is the state before this tap, so true here means the user is
                // pausing.
                if (booleanValue) {
                    Object value2 = mutableLiveData2.getValue();
                    // When pausing, autoPlay must already hold a value, or checkNotNull throws.
                    Intrinsics.checkNotNull(value2);
                    // The timer is torn down only if auto-play was on. Pending handler callbacks
                    // are cleared, the timer is cancelled and progress is reset to 0.
                    if (((Boolean) value2).booleanValue()) {
                        mutableLiveData2.setValue(Boolean.FALSE);
                        viewModel.handler.removeCallbacksAndMessages((Object) null);
                        viewModel.timer.cancel();
                        viewModel.progressLiveData.setValue(0L);
                        return;
                    }
                    return;
                }
                // Resuming turns auto-play on before the timer starts.
                mutableLiveData2.setValue(Boolean.TRUE);
                viewModel.startTimer();
                return;
            case 1:
                int i3 = SlidePhotoActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(slidePhotoActivity, "this$0");
                if (slidePhotoActivity.getViewModel().hasNext()) {
                    PlayerControlsBinding playerControlsBinding = slidePhotoActivity.binding;
                    if (playerControlsBinding != null) {
                        // Moves to currentIndex + 1 with a smooth scroll. For example, index 3
                        // goes to 4 only if hasNext() is true.
                        playerControlsBinding.viewPager.setCurrentItem(slidePhotoActivity.getViewModel().currentIndex + 1, true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                int i4 = SlidePhotoActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(slidePhotoActivity, "this$0");
                // Index 0 is the first photo, so there is no previous page and the tap is ignored.
                // Index 2 goes to 1.
                if (slidePhotoActivity.getViewModel().currentIndex > 0) {
                    PlayerControlsBinding playerControlsBinding2 = slidePhotoActivity.binding;
                    if (playerControlsBinding2 != null) {
                        playerControlsBinding2.viewPager.setCurrentItem(slidePhotoActivity.getViewModel().currentIndex - 1, true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
