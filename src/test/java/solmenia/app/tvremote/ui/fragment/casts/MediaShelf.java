package solmenia.app.tvremote.ui.fragment.casts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solmenia.app.tvremote.StandInSession.idle;

import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.nio.file.Files;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import solmenia.app.tvremote.ui.activity.MainActivity;
import standin.media.StandInMediaStore;
import tv.remote.universal.wifiremote.R;

/** The phone's media for the Casts tab tests: files in a folder, rows in the stand-in media store. */
final class MediaShelf {
    private long added;

    MediaShelf() {
        Robolectric.setupContentProvider(StandInMediaStore.class, "media");
    }

    /** A file of this size, entered in the media store's table under uri with these columns (name, value, ...). */
    File add(Uri uri, File folder, String name, int size, Object... columns) throws Exception {
        File file = new File(folder, name);
        Files.write(file.toPath(), new byte[size]);
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("_display_name", name);
        row.put("date_added", ++added);
        for (int i = 0; i < columns.length; i += 2) {
            row.put((String) columns[i], String.valueOf(columns[i + 1]));
        }
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, row);
        return file;
    }

    /** Opens a tile of the Casts tab and returns the screen it opened. */
    static Fragment openTile(MainActivity main, int tile) throws InterruptedException {
        main.findViewById(R.id.navigation_casts).performClick();
        idle(1);
        CastsFragment casts = (CastsFragment) current(main);
        casts.binding.getRoot().findViewById(tile).performClick();
        idle(1);
        return current(main);
    }

    static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The user allows the media read the app asks for. */
    static void allow(MainActivity main, String permission) throws InterruptedException {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertTrue(request != null && request.requestedPermissions[0].equals(permission));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        idle(1);
    }

    /** The list laid out once it holds count rows. */
    static RecyclerView rows(RecyclerView list, int count) throws InterruptedException {
        for (int waited = 0; list.getAdapter().getItemCount() < count; waited++) {
            assertTrue("rows: " + list.getAdapter().getItemCount(), waited < 50);
            idle(1);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** A tap on a row of the list. */
    static void tap(RecyclerView list, int position) throws InterruptedException {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(1);
    }
}
