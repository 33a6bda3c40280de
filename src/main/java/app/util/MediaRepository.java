/*
 * Reads the device's shared image and video collections through the MediaStore content provider
 * and turns them into album buckets and per-bucket item lists. Column names come from lazily
 * resolved MediaColumn values; each is resolved once and reused by every query. The bucket methods
 * call the matching count method once per new bucket, so a listing costs one extra query per
 * album. All four list methods read rows from newest to oldest date_added, skip entries whose file
 * is missing on disk, and return an empty list if the calling thread is interrupted.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import util.DimensionUtils;

import solmenia.app.tvremote.model.MediaBucket;
import solmenia.app.tvremote.model.MediaDevice;

import remote.MediaType;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public final class MediaRepository {
    public final Context context;
    /**
     * Each Lazy resolves its MediaColumn supplier on the first getValue call and keeps the result.
     * The unprefixed fields serve the Images queries, and the video-prefixed fields serve the
     * Video queries.
     */
    public final Lazy bucketIdColumn = LazyKt.lazy(MediaColumn.BUCKET_ID);
    public final Lazy bucketNameColumn = LazyKt.lazy(MediaColumn.BUCKET_NAME);
    public final Lazy dataColumn = LazyKt.lazy(MediaColumn.DATA_PATH_ALT);
    public final Lazy titleColumn = LazyKt.lazy(MediaColumn.DISPLAY_NAME);
    public final Lazy videoBucketIdColumn = LazyKt.lazy(MediaColumn.BUCKET_ID_ALT);
    public final Lazy videoBucketNameColumn = LazyKt.lazy(MediaColumn.BUCKET_NAME_ALT);
    public final Lazy videoDataColumn = LazyKt.lazy(MediaColumn.DATA_PATH_FILTER);
    public final Lazy videoTitleColumn = LazyKt.lazy(MediaColumn.DISPLAY_NAME_ALT);
    public final Lazy videoDurationColumn = LazyKt.lazy(MediaColumn.DURATION_ALT);
    public final Lazy videoSizeColumn = LazyKt.lazy(MediaColumn.CAPTURE_FLAG);

    public MediaRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Lists one MediaBucket per image album, newest album activity first, each with a cover path
     * and an item count.
     */
    public final ArrayList getImageBuckets() {
        ContentResolver contentResolver = this.context.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] strArr = {(String) this.bucketIdColumn.getValue(), (String) this.bucketNameColumn.getValue(), (String) this.dataColumn.getValue()};
        // Rows come sorted by ascending date_added, and the loop walks them backwards from
        // moveToLast, so the first row seen for a bucket is its newest image. Take rows A (album
        // 1, oldest), B (album 2) and C (album 1, newest): the walk is C, B, A, so album 1 gets C
        // as its cover, album 2 gets B, and A is skipped.
        Cursor cursor = contentResolver.query(uri, strArr, null, null, "date_added");
        ArrayList arrayList = new ArrayList();
        HashSet hashSet = new HashSet();
        if (cursor != null && cursor.moveToLast()) {
            do {
                // An interruption ends the scan with an empty list rather than a partial one.
                // Thread.interrupted also clears the thread's interrupt flag.
                if (Thread.interrupted()) {
                    return new ArrayList<>();
                }
                try {
                    String cursorString = cursor.getString(cursor.getColumnIndex((String) this.bucketIdColumn.getValue()));
                    // The bucket id is recorded before the file check. If a bucket's newest image
                    // is missing on disk, the whole bucket is left out, even when older files in
                    // it still exist.
                    if (!hashSet.contains(cursorString)) {
                        hashSet.add(cursorString);
                        String cursorString2 = cursor.getString(cursor.getColumnIndex((String) this.dataColumn.getValue()));
                        // File.exists checks the real path, so MediaStore rows whose file has been
                        // deleted are passed over.
                        if (new File(cursorString2).exists()) {
                            String cursorString3 = cursor.getString(cursor.getColumnIndex((String) this.bucketNameColumn.getValue()));
                            Intrinsics.checkNotNullExpressionValue(cursorString, "bucketId");
                            // The count comes from a separate query for each bucket, made in
                            // getImageBucketCount.
                            arrayList.add(new MediaBucket(cursorString, cursorString3, cursorString2, getImageBucketCount(cursorString), MediaType.IMAGE));
                        }
                    }
                } catch (Exception e) {
                    // A failure on one row is printed, and the scan moves on to the previous row.
                    e.printStackTrace();
                }
            } while (cursor.moveToPrevious());
        }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Counts the images in one bucket with a full-projection query. A null cursor, zero rows or
     * any exception all give 0.
     */
    public final int getImageBucketCount(String bucketId) {
        try {
            Cursor query = this.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, ((String) this.bucketIdColumn.getValue()) + " =?", new String[]{bucketId}, "date_added");
            Integer valueOf = query != null ? Integer.valueOf(query.getCount()) : null;
            // valueOf only tests the cursor for null; the count is read again for the return
            // value.
            if (valueOf == null || query.getCount() <= 0) {
                if (query != null) {
                    query.close();
                }
                return 0;
            }
            int count = query.getCount();
            query.close();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Lists the images of one bucket, newest first, as MediaDevice entries. The file path fills
     * both path slots, and there is no duration or size.
     */
    public final ArrayList getImagesInBucket(String bucketId) {
        Intrinsics.checkNotNullParameter(bucketId, "bucketId");
        ContentResolver contentResolver = this.context.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] strArr = {(String) this.dataColumn.getValue(), (String) this.titleColumn.getValue()};
        // Only rows of the given bucket are selected, with bucketId bound to the ? placeholder.
        Cursor cursor = contentResolver.query(uri, strArr, DimensionUtils.concat((String) this.bucketIdColumn.getValue(), " =?"), new String[]{bucketId}, "date_added");
        ArrayList arrayList = new ArrayList();
        HashSet hashSet = new HashSet();
        if (cursor != null && cursor.moveToLast()) {
            do {
                if (Thread.interrupted()) {
                    return new ArrayList<>();
                }
                try {
                    String cursorString = cursor.getString(cursor.getColumnIndex((String) this.dataColumn.getValue()));
                    // Paths are deduplicated, so a file reported twice is listed once. A path is
                    // remembered only after it passes the file check and has been added.
                    if (!hashSet.contains(cursorString) && new File(cursorString).exists()) {
                        String cursorString2 = cursor.getString(cursor.getColumnIndex((String) this.titleColumn.getValue()));
                        Intrinsics.checkNotNullExpressionValue(cursorString, "imagePath");
                        arrayList.add(new MediaDevice(cursorString2, cursorString, cursorString, null, null, MediaType.IMAGE));
                        hashSet.add(cursorString);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToPrevious());
        }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Works like getImageBuckets over the video collection, except that rows with a null bucket id
     * are skipped before they reach the seen-set.
     */
    public final ArrayList getVideoBuckets() {
        ContentResolver contentResolver = this.context.getContentResolver();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] strArr = {(String) this.videoBucketIdColumn.getValue(), (String) this.videoBucketNameColumn.getValue(), (String) this.videoDataColumn.getValue()};
        Cursor cursor = contentResolver.query(uri, strArr, null, null, "date_added");
        ArrayList arrayList = new ArrayList();
        HashSet hashSet = new HashSet();
        if (cursor != null && cursor.moveToLast()) {
            do {
                if (Thread.interrupted()) {
                    return new ArrayList<>();
                }
                try {
                    String cursorString = cursor.getString(cursor.getColumnIndex((String) this.videoBucketIdColumn.getValue()));
                    if (cursorString != null && !hashSet.contains(cursorString)) {
                        hashSet.add(cursorString);
                        String cursorString2 = cursor.getString(cursor.getColumnIndex((String) this.videoDataColumn.getValue()));
                        if (new File(cursorString2).exists()) {
                            String cursorString3 = cursor.getString(cursor.getColumnIndex((String) this.videoBucketNameColumn.getValue()));
                            // Each bucket's count comes from its own getVideoBucketCount query.
                            arrayList.add(new MediaBucket(cursorString, cursorString3, cursorString2, getVideoBucketCount(cursorString), MediaType.VIDEO));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToPrevious());
        }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Works like getImageBucketCount, but against the video collection and its bucket column,
     * returning 0 on a null cursor, no rows or any exception.
     */
    public final int getVideoBucketCount(String bucketId) {
        try {
            Cursor query = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, ((String) this.videoBucketIdColumn.getValue()) + " =?", new String[]{bucketId}, "date_added");
            Integer valueOf = query != null ? Integer.valueOf(query.getCount()) : null;
            if (valueOf == null || query.getCount() <= 0) {
                if (query != null) {
                    query.close();
                }
                return 0;
            }
            int count = query.getCount();
            query.close();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Lists the videos of one bucket, newest first, with the same path deduplication and file
     * check as getImagesInBucket.
     */
    public final ArrayList getVideosInBucket(String bucketId) {
        Intrinsics.checkNotNullParameter(bucketId, "bucketId");
        ContentResolver contentResolver = this.context.getContentResolver();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Video rows also read the columns held by videoDurationColumn and videoSizeColumn. Their
        // values are passed as raw strings into the fourth and fifth MediaDevice slots.
        String[] strArr = {(String) this.videoDataColumn.getValue(), (String) this.videoTitleColumn.getValue(), (String) this.videoDurationColumn.getValue(), (String) this.videoSizeColumn.getValue()};
        Cursor cursor = contentResolver.query(uri, strArr, DimensionUtils.concat((String) this.videoBucketIdColumn.getValue(), " =?"), new String[]{bucketId}, "date_added");
        ArrayList arrayList = new ArrayList();
        HashSet hashSet = new HashSet();
        if (cursor != null && cursor.moveToLast()) {
            do {
                if (Thread.interrupted()) {
                    return new ArrayList<>();
                }
                try {
                    String cursorString = cursor.getString(cursor.getColumnIndex((String) this.videoDataColumn.getValue()));
                    if (!hashSet.contains(cursorString) && new File(cursorString).exists()) {
                        String cursorString2 = cursor.getString(cursor.getColumnIndex((String) this.videoTitleColumn.getValue()));
                        String cursorString3 = cursor.getString(cursor.getColumnIndex((String) this.videoDurationColumn.getValue()));
                        String cursorString4 = cursor.getString(cursor.getColumnIndex((String) this.videoSizeColumn.getValue()));
                        Intrinsics.checkNotNullExpressionValue(cursorString, "videoPath");
                        arrayList.add(new MediaDevice(cursorString2, cursorString, cursorString, cursorString3, cursorString4, MediaType.VIDEO));
                        hashSet.add(cursorString);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToPrevious());
        }
        // The cursor is also closed when it had no rows, because a false moveToLast only skips the
        // loop.
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }
}
