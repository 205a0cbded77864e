/*
 * Builds and unpacks book archives. zipFileAtPath walks a source folder and decrypts each file
 * with the cipher built from zipSecret and zipVector. It re-encrypts the plain bytes with the
 * cipher built from filesSecret and filesVector, writes the result as a zip entry, and reaches
 * subfolders through zipSubFolder. unzipFile extracts an archive into the folder that holds it,
 * checking every target with ensureZipPathSafety. It writes each file through extractFile, which
 * retries once after FileNotFoundException, and it removes the archive whether or not extraction
 * succeeds.
 */
package uk.co.welsarex.bonjour.utils;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.crypto.NoSuchPaddingException;

import org.apache.commons.io.IOUtils;

import uk.co.welsarex.server.BookDecryption;
import uk.co.welsarex.server.BookEncryption;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.FirebaseUtils;

public class Zipper {
    private static final String TAG = "Zipper";
    private static final int DEFAULT_BUFFER = 1024;

    /**
     * Returns false on any listed exception or OutOfMemoryError. sourcePath must name a directory,
     * because listFiles returns null otherwise and the loop's NullPointerException is not caught.
     */
    public static boolean zipFileAtPath(String sourcePath, String destPath, String zipSecret, String zipVector, String filesSecret, String filesVector) {
        // Create zip folder.
        File fZip = new File(sourcePath);
        try {
            // mkdir creates only the last level, so the fixed zip folder's parent must already
            // exist.
            File directory = new File(ConstantStrings.BONJOUR_ZIP_FOLDER);
            if (!directory.exists())
                directory.mkdir();
            FileOutputStream dest = new FileOutputStream(destPath);
            ZipOutputStream zipOutputOS = new ZipOutputStream(new BufferedOutputStream(dest));
            BookDecryption decryptionCipher = new BookDecryption(zipVector, zipSecret);
            BookEncryption encryptionNeededToZip = new BookEncryption(filesVector, filesSecret);
            // Top-level files are stored under their bare name. Each top-level folder goes to
            // zipSubFolder, which keeps the folder name in the entry paths.
            for (File file : fZip.listFiles()) {
                if (!file.isDirectory()) {
                    final int BUFFER = 2 * 1024;
                    byte[] data = new byte[BUFFER];
                    // The whole file is decrypted and re-encrypted in memory before writing, so
                    // one large file can raise the OutOfMemoryError caught below.
                    byte[] decryptedBytes = decryptionCipher.decrypt(file.getAbsolutePath());
                    byte[] bytes = encryptionNeededToZip.encrypt(decryptedBytes);
                    ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
                    ZipEntry entry = new ZipEntry(getLastPathComponent(file.getAbsolutePath()));
                    entry.setTime(file.lastModified()); // Keep the file metadata
                    zipOutputOS.putNextEntry(entry);
                    int count;
                    while ((count = bis.read(data, 0,
                            BUFFER)) != -1) {
                        zipOutputOS.write(data, 0, count);
                    }
                } else
                    zipSubFolder(zipOutputOS, file, file.getParent().length() + 1, decryptionCipher, encryptionNeededToZip);
            }
            zipOutputOS.close();
            return true;
        } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException | IOException | OutOfMemoryError e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Names each entry by its path after the first basePathLength characters. It passes the same
     * base length down when recursing, so the nesting survives in entry names, and it rethrows
     * every failure so zipFileAtPath returns false.
     */
    private static void zipSubFolder(ZipOutputStream out, File folder,
                                     int basePathLength, BookDecryption decryptionCipher, BookEncryption encryptionNeededToZip) throws IOException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException {
        File[] fileList = folder.listFiles();
        ByteArrayInputStream bis = null;
        for (File file : fileList) {
            if (!file.isDirectory()) {
                final int BUFFER = 2 * 1024;
                byte[] data = new byte[BUFFER];
                String unmodifiedFilePath = file.getPath();

                String relativePath = unmodifiedFilePath
                        .substring(basePathLength);
                try {
                    // Any path containing "/fonts" or ".ttf" is copied as stored, with no decrypt
                    // or re-encrypt step. This includes non-.ttf files inside a fonts folder.
                    if ((unmodifiedFilePath.contains("/fonts") || unmodifiedFilePath.contains(".ttf")))// Do Not Decrypt The Fonts directory
                    {
                        InputStream is = new FileInputStream(unmodifiedFilePath);
                        byte[] encryptedBytes = IOUtils.toByteArray(is);
                        bis = new ByteArrayInputStream(encryptedBytes);
                    } else {
                        byte[] decryptedBytes;
                        decryptedBytes = decryptionCipher.decrypt(unmodifiedFilePath);
                        byte[] encryptedBytes = encryptionNeededToZip.encrypt(decryptedBytes);
                        bis = new ByteArrayInputStream(encryptedBytes);
                    }
                } catch (IOException | OutOfMemoryError e) {
                    Log.i(TAG, "Error while decrypting : " + unmodifiedFilePath);
                    e.printStackTrace();
                    throw e;
                }
                ZipEntry entry = new ZipEntry(relativePath);
                entry.setTime(file.lastModified()); // Keep the file metadata
                out.putNextEntry(entry);
                int count;
                while ((count = bis.read(data, 0,
                        BUFFER)) != -1) {
                    out.write(data, 0, count);
                }
                bis.close();
            } else if (!file.getName().contains("videos")) {
                // Nested folders whose name contains "videos" are skipped along with their
                // contents. Top-level folders reach this method from zipFileAtPath without that
                // test.
                zipSubFolder(out, file, basePathLength, decryptionCipher, encryptionNeededToZip);
            } else {
                continue;
            }
        }
    }

    /**
     * When there is no "/", lastIndexOf gives -1 and the whole string is returned.
     */
    private static String getLastPathComponent(String filePath) {
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }

    /**
     * Unpacks "/x/books/b.zip" into "/x/books". On failure it deletes the destination folder,
     * which File.delete only manages when that folder is empty, and then throws a new Exception
     * with no message or cause.
     */
    public static void unzipFile(String zipPath) throws Exception {
        // zipPath must contain "/", or substring throws here, before the try block.
        File destFolder = new File(zipPath.substring(0, zipPath.lastIndexOf("/")));
        try (ZipFile zipFileObj = new ZipFile(zipPath)) {
            Log.d(TAG, "Started unzipping " + zipPath);
            if (!destFolder.exists() && !destFolder.mkdirs()) {
                boolean isDestDirIsMounted = Environment.getExternalStorageState(destFolder).equals(Environment.MEDIA_MOUNTED);
                throw new Exception(destFolder.getAbsolutePath() + " destination root folder could not be created and destinationDir is mounted : " + isDestDirIsMounted);
            }
            Enumeration<? extends ZipEntry> enu = zipFileObj.entries();
            String folderName = "";
            while (enu.hasMoreElements()) {
                ZipEntry entry = enu.nextElement();
                String name = entry.getName();
                File destFile = new File(destFolder, name);
                // Each target is checked before any folder is made for it, so a name such as
                // "../x" cannot place files outside destFolder.
                ensureZipPathSafety(destFile, destFolder.getPath());
                File destinationParent = destFile.getParentFile();
                // Taken from the first entry and used only in the final log line. For entry
                // "b/img/p.png" under "/x/books", it is "b".
                if (folderName.equals(""))
                    folderName = destinationParent.getParentFile().getName();

                createDir(destinationParent);
                if (!destinationParent.canWrite()) {
                    boolean isDestDirIsMounted = Environment.getExternalStorageState(destinationParent).equals(Environment.MEDIA_MOUNTED);
                    throw new Exception(destFolder.getAbsolutePath() + " cannot write in this directory destinationParent is mounted : " + isDestDirIsMounted);
                }

                if (!entry.isDirectory())
                    extractFile(zipFileObj, entry, destFile, zipPath.substring(0, zipPath.lastIndexOf("/")));
                else
                    createDir(new File(destFile.getAbsolutePath()));
            }

            if (new File(zipPath).delete())
                Log.d(TAG, zipPath + " deleted");
            Log.d(TAG, "Unzipped " + folderName);
        } catch (Exception e) {
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
            destFolder.delete();
            throw new Exception();
        } finally {
            // This also runs after a failed extraction, so the archive is removed either way.
            // After success the file is already gone and delete returns false.
            if (new File(zipPath).delete())
                Log.d(TAG, zipPath + " deleted");
        }
    }

    // if the target directory does not exist, create it
    private static void createDir(File dir) throws Exception {
        // From API 26, createDirectories makes missing parents and throws on failure. Older
        // versions use mkdirs and report the mount state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            Files.createDirectories(Paths.get(dir.getPath()));
        else {
            if (!dir.exists() && !dir.mkdirs()) {
                boolean isDirIsMounted = Environment.getExternalStorageState(dir).equals(Environment.MEDIA_MOUNTED);
                throw new Exception(dir.getAbsolutePath() + " folder could not be created and dir to create is mounted : " + isDirIsMounted);
            }
        }
    }

    /**
     * destinationDirectory is the root that ensureZipPathSafety checks against.
     */
    private static void extractFile(ZipFile zipFileObj, ZipEntry entry, File destFile, String destinationDirectory) throws IOException {

        // Apart from FileNotFoundException, every error reaches the caller wrapped in an
        // IOException, including a failed path check.
        BufferedInputStream bis;
        FileOutputStream fos;
        BufferedOutputStream bos;
        int currentByte;
        // establish buffer for writing file
        byte[] data = new byte[DEFAULT_BUFFER];

        // write the current file from the zip to the output file
        bis = new BufferedInputStream(zipFileObj.getInputStream(entry));
        try {
            // Detects Zip Path Traversal
            ensureZipPathSafety(destFile, destinationDirectory);

            fos = new FileOutputStream(destFile);
            bos = new BufferedOutputStream(fos, DEFAULT_BUFFER);

            // read/write all the contents of the entry
            while ((currentByte = bis.read(data, 0, DEFAULT_BUFFER)) != -1) {
                bos.write(data, 0, currentByte);
            }
            bos.close();
            bis.close();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            String reportMessage;
            // The output open failed before anything was read, so the retry can still pull the
            // whole entry from the same bis. The exception is rethrown only if the retry also
            // fails; otherwise the entry counts as extracted.
            boolean secondAttemptFailed = secondAttemptToExtract(bis, destFile, destinationDirectory);
            if (secondAttemptFailed)
                reportMessage = " failed in BOTH attempts";
            else
                reportMessage = " failed in FIRST attempt only";
            boolean isPathIsMounted = Environment.getExternalStorageState(destFile).equals(Environment.MEDIA_MOUNTED);
            Log.e(TAG, destFile.getAbsolutePath() + reportMessage+" location is mounted : "+isPathIsMounted);
            FirebaseUtils.logNonFatalError(e, destFile.getAbsolutePath() + reportMessage+" location is mounted : "+isPathIsMounted);
            if (secondAttemptFailed)
                throw e;
        } catch (Exception ex) {
            FirebaseUtils.logNonFatalError(ex);
            ex.printStackTrace();
            throw new IOException(ex);
        }
    }

    /**
     * Returns true only when opening the output throws FileNotFoundException again. Any other
     * error is logged, and the method returns false.
     */
    private static boolean secondAttemptToExtract(BufferedInputStream bis, File destFile, String destinationDirectory) {
        BufferedOutputStream bos;
        FileOutputStream fos;
        boolean failedOnSecondAttempt = false;
        byte[] data = new byte[DEFAULT_BUFFER];
        int currentByte;
        try {
            ensureZipPathSafety(destFile, destinationDirectory);

            fos = new FileOutputStream(destFile);
            bos = new BufferedOutputStream(fos, DEFAULT_BUFFER);

            // read/write all the contents of the entry
            while ((currentByte = bis.read(data, 0, DEFAULT_BUFFER)) != -1) {
                bos.write(data, 0, currentByte);
            }
            bos.close();
            bis.close();
            fos.close();
        } catch (FileNotFoundException e) {
            failedOnSecondAttempt = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseUtils.logNonFatalError(ex);
        }
        return failedOnSecondAttempt;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. The added separator
     * stops "/x/books2" from passing for "/x/books" and also rejects the destination folder
     * itself.
     */
    public static void ensureZipPathSafety(final File outputFile, final String destinationDirectory) throws Exception {
        String destDirCanonicalPath = (new File(destinationDirectory)).getCanonicalPath();
        String outputFilePath = outputFile.getCanonicalPath();

        if (!outputFilePath.startsWith(destDirCanonicalPath + File.separator)) {
            throw new Exception(String.format("Found Zip Path Traversal Vulnerability with %s", outputFilePath));
        }
    }
}
