/*
 * Keeps the process-wide casting state in static fields (the connected device, its session and
 * media control, the embedded media server and the mode flags) and acts on it. castItem turns a
 * MediaItem into a URL the device can fetch. Remote http paths go unchanged; local files, with
 * photos first re-oriented from their EXIF tag, are served by a MediaStreamingHandler on this
 * phone's IPv4 address, and the URL goes to the device's MediaPlayer with a shared listener.
 * disconnect reads the same device field through the device-type predicates to clear one
 * protocol's client state, then resets every shared field and posts DisconnectedEvent. device must
 * be set before castItem for anything to reach the screen, and the mirroring helpers hand their
 * work to MainActivity.
 */
package app.cast;

import com.bumptech.glide.manager.m_2;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;

import app.remote.pairing.AndroidTVPairing;

import com.bumptech.glide.DeviceSupport;

import app.notification.EventNameBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.sessions.LaunchSession;

import org.greenrobot.eventbus.EventBus;

import solmenia.app.tvremote.model.MediaItem;
import solmenia.app.tvremote.model.Song;

import android.media.ExifInterface;

import app.pairing.ui.FireTvRemoteManager;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import app.sony.pairing.AppLinks;

import remote.MediaType;
import remote.KeyCodeNames;

import app.streaming.MediaStreamingHandler;

import org.java_websocket.client.WebSocketClient;

import app.util.PreferenceStore;

import kotlin.text.StringsKt;

import tv.remote.universal.wifiremote.R;

/**
 * Every member is static, so there is one copy of this state per process, shared by every caller.
 */
public abstract class CastManager {
    /**
     * The connected device; null means no connection, which makes every device-type check return
     * false and makes castItem send nothing.
     */
    public static ConnectableDevice device;
    public static LaunchSession session;
    public static MediaControl mediaControl;
    /**
     * At most one server is kept: castItem stops the previous one before binding a new one on the
     * same configured port, and disconnect stops and clears it.
     */
    public static MediaStreamingHandler mediaServer;
    public static Integer port;
    /**
     * isYoutube, isCustomSession and isBrowsing choose a branch in disconnect only when no
     * device-type check matched, and disconnect resets all three.
     */
    public static boolean isYoutube;
    public static boolean isBrowsing;
    public static boolean isCustomSession;
    /**
     * Starts in DIRECT_MODE (1), the only mode in which checkIfMirroringNeedReconnect can ask for
     * a reconnect.
     */
    public static int displayMode = 1;

    // The mirror modes of displayMode (MirrorModeChangeListener sets them from the mode switch).
    public static final int DIRECT_MODE = 1;
    public static final int WEB_MODE = 2;
    public static final int MIRACAST_MODE = 3;
    // The MediaProjection grant, kept from the mirror screen's permission result for the capture.
    public static int mediaProjectionRequestCode;
    public static android.content.Intent mediaProjectionResultData;

    /** Starts mirroring in the current mode through the host activity, then runs callback. */
    public static void startMirroring(android.content.Context context, Function0<kotlin.Unit> callback) {
        // Any other context skips the start, but the callback still runs.
        if (context instanceof solmenia.app.tvremote.ui.activity.MainActivity) {
            ((solmenia.app.tvremote.ui.activity.MainActivity) context).startMirroring();
        }
        if (callback != null) {
            callback.invoke();
        }
    }

    /** Stops mirroring as the host activity (MainActivity, the only one that mirrors) does: the service, the Roku's image server. */
    public static void stopMirroring(android.content.Context context) {
        ((solmenia.app.tvremote.ui.activity.MainActivity) context).stopMirroring();
    }

    /** Whether the mirror service mirrors, as the host activity last heard it (MirrorStateObserver). */
    public static boolean mirroring;

    /** A device in direct mode whose mirroring has stopped gets it started again when the screen comes back. */
    public static boolean checkIfMirroringNeedReconnect() {
        return device != null && displayMode == DIRECT_MODE && !mirroring;
    }

