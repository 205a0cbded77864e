/*
 * Reads and writes whole text files in app-private storage and creates a folder under the app's
 * files directory. Failures are logged through FirebaseUtils and surface as a null or false
 * result.
 */
package uk.co.welsarex.utilities;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class InternalStorageUtils {

    public static String getFileContents(Context context, String fileName) {

        StringBuilder sb = new StringBuilder();
        try (FileInputStream inputStream = context.openFileInput(fileName);
             InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {

            String temp;
            while ((temp = bufferedReader.readLine()) != null) {
                // Lines are appended without separators, so a file holding "a" and "b" on two
                // lines returns "ab"; a missing or empty file returns null.
                sb.append(temp);
            }

        } catch (IOException e) {
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
        }

        if(sb.toString().length()!=0)
            return sb.toString();
        else return null;
    }

    public static boolean saveToFile(String folderPath,String fileName,String contents){


        File configFile = new File(folderPath,fileName);
        try (FileOutputStream stream = new FileOutputStream(configFile)) {
            // Uses the platform default charset and replaces any existing file; returns false only
            // on an IOException.
            stream.write(contents.getBytes());
            return true;
        } catch (IOException e) {
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
        }
        return false;

    }

    public static File createFolderInternal(Context context,String folderName){

        File folder=new File(context.getFilesDir(),folderName);
        // The mkdir result is ignored, and the File is returned whether or not the folder was
        // created; only one level is made, so a missing parent in folderName is not created.
        folder.mkdir();
        return folder;

    }

}
