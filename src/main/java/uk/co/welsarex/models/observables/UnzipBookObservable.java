package uk.co.welsarex.models.observables;

import android.os.Build;
import android.os.Environment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.MD5;

/**
 * This class sole purpose is to run the unziping functions of Book Unzipping
 * on a seperate background thread.
 */
public class UnzipBookObservable {

    private static final String TAG = "UnzipBookObservable";

    private String zipFilePath;
    private String checksum;
    private String calculatedMD5;

    private static final int DEFAULT_BUFFER = 1024;

    private Observable<Boolean> unzipBookObservable;

    public UnzipBookObservable(final String zipFilePath, final String checksum) {
        this.zipFilePath = zipFilePath;
        this.checksum = checksum;

        unzipBookObservable = Observable.fromCallable(() -> {
            // The MD5 check runs before any extraction, so a corrupted zip is never unzipped.
            if (!checkIntegrity()) {
                String errorMessage = "MD5 ERROR !" + this.checksum + " != " + calculatedMD5;
                Log.e(TAG, errorMessage);
                throw new IntegrityCheckException(errorMessage);
            }

            Log.d(TAG, "MD5 Hash is correct !");

            return unzipFile(this.zipFilePath);
        }).subscribeOn(Schedulers.io()).cache();
    }

    private boolean checkIntegrity() {
        calculatedMD5 = MD5.calculateMD5(new File(zipFilePath));
        // Exact, case-sensitive comparison with the expected checksum string.
        return checksum.equals(calculatedMD5);
    }


    /**
     * Unzip File into a folder next to it, named like the zip file without its extension.
     * The zip file is deleted afterwards, whether unzipping succeeded or not.
     *
     * @return true once the file has been unzipped
     */
    private Boolean unzipFile(String pathToZipFile) throws UnzipException {

        final File destinationDir;
        // Strips from the last dot; a path with no dot makes lastIndexOf return -1 and substring
        // throw.
        destinationDir = new File(pathToZipFile.substring(0, pathToZipFile.lastIndexOf(".")));

        try (ZipFile zipFile = new ZipFile(pathToZipFile)) {
            Log.d(TAG, "Started unzipping " + pathToZipFile);

            // The mounted state is added to the message to tell missing storage apart from other
            // failures.
            if (!(destinationDir.exists()) && !destinationDir.mkdirs()) {
                boolean isPathMounted = Environment.getExternalStorageState(destinationDir).equals(Environment.MEDIA_MOUNTED);
                throw new UnzipException(destinationDir.getAbsolutePath() + " destination root folder could not be created and destinationDir is mounted : " + isPathMounted);
            }

            Enumeration<? extends ZipEntry> enu = zipFile.entries();
            while (enu.hasMoreElements()) {
                ZipEntry zipEntry = enu.nextElement();
                String name = zipEntry.getName();

                File destinationFile = new File(destinationDir, name);

                // Checked before any folder is created or file written for this entry.
                ensureZipPathSafety(destinationDir, destinationFile);


                File destinationParent = destinationFile.getParentFile();
                createDir(destinationParent);
                // Checked for every entry, so a read-only parent stops the whole unzip.
                if (!destinationParent.canWrite()) {
                    boolean isPathMounted = Environment.getExternalStorageState(destinationParent).equals(Environment.MEDIA_MOUNTED);
                    throw new UnzipException(destinationDir.getAbsolutePath() + " cannot write in this directory destinationParent is mounted : " + isPathMounted);
                }

                // If the entry is not directory then extract it. Else create the directory.
                if (!zipEntry.isDirectory()) {
                    extractFile(zipFile, zipEntry, destinationFile);
                } else {
                    File dir = new File(destinationFile.getAbsolutePath());
                    createDir(dir);
                }
            }

        } catch (Exception e) {
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
            // delete only removes an empty folder, so a partly filled destination may be left
            // behind.
            destinationDir.delete();
            throw new UnzipException(null);
        } finally {
            // The zip is deleted on success and on failure, so a failed unzip needs a new
            // download.
            File file = new File(pathToZipFile);
            if (file.delete()) {
                Log.d(TAG, pathToZipFile + " deleted");
            }
        }

        Log.d(TAG, "Unzipped " + pathToZipFile);
        return true;
    }

