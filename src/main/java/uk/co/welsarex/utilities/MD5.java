package uk.co.welsarex.utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32-character lower-case hex strings, the format of the server's checksums.
 */
public class MD5 {
    private static final String TAG = "MD5";

    /**
     * Returns the MD5 of the file's bytes, or null if the file cannot be read.
     */
    public static String calculateMD5(File file) {
        try (InputStream inputStream = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of file. The buffer is never empty, so 0 cannot end the loop
            // early.
            while ((read = inputStream.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            Log.e(TAG, "Cannot calculate MD5 of " + file + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Returns the MD5 of the given bytes.
     */
    public static String bytesToMD5(byte[] bytes) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] digest) {
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            // Masking gives 0–255 and %02x pads to two digits, e.g. 10 → "0a", -1 → "ff"; 16 bytes
            // make 32 characters.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
