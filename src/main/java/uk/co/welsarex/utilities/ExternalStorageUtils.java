/*
 * File-system helpers for the book library kept under ConstantStrings.EPUBS_FOLDER_PATH, which
 * setExternalCacheDirectory must set first. A book's state on disk is judged from two siblings
 * named after its path: "<path>.zip" and a "<path>" directory. These are combined with whether the
 * book has an IV and whether DownloadPackageService is still downloading it.
 * deleteUnconnectedBookFolders removes zips and single-nested folders that no book record refers
 * to. The delete and write helpers catch I/O failures, pass them to
 * FirebaseUtils.logNonFatalError, and return false or null.
 */
package uk.co.welsarex.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.List;

import org.apache.commons.io.FileUtils;

import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.services.DownloadPackageService;

public class ExternalStorageUtils {

    private static final String TAG = "ExternalStorageUtils";

    /**
     * The context is cast to Activity, so passing any other Context type throws
     * ClassCastException. The result is true only when both write and read storage permissions are
     * granted.
     */
    public static boolean existsStoragePermission(Context context) {
        Activity currentActivity = (Activity) context;
        return ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == ConstantStrings.GRANTED &&
                ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == ConstantStrings.GRANTED;
    }

    /**
     * Returns true only for MEDIA_MOUNTED; a read-only mount gives MEDIA_MOUNTED_READ_ONLY and
     * therefore false.
     */
    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean deleteFolder(String filePath) {
        return deleteFolder(new File(filePath));
    }

    /**
     * A missing path or a regular file is turned into an IOException, so it goes through the same
     * report and returns false like a failed deletion. FileUtils.deleteDirectory removes the
     * contents recursively.
     */
    public static boolean deleteFolder(File folder) {
        try {
            if (folder.isDirectory()) {
                FileUtils.deleteDirectory(folder);
            } else {
                throw new IOException(folder.getAbsolutePath() + " not a directory");
            }
        } catch (IOException error) {
            error.printStackTrace();
            FirebaseUtils.logNonFatalError(error);
            return false;
        }

        return true;
    }

    public static boolean deleteFile(String filePath, boolean allowFailure) {
        return deleteFile(new File(filePath), allowFailure);
    }

    /**
     * With allowFailure true, deleteQuietly does not throw, so the method returns true even when
     * nothing was deleted. With false, forceDelete throws for a missing file or a failed deletion,
     * and the method returns false.
     */
    public static boolean deleteFile(File file, boolean allowFailure) {
        try {
            if (allowFailure) {
                FileUtils.deleteQuietly(file);
            } else {
                FileUtils.forceDelete(file);
            }
        } catch (IOException error) {
            error.printStackTrace();
            FirebaseUtils.logNonFatalError(error);
            return false;
        }
        return true;
    }

