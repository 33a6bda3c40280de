/*
 * Lists the media files and sub-folders of one Drive folder as a coroutine body that returns a
 * list of GoogleDriveItem. invoke makes a fresh copy bound to the given continuation through
 * create, then runs invokeSuspend. invokeSuspend calls the Drive client synchronously, page by
 * page, and has no suspension point, so it blocks whichever thread the caller's dispatcher
 * supplies until every page is read.
 */
package app.viewmodel;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.api.services.drive.model.Permission;

import solmenia.app.tvremote.model.GoogleDriveItem;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DriveItemsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Drive drive;
    public final String folderId;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DriveItemsLoader(this.drive, this.folderId, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DriveItemsLoader) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public DriveItemsLoader(Drive drive, String folderId, Continuation continuation) {
        super(2, continuation);
        this.drive = drive;
        this.folderId = folderId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Null asks for the first page; each response's token then selects the next one.
        String pageToken = null;
        String nextPageToken;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        kotlin.ResultKt.throwOnFailure(result);
        ArrayList arrayList = new ArrayList();
        // One request per page until the listing returns no next page token
        do {
            try {
                // Asks for children of folderId that are not trashed and whose MIME type contains
                // image/, video/, audio/ or .folder, ordered by folder then name; the field list
                // keeps only what GoogleDriveItem takes plus the next page token.
                FileList fileList = this.drive.files().list().setQ("'" + this.folderId + "' in parents and trashed = false and (mimeType contains 'image/' or mimeType contains 'video/' or mimeType contains 'audio/' or mimeType contains '.folder')").setSpaces("drive").setFields("nextPageToken, files(id, name, thumbnailLink, mimeType, fileExtension, permissions)").setOrderBy("folder,name").setPageToken(pageToken).execute();
                Iterator it = fileList.getFiles().iterator();
                while (it.hasNext()) {
                    File file = (File) it.next();
                    String id = file.getId();
                    // A null id, name or MIME type makes these checks throw; thumbnail link,
                    // extension and permissions may be null and are passed on as they are.
                    Intrinsics.checkNotNullExpressionValue(id, "it.id");
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "it.name");
                    String thumbnailLink = file.getThumbnailLink();
                    String mimeType = file.getMimeType();
                    Intrinsics.checkNotNullExpressionValue(mimeType, "it.mimeType");
                    String fileExtension = file.getFileExtension();
                    List<Permission> permissions = file.getPermissions();
                    arrayList.add(new GoogleDriveItem(id, name, thumbnailLink, mimeType, fileExtension, permissions));
                }
                // For example, responses carrying tokens t1, then t2, then none mean three
                // requests whose files land in one list in page order.
                nextPageToken = fileList.getNextPageToken();
                pageToken = nextPageToken;
            } catch (Exception e) {
                // Any failure, from the request or a null check, clears the token, which ends the
                // loop and returns the items collected so far, so errors show only as a shorter or
                // empty list.
                e.printStackTrace();
                nextPageToken = null;
                pageToken = nextPageToken;
            }
        } while (nextPageToken != null);
        return arrayList;
    }
}
