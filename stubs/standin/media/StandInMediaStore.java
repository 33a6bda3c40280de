package standin.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the device's media provider (MediaStore, authority "media"), which Robolectric does
 * not have: rows inserted into content://media/external/{images,video,audio}/media are kept in
 * memory; audio/albums and audio/artists are the audio rows grouped by album_id and artist_id.
 * A query's selection is terms joined by AND, each `column = ?`, `column = value` or
 * `column != 'value'`; it sorts ascending by one column.
 */
public final class StandInMediaStore extends ContentProvider {
    private static final Pattern TERM = Pattern.compile("\\s*(\\w+)\\s*(!=|=)\\s*(\\?|'[^']*'|\\S+)\\s*");
    private final Map<String, List<ContentValues>> tables = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        long id = nextId++;
        row.put("_id", id);
        tables.computeIfAbsent(table(uri), t -> new ArrayList<>()).add(row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<ContentValues> rows = new ArrayList<>();
        String table = table(uri);
        if (table.equals("audio/albums") || table.equals("audio/artists")) {
            boolean albums = table.endsWith("albums");
            Map<Object, ContentValues> groups = new LinkedHashMap<>();
            for (ContentValues song : tables.getOrDefault("audio/media", List.of())) {
                ContentValues group = new ContentValues();
                group.put("_id", song.getAsLong(albums ? "album_id" : "artist_id"));
                group.put("artist", song.getAsString("artist"));
                if (albums) {
                    group.put("album", song.getAsString("album"));
                    group.put("album_key", song.getAsString("album"));
                } else {
                    group.put("artist_key", song.getAsString("artist"));
                }
                groups.putIfAbsent(group.get("_id"), group);
            }
            rows.addAll(groups.values());
        } else {
            rows.addAll(tables.getOrDefault(table, List.of()));
        }
        if (selection != null) {
            int arg = 0;
            for (String term : selection.split("(?i)\\s+AND\\s+")) {
                Matcher m = TERM.matcher(term);
                if (!m.matches()) {
                    throw new IllegalArgumentException("selection not understood: " + term);
                }
                String value = m.group(3).equals("?") ? selectionArgs[arg++] : m.group(3).replaceAll("^'|'$", "");
                boolean equal = m.group(2).equals("=");
                rows.removeIf(row -> String.valueOf(row.get(m.group(1))).equals(value) != equal);
            }
        }
        if (sortOrder != null) {
            rows.sort(Comparator.comparing(row -> String.valueOf(row.get(sortOrder.trim())), StandInMediaStore::compare));
        }
        Set<String> columns = new LinkedHashSet<>();
        if (projection != null) {
            columns.addAll(List.of(projection));
        } else {
            rows.forEach(row -> columns.addAll(row.keySet()));
        }
        MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
        for (ContentValues row : rows) {
            cursor.addRow(columns.stream().map(row::get).toArray());
        }
        return cursor;
    }

    /** Numbers by value, other text as text. */
    private static int compare(String a, String b) {
        try {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** "images/media", "video/media", "audio/media", "audio/albums" or "audio/artists". */
    private static String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        return path.get(1) + "/" + path.get(2);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update");
    }
}
