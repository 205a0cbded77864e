/*
 * Downloads an image over HTTP into a Bitmap and writes a Bitmap as a JPEG file into an
 * external-storage folder. Both helpers report failures through FirebaseUtils.logNonFatalError and
 * return null instead of throwing.
 */
package uk.co.welsarex.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtils {

    public static Bitmap getBitmapFromURL(String link) {
        HttpURLConnection connection = null;
        Bitmap myBitmap = null;
        try {
            URL url = new URL(link);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // Returns null when the stream cannot be decoded; the connection is disconnected in
            // the finally block on every path.
            myBitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
        }finally {
            if(connection!=null)
                connection.disconnect();
        }
        return myBitmap;
    }

    public static String saveImageToExternal(Bitmap bitmapImage, String folderName, String imgName) {

        File dir = ExternalStorageUtils.createExternalDir(folderName);
        if(null!=dir){
            File file = new File(dir, imgName);
            try {
                try (ByteArrayOutputStream bs = new ByteArrayOutputStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    // Compresses at quality 100 into memory first, then copies the buffer to the
                    // file; an existing file with the same name is overwritten.
                    bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, bs);
                    bs.writeTo(fos);
                    bs.reset();
                    // The path is returned only after the try-with-resources closes both streams;
                    // a null directory or any exception yields null.
                    return file.getAbsolutePath();
                }
            } catch (Exception e) {
                FirebaseUtils.logNonFatalError(e);
                e.printStackTrace();
            }
        }
        return null;
    }


}
