package uk.co.welsarex.models.bookViewDrawers;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds a contents section heading as LiveData, set once in the constructor.
 */
public class ContentsRowHeader {

    private MutableLiveData<String> title = new MutableLiveData<>();

    public ContentsRowHeader(String title){
        this.title.setValue(title);
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }
}
