/*
 * Serves a book folder over HTTP through NanoHTTPD and decrypts listed file types before sending
 * them. serve maps the request URI onto the folder, rejects paths whose canonical form leaves it,
 * and reports missing files to the listener. It then picks a body stream: decrypted bytes from
 * BookDecryption for the encrypted suffixes, a raw FileInputStream otherwise. Audio and video go
 * through serveFile, which answers byte-range requests; other types get a fixed-length response
 * sized by the stream's available count. The listener also hears of decryption failures and
 * out-of-memory errors, after which serve returns null.
 */
package uk.co.welsarex.server;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.NoSuchPaddingException;

import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

public class NanoWebServer extends NanoHTTPD {
    private String TAG = getClass().getName();
    private String folder;
    private BookDecryption mBookDecryption;
    private NanoWebsServerListener mListener;

    /**
     * Static and read only in the constructor, so it must hold the wanted port before each
     * NanoWebServer is built; later changes do not move a running server.
     */
    public static int SERVER_PORT;

    /**
     * Callbacks through which serve reports requests it could not answer with content.
     */
    public interface NanoWebsServerListener {
        public void onFileMissing(String filePath);

        public void onVideoRequested(String videoName);

        public void onNullServed(String filePath);

        public void onOutOfMemoryError(String filePath);
    }

