package solmenia.app.tvremote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import app.ui.input.KeyboardInputDialogFragment;
import com.connectsdk.discovery.DiscoveryManager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import solmenia.app.tvremote.ui.activity.ListDeviceActivity;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.apps.AppsFragment;
import solmenia.app.tvremote.ui.fragment.casts.CastsFragment;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;
import standin.tv.StandInTvs;
import tv.remote.universal.wifiremote.R;

/** Starts a stand-in TV, opens the app and connects to the TV as a user does: through the device list. */
public final class StandInSession {
    public final ActivityController<MainActivity> controller;
    public final MainActivity main;
    /** The device list the TV was chosen in. */
    public ListDeviceActivity list;

    private StandInSession(ActivityController<MainActivity> controller) {
        this.controller = controller;
        this.main = controller.get();
    }

    /** The stand-in TV of this family at this address, the app started, the TV chosen in the list. */
    public static StandInSession connect(String family, String address) throws Exception {
        StandInTvs.main(new String[] {family});
        System.setProperty(DiscoveryManager.HOSTS_PROPERTY, address);
        Robolectric.setupContentProvider(InitializationProvider.class);
        StandInSession session = new StandInSession(Robolectric.buildActivity(MainActivity.class).setup());
        session.list = session.chooseTv(shadowOf(session.main).getNextStartedActivity());
        return session;
    }

    /** Opens the device list (from the start or the connect icon) and picks its first TV. */
    public ListDeviceActivity chooseTv(Intent open) throws Exception {
        controller.pause().stop();
        ListDeviceActivity list = Robolectric.buildActivity(ListDeviceActivity.class, open).setup().get();
        for (int waited = 0; list.deviceAdapter.getItemCount() < 1 && waited < 10000; waited += 200) {
            Thread.sleep(200); // the TV answers on the network, off the main thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        chooseFirstTv(list);
        controller.restart();
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, null);
        controller.resume();
        idle(2);
        return list;
    }

    /** A tap on the list's first TV. */
    public static void chooseFirstTv(ListDeviceActivity list) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25)); // the list waits for the TV's services
    }

    /** Lets time pass, both for the app's main thread and for the TV answering on the network. */
    public static void idle(int seconds) throws InterruptedException {
        for (int waited = 0; waited < seconds * 1000; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Waits (up to 100 s) for a line from prefix that holds every part. */
    public static void waitFor(String prefix, String... parts) throws InterruptedException {
        for (int waited = 0; ; waited++) {
            for (String line : received(prefix)) {
                boolean all = true;
                for (String part : parts) {
                    all &= line.contains(part);
                }
                if (all) {
                    return;
                }
            }
            org.junit.Assert.assertTrue("no " + String.join(" ", parts) + " in\n" + String.join("\n", received(prefix)), waited < 100);
            idle(1);
        }
    }

    /** What the TVs received, from the lines beginning with prefix: the rest of each line after ": ". */
    public static List<String> received(String prefix) {
        List<String> lines = new ArrayList<>();
        synchronized (StandInTvs.class) {
            for (String line : StandInTvs.received) {
                if (line.startsWith(prefix)) {
                    lines.add(line.substring(line.indexOf(": ") + 2));
                }
            }
        }
        return lines;
    }

    /** The PIN the stand-in TV showed last: "PIN <digits>" (hexadecimal on an Android TV) in its lines beginning with prefix. */
    public static String shownPin(String prefix) {
        String shown = null;
        for (String line : received(prefix)) {
            shown = line.matches(".*PIN \\p{XDigit}+ shown.*") ? line.replaceFirst("^.*PIN (\\p{XDigit}+) shown.*$", "$1") : shown;
        }
        return shown;
    }

    /** Types the PIN into the app's pairing dialog (the one showing, with this title) and submits it. */
    public static void enterPin(int title, String pin) throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(dialog.getContext().getString(title), shadowOf(dialog).getTitle().toString());
        ((EditText) shadowOf(dialog).getView()).setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2);
    }

    /** One touch event of one finger on the view. */
    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Opens the keyboard dialog from the remote's menu (a free user passes the upgrade screen first). */
    public static KeyboardInputDialogFragment openKeyboard(MainActivity main) throws InterruptedException {
        main.onOptionsItemSelected(menuItem(main, R.id.menu_keyboard));
        idle(1);
        closeUpgradeScreen(main);
        return (KeyboardInputDialogFragment) main.getSupportFragmentManager().findFragmentByTag("keyboard");
    }

    /** Closes the upgrade screen that an action of a free user opened in place of an ad, if one did. */
    public static void closeUpgradeScreen(MainActivity main) throws InterruptedException {
        for (Intent next = shadowOf(main).peekNextStartedActivity(); next != null; next = shadowOf(main).peekNextStartedActivity()) {
            shadowOf(main).getNextStartedActivity();
            if (next.getComponent() != null && next.getComponent().getClassName().contains("UpgradePremium")) {
                shadowOf(main).receiveResult(next, Activity.RESULT_CANCELED, null);
                idle(1);
                return;
            }
        }
    }

    /** Opens the Casts tab and taps a tile (a free user passes the upgrade screen): the screen it opened. */
    public static Fragment openCastsTile(MainActivity main, java.util.function.Function<CastsFragment, View> tile) throws InterruptedException {
        main.findViewById(R.id.navigation_casts).performClick();
        idle(1);
        tile.apply((CastsFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment()).performClick();
        idle(1);
        closeUpgradeScreen(main);
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The user picks the Google Sign-In stand-in's test account on the sign-in screen the app opened. */
    public static void pickGoogleAccount(MainActivity main) throws InterruptedException {
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        while (picker.getComponent() != null) { // the upgrade screen that the start opened comes first
            shadowOf(main).receiveResult(picker, Activity.RESULT_CANCELED, null);
            picker = shadowOf(main).getNextStartedActivityForResult().intent;
        }
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, com.google.android.gms.auth.api.signin.GoogleSignIn.pickAccount(picker));
        idle(2);
    }

    /** Disconnects from the menu (confirmed), then chooses the TV again in the device list. */
    public void reconnect() throws Exception {
        main.onOptionsItemSelected(menuItem(main, R.id.menu_connect));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        main.onOptionsItemSelected(menuItem(main, R.id.menu_connect));
        chooseTv(shadowOf(main).getNextStartedActivity());
    }

    /** The key of a remote layout that shows this label (its text, or an image key's description), on screen and not empty. */
    public static View key(View layout, String label) {
        if (layout.isShown() && layout.getWidth() > 0 && layout.getHeight() > 0
                && label.equals(String.valueOf(layout instanceof TextView ? ((TextView) layout).getText() : layout.getContentDescription()))) {
            return layout;
        }
        for (int i = 0; layout instanceof ViewGroup && i < ((ViewGroup) layout).getChildCount(); i++) {
            View key = key(((ViewGroup) layout).getChildAt(i), label);
            if (key != null) {
                return key;
            }
        }
        return null;
    }

    public static MenuItem menuItem(MainActivity main, int id) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /** The remote screen (the first tab). */
    public static RemoteFragment remoteFragment(MainActivity main) {
        return (RemoteFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments().get(0);
    }

    /** Opens the Apps tab and lays its list out on a phone-sized screen. */
    public static AppsFragment openAppsTab(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.navigation_apps).performClick();
        idle(2);
        AppsFragment apps = (AppsFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = apps.getBinding().recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return apps;
    }
}