    /**
     * Set before anything is sent, so it names the last item asked for even when no device or
     * player took it.
     */
    public static MediaItem currentItem;
    /**
     * deviceListener is the instance disconnect removes from the device; the other three are
     * passed to each displayImage or playMedia call.
     */
    public static final DeviceConnectionListener deviceListener = new DeviceConnectionListener();
    public static final PhotoCastListener displayListener = new PhotoCastListener();
    public static final MediaCastListener mediaPlayListener = new MediaCastListener();
    public static final MirrorLaunchListener mirrorLaunchListener = new MirrorLaunchListener();
    public static Function0<kotlin.Unit> statusListener;
    public static Function0<kotlin.Unit> pairingListener;
    public static Function0<kotlin.Unit> pairingCodeListener;
    public static Function0 stopListener;
    public static Function1 playListener;
    public static Function1 seekListener;
    public static Function0 volumeListener;
    public static Function0 subtitleListener;

    /**
     * Chooses a URL, logs one analytics event for the item type and source, then hands the URL to
     * the device's MediaPlayer. Nothing is sent when device is null or lacks MediaPlayer, though
     * for a local file the server is still started and currentItem still updated.
     */
    public static void castItem(MediaItem media) {
        String path = media.getPath();
        // Stopping the old server first frees the port, since the new one binds the same
        // configured port; a remote item leaves no server running at all.
        NanoHTTPD localServer = mediaServer;
        if (localServer != null) {
            localServer.stop();
        }

        currentItem = media;
        String title = media.getName();

        // This title is used by every MediaInfo built below.
        title = (title == null) ? "Lumencast" : title;

        // Item type ordinals: 0 = photo, 1 = video, 2 = audio
        if (StringsKt.startsWith(path, "http", false)) {
            switch (media.getItemType().ordinal()) {
                case 1 -> {
                    String eventOnline = "zz_cast_video_online";
                    // The second argument equals the event name's length: 20 for each *_online
                    // name here and 19 for each *_local name below.
                    String partEvent = EventNameBuilder.truncate(40, 20, eventOnline, 0,
                            "this as java.lang.String…ing(startIndex, endIndex)");

                    Bundle bundle = new Bundle();
                    m_2.h().firebaseAnalytics.logEvent(partEvent, bundle);
                }

                case 0 -> {
                    String eventOnline = "zz_cast_photo_online";
                    String partEvent = EventNameBuilder.truncate(40, 20, eventOnline, 0,
                            "this as java.lang.String…ing(startIndex, endIndex)");

                    Bundle bundle = new Bundle();
                    m_2.h().firebaseAnalytics.logEvent(partEvent, bundle);
                }

                case 2 -> {
                    String eventOnline = "zz_cast_audio_online";
                    String partEvent = EventNameBuilder.truncate(40, 20, eventOnline, 0,
                            "this as java.lang.String…ing(startIndex, endIndex)");

                    Bundle bundle = new Bundle();
                    m_2.h().firebaseAnalytics.logEvent(partEvent, bundle);
                }
            }
        }
        else {
            // Local photos get a copy with the EXIF orientation applied, except on Chromecast receivers
            if (media.isPhoto() && !(device != null && StringsKt.contains(device.getConnectedServiceNames() != null
                    ? KeyCodeNames.toLowerLocale("getDefault()", device.getConnectedServiceNames(),
                    "this as java.lang.String).toLowerCase(locale)") : "", "chromecast", false))) {
                // Reached when there is no device or its lower-cased service names lack the
                // substring; the file is decoded once and each later step replaces bitmap with a
                // transformed copy.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                try {
                    // Stays 0 for a missing tag, an unparsable tag or any tag other than 3, 6 and
                    // 8, so no rotation pass runs.
                    int rotationAngle = 0;
                    ExifInterface exif = new ExifInterface(path);

                    String orientationTag = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
                    if (orientationTag != null) {
                        try {
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                            // EXIF orientation codes
                            switch (orientation) {
                                // Example: a 4000x3000 photo tagged 6 is rotated 90 degrees into a
                                // 3000x4000 bitmap; tags 2 and 4 are mirrored in place of a
                                // rotation.
                                case 6 -> rotationAngle = 90;
                                case 3 -> rotationAngle = 180;
                                case 8 -> rotationAngle = 270;
                                case 2 -> bitmap = flipBitmap(bitmap, true, false);
                                case 4 -> bitmap = flipBitmap(bitmap, false, true);
                            }
                        } catch (NumberFormatException e) {
                            rotationAngle = 0;
                        }
                    }

                    if (rotationAngle != 0) {
                        Matrix m = new Matrix();
                        m.postRotate(rotationAngle);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                    }

                    // The copy keeps the item's name but is always JPEG-encoded at full quality;
                    // an existing cache file of that name is overwritten.
                    String fileName = media.getName();
                    if (fileName == null) {
                        fileName = "temp.png";
                    }

                    File cacheDir = m_2.h().getCacheDir();
                    File f = new File(cacheDir, fileName);
                    FileOutputStream fos = new FileOutputStream(f);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    // path now points to the copy, so the server streams the re-oriented image; if
                    // any step above threw, path still names the original file.
                    path = m_2.h().getApplicationContext().getCacheDir().toString() + File.separator + fileName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Every local cast uses this one configured port, which is why the previous server had
            // to be stopped first.
            int port = m_2.h()
                    .getResources()
                    .getInteger(R.integer.local_port);
            MediaStreamingHandler newServer = new MediaStreamingHandler(port);
            mediaServer = newServer;
            MediaType mediaType = media.getItemType();
            // The handler gets the file and its type before start(), so it is set up before it can
            // answer a request.
            newServer.filePath = path;
            newServer.mediaType = mediaType;
            NanoHTTPD localServer2 = mediaServer;
            if (localServer2 != null) {
                try {
                    localServer2.start();
                } catch (java.io.IOException e) {
                    // The port is taken or cannot be bound; the device then cannot fetch the file.
                    e.printStackTrace();
                }
            }

            path = "http://" + getLocalIpAddress() + ":" + port + path;

            switch (media.getItemType().ordinal()) {
                case 1 -> {
                    String eventOnline = "zz_cast_video_local";
                    String partEvent = EventNameBuilder.truncate(40, 19, eventOnline, 0,
                            "this as java.lang.String…ing(startIndex, endIndex)");

                    Bundle bundle = new Bundle();
                    m_2.h().firebaseAnalytics.logEvent(partEvent, bundle);
                }

                case 0 -> {
                    String eventOnline = "zz_cast_photo_local";
                    String partEvent = EventNameBuilder.truncate(40, 19, eventOnline, 0,
                            "this as java.lang.String…ing(startIndex, endIndex)");

                    Bundle bundle = new Bundle();
                    m_2.h().firebaseAnalytics.logEvent(partEvent, bundle);
                }

                case 2 -> {
                    String eventOnline = "zz_cast_audio_local";
                    String partEvent = EventNameBuilder.truncate(40, 19, eventOnline, 0,
                            "this as java.lang.String…ing(startIndex, endIndex)");

                    Bundle bundle = new Bundle();
                    m_2.h().firebaseAnalytics.logEvent(partEvent, bundle);
                }
            }
        }

        // Photos go through displayImage, video and audio through playMedia; each case sends only
        // when device is set and exposes MediaPlayer.
        switch (media.getItemType().ordinal()) {
            case 0 -> {
                // For a photo the same URL serves as both the content and its icon.
                MediaInfo photo = new MediaInfo.Builder(path, "image/jpeg")
                        .setTitle(title)
                        .setIcon(path)
                        .build();
                if (device != null) {
                    // A null capability skips the cast without any callback.
                    MediaPlayer mediaPlayer = device.getCapability(MediaPlayer.class);
                    if (mediaPlayer != null) {
                        mediaPlayer.displayImage(photo, displayListener);
                    }
                }
            }

            case 1 -> {
                MediaInfo video = new MediaInfo.Builder(path, "video/mp4")
                        .setTitle(title)
                        .setIcon("https://developers.google.com/cast/images/audio_video_lp.png")
                        .setDescription("Cast video from Lumencast app")
                        .build();

                if (device != null) {
                    MediaPlayer mediaPlayer = device.getCapability(MediaPlayer.class);
                    if (mediaPlayer != null) {
                        // true is playMedia's loop flag; mediaPlayListener receives the launch
                        // result.
                        mediaPlayer.playMedia(video, true, mediaPlayListener);
                    }
                }
            }

            case 2 -> {
                Song song = (media instanceof Song) ? (Song) media : null;
                // The artist is used only for a Song with a non-null artist; anything else gets
                // the fixed description.
                String description = song != null && song.getArtist() != null ? song.getArtist() : "Play Online";
                MediaInfo audio = new MediaInfo.Builder(path, "audio/mp3")
                        .setTitle(title)
                        .setDescription(description)
                        .build();
                if (device != null) {
                    MediaPlayer mediaPlayer = device.getCapability(MediaPlayer.class);
                    if (mediaPlayer != null) {
                        mediaPlayer.playMedia(audio, true, mediaPlayListener);
                    }
                }
            }
        }
    }


    /**
     * At most one protocol branch runs, picked in the order shown, and it has to run before device
     * is cleared because each check reads device. The rest runs on every call, connected or not:
     * the device is disconnected and unhooked, fields and flags reset, the server stopped, 0
     * written under "type_control" and DisconnectedEvent posted.
     */
    public static void disconnect() {
        if (isNetcastDevice()) {
            remote.RemoteController.client = null;
            remote.RemoteController.session = null;
            remote.RemoteController.apps = CollectionsKt.emptyList();
            remote.RemoteController.pendingPairing = true;
        }
        else if (isDialDevice()) {
            FireTvRemoteManager.INSTANCE.setRemoteApi(null);
            FireTvRemoteManager.INSTANCE.setLaunchTurnstileApi(null);
            FireTvRemoteManager.INSTANCE.setClientToken(null);
            FireTvRemoteManager.INSTANCE.setLastTurnstileTime(0L);
        }
        else if (isSsdpDevice()) {
            app.remote.control.RemoteCommandSender.isRemoteReady = false;
            app.remote.control.RemoteCommandSender.cachedList = CollectionsKt.emptyList();
        }
        else if (trackSamsungDevice()) {
            samsung.remote.SamsungRemoteCommands.connected = false;
            WebSocketClient socketClient = samsung.remote.SamsungRemoteCommands.socketClient;
            if (socketClient != null) {
                socketClient.close();
            }
            samsung.remote.SamsungRemoteCommands.installedApps = new ArrayList<>();
            // Posted after installedApps is emptied, so subscribers read the empty list.
            EventBus.getDefault().post(new events.AppsChangedEvent());
        }
        else if (isYoutube) {
            app.pairing.GarraliaRemote.INSTANCE.setPairingClient(null);
            app.pairing.GarraliaRemote.INSTANCE.setAuthToken(null);
        }
        else if (isCustomSession) {
            AppLinks.client = null;
            app.network2.SonyApiClient.host = null;
            AppLinks.sessionId = "0";
        }
        else if (isBrowsing) {
            AndroidTVPairing.getInstance().disconnect();
        }
        if (device != null && device.isConnected()) {
            if (device != null) {
                device.disconnect();
            }
        }
        // The listener is removed even when the device was already disconnected, before the
        // reference is dropped.
        if (device != null) {
            device.removeListener(deviceListener);
        }
        device = null;
        session = null;
        mediaControl = null;
        isYoutube = false;
        isBrowsing = false;
        isCustomSession = false;
        NanoHTTPD localServer = mediaServer;
        if (localServer != null) {
            localServer.stop();
            mediaServer = null;
        }

        PreferenceStore preference = m_2.f();
        preference.putValue(0, "type_control");
        EventBus.getDefault().post(new events.DisconnectedEvent());
    }

    /**
     * Returns the first non-loopback IPv4 address. Interfaces
     * are searched in the order the system lists them. Any failure, including having no
     * interfaces, gives an empty string.
     */
    public static String getLocalIpAddress() {
        try {
            // The chosen address becomes the host of castItem's URLs, so it has to be one the
            // receiving device can reach.
            ArrayList<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface intf : interfaces) {
                Enumeration<InetAddress> addrs = intf.getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress addr = addrs.nextElement();
                    if (!addr.isLoopbackAddress()) {
                        // IPv6 addresses give null and the scan moves on to the next address.
                        String ip = addr instanceof Inet4Address ? addr.getHostAddress() : null;
                        if (ip != null) {
                            return ip;
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        }

        return "";
    }

    public static ConnectableDevice getDevice() {
        return device;
    }

    /** The remote opens on its touchpad for a device that takes pointer moves (MouseControl). */
    public static boolean isTouchControl() {
        return device != null && device.getCapability(com.connectsdk.service.capability.MouseControl.class) != null;
    }

    /**
     * True only for a set device that DeviceSupport.isFireTv accepts; disconnect uses it to pick
     * the FireTvRemoteManager branch.
     */
    public static boolean isDialDevice() {
        if (device == null) {
            return false;
        }
        return DeviceSupport.isFireTv(device);
    }

    /**
     * True only for a set device that DeviceSupport.isLgWebOs accepts; it selects the
     * RemoteCommandSender branch in disconnect.
     */
    public static boolean isSsdpDevice() {
        if (device == null) {
            return false;
        }
        return DeviceSupport.isLgWebOs(device);
    }

    /**
     * True only for a set device that DeviceSupport.isRoku accepts; disconnect checks it first.
     */
    public static boolean isNetcastDevice() {
        if (device == null) {
            return false;
        }
        return DeviceSupport.isRoku(device);
    }

    /**
     * Three lower-cased tests in order: manufacturer, friendly name, then connected service names.
     * The first two look for "samsung"; the third accepts "dlna" only after five other
     * DeviceSupport detectors reject the device. Each true result logs its own event, so a call
     * logs at most one.
     */
    public static boolean trackSamsungDevice() {
        String event;
        if (device == null) {
            return false;
        }

        String manufacturer = DeviceSupport.getManufacturer(device);
        if (StringsKt.contains(manufacturer != null
                ? KeyCodeNames.toLowerLocale("getDefault()", manufacturer, "this as java.lang.String).toLowerCase(locale)")
                : "", "samsung", false)) {
            event = "zz_samsung_manufacturer";
            // 23, 19 and 22 are the lengths of the three event names used in this method.
            String partEvent = EventNameBuilder.truncate(40, 23, event, 0,
                    "this as java.lang.String…ing(startIndex, endIndex)");

            Bundle bundle = new Bundle();
            m_2.h().firebaseAnalytics.logEvent(partEvent, bundle);
            return true;
        }

        String friendlyName = device.getFriendlyName();
        if (StringsKt.contains(friendlyName != null
                ? KeyCodeNames.toLowerLocale("getDefault()", friendlyName, "this as java.lang.String).toLowerCase(locale)")
                : "", "samsung", false)) {
            event = "zz_samsung_via_name";
            String partEvent = EventNameBuilder.truncate(40, 19, event, 0,
                    "this as java.lang.String…ing(startIndex, endIndex)");

            Bundle bundle = new Bundle();
            m_2.h().firebaseAnalytics.logEvent(partEvent, bundle);
            return true;
        }

        String connectedServiceNames = device.getConnectedServiceNames();
        if (StringsKt.contains(connectedServiceNames != null
                ? KeyCodeNames.toLowerLocale("getDefault()", connectedServiceNames,
                "this as java.lang.String).toLowerCase(locale)") : "", "dlna", false)) {
            // A service-name match alone is not enough: a device that another detector accepts is
            // left to that detector.
            if (DeviceSupport.isRoku(device)) {
                return false;
            }
            if (DeviceSupport.isLgWebOs(device)) {
                return false;
            }
            if (DeviceSupport.isFireTv(device)) {
                return false;
            }

            if (DeviceSupport.isSony(device)) {
                return false;
            }
            if (DeviceSupport.isAndroidTv(device)) {
                return false;
            }

            event = "zz_samsung_servicename";
            String partEvent = EventNameBuilder.truncate(40, 22, event, 0,
                    "this as java.lang.String…ing(startIndex, endIndex)");

            Bundle bundle = new Bundle();
            m_2.h().firebaseAnalytics.logEvent(partEvent, bundle);
            return true;
        }

        return false;
    }

    /** Mirrors the bitmap horizontally and/or vertically (EXIF orientations 2 and 4). */
    private static Bitmap flipBitmap(Bitmap bitmap, boolean horizontal, boolean vertical) {
        // A scale of -1 mirrors that axis; createBitmap applies the matrix to the whole bitmap and
        // returns a new one of the same size.
        Matrix m = new Matrix();
        m.preScale(horizontal ? -1f : 1f, vertical ? -1f : 1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
}