    private void createDir(File dir) throws UnzipException, IOException {
        // From API 26 Files.createDirectories is used; it throws IOException when creation fails,
        // instead of the mounted-state UnzipException below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Files.createDirectories(Paths.get(dir.getPath()));
        } else {
            if (!dir.exists() && !dir.mkdirs()) {
                boolean isPathMounted = Environment.getExternalStorageState(dir).equals(Environment.MEDIA_MOUNTED);
                throw new UnzipException(dir.getAbsolutePath() + " folder could not be created and dir to create is mounted : " + isPathMounted);
            }
        }
    }

    /**
     * Extract The file from the zip to the destinationFile
     *
     * @param zipFile         The zip file
     * @param zipEntry        the entry of the zip file to be extracted
     * @param destinationFile the destination File to be extracted to
     * @throws IOException if reading the entry or writing the file fails
     */
    private void extractFile(ZipFile zipFile, ZipEntry zipEntry, File destinationFile) throws IOException {
        // The input stream is closed only when copying completes, not when an exception is thrown.
        BufferedInputStream is = new BufferedInputStream(zipFile.getInputStream(zipEntry));

        int currentByte;
        // establish buffer for writing file
        byte[] data = new byte[DEFAULT_BUFFER];

        try {
            FileOutputStream fos = new FileOutputStream(destinationFile);
            BufferedOutputStream dest = new BufferedOutputStream(fos, DEFAULT_BUFFER);
            // write the current file to disk

            while ((currentByte = is.read(data, 0, DEFAULT_BUFFER)) != -1) {
                dest.write(data, 0, currentByte);
            }

            dest.close();
            is.close();
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The second attempt reuses the same input stream, so it resumes after bytes already
            // read, if any.
            boolean failedTwice = secondAttemptToExtract(is, destinationFile);
            String attemptOutcome = failedTwice ? " failed in BOTH attempts" : " failed in FIRST attempt only";
            boolean isPathMounted = Environment.getExternalStorageState(destinationFile).equals(Environment.MEDIA_MOUNTED);
            Log.e(TAG, destinationFile.getAbsolutePath() + attemptOutcome + " location is mounted : " + isPathMounted);
            FirebaseUtils.logNonFatalError(e, destinationFile.getAbsolutePath() + attemptOutcome + " location is mounted : " + isPathMounted);
            if (failedTwice) {
                throw e;
            }
        }
    }


    /**
     * if We get file Not found error second try will fail and we will be sure this was the error
     * @param is              the stream of the zip entry
     * @param destinationFile the destination File to be extracted to
     * @return true if it stopped again
     * @throws IOException if reading the entry or writing the file fails
     */
    private boolean secondAttemptToExtract(BufferedInputStream is, File destinationFile) throws IOException {
        int currentByte;

        byte[] data = new byte[DEFAULT_BUFFER];

        try {
            FileOutputStream fos = new FileOutputStream(destinationFile);
            BufferedOutputStream dest = new BufferedOutputStream(fos, DEFAULT_BUFFER);
            while ((currentByte = is.read(data, 0, DEFAULT_BUFFER)) != -1) {
                dest.write(data, 0, currentByte);
            }

            dest.close();
            is.close();
            fos.close();

        } catch (FileNotFoundException e) {
            return true;
        }
        return false;
    }

    /**
     * Ensure secure path extract to the ROOT folder - essentially prevent ZIP Path traversal
     *
     * @throws UnzipException if the entry would be extracted outside of the output folder
     * @throws IOException    if a canonical path cannot be resolved
     */
    private static void ensureZipPathSafety(final File outputDir, final File destinationFile) throws UnzipException, IOException {
        final String canonicalDestinationPath = destinationFile.getCanonicalPath();
        final String canonicalOutputPath = outputDir.getCanonicalPath();
        // An entry equal to the output folder or below it passes; any other path, such as one
        // containing "..", is rejected. Canonical paths resolve ".." and links before comparing.
        if (!canonicalDestinationPath.equals(canonicalOutputPath)
                && !canonicalDestinationPath.startsWith(canonicalOutputPath + File.separator)) {
            throw new UnzipException("Zip Path Traversal Vulnerability in : " + canonicalDestinationPath);
        }
    }


    public Observable<Boolean> getUnzipBookObservable() {
        return unzipBookObservable.observeOn(AndroidSchedulers.mainThread());
    }
}
