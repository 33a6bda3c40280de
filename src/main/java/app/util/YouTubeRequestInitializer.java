/*
 * Serves two roles around one Context. It tags outgoing Google API client requests with the app's
 * package name and signing-certificate hash. It also builds SQLite open helpers that keep the
 * database in the no-backup directory, handing the actual opening to the framework factory.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import kotlin.jvm.internal.Intrinsics;

public final class YouTubeRequestInitializer implements HttpRequestInitializer, SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public YouTubeRequestInitializer(Context context) {
        this.context = context;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        Context context = this.context;
        // The stored context must not be null here, or the check throws before any helper is
        // built.
        Intrinsics.checkNotNullParameter(context, "$context");

        String str = configuration.name;
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A null or empty database name is rejected because the no-backup location needs a named
        // file. A database without a name, which is in-memory, cannot use this factory.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // The two true flags ask for the no-backup directory and allow data loss on recovery. The
        // caller's name and callback are kept unchanged.
        SupportSQLiteOpenHelper.Configuration configuration2 = new SupportSQLiteOpenHelper.Configuration(context, str, callback, true, true);
        return new FrameworkSQLiteOpenHelperFactory().create(configuration2);
    }

    @Override
    public void initialize(HttpRequest request) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");

        // Google APIs use these two headers to match a request to an API key restricted to Android
        // apps: the package name, plus the SHA-1 of the signing certificate.
        request.getHeaders().set("X-Android-Package", context.getPackageName());
        HttpHeaders headers = request.getHeaders();
        PackageManager packageManager = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
        String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
        // The certificate hash comes from AppSignature.sha1 for this app's own package.
        headers.set("X-Android-Cert", AppSignature.sha1(packageManager, packageName));
    }
}
