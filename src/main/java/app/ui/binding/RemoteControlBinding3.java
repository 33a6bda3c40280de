/*
 * Concrete binding for the remote-control screen: seventeen setters store text, an integer and
 * Boolean flags into inherited fields, each ORs its own dirty bit, notifies its property and
 * requests a rebind. executeBindings snapshots and clears the bits and applies only the values
 * whose bits are set: text through TextViewBindingAdapter, an image by index, and visibility
 * through ViewBindings.setHidden or setVisibility. No local field is observed, so setters and
 * invalidateAll are the only ways the views change. Bit 0x20000 is the full-rebind bit and is part
 * of every mask that updates a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import app.bindingadapters.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RemoteControlBinding3 extends RemoteControlBinding2 {
    /**
     * Maps view ids to array slots 24 to 70 for mapBindings; the constructor asks for 71 slots, so
     * an entry past 70 also needs that count raised.
     */
    public static final SparseIntArray sViewIdToIndex;
    public final ConstraintLayout constraintPanelLayout;
    public final ConstraintLayout constraintTopLayout;
    public long mDirtyFlags;
    public final RelativeLayout relativeLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdToIndex = sparseIntArray;
        sparseIntArray.put(tv.remote.universal.wifiremote.R.id.layout_top, 24);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.segmented_type, 25);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_home, 26);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_power, 27);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.layout_controls, 28);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.layout_nav, 29);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.view_swipe, 30);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.layout_mouse_browser, 31);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.view_mouse_browser, 32);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.layout_buttons_swipe, 33);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_exit_touchpad, 34);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.view_swipe_mouse, 35);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.layout_buttons_swipe_mouse, 36);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_back_mouse, 37);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_exit_mouse, 38);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_1, 39);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_2, 40);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_3, 41);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_4, 42);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_5, 43);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_6, 44);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_7, 45);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_8, 46);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_9, 47);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_0, 48);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_up, 49);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_down, 50);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_left, 51);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_right, 52);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_enter, 53);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.layout_bottom, 54);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.layout_media_left, 55);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_play, 56);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_pause, 57);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_stop, 58);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.layout_media_right, 59);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_fwd, 60);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_rewind, 61);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_record, 62);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_vol_up, 63);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_vol_down, 64);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_mute, 65);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_ch_up, 66);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_ch_down, 67);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.layout_apps, 68);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_netflix, 69);
        sViewIdToIndex.put(tv.remote.universal.wifiremote.R.id.btn_youtube, 70);
    }

    public RemoteControlBinding3(View view) {
        // Slots 0 to 23 are not in the id table; both constructors read every slot by fixed index,
        // so layout, table and indices must agree.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 71, null, sViewIdToIndex));
    }

    private RemoteControlBinding3(View view, Object[] mapBindings) {
        // Passes the mapped views to RemoteControlBinding2 by fixed slot; the superclass parameter
        // order decides which field each slot lands in, and a slot that moves in the layout but
        // not here lands in the wrong field or fails its cast.
        super(null, view, (Button) mapBindings[48], (Button) mapBindings[39], (Button) mapBindings[40],
                (Button) mapBindings[41], (Button) mapBindings[42], (Button) mapBindings[43],
                (Button) mapBindings[44], (Button) mapBindings[45], (Button) mapBindings[46],
                (Button) mapBindings[47], (ImageButton) mapBindings[23], (Button) mapBindings[14],
                (Button) mapBindings[37], (Button) mapBindings[7], (Button) mapBindings[4],
                (Button) mapBindings[22], (Button) mapBindings[67], (Button) mapBindings[66],
                (Button) mapBindings[50], (Button) mapBindings[53], (Button) mapBindings[16],
                (Button) mapBindings[38], (Button) mapBindings[34], (ImageButton) mapBindings[60],
                (Button) mapBindings[2], (ImageButton) mapBindings[26], (Button) mapBindings[51],
                (Button) mapBindings[10], (Button) mapBindings[65], (ImageButton) mapBindings[69],
                (ImageButton) mapBindings[57], (ImageButton) mapBindings[56], (ImageButton) mapBindings[27],
                (ImageButton) mapBindings[62], (Button) mapBindings[1], (ImageButton) mapBindings[61],
                (Button) mapBindings[52], (Button) mapBindings[11], (ImageButton) mapBindings[58],
                (Button) mapBindings[13], (Button) mapBindings[21], (Button) mapBindings[15],
                (Button) mapBindings[49], (Button) mapBindings[64], (Button) mapBindings[63],
                (Button) mapBindings[3], (ImageButton) mapBindings[70], (ConstraintLayout) mapBindings[12],
                (ConstraintLayout) mapBindings[20], (ConstraintLayout) mapBindings[19],
                (ConstraintLayout) mapBindings[28], (LinearLayout) mapBindings[9],
                (RelativeLayout) mapBindings[31], (RelativeLayout) mapBindings[29],
                (RelativeLayout) mapBindings[8], (RelativeLayout) mapBindings[5],
                (SegmentedButtonGroup) mapBindings[6], (SegmentedButtonGroup) mapBindings[25],
                (View) mapBindings[32], (View) mapBindings[30], (View) mapBindings[35]);
        Button btn0 = (Button) mapBindings[48];
        Button btn1 = (Button) mapBindings[39];
        Button btn2 = (Button) mapBindings[40];
        Button btn3 = (Button) mapBindings[41];
        Button btn4 = (Button) mapBindings[42];
        Button btn5 = (Button) mapBindings[43];
        Button btn6 = (Button) mapBindings[44];
        Button btn7 = (Button) mapBindings[45];
        Button btn8 = (Button) mapBindings[46];
        Button btn9 = (Button) mapBindings[47];
        ImageButton backButtonImage = (ImageButton) mapBindings[23];
        Button homeButton = (Button) mapBindings[14];
        Button btnBackMouse = (Button) mapBindings[37];
        Button okButton = (Button) mapBindings[7];
        Button upButton = (Button) mapBindings[4];
        Button downButton = (Button) mapBindings[22];
        Button btnChDown = (Button) mapBindings[67];
        Button btnChUp = (Button) mapBindings[66];
        Button btnDown = (Button) mapBindings[50];
        Button btnEnter = (Button) mapBindings[53];
        Button stopButton = (Button) mapBindings[16];
        Button btnExitMouse = (Button) mapBindings[38];
        Button btnExitTouchpad = (Button) mapBindings[34];
        ImageButton btnFwd = (ImageButton) mapBindings[60];
        Button optionButton = (Button) mapBindings[2];
        ImageButton btnHome = (ImageButton) mapBindings[26];
        Button btnLeft = (Button) mapBindings[51];
        Button inputButton = (Button) mapBindings[10];
        Button btnMute = (Button) mapBindings[65];
        ImageButton btnNetflix = (ImageButton) mapBindings[69];
        ImageButton btnPause = (ImageButton) mapBindings[57];
        ImageButton btnPlay = (ImageButton) mapBindings[56];
        ImageButton btnPower = (ImageButton) mapBindings[27];
        ImageButton btnRecord = (ImageButton) mapBindings[62];
        Button homeTextButton = (Button) mapBindings[1];
        ImageButton btnRewind = (ImageButton) mapBindings[61];
        Button btnRight = (Button) mapBindings[52];
        Button rewindTextButton = (Button) mapBindings[11];
        ImageButton btnStop = (ImageButton) mapBindings[58];
        Button prevButton = (Button) mapBindings[13];
        Button keyButton = (Button) mapBindings[21];
        Button dotButton = (Button) mapBindings[15];
        Button btnUp = (Button) mapBindings[49];
        Button btnVolDown = (Button) mapBindings[64];
        Button btnVolUp = (Button) mapBindings[63];
        Button deleteButton = (Button) mapBindings[3];
        ImageButton btnYoutube = (ImageButton) mapBindings[70];
        LinearLayout layoutApps = (LinearLayout) mapBindings[68];
        ConstraintLayout topLayout = (ConstraintLayout) mapBindings[12];
        ConstraintLayout centerLayout = (ConstraintLayout) mapBindings[20];
        ConstraintLayout bottomLayout = (ConstraintLayout) mapBindings[19];
        RelativeLayout layoutBottom = (RelativeLayout) mapBindings[54];
        LinearLayout layoutButtonsSwipe = (LinearLayout) mapBindings[33];
        LinearLayout layoutButtonsSwipeMouse = (LinearLayout) mapBindings[36];
        ConstraintLayout layoutControls = (ConstraintLayout) mapBindings[28];
        LinearLayout bottomRowLayout = (LinearLayout) mapBindings[9];
        RelativeLayout layoutMediaLeft = (RelativeLayout) mapBindings[55];
        RelativeLayout layoutMediaRight = (RelativeLayout) mapBindings[59];
        RelativeLayout layoutMouseBrowser = (RelativeLayout) mapBindings[31];
        RelativeLayout layoutNav = (RelativeLayout) mapBindings[29];
        LinearLayout layoutTop = (LinearLayout) mapBindings[24];
        // -1 marks everything dirty until invalidateAll below replaces it with 0x20000.
        this.mDirtyFlags = -1L;
        // Tags on the bound views are cleared once mapBindings has read them.
        this.backButtonImage.setTag(null);
        this.homeButton.setTag(null);
        this.okButton.setTag(null);
        this.upButton.setTag(null);
        this.downButton.setTag(null);
        this.stopButton.setTag(null);
        this.recordButton.setTag(null);
        this.inputButton.setTag(null);
        this.homeTextButton.setTag(null);
        this.rewindTextButton.setTag(null);
        this.prevButton.setTag(null);
        this.zeroButton.setTag(null);
        this.dotButton.setTag(null);
        this.deleteButton.setTag(null);
        this.topLayout.setTag(null);
        this.centerLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.bottomRowLayout.setTag(null);
        this.overlayLayout.setTag(null);
        this.bannerLayout.setTag(null);
        // Slots 0, 17 and 18 are not passed to the superclass; this class keeps them in its own
        // final fields and hides them in executeBindings.
        relativeLayout = (RelativeLayout) mapBindings[0];
        relativeLayout.setTag(null);
        constraintTopLayout = (ConstraintLayout) mapBindings[17];
        constraintTopLayout.setTag(null);
        constraintPanelLayout = (ConstraintLayout) mapBindings[18];
        constraintPanelLayout.setTag(null);
        this.modeGroup.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be found again
        // from that view.
        view.setTag(tv.remote.universal.wifiremote.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long newValue;
        // Reading and clearing the flags together under the lock means a setter that runs during
        // this pass sets a bit for the next pass instead of losing it.
        synchronized (this) {
            newValue = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Every field is read once into a local; each is used only if its own bit or 0x20000 is
        // set.
        Boolean bl13 = this.volumeEnabled;
        Integer n = this.pageIndex;
        Boolean bl2 = this.dpadEnabled;
        String string = this.titleText;
        String string2 = this.subtitleText;
        String string3 = this.statusText;
        String string4 = this.keyText;
        String string5 = this.footerText;
        Boolean bl14 = this.muteEnabled;
        String string6 = this.deviceText;
        Boolean bl15 = this.powerEnabled;
        String string7 = this.hostText;
        Boolean bl3 = this.channelEnabled;
        Boolean bl4 = this.settingsEnabled;
        String string8 = this.appText;
        Boolean bl5 = this.menuEnabled;
        Boolean bl6 = this.inputEnabled;
        // 131073 is 0x20000 plus 0x1; the unboxed flag is negated, so a false or null value passes
        // true to setHidden, the same pattern as the other negated flags below.
        boolean within2 = (newValue & 131073L) != 0
                ? androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(bl13)) : false;
        // A null index unboxes to 0 before it reaches setImageResource.
        int count2 = (newValue & 131074L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(n) : 0;
        boolean within24;
        boolean within;
        // within24 is kept beyond this block because the menu-gated buttons below reuse it.
        if ((newValue & 131076L) != 0) {
            within24 = !androidx.databinding.ViewDataBinding.safeUnbox(bl2);
            within = androidx.databinding.ViewDataBinding.safeUnbox(within24);
        } else {
            within = false;
            within24 = false;
        }
        // 131328 is 0x20000 plus 0x100; this one value drives nine views below.
        boolean within22 = (newValue & 131328L) != 0
                ? androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(bl14)) : false;
        boolean bl23 = (newValue & 132096L) != 0
                ? androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(bl15)) : false;
        boolean bl10 = (newValue & 135168L) != 0
                ? androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(bl3)) : false;
        // Not negated, since this flag feeds setVisibility directly rather than setHidden.
        boolean bl11 = (newValue & 139264L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(bl4) : false;
        // 163844 is 0x20000 plus 0x8000 and 0x4, so the four buttons below depend on both
        // menuEnabled and dpadEnabled.
        long menuMask = newValue & 163844L;
        boolean bl7;
        if (menuMask != 0) {
            boolean bl19 = !androidx.databinding.ViewDataBinding.safeUnbox(bl5);
            if (menuMask != 0) {
                if (bl19) {
                    // Branch bits: 0x80000 records menuEnabled false or null, 0x40000 records it
                    // true, and only 0x40000 leads to dpadEnabled being read again.
                    newValue |= 524288L;
                } else {
                    newValue |= 262144L;
                }
            }
            bl7 = bl19;
        } else {
            bl7 = false;
        }
        // 196608 is 0x20000 plus 0x10000.
        long inputMask = newValue & 196608L;
        boolean bl12 = inputMask != 0
                ? androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(bl6)) : false;
        // When only 0x8000 is dirty, the 0x4 block above was skipped and within24 is still false,
        // so this branch reads dpadEnabled. Example: menuEnabled true, dpadEnabled false, only
        // setMuteEnabled called: newValue is 0x8000, 0x40000 is set, within24 becomes true and the
        // four buttons are hidden.
        if ((newValue & 262144L) != 0) {
            within24 = !androidx.databinding.ViewDataBinding.safeUnbox(bl2);
        }
        long visibleMask = newValue & 163844L;
        // The buttons are hidden when menuEnabled is false or null, or else when dpadEnabled is
        // false or null.
        boolean visible = visibleMask != 0 ? (!bl7 ? within24 : true) : false;
        long changeListener = newValue & 131074L;
        // Only a setPageIndex call or a full rebind updates this image.
        if (changeListener != 0) {
            ViewBindings.setImageResource(backButtonImage, count2);
        }
        if ((newValue & 131104L) != 0) {
            TextViewBindingAdapter.setText(homeButton, string3);
        }
        // All nine views share one flag and are always hidden or shown together.
        if ((newValue & 131328L) != 0) {
            ViewBindings.setHidden(homeButton, within22);
            ViewBindings.setHidden(stopButton, within22);
            ViewBindings.setHidden(prevButton, within22);
            ViewBindings.setHidden(dotButton, within22);
            ViewBindings.setHidden(topLayout, within22);
            ViewBindings.setHidden(centerLayout, within22);
            ViewBindings.setHidden(bottomLayout, within22);
            ViewBindings.setHidden(constraintTopLayout, within22);
            ViewBindings.setHidden(constraintPanelLayout, within22);
        }
        // 133120 is 0x20000 plus 0x800.
        if ((newValue & 133120L) != 0) {
            TextViewBindingAdapter.setText(okButton, string7);
        }
        if (visibleMask != 0) {
            ViewBindings.setHidden(upButton, visible);
            ViewBindings.setHidden(recordButton, visible);
            ViewBindings.setHidden(homeTextButton, visible);
            ViewBindings.setHidden(deleteButton, visible);
        }
        if ((newValue & 131200L) != 0) {
            TextViewBindingAdapter.setText(downButton, string5);
        }
        if ((newValue & 131584L) != 0) {
            TextViewBindingAdapter.setText(inputButton, string6);
        }
        // inputButton takes its text from one bit and its visibility from this one; 0 is
        // View.VISIBLE and 4 is View.INVISIBLE, which keeps its space in the layout, so a null
        // settingsEnabled leaves it invisible but laid out.
        if ((newValue & 139264L) != 0) {
            inputButton.setVisibility(bl11 ? 0 : 4);
        }
        if ((newValue & 147456L) != 0) {
            TextViewBindingAdapter.setText(rewindTextButton, string8);
        }
        if ((newValue & 131080L) != 0) {
            TextViewBindingAdapter.setText(prevButton, string);
        }
        if ((newValue & 131136L) != 0) {
            TextViewBindingAdapter.setText(zeroButton, string4);
        }
        if ((newValue & 131088L) != 0) {
            TextViewBindingAdapter.setText(dotButton, string2);
        }
        // bottomRowLayout follows dpadEnabled alone, unlike the four buttons above that also need
        // menuEnabled.
        if ((newValue & 131076L) != 0) {
            ViewBindings.setHidden(bottomRowLayout, within);
        }
        if ((newValue & 135168L) != 0) {
            ViewBindings.setHidden(overlayLayout, bl10);
        }
        if ((newValue & 131073L) != 0) {
            ViewBindings.setHidden(bannerLayout, within2);
        }
        if ((newValue & 132096L) != 0) {
            ViewBindings.setHidden(relativeLayout, bl23);
        }
        if (inputMask != 0) {
            ViewBindings.setHidden(modeGroup, bl12);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any bit set by a setter or invalidateAll is still uncleared.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20000 is in every mask that updates a view, so one full pass sets all texts, the
            // image and all visibility; assigning replaces the constructor's -1.
            mDirtyFlags = 131072L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by binding variable id to the matching setter, which notifies with that same
        // id; an unknown id returns false, and a value of the wrong type fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (20 == variableId) {
            setAppText((String) variable);
        } else if (5 == variableId) {
            setChannelEnabled((Boolean) variable);
        } else if (19 == variableId) {
            setDeviceText((String) variable);
        } else if (6 == variableId) {
            setDpadEnabled((Boolean) variable);
        } else if (22 == variableId) {
            setFooterText((String) variable);
        } else if (18 == variableId) {
            setHostText((String) variable);
        } else if (13 == variableId) {
            setInputEnabled((Boolean) variable);
        } else if (21 == variableId) {
            setKeyText((String) variable);
        } else if (8 == variableId) {
            setMenuEnabled((Boolean) variable);
        } else if (3 == variableId) {
            setMuteEnabled((Boolean) variable);
        } else if (14 == variableId) {
            setPageIndex((Integer) variable);
        } else if (2 == variableId) {
            setPowerEnabled((Boolean) variable);
        } else if (9 == variableId) {
            setSettingsEnabled((Boolean) variable);
        } else if (17 == variableId) {
            setStatusText((String) variable);
        } else if (16 == variableId) {
            setSubtitleText((String) variable);
        } else if (15 == variableId) {
            setTitleText((String) variable);
        } else if (4 == variableId) {
            setVolumeEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        // No observable is registered as a local field here, so no field change can dirty this
        // binding.
        return false;
    }

    /**
     * Stores into titleText and marks 0x8, the bit that sets prevButton's text. Like every setter
     * here, it notifies with its variable id and requests a rebind instead of touching views
     * directly.
     */
    @Override
    public final void setAppText(String string) {
        this.titleText = string;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    /**
     * Stores into settingsEnabled and marks 0x2000, which makes inputButton visible for true and
     * invisible for false or null.
     */
    @Override
    public final void setChannelEnabled(Boolean bl) {
        this.settingsEnabled = bl;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    /**
     * Stores into appText and marks 0x4000, which updates rewindTextButton's text.
     */
    @Override
    public final void setDeviceText(String string) {
        this.appText = string;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * Stores into inputEnabled and marks 0x10000; a false or null value hides modeGroup.
     */
    @Override
    public final void setDpadEnabled(Boolean bl) {
        this.inputEnabled = bl;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    /**
     * Stores into subtitleText and marks 0x10, the dotButton text bit.
     */
    @Override
    public final void setFooterText(String string) {
        this.subtitleText = string;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    /**
     * Stores into deviceText and marks 0x200, the inputButton text bit.
     */
    @Override
    public final void setHostText(String string) {
        this.deviceText = string;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    /**
     * Stores into powerEnabled and marks 0x400; a false or null value hides relativeLayout.
     */
    @Override
    public final void setInputEnabled(Boolean bl) {
        this.powerEnabled = bl;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * Marks 0x40, the zeroButton text bit.
     */
    @Override
    public final void setKeyText(String string) {
        this.keyText = string;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    /**
     * Stores into channelEnabled and marks 0x1000; a false or null value hides overlayLayout.
     */
    @Override
    public final void setMenuEnabled(Boolean bl) {
        this.channelEnabled = bl;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    /**
     * Stores into menuEnabled and marks 0x8000, which makes executeBindings pick a branch bit and
     * recompute the four buttons gated by both menuEnabled and dpadEnabled.
     */
    @Override
    public final void setMuteEnabled(Boolean bl) {
        this.menuEnabled = bl;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Marks 0x2; the unboxed index goes to setImageResource for backButtonImage.
     */
    @Override
    public final void setPageIndex(Integer n) {
        this.pageIndex = n;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    /**
     * Stores into muteEnabled and marks 0x100; a false or null value hides the nine views grouped
     * under that bit.
     */
    @Override
    public final void setPowerEnabled(Boolean bl) {
        this.muteEnabled = bl;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Stores into volumeEnabled and marks 0x1; a false or null value hides bannerLayout.
     */
    @Override
    public final void setSettingsEnabled(Boolean bl) {
        this.volumeEnabled = bl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * Stores into footerText and marks 0x80, the downButton text bit.
     */
    @Override
    public final void setStatusText(String string) {
        this.footerText = string;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    /**
     * Stores into hostText and marks 0x800, the okButton text bit.
     */
    @Override
    public final void setSubtitleText(String string) {
        this.hostText = string;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    /**
     * Stores into statusText and marks 0x20, the homeButton text bit.
     */
    @Override
    public final void setTitleText(String string) {
        this.statusText = string;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    /**
     * Stores into dpadEnabled and marks 0x4, which refreshes bottomRowLayout and the four buttons
     * gated by both menuEnabled and dpadEnabled.
     */
    @Override
    public final void setVolumeEnabled(Boolean bl) {
        this.dpadEnabled = bl;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
