/*
 * Runs an embedded NanoHTTPD server that answers every request with the same image file, whatever
 * the URI or method. serve first copies the source image into a separate streaming file in the
 * app's files directory, so clients read a copy rather than the source, then hands that copy to
 * serveFile. serveFile replies 304, 200, 206 or 416 depending on the Range and If-None-Match
 * headers. Each of those replies carries an ETag derived from the file's path, modification time
 * and size. Read failures fall back to a 403 text reply.
 */
package app.streaming;


import com.bumptech.glide.manager.m_2;
import kotlin.io.CloseableKt;
import solmenia.app.tvremote.application.RemoteApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import fi.iki.elonen.NanoHTTPD.Method;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.NanoHTTPD;

import kotlin.text.StringsKt;

public final class ImageStreamingHandler extends NanoHTTPD {
    /**
     * The int is the NanoHTTPD listen port. The constructor does not start the server.
     */
    public ImageStreamingHandler(int i) {
        super(i);
    }

    @Override
    public Response serve(String uri, Method method, Map header, Map map, Map map1) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Destination of the copy. It is overwritten on each successful attempt and kept between
        // requests, so a copy left by an earlier request can still be served below if every
        // attempt fails.
        String local = RemoteApplication.instance.getFilesDir().toString() + File.separator + "temp_roku_streaming.png";

