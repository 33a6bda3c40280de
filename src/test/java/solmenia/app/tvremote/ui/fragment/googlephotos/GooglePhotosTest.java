package solmenia.app.tvremote.ui.fragment.googlephotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static solmenia.app.tvremote.StandInSession.idle;
import static solmenia.app.tvremote.StandInSession.received;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.ui.activity.MainActivity;
import standin.photos.PhotosServer;
import tv.remote.universal.wifiremote.R;

/** The Photos grid with the sign-in stand-in and the stand-in token and Photos server, casting to the stand-in renderer. */
@RunWith(RobolectricTestRunner.class)
public class GooglePhotosTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private PhotosServer photos;
    private MainActivity main;

    @After
    public void stop() {
        if (photos != null) {
            photos.stop();
        }
        if (main != null) {
            GoogleSignIn.getClient(main, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        }
    }

    @Test
    public void signInFirstPageNextPageOnScrollAndCast() throws Exception {
        File root = temp.newFolder("photos");
        for (int i = 1; i <= 30; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(root, String.format("photo%02d.jpg", i)))) {
                Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        photos = new PhotosServer(root.toPath(), 0);
        System.setProperty("photos.rootUrl", photos.rootUrl());
        System.setProperty("google.oauthUrl", photos.rootUrl());

        StandInSession session = StandInSession.connect("dlna", "127.0.0.4");
        main = session.main;
        GooglePhotosFragment fragment = (GooglePhotosFragment) StandInSession.openCastsTile(main, casts -> casts.binding.buttonThree);

        // Sign in: the account's server auth code is exchanged for a token, which lists the first page.
        fragment.binding.signInButton.getChildAt(0).performClick();
        StandInSession.pickGoogleAccount(main);
        idle(2);
        assertTrue(photos.received.toString(), photos.received.contains("POST /token -> 200"));
        assertEquals(25, fragment.googlePhotosAdapter.getItemCount());

        // Scrolling near the end loads the next page.
        RecyclerView grid = fragment.binding.listView;
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 600);
        grid.scrollBy(0, 300);
        idle(2);
        assertEquals(30, fragment.googlePhotosAdapter.getItemCount());
        assertEquals(2, photos.received.stream().filter(line -> line.equals("GET /v1/mediaItems -> 200")).count());

        // A tap on a photo of the second page casts it by its link.
        grid.scrollToPosition(29);
        grid.layout(0, 0, 1000, 600);
        grid.findViewHolderForAdapterPosition(29).itemView.performClick();
        for (int waited = 0; received("dlna soap").stream().noneMatch(line -> line.contains("AVTransport Play -> 200")); waited++) {
            assertTrue(String.join("\n", received("dlna soap")), waited < 30);
            idle(1);
        }
        assertTrue(String.join("\n", received("dlna soap")), received("dlna soap").contains("AVTransport SetAVTransportURI "
                + photos.rootUrl() + "media/photo30.jpg, fetched " + new File(root, "photo30.jpg").length() + " bytes image/jpeg (200) -> 200"));

        // Log out from the menu, confirmed: the account is gone and the sign-in button is back.
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_logout, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        assertNull(GoogleSignIn.getLastSignedInAccount(main));
        assertEquals(View.VISIBLE, fragment.binding.signInButton.getVisibility());
    }
}
