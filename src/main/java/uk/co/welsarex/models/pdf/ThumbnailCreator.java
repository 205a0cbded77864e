package uk.co.welsarex.models.pdf;

import android.graphics.Bitmap;
import android.util.Log;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.view.adapters.bookViewDrawer.pdf.ThumbnailsInterface;

/**
 * This class is responsible for creating image thumbnails of all the pages within a PDF document.
 *
 * It uses the PdfiumCore library to achieve this.
 *
 * This class also implements a way to stop any work being done and to resume it at a later point.
 */
public class ThumbnailCreator {

    private PdfDocument document;
    private PdfiumCore core;
    private int pagesCount;
    private ThumbnailsInterface thumbnailsInterface;
    private boolean stop = false;
    private Book book;
    private int lastThumbnailCreated = 0;

    /**
     * The page count sets the loop bound; pages run from 0 to pagesCount - 1.
     */
    public ThumbnailCreator(Book book , com.shockwave.pdfium.PdfDocument document, PdfiumCore core, ThumbnailsInterface thumbnailsInterface, int pagesCount ){

        this.core = core;
        this.document = document;
        this.pagesCount = pagesCount;
        this.thumbnailsInterface = thumbnailsInterface;
        // Runs in the constructor so a later startThumbnails() resumes after pages already on disk
        // instead of page 0.
        this.book = book;
        findlastThumb();
    }

    /**
     * Finds the last Thumbnail created.
     * @return the highest page number that already has a thumbnail, 0 if none
     */
    public int findlastThumb(){

        // Every thumbnail file is named by its bare page number, so the directory listing can be
        // read back as page indices.
        File thumbs_directory = new File(ConstantStrings.EPUBS_FOLDER_PATH + File.separator + book.getPath()+File.separator+"Thumbnails");

        if(!thumbs_directory.exists()){
            // Only the last path segment is created; if the book folder itself is missing, mkdir
            // fails and no thumbnail can be written.
            thumbs_directory.mkdir();
            lastThumbnailCreated = 0;
            return lastThumbnailCreated;
        }

        File[] listOfThumbnails = thumbs_directory.listFiles();

        // Each file name is parsed as an integer, so any non-numeric file here throws
        // NumberFormatException.
        for (File thumbnailFile : listOfThumbnails) {
            if (Integer.parseInt(thumbnailFile.getName()) > lastThumbnailCreated)
                lastThumbnailCreated = Integer.parseInt(thumbnailFile.getName());
        }

        return lastThumbnailCreated;

    }

    /**
     * Stops thumbnail creation
     */
    public void stopThumbnails(){

        Log.i("Thumbnails: ", "Rendering stoped");
        stop = true;
    }

    /**
     * Resumes thumbnail creation
     */
    public void resumeThumbnails(){

        stop = false;
        Log.i("Thumbnails: ", "Rendering continues  from : "+ lastThumbnailCreated);
        startThumbnails();

    }

    /**
     * Renders the pages creating a thumbnail of each page.
     * Creates a new thread and starts the thumbnail creation at the last created thumbnail.
     */

    public void startThumbnails(){

        // A resume that already reached the last page index returns without starting a thread.
        if (lastThumbnailCreated == (pagesCount -1)) return;

        new Thread( () ->{

            // The stop flag is read only between pages, so a stop request takes effect after the
            // page being rendered finishes.
            for(int i =lastThumbnailCreated; i< pagesCount && !stop ; i++){

                renderBitmap(i);
                // The counter holds the last finished page, so a resume renders that page again;
                // saveThumbnail skips it because its file already exists.
                lastThumbnailCreated = i;

            }

        }).start();

    }


    /**
     * Renders the provided page of the document to an image. Once rendered it calls saveThumbnail()
     * to create a physical representation of the thumbnail.
     * @param page
     */
    private void renderBitmap(int page){

        Log.i("Thumbnails: ", "Rendering thumb "+ page);
        core.openPage(document,page);
        // Width and height must stay equal to the size passed to renderPageBitmap on the next
        // line, or part of the bitmap stays blank.
        Bitmap thumbImage = Bitmap.createBitmap(150,225, Bitmap.Config.RGB_565);
        core.renderPageBitmap(document,thumbImage,page,0,0,150,225,true);
        saveThumbnail(thumbImage, page);

    }


    /**
     * Creates a physical bitmap image.
     * @param thumbImage
     * @param page
     */
    private void saveThumbnail(Bitmap thumbImage, int page){

        File thumbnail = new File(ConstantStrings.EPUBS_FOLDER_PATH + File.separator + book.getPath()+"/Thumbnails/"+page);



        // An existing file is never overwritten, so a thumbnail is made once per page and
        // ThumbnailDone fires only for new files.
        if (!thumbnail.exists()){

            try(FileOutputStream out = new FileOutputStream(thumbnail)) {

                // PNG is lossless, so the quality value 80 has no effect on the output.
                thumbImage.compress(Bitmap.CompressFormat.PNG, 80,out);
                thumbnailsInterface.ThumbnailDone();

            } catch (IOException e) {
                // A failed write is only logged; the loop moves on and ThumbnailDone is not called
                // for that page.
                e.printStackTrace();
            }


        }
    }
}