    public NanoWebServer(String folder, String ivString, String keyString, NanoWebsServerListener listener) {
        super(SERVER_PORT);
        this.folder = folder;
        // The key and IV go into BookDecryption's static fields, so building this server also
        // changes them for any other BookDecryption instance.
        mBookDecryption = new BookDecryption(ivString, keyString);
        mListener = listener;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String fileName = session.getUri();
        Response res = null;

        Log.d(TAG, "Loading file : " + folder + fileName);
        InputStream mbuffer = null;
        // The URI is appended to folder directly; e.g. folder /books/b1 and URI /OEBPS/ch1.xhtml
        // give /books/b1/OEBPS/ch1.xhtml.
        String filePath = folder + fileName;
        File file = new File(filePath);
        // Checked before existence, so a path that escapes the folder gets 403 even when its
        // target is missing.
        if (!isInsideFolder(file)) {
            return newFixedLengthResponse(Response.Status.FORBIDDEN, "text/plain", "FORBIDDEN");
        }
        if (!file.exists()) {
            // A missing video is reported by its bare name, e.g. /media/intro.mp4 gives intro.mp4,
            // while other missing files are reported with the full URI path; both cases answer 404
            // with an empty body.
            if(fileName.endsWith(".mp4")){
                mListener.onVideoRequested(fileName.substring(fileName.lastIndexOf('/') + 1));
                return newFixedLengthResponse(Response.Status.NOT_FOUND, "video/mp4", null, 0);
            }
            mListener.onFileMissing(fileName);
            return newFixedLengthResponse(Response.Status.NOT_FOUND, "video/mp4", null, 0);
        }

        // These file types are stored encrypted and must be decrypted before serving.
        if (fileName.endsWith(".js") || fileName.endsWith(".css") || fileName.endsWith(".xhtml") || fileName.endsWith(".html#") || fileName.endsWith(".woff") || fileName.endsWith(".woff2") || fileName.endsWith(".opf") || fileName.endsWith(".mp4") || fileName.endsWith(".xml") || fileName.endsWith(".png") || fileName.endsWith(".jpeg") || fileName.endsWith(".jpg") || fileName.endsWith(".json") || fileName.endsWith(".mp3") || fileName.endsWith(".html")) {

            try {
                // Decryption reads the whole file into memory; on OutOfMemoryError or a crypto or
                // IO failure the listener is notified and serve returns null instead of a
                // Response.
                byte[] fileData = mBookDecryption.decrypt(filePath);
                mbuffer = new ByteArrayInputStream(fileData);
            } catch (OutOfMemoryError err) {
                FirebaseUtils.logNonFatalError(err, filePath);
                mListener.onOutOfMemoryError(filePath);
                err.printStackTrace();
                return null;
            } catch (NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | IOException | NoSuchAlgorithmException e) {
                FirebaseUtils.logNonFatalError(e,filePath);
                e.printStackTrace();
                mListener.onNullServed(filePath);
                return null;
            }

        } else {
            // Other suffixes (svg, gif, ttf, otf, ico, map, htm and more) are sent as stored; this
            // stream is null if the file cannot be opened.
            mbuffer = loadResourceStream(filePath);
        }
        // Only mp3 and mp4 go through serveFile for range support; every other type below sends
        // the whole stream with a length taken from available(). A suffix that matches no branch
        // leaves res null.
        if (fileName.endsWith(".mp3")) {
            res = serveFile(session.getHeaders(), mbuffer, "audio/mpeg");
            res.addHeader("Content-type", "audio/mpeg");
        } else if (fileName.endsWith(".mp4")) {
            res = serveFile(session.getHeaders(), mbuffer, "video/mp4");
            res.addHeader("Content-type", "video/mp4");
        } else if (fileName.endsWith(".js")) {
            res = newFixedLengthResponse(Response.Status.OK, "application/javascript", mbuffer, getStreamLength(mbuffer));
            res.addHeader("Content-type", "application/javascript");
        } else if (fileName.endsWith(".css")) {
            res = newFixedLengthResponse(Response.Status.OK, "text/css", mbuffer, getStreamLength(mbuffer));
            res.addHeader("Content-type", "text/css");
        } else if (fileName.endsWith(".opf")) {
            res = newFixedLengthResponse(Response.Status.OK, "application/oebps-package+xml", mbuffer, getStreamLength(mbuffer));
            res.addHeader("Content-type", "application/oebps-package+xml");
        } else if (fileName.endsWith(".map")) {
            res = newFixedLengthResponse(Response.Status.OK, "application/octet-stream", mbuffer, getStreamLength(mbuffer));
            res.addHeader("Content-type", "application/octet-stream");
        } else if (fileName.endsWith(".woff")) {
            res = newFixedLengthResponse(Response.Status.OK, "application/font-woff", mbuffer, getStreamLength(mbuffer));
            res.addHeader("Content-type", "application/font-woff");
        } else if (fileName.endsWith(".woff2")) {
            res = newFixedLengthResponse(Response.Status.OK, "application/font-woff2", mbuffer, getStreamLength(mbuffer));
            res.addHeader("Content-type", "application/font-woff2");
        } else if (fileName.endsWith(".ttf")) {
            res = newFixedLengthResponse(Response.Status.OK, "application/octet-stream", mbuffer, getStreamLength(mbuffer));
            res.addHeader("Content-type", "application/octet-stream");
        } else if (fileName.endsWith(".svg")) {
            res = newFixedLengthResponse(Response.Status.OK, "image/svg+xml", mbuffer, getStreamLength(mbuffer));
            res.addHeader("Content-type", "image/svg+xml");
        } else if (fileName.endsWith(".png")) {
            res = newFixedLengthResponse(Response.Status.OK, "image/png", mbuffer, getStreamLength(mbuffer));
            res.addHeader("Content-type", "image/png");
        } else if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) {
            res = newFixedLengthResponse(Response.Status.OK, "image/jpeg", mbuffer, getStreamLength(mbuffer));
            res.addHeader("Content-type", "image/jpeg");
        } else if (fileName.endsWith(".gif")) {
            res = newFixedLengthResponse(Response.Status.OK, "image/gif", mbuffer, getStreamLength(mbuffer));
            res.addHeader("Content-type", "image/gif");
        } else if (fileName.endsWith(".ljpeg")) {
            res = newFixedLengthResponse(Response.Status.OK, "image/Ljpeg", mbuffer, getStreamLength(mbuffer));
            res.addHeader("Content-type", "image/Ljpeg");
        } else if (fileName.endsWith(".otf")) {
            res = newFixedLengthResponse(Response.Status.OK, "application/vnd.ms-opentype", mbuffer, getStreamLength(mbuffer));
            res.addHeader("Content-type", "application/vnd.ms-opentype");
        } else if (fileName.endsWith(".xhtml")) {
            res = newFixedLengthResponse(Response.Status.OK, "application/xhtml+xml", mbuffer, getStreamLength(mbuffer));
            res.addHeader("Content-type", "application/xhtml+xml");
        } else if (fileName.endsWith(".json")) {
            res = newFixedLengthResponse(Response.Status.OK, "application/json", mbuffer, getStreamLength(mbuffer));
            res.addHeader("Content-type", "application/json");
        } else if (fileName.endsWith(".ico")) {
            res = newFixedLengthResponse(Response.Status.OK, "image/x-icon", mbuffer, getStreamLength(mbuffer));
            res.addHeader("Content-type", "image/x-icon");
        } else if (fileName.endsWith(".html") || fileName.endsWith(".htm")) {
            res = newFixedLengthResponse(Response.Status.OK, "text/html", mbuffer, getStreamLength(mbuffer));
            res.addHeader("Content-type", "text/html");
            res.addHeader("Accept-Ranges", "bytes");
        }