        File localFile = new File(local);
        // Copies the captured image to the streaming file, trying up to five times.
        int i = 0;
        do {
            // The source path is rebuilt on each attempt from the files directory returned by
            // m_2.h().
            File imageFile = new File(m_2.h().getFilesDir().toString() + File.separator + "temp_roku.png");
            if (imageFile.exists()) {
                // A copy that throws is printed and retried. A missing source file simply uses up
                // one attempt, with no wait between attempts.
                try {
                    FileInputStream fis = new FileInputStream(imageFile);
                    try {
                        FileOutputStream fos = new FileOutputStream(localFile);
                        try {
                            // Copies in 1 KB chunks until read returns 0 or -1.
                            byte[] bArr = new byte[1024];
                            while (true) {
                                int length = fis.read(bArr);
                                if (length <= 0) {
                                    break;
                                }
                                fos.write(bArr, 0, length);
                            }
                        } catch (Throwable e) {
                            // closeFinally closes the stream and attaches any close failure to the
                            // original error. The rethrow then reaches the outer catch, which
                            // turns it into another attempt.
                            CloseableKt.closeFinally(fos, e);
                            throw e;
                        }
                        CloseableKt.closeFinally(fos, null);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(fis, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(fis, null);
                    // A successful copy returns at once, skipping the remaining attempts.
                    if (localFile.exists()) {
                        return serveFile(header, localFile, "image/jpeg");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            i++;
        } while (i < 5);

        // After five failed attempts, a streaming file left by an earlier request is still served.
        if (localFile.exists()) {
            return serveFile(header, localFile, "image/jpeg");
        }
        Response responseNewResponse = newFixedLengthResponse(Status.FORBIDDEN, "text/plain", "FORBIDDEN: Reading file failed.");
        responseNewResponse.addHeader("Accept-Ranges", "bytes");
        return responseNewResponse;
    }

    /**
     * Headers are looked up under lower-case names ("range", "if-none-match"), which is how
     * NanoHTTPD stores them.
     */
    public final Response serveFile(Map header, File file, String mimeType) {
        FileInputStream inputStream = null;
        try {
            // The tag changes whenever the file's path, modification time or length changes, so a
            // rewritten copy gets a new tag.
            String etag = Integer.toHexString((file.getAbsolutePath() + file.lastModified() + file.length()).hashCode());
            long startFrom = 0;
            long endAt = -1;
            String rangeHeader = (String) header.get("range");
            // Only "bytes=start-end" ranges are parsed. The prefix is removed, then the text is
            // split at the first '-'.
            if (rangeHeader != null && StringsKt.startsWith(rangeHeader, "bytes=", false)) {

                rangeHeader = rangeHeader.substring(6);
                Intrinsics.checkNotNullExpressionValue(rangeHeader, "this as java.lang.String).substring(startIndex)");
                int minus = StringsKt.indexOf(rangeHeader, '-', 0, false);
                // A start value is required. "bytes=-500" leaves minus at 0, so both defaults stay
                // and the range branch below serves from byte 0 to the end.
                if (minus > 0) {
                    try {
                        String substring = rangeHeader.substring(0, minus);
                        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                        startFrom = Long.parseLong(substring);

                        String endText = rangeHeader.substring(minus + 1);
                        Intrinsics.checkNotNullExpressionValue(endText, "this as java.lang.String).substring(startIndex)");
                        // For "bytes=100-", startFrom is already 100 when parseLong("") throws, so
                        // endAt stays -1, which means up to the end of the file.
                        endAt = Long.parseLong(endText);
                    } catch (NumberFormatException e) {
                        // values that could not be parsed keep their defaults
                    }
                }
            }

            long fileLength = file.length();
            // Without a range header the reply is either 304 or the whole file.
            if (rangeHeader == null || startFrom < 0) {
                // A matching If-None-Match gets a 304 with an empty body and no new ETag header.
                if (Intrinsics.areEqual(etag, header.get("if-none-match"))) {
                    Response response = newFixedLengthResponse(Status.NOT_MODIFIED, "image/jpeg", "");
                    response.addHeader("Accept-Ranges", "bytes");
                    return response;
                }
                Status status = Status.OK;
                Response response = newFixedLengthResponse(status, "image/jpeg", new FileInputStream(file), file.length());
                response.addHeader("Accept-Ranges", "bytes");
                response.addHeader("Content-Length", "" + fileLength);
                response.addHeader("ETag", etag);
                return response;
            }
            // A start at or past the end gets 416, and the Content-Range reports the real file
            // length.
            if (startFrom >= fileLength) {
                Response response = newFixedLengthResponse(Status.RANGE_NOT_SATISFIABLE, "text/plain", "");
                response.addHeader("Accept-Ranges", "bytes");
                response.addHeader("Content-Range", "bytes 0-0/" + fileLength);
                response.addHeader("ETag", etag);
                return response;
            }
            // With a 1000-byte file, "bytes=200-499" gives end 499 and length 300.
            // "bytes=200-5000" clamps end to 999, giving length 800.
            long end = endAt < 0 || endAt >= fileLength ? fileLength - 1 : endAt;
            long length = (end - startFrom) + 1;
            // An end before the start, as in "bytes=600-100", gives 100 - 600 + 1 = -499, which is
            // clamped to an empty body.
            if (length < 0) {
                length = 0;
            }

            inputStream = new FileInputStream(file);
            try {
                // The wrapper reports the range length from available(), and the response is
                // declared with that same length.
                BufferedInputStream limitedStream = new LimitedInputStream(length, inputStream, 0);
                // Moves the stream to the range start before the response begins reading from it.
                limitedStream.skip(startFrom);
                Status status = Status.PARTIAL_CONTENT;
                Response partialResponse = newFixedLengthResponse(status, "image/jpeg", limitedStream, length);
                partialResponse.addHeader("Accept-Ranges", "bytes");
                partialResponse.addHeader("Content-Length", length + "");
                // The end is inclusive here, which matches length = end - start + 1.
                partialResponse.addHeader("Content-Range", "bytes " + startFrom + "-" + end + "/" + fileLength);
                partialResponse.addHeader("ETag", etag);
                return partialResponse;
            } catch (IOException e2) {
            }
        } catch (IOException e3) {
        }
        Response responseNewResponse = newFixedLengthResponse(Status.FORBIDDEN, "text/plain", "FORBIDDEN: Reading file failed.");
        responseNewResponse.addHeader("Accept-Ranges", "bytes");
        return responseNewResponse;
    }
}
