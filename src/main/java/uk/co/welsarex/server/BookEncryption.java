/*
 * Encrypts an in-memory byte array with AES in CBC mode, deriving the key and IV the same way
 * BookDecryption does. As there, the decoded key and IV live in static fields that every instance
 * shares and each constructor call replaces. Each encrypt call gets a new Cipher from initCipher
 * and pulls the ciphertext through a CipherInputStream into a byte array.
 */
package uk.co.welsarex.server;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import uk.co.welsarex.utilities.MD5;

public class BookEncryption {
    private static final String TAG = "BookDecryption";

    /**
     * Shared across all instances, so the most recent constructor call decides the key and IV that
     * every instance encrypts with.
     */
    private static byte[] keyBytes, IVBytes;

    public BookEncryption(String ivBase64, String keyBase64) {
        IVBytes = Base64.decode(ivBase64.getBytes(StandardCharsets.UTF_8), 0);
        keyBytes = Base64.decode(keyBase64.getBytes(StandardCharsets.UTF_8), 0);
    }

    public byte[] encrypt(byte[] fileData) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, IOException, OutOfMemoryError {
        Cipher cipher = initCipher();
        InputStream inputStream = null;
        CipherInputStream cipherInputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {

            inputStream = new ByteArrayInputStream(fileData);
            // Reading through the CipherInputStream yields ciphertext; with PKCS7 padding the
            // output is the input length rounded up to the next multiple of 16, e.g. 20 bytes give
            // 32 and 32 bytes give 48.
            cipherInputStream = new CipherInputStream(inputStream, cipher);
            outputStream = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            int readLength;
            while ((readLength = cipherInputStream.read(buffer)) >= 0) {
                outputStream.write(buffer, 0, readLength);
            }

            cipherInputStream.close();
            inputStream.close();
            outputStream.close();
            return outputStream.toByteArray();
        } finally {
            // Covers the exception path; after a normal return a second close has no further
            // effect on these streams.
            if (cipherInputStream != null) {
                cipherInputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    private Cipher initCipher() throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

        // The first 16 characters of the key's MD5 string are used as the AES key.
        SecretKeySpec key = new SecretKeySpec(MD5.bytesToMD5(keyBytes).substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES");
        byte[] ivBytesFixed = new byte[16];
        // The IV is padded with zeros or truncated to 16 bytes, as in BookDecryption.
        System.arraycopy(IVBytes, 0, ivBytesFixed, 0, IVBytes.length <= 16 ? IVBytes.length : 16);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(ivBytesFixed));

        return cipher;
    }
}
