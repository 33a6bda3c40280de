package app.core;

import android.content.Context;
import android.util.TypedValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import solmenia.app.tvremote.model.M3UItem;

/** Number helpers for drawing code, and the M3U playlist reader. */
public final class FloatUtils {
    private FloatUtils() {
    }

    /** Converts density-independent pixels to whole screen pixels for this context. */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** A touch delta that cannot be computed (NaN, no previous point on that axis) counts as no movement. */
    public static float sanitize(float delta) {
        return Float.isNaN(delta) ? 0.0f : delta;
    }

    /** As sanitize, for the swipe listener's deltas. */
    public static float normalize(float delta) {
        return sanitize(delta);
    }

    /** Rounds a pointer step to whole pixels. */
    public static float roundValue(double value) {
        return (float) Math.round(value);
    }

    private static final Pattern LOGO = Pattern.compile("tvg-logo=\"([^\"]*)\"");

    /**
     * Reads an M3U playlist: each #EXTINF line gives the next entry's attributes (tvg-logo) and,
     * after the first comma outside quotes, its title; the next line that is not a comment is its
     * stream URL. A URL with no #EXTINF before it takes the URL as its title.
     */
    public static ArrayList<M3UItem> readAll(InputStream stream) throws IOException {
        ArrayList<M3UItem> items = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        String title = null;
        String logo = null;
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            line = line.trim();
            if (line.startsWith("#EXTINF")) {
                boolean quoted = false;
                int comma = -1;
                for (int i = 0; i < line.length(); i++) {
                    char c = line.charAt(i);
                    if (c == '"') {
                        quoted = !quoted;
                    } else if (c == ',' && !quoted && comma < 0) {
                        comma = i;
                    }
                }
                title = comma >= 0 ? line.substring(comma + 1).trim() : "";
                Matcher matcher = LOGO.matcher(line);
                logo = matcher.find() && !matcher.group(1).isEmpty() ? matcher.group(1) : null;
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                items.add(new M3UItem(title == null || title.isEmpty() ? line : title, line, logo));
                title = null;
                logo = null;
            }
        }
        return items;
    }
}