    /**
     * Every line gets "\n" appended, so line endings are normalised and a final newline is always
     * added; for example "a\r\nb" becomes "a\nb\n". On an IOException the text read so far is
     * returned. A null stream returns the literal "Empty stream", not null.
     */
    public static String streamToString(InputStream inputStream) {
        if (inputStream != null) {
            StringBuilder text = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    text.append(line);
                    text.append("\n");
                }
                reader.close();
            } catch (IOException ex) {
                FirebaseUtils.logNonFatalError(ex);
                ex.printStackTrace();
            }
            return text.toString();
        } else {
            return "Empty stream";
        }
    }

    /**
     * Returns the absolute path of the written file, or null if the directory could not be made or
     * the write failed. An existing file is truncated and overwritten, the bytes use the platform
     * default charset, and a null content throws inside the try, is caught, and gives null.
     */
    public static String saveFileToExternal(String sFileName, String sFilePath, String content) {
        String result = null;

        File toCreate = createExternalDir(sFilePath);
        if (toCreate != null) {
            File file = new File(toCreate, sFileName);
            // The path is set before writing and reset to null in the catch, so a path is returned
            // only after a successful write.
            result = file.getAbsolutePath();

            try (OutputStream fos = new FileOutputStream(file)) {
                fos.write(content.getBytes());
            } catch (Exception e) {
                FirebaseUtils.logNonFatalError(e);
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    /**
     * If the path already exists it is returned as it is, without checking that it is a directory.
     * mkdirs also creates any missing parent folders.
     */
    public static File createExternalDir(String pathToCreate) {
        File fDirectory = new File(pathToCreate);
        if (!fDirectory.exists()) {
            if (!fDirectory.mkdirs()) {
                String errorMessage = "Directory " + fDirectory.getAbsolutePath() + " could not be created";
                Log.e(TAG, errorMessage);
                FirebaseUtils.logNonFatalError(new Throwable(errorMessage));
                return null;
            }
        }
        return fDirectory;
    }

    /**
     * Returns true when the book has an IV, its zip exists, and no download for it is running,
     * meaning the archive is on disk but not yet unpacked. The repair branch needs the zip to be
     * absent and the true branch needs it present, so at most one of them runs per call.
     */
    public static boolean bookJustCompletedDownload(Context context, long appId) {
        Book book = BookHelper.getBookOfUser(context, appId);

        boolean bookIsJustDownloaded = false;

        if (book != null) {
            File bookZip = new File(ConstantStrings.EPUBS_FOLDER_PATH + File.separator + book.getPath() + ConstantStrings.ZIP_EXTENSION);
            File dirBook = new File(ConstantStrings.EPUBS_FOLDER_PATH + File.separator + book.getPath());
            boolean stillDownloading = DownloadPackageService.isDownloadingSpecificBook(book.getAppid());

            // The book has an IV but neither a zip nor a folder, and no download is running, so
            // its IV and path are cleared through BookHelper and the loss is reported with the
            // free space and mount state.
            if (book.getIV() != null && !bookZip.exists() && !stillDownloading && !dirBook.exists()) {
                BookHelper.deleteBookIvAndPath(context, book.getAppid());

                String freeBytes;
                try {
                    // StatFs can throw for an unusable path. In that case the exception message
                    // takes the place of the byte count in the report.
                    freeBytes = String.valueOf(new StatFs(ConstantStrings.EPUBS_FOLDER_PATH).getAvailableBytes());
                } catch (IllegalArgumentException | NullPointerException e) {
                    freeBytes = e.getMessage();
                }

                String errorMsg = "Missing folder of a downloaded book : " + book.getName() + " path: " + dirBook.getAbsolutePath()
                        + " with empty space in bytes : " + freeBytes + " and external storage is mounted :  "
                        + Environment.getExternalStorageState(dirBook);

                FirebaseUtils.logNonFatalError(new Throwable(errorMsg));
            }

            if (book.getIV() != null && bookZip.exists() && !stillDownloading) {
                bookIsJustDownloaded = true;
            }
        }

        return bookIsJustDownloaded;
    }

    /**
     * Returns true only when the book has an IV, its folder exists, and its zip is gone; a zip
     * left next to the folder makes the result false. The null path check prevents the string
     * concatenation from looking for a folder literally named "null".
     */
    public static boolean bookIsUnzipped(Context context, long appId) {
        Book book = BookHelper.getBookOfUser(context, appId);
        if (book != null && book.getPath() != null) {
            File dirBook = new File(ConstantStrings.EPUBS_FOLDER_PATH + File.separator + book.getPath());
            File bookZip = new File(ConstantStrings.EPUBS_FOLDER_PATH + File.separator + book.getPath() + ConstantStrings.ZIP_EXTENSION);
            return (book.getIV() != null && dirBook.exists() && !bookZip.exists());
        }
        return false;
    }

    public static void deleteBonjourZipFolder() {
        File folder = new File(ConstantStrings.BONJOUR_ZIP_FOLDER);
        // Checking for a directory first means a missing zip folder is skipped silently, instead
        // of producing deleteFolder's "not a directory" report.
        if (folder.isDirectory()) {
            deleteFolder(folder);
        }
    }

    public static void deleteUnconnectedBookFolders(Context context) {

        File fileEpubs = new File(ConstantStrings.EPUBS_FOLDER_PATH);

        // Only the direct entries of epubs are examined; nested content is not scanned.
        if (!fileEpubs.exists()) return;

        File[] filesList = fileEpubs.listFiles();
        if (filesList == null) return;

        for (File file : filesList) {

            if (file.getName().endsWith(ConstantStrings.ZIP_EXTENSION)) {
                // The name is cut at its last dot to get the folder path, so "abc.zip" looks up
                // "abc" and "my.book.zip" looks up "my.book". The zip is deleted quietly only if
                // no book refers to that name.
                List<Book> books = BookHelper.getBooksByFolderPath(context, file.getName().substring(0, file.getName().lastIndexOf(".")));
                if (books.size() == 0) {
                    String errorMessage = "Zip without DB connection, path : " + file.getAbsolutePath();
                    FirebaseUtils.logNonFatalError(new Throwable(errorMessage));
                    deleteFile(file, true);
                }
            } else {
                // A directory is deleted only if it holds exactly one entry with its own name,
                // like epubs/abc/abc, and no book refers to it. Directories with other contents,
                // and files that are not zips, are kept.
                if (file.isDirectory()) {

                    // delete if it only holds one subfolder of the same name and no book refers to it
                    File[] subFiles = file.listFiles();
                    if (subFiles != null && subFiles.length == 1 && subFiles[0].getName().equals(file.getName())) {
                        List<Book> books = BookHelper.getBooksByFolderPath(context, file.getName());
                        if (books.size() == 0) {
                            String errorMessage = "Book folder without DB connection, path : " + file.getAbsolutePath();
                            FirebaseUtils.logNonFatalError(new Throwable(errorMessage));
                            deleteFolder(file);
                        }

                    }
                }
            }

        }
    }
}
