/*
 * Defines the three roles of the progress screen's model-view-presenter split. View sets the
 * toolbar and filter button and builds the filter fragment and the progress pager. Data fetches a
 * book and its attempts. Actions takes the user's filter choices and supplies DAO and user
 * lookups. Data methods take an Actions so they can reach the database through its getDao.
 */
package uk.co.welsarex.progressMVP;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import uk.co.welsarex.models.dao.Attempt;
import uk.co.welsarex.models.dao.Book;

/**
 * This interface will contain all the functionality for the MVP implementation
 */
public interface ProgressContract {

    interface View {
        /**
         * Looks up a DAO by a string key; DataSource passes keys such as BOOK_DAO and USER_DAO and
         * casts the result to the matching DAO class.
         */
        AbstractDao getDao(String daoToReturn);
        String getCurrentUser();
        void setToolbarTitle(String title);
        void setFilterButtonVisibility(boolean visible);
        /**
         * These four values match FilterFragment.newInstance, which treats minDate and maxDate as
         * epoch seconds.
         */
        void createFilterFragment(LinkedHashMap<Long, String> modules,
                                           ArrayList<String> skilltypes,
                                           long minDate,
                                           long maxDate);
        void createOrUpdateProgressPagerFragment(LinkedHashMap<String, ArrayList<Integer>> data);
    }

    interface Data {
        public List<Attempt> getAttempts(long book_id , Actions dataActions);
        Book getBook(long book_id , Actions dataActions) ;
    }


    interface Actions {
        AbstractDao getDao(String daoToReturn);
        void createToolbarTitle();
        void createFilters();
        void loadAllAttempts();
        void loadAllAttemptsIfNew();
        void onSkillTypeSelected(ArrayList<String> skilltypes);
        void onModuleSelected(LinkedHashMap<Long, String> modules);
        void onDateSelected(String datePickerTag, int year, int month, int dayOfMonth);
        void onAttemptTypeSelected(String attemptType);
        String getCurrentUser();
    }

}
