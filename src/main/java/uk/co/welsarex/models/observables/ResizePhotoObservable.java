/*
 * Compresses a bitmap to JPEG until it is under 120 KB, writes it to resized_photo.jpeg in the
 * downloads folder, and returns the bytes as a Base64 string. Quality drops step by step until the
 * output fits. The work runs on an IO thread, and the cached result is delivered on the main
 * thread. An IOException yields null.
 */
package uk.co.welsarex.models.observables;

import android.graphics.Bitmap;
import android.util.Base64;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

public class ResizePhotoObservable {

    private static final String TAG = "ResizePhotoObservable";
    private static final int MAX_SIZE = 120 * 1024;

    private Observable<String> mResizePhotoObservable;

    public ResizePhotoObservable(final Bitmap bitmap) {
        mResizePhotoObservable = Observable
                .fromCallable(() -> resizePhoto(bitmap))
                .cache()
                .subscribeOn(Schedulers.io());
    }

    private String resizePhoto(Bitmap bitmap) {
        int photoByteCount = (bitmap.getByteCount());
        // Bitmaps using more than 1200 KB of pixel memory start at quality 70; all others start at
        // 100.
        int photoQuality = photoByteCount > 1200 * 1024 ? 70 : 100;

        File photoExport = new File(ConstantStrings.DIRECTORY_DOWNLOADS_PATH, "resized_photo.jpeg");

        // Store final data
        String encodedImage;


        try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
             FileOutputStream fileOutputStream = new FileOutputStream(photoExport)) {

            int size;
            do {
                byteArrayOutputStream.flush();
                // reset discards the previous attempt, so only the latest compression is written
                // and encoded.
                byteArrayOutputStream.reset();

                bitmap.compress(Bitmap.CompressFormat.JPEG, photoQuality, byteArrayOutputStream);

                size = byteArrayOutputStream.toByteArray().length;

                // quality above 10 decreases by 10, else by 2
                if (photoQuality > 10) {
                    // Starting from 100, the attempts use 100, 90 … 10, then 8, 6, 4 and 2. After
                    // the attempt at 2 the quality reaches 0 and the loop ends.
                    photoQuality -= 10;
                } else {
                    photoQuality -= 2;
                }
                // The logged quality is already the next value, not the one that produced this
                // size.
                Log.d("Photo", "Quality: " + photoQuality + " Size: " + size);
            } while (size >= MAX_SIZE && photoQuality > 0);


            // If no quality gets under MAX_SIZE, the output from quality 2 is kept even though it
            // is too large.
            byteArrayOutputStream.writeTo(fileOutputStream);
            encodedImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
            return null;
        }
        return encodedImage;
    }


    public Observable<String> getResizePhotoObservable() {
        return mResizePhotoObservable.observeOn(AndroidSchedulers.mainThread());
    }
}
