/*
 * Parses a book's OPF package data on an IO thread and delivers the resulting attributes on the
 * main thread. The read mode picks which XmlParser constructor is used, and each one gets the
 * stored symmetric key. The result is stored in a field and returned by a cached Observable, so
 * parsing happens once. A missing spine, manifest or page file name list fails the stream with
 * OpfParseException.
 */
package uk.co.welsarex.models.observables;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import uk.co.welsarex.R;
import uk.co.welsarex.models.OpfAttributes;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.utilities.XmlParser;
import uk.co.welsarex.viewmodels.bookView.ParentBookViewModel;

public class ParseOpfObservable {

    private static final String TAG = "ParseOpfObservable";
    private OpfAttributes opfAttributes;

    private Observable<OpfAttributes> mParseOpfObservable;

    private Book book;

    /**
     * Compared with ParentBookViewModel's READ_MODE constants; any value other than full or
     * mission falls through to the assignment branch.
     */
    private int readMode;

    /**
     * Used only in the assignment branch, just as missionParametersList is used only in mission
     * mode.
     */
    private int assignmentActivityId;
    private ArrayList<Integer> missionParametersList;
    private Context mContext;

    public ParseOpfObservable(Context context, Book book, int readMode, ArrayList<Integer> missionParametersList, int assignmentActivityId) {
        this.book = book;
        this.readMode = readMode;
        this.assignmentActivityId = assignmentActivityId;
        this.missionParametersList = missionParametersList;
        mContext = context;

        mParseOpfObservable = Observable.fromCallable(() -> {
            parseXml();
            return opfAttributes;
        }).cache().subscribeOn(Schedulers.io());
    }


    private void parseXml() throws OpfParseException {
        XmlParser xmlParser;

        // Mode 1 parses the whole book, mode 2 uses the mission parameters, otherwise a single assignment activity
        if (readMode == ParentBookViewModel.READ_MODE_FULL) {
            xmlParser = new XmlParser(book, SharedPreferencesUtils.getSymmetricKeyValue(mContext));
        } else if (readMode == ParentBookViewModel.READ_MODE_MISSION) {
            xmlParser = new XmlParser(book, SharedPreferencesUtils.getSymmetricKeyValue(mContext), missionParametersList);
        } else {
            xmlParser = new XmlParser(book, SharedPreferencesUtils.getSymmetricKeyValue(mContext), assignmentActivityId);
        }

        opfAttributes = xmlParser.getOpfAttributes();

        // opfAttributes is checked for null first, so the field checks after it cannot throw; any
        // one missing field rejects the whole result.
        if (opfAttributes == null || opfAttributes.spine == null || opfAttributes.manifest == null || opfAttributes.pageFilenames == null) {
            throw new OpfParseException(mContext.getString(R.string.attributes_missing_error));
        }
    }

    public Observable<OpfAttributes> getParseOpfObservable() {
        return mParseOpfObservable.observeOn(AndroidSchedulers.mainThread());
    }
}
