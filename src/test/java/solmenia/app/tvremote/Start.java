package solmenia.app.tvremote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.startup.InitializationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import solmenia.app.tvremote.ui.activity.MainActivity;

/**
 * The start (README, "Start"): what Android does when the launcher icon is tapped. Robolectric
 * creates RemoteApplication, then its content providers, then MainActivity; each screen the app starts is opened in turn.
 * Every screen is drawn to target/screens/N-Name.png and its texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Start {
    @Test
    public void start() throws Exception {
        // Android creates the manifest's content providers as the process starts; Robolectric
        // leaves that to the test: androidx.startup's provider attaches ProcessLifecycleOwner,
        // whose observers RemoteApplication has registered.
        Robolectric.setupContentProvider(InitializationProvider.class);
        ArrayDeque<Activity> screens = new ArrayDeque<>();
        screens.add(Robolectric.buildActivity(MainActivity.class).setup().get());
        for (int n = 1; !screens.isEmpty() && n <= 8; n++) {
            Activity activity = screens.poll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            show(n, activity);
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    screens.add(Robolectric.buildActivity(type, next).setup().get());
                } else {
                    System.out.println("== " + activity.getClass().getSimpleName() + " started " + next);
                }
            }
        }
    }

    private static void show(int n, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + n + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + file + ")");
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