        return res;

    }

    private boolean isInsideFolder(File file) {
        try {
            // Canonical paths resolve .. segments and symbolic links; an empty folder is treated
            // as the filesystem root.
            String base = new File(folder.isEmpty() ? File.separator : folder).getCanonicalPath();
            String target = file.getCanonicalPath();
            // The added separator stops a sibling such as /books/b10 from passing as inside
            // /books/b1; the folder itself also counts as inside.
            String basePrefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(basePrefix);
        } catch (IOException e) {
            // If either path cannot be resolved, the request is treated as outside and refused.
            return false;
        }
    }

    private InputStream loadResourceStream(String filePath) {
        File file = new File(filePath);
        InputStream fInputStream = null;
        try {
            fInputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            // On a missing file the failure is logged and null is returned; serve passes that null
            // on as the body stream.
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
        }
        return fInputStream;
    }

    private long getStreamLength(InputStream stream) {
        // For the in-memory streams made from decrypted data, available() gives the unread byte
        // count; -1 is returned if it throws.
        long length = -1;
        try {
            length = stream.available();
        } catch (IOException e) {
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
        }
        return length;
    }

    // Serves media with support for HTTP "Range" requests.
    private Response serveFile(Map<String, String> header, InputStream in, String stype) {
        Response response;
        try {
            long startFrom = 0;
            long endAt = -1;
            // Worked cases: bytes=100-199 gives startFrom 100 and endAt 199; bytes=100- sets
            // startFrom 100, then the empty end fails to parse and endAt stays -1; bytes=-500 has
            // its dash at index 0, so nothing is parsed and the range starts at 0.
            String range = header.get("range");
            if (range != null) {
                if (range.startsWith("bytes=")) {
                    range = range.substring("bytes=".length());
                    int minus = range.indexOf('-');
                    try {
                        if (minus > 0) {
                            startFrom = Long.parseLong(range.substring(0, minus));
                            endAt = Long.parseLong(range.substring(minus + 1));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Measured before any skip, so this is the full stream size reported in Content-Range.
            long fileLen = getStreamLength(in);
            if (range != null && startFrom >= 0) {
                // Example with 1000 bytes: a start of 1000 or more gets 416, and bytes=100-
                // becomes endAt 999 and newLen 900, reported as bytes 100-999/1000.
                if (startFrom >= fileLen) {
                    response = createResponse(Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", new ByteArrayInputStream("".getBytes()));
                    response.addHeader("Content-Range", "bytes 0-0/" + fileLen);
                } else {
                    if (endAt < 0) {
                        endAt = fileLen - 1;
                    }
                    long newLen = endAt - startFrom + 1;
                    // Clamps the length to 0 when the requested end lies before the start, as in
                    // bytes=500-100.
                    if (newLen < 0) {
                        newLen = 0;
                    }

                    in.skip(startFrom);

                    response = createResponse(Response.Status.PARTIAL_CONTENT, stype, in);
                    response.addHeader("Content-Length", "" + newLen);
                    response.addHeader("Content-Range", "bytes " + startFrom + "-" + endAt + "/" + fileLen);
                }
            } else {
                response = createResponse(Response.Status.OK, stype, in);
                response.addHeader("Content-Length", "" + fileLen);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
            FirebaseUtils.logNonFatalError(ioe);
            response = createResponse(Response.Status.FORBIDDEN, "text/plain", new ByteArrayInputStream("FORBIDDEN: Reading file failed.".getBytes()));
        }
        Log.d(TAG, "Content-Length : " + response.getHeader("Content-Length") + "  Content-Range : " + response.getHeader("Content-Range") + "  Status : " + response.getStatus());
        return response;
    }

    private Response createResponse(Response.Status status, String stype, InputStream in) {
        // Every response built here advertises byte ranges, and its length is whatever available()
        // reports at that moment, so for a skipped stream it is the count still unread.
        Response response = newFixedLengthResponse(status, stype, in, getStreamLength(in));
        response.addHeader("Accept-Ranges", "bytes");
        return response;
    }

}
