package solmenia.app.tvremote.ui.fragment.googledrive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solmenia.app.tvremote.StandInSession.idle;
import static solmenia.app.tvremote.StandInSession.received;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import app.cast.CastManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.model.GoogleDriveItem;
import solmenia.app.tvremote.ui.activity.ListDeviceActivity;
import solmenia.app.tvremote.ui.activity.MainActivity;
import standin.drive.DriveServer;
import tv.remote.universal.wifiremote.R;

/** The Drive screen with the sign-in stand-in and the stand-in Drive server, casting to the stand-in renderer. */
@RunWith(RobolectricTestRunner.class)
public class GoogleDriveTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private DriveServer drive;

    @After
    public void stopServer() {
        if (drive != null) {
            drive.stop();
        }
    }

    @Test
    public void signInBrowseCastImageAndLogOut() throws Exception {
        File root = temp.newFolder("drive");
        File cat = new File(root, "cat.jpg");
        try (FileOutputStream out = new FileOutputStream(cat)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Files.writeString(new File(root, "notes.txt").toPath(), "not media: left out by the query");
        new File(root, "Holidays").mkdir();
        Files.write(new File(root, "Holidays/sea.png").toPath(), new byte[10]);
        drive = new DriveServer(root.toPath(), 0);
        System.setProperty("drive.rootUrl", drive.rootUrl());

        StandInSession session = StandInSession.connect("dlna", "127.0.0.4");
        MainActivity main = session.main;
        GoogleDriveFragment fragment = (GoogleDriveFragment) StandInSession.openCastsTile(main, casts -> casts.binding.buttonTwo);

        // No account until the user signs in: the button opens the account picker.
        assertNull(GoogleSignIn.getLastSignedInAccount(main));
        assertEquals(View.VISIBLE, fragment.binding.signInButton.getVisibility());
        fragment.binding.signInButton.getChildAt(0).performClick(); // the button inside SignInButton
        StandInSession.pickGoogleAccount(main);
        assertEquals(View.GONE, fragment.binding.signInButton.getVisibility());
        assertEquals(List.of("Holidays", "cat.jpg"), names(fragment));
        assertEquals("Google Drive", main.getSupportActionBar().getTitle().toString());

        // A folder opens in place, and back goes up to the root.
        tap(fragment, 0);
        idle(2);
        StandInSession.closeUpgradeScreen(main);
        assertEquals(List.of("sea.png"), names(fragment));
        assertEquals("Holidays", main.getSupportActionBar().getTitle().toString());
        main.onBackPressed();
        idle(2);
        assertEquals(List.of("Holidays", "cat.jpg"), names(fragment));
        assertEquals("Google Drive", main.getSupportActionBar().getTitle().toString());

        // An image is downloaded into the cache, then cast to the renderer.
        tap(fragment, 1);
        idle(1);
        StandInSession.closeUpgradeScreen(main);
        for (int waited = 0; received("dlna soap").stream().noneMatch(line -> line.contains("AVTransport Play -> 200")); waited++) {
            assertTrue(drive.received + "\n" + String.join("\n", received("dlna soap")), waited < 30);
            idle(1);
        }
        assertArrayEquals(Files.readAllBytes(cat.toPath()), Files.readAllBytes(new File(main.getCacheDir(), "cat.jpg.jpg").toPath()));
        assertTrue(drive.received.toString(), drive.received.contains("GET /drive/v3/files/cat.jpg -> 206"));
        assertTrue(String.join("\n", received("dlna soap")), received("dlna soap").stream()
                .anyMatch(line -> line.matches("AVTransport SetAVTransportURI http://[0-9.]+:8090.*cat.jpg, fetched \\d+ bytes image/jpeg \\(200\\) -> 200")));

        // Log out from the menu, confirmed: the account and the files are gone.
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_logout, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        assertNull(GoogleSignIn.getLastSignedInAccount(main));
        assertEquals(List.of(), names(fragment));
        assertEquals(View.VISIBLE, fragment.binding.signInButton.getVisibility());
        assertNull(StandInSession.menuItem(main, R.id.menu_logout));
    }

    @Test
    public void fileTappedWithoutTvOpensDeviceListAndDownloadsNothing() throws Exception {
        File root = temp.newFolder("drive");
        Files.write(new File(root, "cat.jpg").toPath(), new byte[100]);
        drive = new DriveServer(root.toPath(), 0);
        System.setProperty("drive.rootUrl", drive.rootUrl());
        CastManager.device = null; // no TV chosen in this run
        Robolectric.setupContentProvider(InitializationProvider.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1);
        GoogleDriveFragment fragment = (GoogleDriveFragment) StandInSession.openCastsTile(main, casts -> casts.binding.buttonTwo);
        fragment.binding.signInButton.getChildAt(0).performClick();
        StandInSession.pickGoogleAccount(main);
        assertEquals(List.of("cat.jpg"), names(fragment));

        tap(fragment, 0);
        idle(1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ListDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(List.of("GET /drive/v3/files -> 200"), drive.received);
        assertFalse(new File(main.getCacheDir(), "cat.jpg.jpg").exists());
        GoogleSignIn.getClient(main, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
    }

    private static List<String> names(GoogleDriveFragment fragment) {
        List<String> names = new ArrayList<>();
        for (GoogleDriveItem item : fragment.googleDriveAdapter.getCurrentList()) {
            names.add(item.getName());
        }
        return names;
    }

    private static void tap(GoogleDriveFragment fragment, int position) {
        RecyclerView rows = fragment.binding.listView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        row.itemView.performClick();
    }
}
