/*
 * Resolves Android data-binding layouts to the binding objects that wrap their inflated views, and
 * resolves root-view tags back to layout resource ids. Two static tables are filled once when the
 * class loads: layoutIdMap turns a layout resource id into a local index from 1 to 53, and
 * layoutIdByTag turns a root tag of the form "layout/<name>_0" into that layout's resource id. The
 * single-view getDataBinder uses the first table to pick a switch case, checks the root view's tag
 * against the expected string and constructs the matching binding. getLayoutId uses the second
 * table in the reverse direction. collectDependencies adds the androidx base-adapters mapper to
 * the set of mappers a caller can consult.
 */
package solmenia.app.tvremote;

import app.ui.binding.ButtonItemBinding;
import app.ui.binding.ButtonItemBinding2;
import app.ui.binding.ButtonRowBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.CardItemBinding2;
import app.ui.binding.CardTextBinding;
import app.ui.binding.ClickableImageBinding;
import app.ui.binding.CloseButtonBindingImpl;
import app.ui.binding.DeviceItemBinding;
import app.ui.binding.EmptyBindingImpl;
import app.ui.binding.FileItemBinding;
import app.ui.binding.FooterBinding;
import app.ui.binding.FragmentDeviceListDialogBinding;
import app.ui.binding.FragmentTutorialEnableAdbDialogBinding;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.ImageBindingImpl;
import app.ui.binding.ImageCardBinding;
import app.ui.binding.ImageTextBinding;
import app.ui.binding.ListHeaderBindingImpl;
import app.ui.binding.ListProgressBinding;
import app.ui.binding.LoadingStateBindingImpl;
import app.ui.binding.MainBinding;
import app.ui.binding.MainTabsBinding;
import app.ui.binding.PlaybackControlBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.PlayerControlsBindingImpl;
import app.ui.binding.ProgressBinding;
import app.ui.binding.ProgressListBinding2;
import app.ui.binding.ProgressListBinding3;
import app.ui.binding.ProgressListBinding4;
import app.ui.binding.ProgressListBindingImpl;
import app.ui.binding.ProgressRecyclerBinding;
import app.ui.binding.RecyclerItemNativeAdBinding;
import app.ui.binding.RemoteControlBinding;
import app.ui.binding.RemoteControlBinding3;
import app.ui.binding.RemoteControlBindingImpl;
import app.ui.binding.RemoteListBinding;
import app.ui.binding.RemoteListBinding2;
import app.ui.binding.RemoteRokuLayoutBinding;
import app.ui.binding.ScanSetupBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.SignInListBinding;
import app.ui.binding.SignInPanelBinding;
import app.ui.binding.SubscriptionDialogBindingImpl;
import app.ui.binding.SubscriptionDialogBindingImpl2;
import app.ui.binding.SubscriptionScreenBinding;
import app.ui.binding.TabsFragmentBinding;
import app.ui.binding.TextPairBinding;
import app.ui.binding.ThumbnailBinding;
import app.ui.binding.ThumbnailItemBinding;
import app.ui.binding.TitleOnlyBinding;
import app.ui.binding.TwoLineBinding;
import app.ui.binding.ViewPagerTabsBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.DimensionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.remote.universal.wifiremote.R;

