/*
 * Runs an embedded NanoHTTPD server that serves one local file, whose path and media kind are set
 * on the instance before requests arrive. serve turns the media kind into a MIME type and passes
 * the file to serveFile. serveFile handles a byte range first, then If-None-Match, then sends the
 * whole file. Each of those replies carries an ETag built from the file's path, modification time
 * and size. An IOException while opening or reading becomes a 403 text reply.
 */
package app.streaming;

import kotlin.NoWhenBranchMatchedException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import remote.MediaType;

import fi.iki.elonen.NanoHTTPD.Method;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.NanoHTTPD;

import kotlin.text.StringsKt;

public final class MediaStreamingHandler extends NanoHTTPD {
    /**
     * Read on every request. The default means a handler whose type is never changed serves
     * image/jpeg.
     */
    public MediaType mediaType = MediaType.IMAGE;
    /**
     * Must be set before the first request, because serve throws through checkNotNull while it is
     * null.
     */
    public String filePath;

    public MediaStreamingHandler(int i) {
        super(i);
    }

    @Override
    public Response serve(String uri, Method method, Map header, Map map, Map map1) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(header, "header");
        String fileType;
        MediaType mediaType1 = this.mediaType;

        // Depends on MediaType declaration order: 0 is image/jpeg, 1 is video/mp4 and 2 is
        // audio/mp3, and any later constant throws NoWhenBranchMatchedException. Reordering the
        // enum constants changes the MIME type that is sent.
        int ordinal = mediaType1.ordinal();
        if (ordinal == 0) {
            fileType = "image/jpeg";
        } else if (ordinal == 1) {
            fileType = "video/mp4";
        } else if (ordinal == 2) {
            fileType = "audio/mp3";
        } else {
            throw new NoWhenBranchMatchedException();
        }

        String filePath = this.filePath;
        Intrinsics.checkNotNull(filePath);
        // The URI is ignored, so every path returns this same file.
        File localFile = new File(filePath);
        return serveFile(header, localFile, fileType);
    }

    public final Response serveFile(Map header, File file, String mimeType) {
        try {
            // The tag changes whenever the path, modification time or length changes.
            String etag = Integer.toHexString((file.getAbsolutePath() + file.lastModified() + file.length()).hashCode());
            String rangeHeader = (String) header.get("range");
            long startFrom = 0;
            long endAt = -1;
            if (rangeHeader != null && StringsKt.startsWith(rangeHeader, "bytes=", false)) {
                rangeHeader = rangeHeader.substring(6);
                Intrinsics.checkNotNullExpressionValue(rangeHeader, "this as java.lang.String).substring(startIndex)");
                int minus = StringsKt.indexOf(rangeHeader, '-', 0, false);
                // A start value is required. "bytes=-500" keeps start 0 and end -1, so the whole
                // file is sent as a 206.
                if (minus > 0) {
                    try {
                        String substring = rangeHeader.substring(0, minus);
                        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                        startFrom = Long.parseLong(substring);

                        String substring2 = rangeHeader.substring(minus + 1);
                        Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                        // For "bytes=100-", parsing the empty end text throws after startFrom is
                        // set, so endAt stays -1, which means up to the end of the file.
                        endAt = Long.parseLong(substring2);

                    } catch (NumberFormatException e) {
                        // values that could not be parsed keep their defaults
                    }
                }
            }
            long fileLength = file.length();
            // Ranges are checked before If-None-Match, so a ranged request with a matching tag
            // still gets a 206.
            if (rangeHeader != null && startFrom >= 0) {
                // A start at or past the end gets 416, with the real length in Content-Range.
                if (startFrom >= fileLength) {
                    Response response = newFixedLengthResponse(Status.RANGE_NOT_SATISFIABLE, "text/plain", "");
                    response.addHeader("Accept-Ranges", "bytes");
                    response.addHeader("Content-Range", "bytes 0-0/" + fileLength);
                    response.addHeader("ETag", etag);
                    return response;
                }
                // With a 1000-byte file, "bytes=900-" sets endAt to 999 and gives length 100.
                // "bytes=0-1" gives length 2.
                if (endAt < 0 || endAt >= fileLength) {
                    endAt = fileLength - 1;
                }
                long length = Math.max(endAt - startFrom + 1, 0L);

                FileInputStream inputStream = new FileInputStream(file);
                // Mode 1 reports the range length from available(), exactly as mode 0 does.
                LimitedInputStream limitedStream = new LimitedInputStream(length, inputStream, 1);
                // Moves the stream to the range start before the response reads from it. The
                // inclusive end below matches length = endAt - startFrom + 1.
                limitedStream.skip(startFrom);
                Status status = Status.PARTIAL_CONTENT;
                Response partialResponse = newFixedLengthResponse(status, mimeType, limitedStream, length);
                partialResponse.addHeader("Accept-Ranges", "bytes");
                partialResponse.addHeader("Content-Length", length + "");
                partialResponse.addHeader("Content-Range", "bytes " + startFrom + "-" + endAt + "/" + fileLength);
                partialResponse.addHeader("ETag", etag);
                return partialResponse;
            }

            // A matching If-None-Match gets a 304 with an empty body.
            if (Intrinsics.areEqual(etag, header.get("if-none-match"))) {
                Response response = newFixedLengthResponse(Status.NOT_MODIFIED, mimeType, "");
                response.addHeader("Accept-Ranges", "bytes");
                return response;
            }
            Status status = Status.OK;
            Response response = newFixedLengthResponse(status, mimeType, new FileInputStream(file), file.length());
            response.addHeader("Accept-Ranges", "bytes");
            response.addHeader("Content-Length", "" + fileLength);
            response.addHeader("ETag", etag);
            return response;
        } catch (IOException e2) {
            Response responseNewResponse2 = newFixedLengthResponse(Status.FORBIDDEN, "text/plain", "FORBIDDEN: Reading file failed.");
            responseNewResponse2.addHeader("Accept-Ranges", "bytes");
            return responseNewResponse2;
        }
    }
}