/**
 * The three lookups in this class must agree for every layout: an index in layoutIdMap, a tag key
 * in layoutIdByTag and a switch case in getDataBinder whose tag literal matches that key exactly.
 * A layout added to only one or two of them either resolves to null or fails the tag check at
 * runtime.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local indices 1 to 53 that getDataBinder
   * switches on. SparseIntArray.get returns 0 for a missing key, so index 0 is kept free to mean
   * "not a layout of this mapper", and every method that reads this table relies on testing for a
   * value greater than 0. The initial capacity 53 equals the number of entries put below.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(53);

  static {
    // Each index here is the case label used for the same layout in getDataBinder. Renumbering an
    // entry without moving its case makes the switch build the wrong binding or throw on a correct
    // tag. For example, activity_list_device is index 1, and case 1 builds a RemoteListBinding.
    layoutIdMap.put(R.layout.activity_list_device, 1);
    layoutIdMap.put(R.layout.activity_main, 2);
    layoutIdMap.put(R.layout.activity_slide_photo, 3);
    layoutIdMap.put(R.layout.activity_upgrade_premium, 4);
    layoutIdMap.put(R.layout.activity_upgrade_premium_options, 5);
    layoutIdMap.put(R.layout.activity_upgrade_premium_switch, 6);
    layoutIdMap.put(R.layout.content_main, 7);
    layoutIdMap.put(R.layout.fragment_all_album, 8);
    layoutIdMap.put(R.layout.fragment_all_media, 9);
    layoutIdMap.put(R.layout.fragment_apps, 10);
    layoutIdMap.put(R.layout.fragment_audios, 11);
    layoutIdMap.put(R.layout.fragment_cast_control, 12);
    layoutIdMap.put(R.layout.fragment_casts, 13);
    layoutIdMap.put(R.layout.fragment_device_list_dialog, 14);
    layoutIdMap.put(R.layout.fragment_google_drive, 15);
    layoutIdMap.put(R.layout.fragment_google_photos, 16);
    layoutIdMap.put(R.layout.fragment_image_online, 17);
    layoutIdMap.put(R.layout.fragment_iptv, 18);
    layoutIdMap.put(R.layout.fragment_iptv_channels, 19);
    layoutIdMap.put(R.layout.fragment_photos, 20);
    layoutIdMap.put(R.layout.fragment_remote, 21);
    layoutIdMap.put(R.layout.fragment_screen_mirror, 22);
    layoutIdMap.put(R.layout.fragment_settings, 23);
    layoutIdMap.put(R.layout.fragment_song_albums, 24);
    layoutIdMap.put(R.layout.fragment_song_artists, 25);
    layoutIdMap.put(R.layout.fragment_songs, 26);
    layoutIdMap.put(R.layout.fragment_tutorial_enable_adb_dialog, 27);
    layoutIdMap.put(R.layout.fragment_videos, 28);
    layoutIdMap.put(R.layout.fragment_youtube, 29);
    layoutIdMap.put(R.layout.recycler_item_album, 30);
    layoutIdMap.put(R.layout.recycler_item_androidtv_app, 31);
    layoutIdMap.put(R.layout.recycler_item_device, 32);
    layoutIdMap.put(R.layout.recycler_item_firetv_app, 33);
    layoutIdMap.put(R.layout.recycler_item_google_drive, 34);
    layoutIdMap.put(R.layout.recycler_item_header, 35);
    layoutIdMap.put(R.layout.recycler_item_iptv, 36);
    layoutIdMap.put(R.layout.recycler_item_lg_app, 37);
    layoutIdMap.put(R.layout.recycler_item_m3uitem, 38);
    layoutIdMap.put(R.layout.recycler_item_media, 39);
    layoutIdMap.put(R.layout.recycler_item_native_ad, 40);
    layoutIdMap.put(R.layout.recycler_item_progress_loading, 41);
    layoutIdMap.put(R.layout.recycler_item_roku_channel, 42);
    layoutIdMap.put(R.layout.recycler_item_slide, 43);
    layoutIdMap.put(R.layout.recycler_item_song, 44);
    layoutIdMap.put(R.layout.recycler_item_song_album, 45);
    layoutIdMap.put(R.layout.recycler_item_song_artist, 46);
    layoutIdMap.put(R.layout.recycler_item_sony_app, 47);
    layoutIdMap.put(R.layout.recycler_item_ss_app, 48);
    layoutIdMap.put(R.layout.recycler_item_garralia_app, 49);
    layoutIdMap.put(R.layout.recycler_item_youtube, 50);
    // The last three entries take indices 51, 52 and 53, which are the highest case labels in the
    // getDataBinder switch.
    layoutIdMap.put(R.layout.remote_combine_layout, 51);
    layoutIdMap.put(R.layout.remote_firetv_layout, 52);
    layoutIdMap.put(R.layout.remote_roku_layout, 53);
  }

  /**
   * The root tag "layout/<name>_0" of each layout above, mapped to its layout id, for getLayoutId.
   */
  public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(53);

  static {
    // The keys are the same literals that getDataBinder compares against the view tag, each with
    // the "_0" suffix. A key that differs by a single character from its case literal makes
    // getLayoutId return an id whose binding can then never be built.
    layoutIdByTag.put("layout/activity_list_device_0", R.layout.activity_list_device);
    layoutIdByTag.put("layout/activity_main_0", R.layout.activity_main);
    layoutIdByTag.put("layout/activity_slide_photo_0", R.layout.activity_slide_photo);
    layoutIdByTag.put("layout/activity_upgrade_premium_0", R.layout.activity_upgrade_premium);
    layoutIdByTag.put("layout/activity_upgrade_premium_options_0", R.layout.activity_upgrade_premium_options);
    layoutIdByTag.put("layout/activity_upgrade_premium_switch_0", R.layout.activity_upgrade_premium_switch);
    layoutIdByTag.put("layout/content_main_0", R.layout.content_main);
    layoutIdByTag.put("layout/fragment_all_album_0", R.layout.fragment_all_album);
    layoutIdByTag.put("layout/fragment_all_media_0", R.layout.fragment_all_media);
    layoutIdByTag.put("layout/fragment_apps_0", R.layout.fragment_apps);
    layoutIdByTag.put("layout/fragment_audios_0", R.layout.fragment_audios);
    layoutIdByTag.put("layout/fragment_cast_control_0", R.layout.fragment_cast_control);
    layoutIdByTag.put("layout/fragment_casts_0", R.layout.fragment_casts);
    layoutIdByTag.put("layout/fragment_device_list_dialog_0", R.layout.fragment_device_list_dialog);
    layoutIdByTag.put("layout/fragment_google_drive_0", R.layout.fragment_google_drive);
    layoutIdByTag.put("layout/fragment_google_photos_0", R.layout.fragment_google_photos);
    layoutIdByTag.put("layout/fragment_image_online_0", R.layout.fragment_image_online);
    layoutIdByTag.put("layout/fragment_iptv_0", R.layout.fragment_iptv);
    layoutIdByTag.put("layout/fragment_iptv_channels_0", R.layout.fragment_iptv_channels);
    layoutIdByTag.put("layout/fragment_photos_0", R.layout.fragment_photos);
    layoutIdByTag.put("layout/fragment_remote_0", R.layout.fragment_remote);
    layoutIdByTag.put("layout/fragment_screen_mirror_0", R.layout.fragment_screen_mirror);
    layoutIdByTag.put("layout/fragment_settings_0", R.layout.fragment_settings);
    layoutIdByTag.put("layout/fragment_song_albums_0", R.layout.fragment_song_albums);
    layoutIdByTag.put("layout/fragment_song_artists_0", R.layout.fragment_song_artists);
    layoutIdByTag.put("layout/fragment_songs_0", R.layout.fragment_songs);
    layoutIdByTag.put("layout/fragment_tutorial_enable_adb_dialog_0", R.layout.fragment_tutorial_enable_adb_dialog);
    layoutIdByTag.put("layout/fragment_videos_0", R.layout.fragment_videos);
    layoutIdByTag.put("layout/fragment_youtube_0", R.layout.fragment_youtube);
    layoutIdByTag.put("layout/recycler_item_album_0", R.layout.recycler_item_album);
    layoutIdByTag.put("layout/recycler_item_androidtv_app_0", R.layout.recycler_item_androidtv_app);
    layoutIdByTag.put("layout/recycler_item_device_0", R.layout.recycler_item_device);
    layoutIdByTag.put("layout/recycler_item_firetv_app_0", R.layout.recycler_item_firetv_app);
    layoutIdByTag.put("layout/recycler_item_google_drive_0", R.layout.recycler_item_google_drive);
    layoutIdByTag.put("layout/recycler_item_header_0", R.layout.recycler_item_header);
    layoutIdByTag.put("layout/recycler_item_iptv_0", R.layout.recycler_item_iptv);
    layoutIdByTag.put("layout/recycler_item_lg_app_0", R.layout.recycler_item_lg_app);
    layoutIdByTag.put("layout/recycler_item_m3uitem_0", R.layout.recycler_item_m3uitem);
    layoutIdByTag.put("layout/recycler_item_media_0", R.layout.recycler_item_media);
    layoutIdByTag.put("layout/recycler_item_native_ad_0", R.layout.recycler_item_native_ad);
    layoutIdByTag.put("layout/recycler_item_progress_loading_0", R.layout.recycler_item_progress_loading);
    layoutIdByTag.put("layout/recycler_item_roku_channel_0", R.layout.recycler_item_roku_channel);
    layoutIdByTag.put("layout/recycler_item_slide_0", R.layout.recycler_item_slide);
    layoutIdByTag.put("layout/recycler_item_song_0", R.layout.recycler_item_song);
    layoutIdByTag.put("layout/recycler_item_song_album_0", R.layout.recycler_item_song_album);
    layoutIdByTag.put("layout/recycler_item_song_artist_0", R.layout.recycler_item_song_artist);
    layoutIdByTag.put("layout/recycler_item_sony_app_0", R.layout.recycler_item_sony_app);
    layoutIdByTag.put("layout/recycler_item_ss_app_0", R.layout.recycler_item_ss_app);
    layoutIdByTag.put("layout/recycler_item_garralia_app_0", R.layout.recycler_item_garralia_app);
    layoutIdByTag.put("layout/recycler_item_youtube_0", R.layout.recycler_item_youtube);
    layoutIdByTag.put("layout/remote_combine_layout_0", R.layout.remote_combine_layout);
    layoutIdByTag.put("layout/remote_firetv_layout_0", R.layout.remote_firetv_layout);
    // 53 puts in all, one per entry of layoutIdMap and in the same order, which matches the
    // initial capacity given to the map.
    layoutIdByTag.put("layout/remote_roku_layout_0", R.layout.remote_roku_layout);
  }

  /**
   * Returns a new one-element list on every call, holding a fresh instance of the androidx
   * base-adapters mapper. This lets a caller that merges mappers also look up that library's
   * layouts and ids.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout in three steps. First, the resource id is turned
   * into a local index, and 0 means the layout is not handled here. Next, the root view's tag is
   * required. Finally, the switch compares the tag with the expected "layout/<name>_0" string and
   * constructs the binding around the view. Worked example: R.layout.fragment_remote maps to index
   * 21, and a root tagged "layout/fragment_remote_0" yields new RemoteControlBinding(view). The
   * same layout with any other tag throws IllegalArgumentException, and an unmapped layout id
   * returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout missing from the table this is 0, so control skips the whole block and ends at
    // the null return.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by the chosen case. It is checked for null before the
      // switch, so a known layout whose root has no tag fails with a plain RuntimeException rather
      // than the per-layout IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases are the indices assigned in the static layout table above.
      switch(localizedLayoutId) {
        // Every case follows one pattern: it returns a new binding when the tag matches and throws
        // otherwise, so no case falls through to the next. The literal is the receiver of equals
        // because the tag is an Object. A tag that is not a String, or one that names a different
        // layout, compares false and reaches the throw.
        case  1: {
          if ("layout/activity_list_device_0".equals(tag)) {
            return new RemoteListBinding(view);
          }
          // The message names the layout that was expected and appends the tag actually received,
          // which helps trace a view inflated from a different layout file.
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for activity_list_device is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/activity_slide_photo_0".equals(tag)) {
            return new PlayerControlsBindingImpl(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for activity_slide_photo is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/activity_upgrade_premium_0".equals(tag)) {
            return new SubscriptionDialogBindingImpl(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for activity_upgrade_premium is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/activity_upgrade_premium_options_0".equals(tag)) {
            return new SubscriptionScreenBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for activity_upgrade_premium_options is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/activity_upgrade_premium_switch_0".equals(tag)) {
            return new SubscriptionDialogBindingImpl2(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for activity_upgrade_premium_switch is invalid. Received: ", tag));
        }
        // Index 7 (content_main) is handled exactly like the others. Its tag must still match
        // before an EmptyBindingImpl is returned.
        case  7: {
          if ("layout/content_main_0".equals(tag)) {
            return new EmptyBindingImpl(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for content_main is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/fragment_all_album_0".equals(tag)) {
            return new ProgressListBinding2(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_all_album is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/fragment_all_media_0".equals(tag)) {
            return new ProgressRecyclerBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_all_media is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/fragment_apps_0".equals(tag)) {
            return new RemoteListBinding2(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_apps is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/fragment_audios_0".equals(tag)) {
            return new TabsFragmentBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_audios is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/fragment_cast_control_0".equals(tag)) {
            return new PlaybackControlBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_cast_control is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/fragment_casts_0".equals(tag)) {
            return new HomeFragmentBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_casts is invalid. Received: ", tag));
        }
        // Cases 14 and 27 return bindings whose class names follow their layout names. Other cases
        // pair layouts with differently named binding classes, so the binding type for a layout
        // can only be read from its case here.
        case  14: {
          if ("layout/fragment_device_list_dialog_0".equals(tag)) {
            return new FragmentDeviceListDialogBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_device_list_dialog is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/fragment_google_drive_0".equals(tag)) {
            return new SignInListBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_google_drive is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/fragment_google_photos_0".equals(tag)) {
            return new SignInPanelBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_google_photos is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/fragment_image_online_0".equals(tag)) {
            return new ListHeaderBindingImpl(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_image_online is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/fragment_iptv_0".equals(tag)) {
            return new FooterBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_iptv is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/fragment_iptv_channels_0".equals(tag)) {
            return new ProgressListBindingImpl(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_iptv_channels is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/fragment_photos_0".equals(tag)) {
            return new ViewPagerTabsBindingImpl(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_photos is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/fragment_remote_0".equals(tag)) {
            return new RemoteControlBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_remote is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/fragment_screen_mirror_0".equals(tag)) {
            return new ScanSetupBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_screen_mirror is invalid. Received: ", tag));
        }
        case  23: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_settings is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/fragment_song_albums_0".equals(tag)) {
            return new ProgressListBinding3(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_song_albums is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/fragment_song_artists_0".equals(tag)) {
            return new ProgressListBinding4(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_song_artists is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/fragment_songs_0".equals(tag)) {
            return new LoadingStateBindingImpl(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_songs is invalid. Received: ", tag));
        }
        case  27: {
          if ("layout/fragment_tutorial_enable_adb_dialog_0".equals(tag)) {
            return new FragmentTutorialEnableAdbDialogBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_tutorial_enable_adb_dialog is invalid. Received: ", tag));
        }
        case  28: {
          if ("layout/fragment_videos_0".equals(tag)) {
            return new MainTabsBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_videos is invalid. Received: ", tag));
        }
        case  29: {
          if ("layout/fragment_youtube_0".equals(tag)) {
            return new ListProgressBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for fragment_youtube is invalid. Received: ", tag));
        }
        // Indices 30 to 50 are the recycler_item_* layouts from the table, one case each, in the
        // same order as the static block.
        case  30: {
          if ("layout/recycler_item_album_0".equals(tag)) {
            return new CardItemBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_album is invalid. Received: ", tag));
        }
        case  31: {
          if ("layout/recycler_item_androidtv_app_0".equals(tag)) {
            return new ButtonRowBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_androidtv_app is invalid. Received: ", tag));
        }
        case  32: {
          if ("layout/recycler_item_device_0".equals(tag)) {
            return new TwoLineBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_device is invalid. Received: ", tag));
        }
        case  33: {
          if ("layout/recycler_item_firetv_app_0".equals(tag)) {
            return new CloseButtonBindingImpl(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_firetv_app is invalid. Received: ", tag));
        }
        case  34: {
          if ("layout/recycler_item_google_drive_0".equals(tag)) {
            return new FileItemBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_google_drive is invalid. Received: ", tag));
        }
        case  35: {
          if ("layout/recycler_item_header_0".equals(tag)) {
            return new TitleOnlyBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_header is invalid. Received: ", tag));
        }
        case  36: {
          if ("layout/recycler_item_iptv_0".equals(tag)) {
            return new TextPairBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_iptv is invalid. Received: ", tag));
        }
        case  37: {
          if ("layout/recycler_item_lg_app_0".equals(tag)) {
            return new ButtonItemBinding2(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_lg_app is invalid. Received: ", tag));
        }
        case  38: {
          if ("layout/recycler_item_m3uitem_0".equals(tag)) {
            return new HeaderBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_m3uitem is invalid. Received: ", tag));
        }
        case  39: {
          if ("layout/recycler_item_media_0".equals(tag)) {
            return new ClickableImageBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_media is invalid. Received: ", tag));
        }
        // The tag check is identical for this layout. Only the constructed binding differs.
        case  40: {
          if ("layout/recycler_item_native_ad_0".equals(tag)) {
            return new RecyclerItemNativeAdBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_native_ad is invalid. Received: ", tag));
        }
        case  41: {
          if ("layout/recycler_item_progress_loading_0".equals(tag)) {
            return new ProgressBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_progress_loading is invalid. Received: ", tag));
        }
        case  42: {
          if ("layout/recycler_item_roku_channel_0".equals(tag)) {
            return new DeviceItemBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_roku_channel is invalid. Received: ", tag));
        }
        case  43: {
          if ("layout/recycler_item_slide_0".equals(tag)) {
            return new ThumbnailBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_slide is invalid. Received: ", tag));
        }
        case  44: {
          if ("layout/recycler_item_song_0".equals(tag)) {
            return new ImageBindingImpl(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_song is invalid. Received: ", tag));
        }
        case  45: {
          if ("layout/recycler_item_song_album_0".equals(tag)) {
            return new CardItemBinding2(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_song_album is invalid. Received: ", tag));
        }
        case  46: {
          if ("layout/recycler_item_song_artist_0".equals(tag)) {
            return new CardTextBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_song_artist is invalid. Received: ", tag));
        }
        case  47: {
          if ("layout/recycler_item_sony_app_0".equals(tag)) {
            return new ButtonItemBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_sony_app is invalid. Received: ", tag));
        }
        case  48: {
          if ("layout/recycler_item_ss_app_0".equals(tag)) {
            return new ImageCardBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_ss_app is invalid. Received: ", tag));
        }
        case  49: {
          if ("layout/recycler_item_garralia_app_0".equals(tag)) {
            return new ImageTextBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_garralia_app is invalid. Received: ", tag));
        }
        case  50: {
          if ("layout/recycler_item_youtube_0".equals(tag)) {
            return new ThumbnailItemBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for recycler_item_youtube is invalid. Received: ", tag));
        }
        // Indices 51 to 53 are the remote_* layouts and close the range. An index above 53 is
        // never put in layoutIdMap, so no case is needed beyond this one.
        case  51: {
          if ("layout/remote_combine_layout_0".equals(tag)) {
            return new RemoteControlBinding3(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for remote_combine_layout is invalid. Received: ", tag));
        }
        case  52: {
          if ("layout/remote_firetv_layout_0".equals(tag)) {
            return new RemoteControlBindingImpl(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for remote_firetv_layout is invalid. Received: ", tag));
        }
        case  53: {
          if ("layout/remote_roku_layout_0".equals(tag)) {
            return new RemoteRokuLayoutBinding(view);
          }
          throw new IllegalArgumentException(DimensionUtils.concat("The tag for remote_roku_layout is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutIdMap had no entry for layoutId, because every index the static
    // block assigns has a case above that either returns or throws.
    return null;
  }

  /**
   * This overload covers layouts whose root yields several views. For a known layout it only
   * checks that the first view carries a tag, and in every other case it returns null, so no
   * binding is built through it for any layout in this table.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The conditions are ordered so that each one guards the next. An empty array stops at the
    // length test before views[0] is indexed, and an unmapped layout stops before any tag is read.
    // A null array throws NullPointerException at views.length.
    if(views.length != 0 && layoutIdMap.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Maps a root-view tag to its layout resource id, and 0 means unknown. Example:
   * "layout/fragment_settings_0" returns R.layout.fragment_settings, while
   * "layout/fragment_settings" without the "_0" suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same answer as an unknown one, returned before the map is consulted.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = layoutIdByTag.get(tag);
    // The null check is needed because unboxing a missing entry directly would throw
    // NullPointerException instead of returning 0.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Example: localId 0 returns "_all", and any other value, such as 1 or -1, returns null, so a
   * caller cannot rely on a readable name for a nonzero id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // BR is not generated here, so its names are unknown; only _all (0) is fixed.
    return localId == 0 ? "_all" : null;
  }
}
