/*
 * Filters a book's attempts and groups their ids by skill type for the progress view.
 * loadAllAttempts reads the attempts, builds the filter options with createFilters and pushes the
 * unfiltered grouping. Each on...Selected method updates one filter and pushes a fresh grouping
 * from createAttemptStructure(true). A filtered grouping keeps the attempts that match the
 * selected modules, skill types and date range. For Best, Worst or Latest, it then keeps only one
 * attempt per activity.
 */
package uk.co.welsarex.progressMVP.ui;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

import uk.co.welsarex.models.dao.Activity;
import uk.co.welsarex.models.dao.Attempt;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.progressMVP.ProgressContract;
import uk.co.welsarex.progressMVP.data.DataSource;

public class ProgressPresenter implements ProgressContract.Actions {

  private final ProgressContract.View mView;
  /**
   * onAttemptTypeSelected must receive one of these labels for the per-activity trimming in
   * selectSpecificAttemptByActivity to apply, and ALL_ATTEMPTS skips the trimming.
   */
  final static String LATEST_ATTEMPT = "Latest attempt";
  final static String BEST_ATTEMPT = "Best attempt";
  final static String WORST_ATTEMPT = "Worst attempt";
  final static String ALL_ATTEMPTS = "All attempts";

  private ArrayList<String> selectedSkillTypes;
  private LinkedHashMap<Long, String> selectedModules;
  private String selectedAttemptType;
  private long selectedMinDate;
  private long selectedMaxDate;
  private final Book mBook;
  private LinkedHashMap<Long, String> modules = new LinkedHashMap<>();
  private ArrayList<String> skillTypes = new ArrayList<>();
  // minDate is Long.MAX_VALUE so that the first attempt found for the book will be considered
  // smaller. A separate variable to allow use of selectedMinDate elsewhere.
  private long maxDate = 0;
  private long minDate = Long.MAX_VALUE;
  private List<Attempt> allAttempts;
  /**
   * The count at the last full load, which loadAllAttemptsIfNew compares against.
   */
  private int allAttemptsCount;
  private final long bookId;

  private final ProgressContract.Data mDataSource;

  ProgressPresenter(ProgressContract.View bookDetailView, long bookId) {
    mDataSource = new DataSource();
    mView = bookDetailView;
    this.bookId = bookId;
    // The book is read only once, here, so createToolbarTitle uses this copy.
    mBook = mDataSource.getBook(this.bookId, this);
  }

  @Override
  public void loadAllAttempts() {
    allAttempts = mDataSource.getAttempts(bookId, this);
    allAttemptsCount = allAttempts.size();
    createFilters();
    // Unfiltered, because createFilters has just reset every selection to cover all attempts.
    mView.createOrUpdateProgressPagerFragment(this.createAttemptStructure(false));
    mView.setFilterButtonVisibility(allAttempts.size() > 0);
  }

  @Override
  public void loadAllAttemptsIfNew() {
    // Only a change in the count triggers a reload; if one attempt is replaced by another, the
    // count and the view stay unchanged.
    if (mDataSource.getAttempts(bookId, this).size() != allAttemptsCount) loadAllAttempts();
  }

  @Override
  public AbstractDao getDao(String daoName) {
    return mView.getDao(daoName);
  }

  @Override
  public String getCurrentUser() {
    return mView.getCurrentUser();
  }

  @Override
  public void createToolbarTitle() {
    mView.setToolbarTitle(mBook.getName());
  }

  @Override
  public void createFilters() {
    // Options accumulate across loads. A module id or skill type already present is not added
    // again, and the first module name seen for an id is kept.
    for (Attempt attempt : allAttempts) {

      Activity activity = attempt.getActivity();

      Long activityModuleID = activity.getModuleid();
      if (!modules.keySet().contains(activityModuleID)) {
        modules.put(activityModuleID, attempt.getActivity().getModulename());
      }

      String activitySkillType = activity.getSkilltype();
      if (!skillTypes.contains(activitySkillType)) {
        skillTypes.add(activity.getSkilltype());
      }

      // The selections point at the same collections as the options, so after a load every module
      // and skill type is selected.
      selectedModules = modules;
      selectedSkillTypes = skillTypes;

      // Tracks the earliest and latest created times: times 100, 50 and 200 give 50 and 200. With
      // no attempts, the bounds stay Long.MAX_VALUE and 0.
      minDate = attempt.getCreated() < minDate ? attempt.getCreated() : minDate;
      selectedMinDate = minDate;

      maxDate = attempt.getCreated() > maxDate ? attempt.getCreated() : maxDate;
      selectedMaxDate = maxDate;
    }
    selectedAttemptType = ALL_ATTEMPTS;

    mView.createFilterFragment(modules, skillTypes, minDate, maxDate);
  }

  @Override
  public void onModuleSelected(LinkedHashMap<Long, String> selectedModules) {
    this.selectedModules = selectedModules;
    mView.createOrUpdateProgressPagerFragment(this.createAttemptStructure(true));
  }

  @Override
  public void onSkillTypeSelected(ArrayList<String> selectedSkillTypes) {
    this.selectedSkillTypes = new ArrayList<>();
    // A null selection becomes an empty list, which no attempt's skill type matches, so the
    // grouping comes out empty.
    if (selectedSkillTypes != null) {
      this.selectedSkillTypes.addAll(selectedSkillTypes);
    }
    mView.createOrUpdateProgressPagerFragment(this.createAttemptStructure(true));
  }

  @Override
  public void onDateSelected(String datePickerTAG, int year, int month, int day) {

    Calendar tmpCal = Calendar.getInstance();
    tmpCal.set(Calendar.YEAR, year);
    tmpCal.set(Calendar.MONTH, month);
    tmpCal.set(Calendar.DAY_OF_MONTH, day);

    // Tags other than these two change neither bound but still rebuild the grouping.
    if (datePickerTAG.equals("START_DATE_PICKER")) {

      tmpCal.set(Calendar.HOUR_OF_DAY, 0);
      tmpCal.set(Calendar.MINUTE, 0);
      tmpCal.set(Calendar.SECOND, 0);

      // Stored in seconds, the unit that allFiltersValid compares created against. The division
      // also drops the milliseconds that Calendar.getInstance took from the current time.
      selectedMinDate = tmpCal.getTimeInMillis() / 1000L;
    } else if (datePickerTAG.equals("END_DATE_PICKER")) {
      // The end bound covers the whole chosen day, up to 23:59:59.
      tmpCal.set(Calendar.HOUR_OF_DAY, 23);
      tmpCal.set(Calendar.MINUTE, 59);
      tmpCal.set(Calendar.SECOND, 59);
      selectedMaxDate = tmpCal.getTimeInMillis() / 1000L;
    }
    mView.createOrUpdateProgressPagerFragment(this.createAttemptStructure(true));
  }

  @Override
  public void onAttemptTypeSelected(String attemptType) {
    this.selectedAttemptType = attemptType;
    mView.createOrUpdateProgressPagerFragment(this.createAttemptStructure(true));
  }

  /**
   * With isFiltered false, allAttempts is used as it is. With true, allFiltersValid is applied,
   * and the list stays empty while selectedModules is null. Ids are grouped under skill types in
   * the order the types are first met: attempts 1 (Reading), 2 (Writing) and 3 (Reading) give
   * {Reading: [1, 3], Writing: [2]}.
   */
  private LinkedHashMap<String, ArrayList<Integer>> createAttemptStructure(boolean isFiltered) {
    LinkedHashMap<String, ArrayList<Integer>> allAttemptsSorted = new LinkedHashMap<>();

    List<Attempt> filteredAndCurrentUserAttempts = new ArrayList<>();
    if (!isFiltered) {
      filteredAndCurrentUserAttempts = allAttempts;
    } else if (selectedModules != null) {

      for (Attempt attempt : allAttempts) {
        if (allFiltersValid(attempt)) {
          filteredAndCurrentUserAttempts.add(attempt);
        }
      }
    }

    // selectSpecificAttemptByActivity(..) is executed only if the attempt type is specified,
    // as in all other cases the list will stay intact
    if (!selectedAttemptType.equals(ALL_ATTEMPTS)) {
      // Trims the list in place, so it must run before the grouping loop.
      selectSpecificAttemptByActivity(filteredAndCurrentUserAttempts);
    }

    for (Attempt attempt : filteredAndCurrentUserAttempts) {
      String skillType = attempt.getActivity().getSkilltype();
      if (!allAttemptsSorted.keySet().contains(skillType)) {
        allAttemptsSorted.put(skillType, new ArrayList<>());
      }
      // The Long id is unboxed and narrowed to int to fit the Integer lists that are put in
      // fragment bundles.
      allAttemptsSorted.get(skillType).add((int) (long) attempt.getAttemptid());
    }

    return allAttemptsSorted;
  }

  /**
   * An attempt passes only if its module id and skill type are both selected and its created time
   * lies within both inclusive bounds.
   */
  private boolean allFiltersValid(Attempt attempt) {
    return selectedModules.keySet().contains(attempt.getActivity().getModuleid())
        && selectedSkillTypes.contains(attempt.getActivity().getSkilltype())
        && attempt.getCreated() >= selectedMinDate
        && attempt.getCreated() <= selectedMaxDate;
  }

  /**
   * This method filters out the attempts it is not interested in, in order to show specific score
   * only. It supports filters for Best, Worst and Latest attempts.
   */
  private void selectSpecificAttemptByActivity(List<Attempt> attempts) {

    // Holds the one attempt chosen for each activity id; anything not in it is removed at the end.
    LinkedHashMap<Long, Attempt> allAttemptsPerActivity = new LinkedHashMap<>();
    LinkedHashMap<Long, ArrayList<Attempt>> allSortedAttempts = new LinkedHashMap<>();

    // First make sure that all attempts are grouped properly based on their parent activity to
    // enable better filtering
    for (Attempt attempt : attempts) {
      long activityID = attempt.getActivityid();
      if (!allSortedAttempts.keySet().contains(activityID)) {
        allSortedAttempts.put(activityID, new ArrayList<>());
      }
      allSortedAttempts.get(activityID).add(attempt);
    }

    // Attempts are now grouped by activity, checks each activity and creates a filtered list using
    // only the of the required attempt type i.e. Latest, Best or Worst
    // The attempt type is mapped to 0/1/2 (Best/Worst/Latest), -1 for any other type.
    int attemptType = -1;

    switch (selectedAttemptType) {
      case BEST_ATTEMPT:
        attemptType = 0;
        break;

      case WORST_ATTEMPT:
        attemptType = 1;
        break;

      case LATEST_ATTEMPT:
        attemptType = 2;
        break;

      default:
        break;
    }

    switch (attemptType) {
      case 0:

        // Choose the one with highest score - first one if same
        for (Map.Entry<Long, ArrayList<Attempt>> entry : allSortedAttempts.entrySet()) {

          ArrayList<Attempt> attemptArrayList = entry.getValue();

          int maxScore = -1;
          Attempt attempt = new Attempt();

          for (Attempt tempAttempt : attemptArrayList) {
            int currentScore = tempAttempt.getScore();
            // The strict comparison keeps the earliest of equal scores: scores 70, 90 and 90
            // choose the first 90.
            if (currentScore > maxScore) {
              maxScore = currentScore;
              attempt = tempAttempt;
            }
          }
          allAttemptsPerActivity.put(entry.getKey(), attempt);
        }
        break;

      case 1:

        // Choose the one with the lowest score - first one if same
        for (Map.Entry<Long, ArrayList<Attempt>> entry : allSortedAttempts.entrySet()) {

          ArrayList<Attempt> attemptArrayList = entry.getValue();
          int minScore = 101;  // Technically, anything bigger than 100
          Attempt attempt = new Attempt();

          for (Attempt tempAttempt : attemptArrayList) {
            int currentScore = tempAttempt.getScore();
            if (currentScore < minScore) {
              minScore = currentScore;
              attempt = tempAttempt;
            }
          }
          allAttemptsPerActivity.put(entry.getKey(), attempt);
        }
        break;

      case 2:

        // Choose the latest attempt.
        for (Map.Entry<Long, ArrayList<Attempt>> entry : allSortedAttempts.entrySet()) {

          ArrayList<Attempt> attemptArrayList = entry.getValue();
          // Created times are compared with a strict greater-than, so when two attempts share the
          // latest time, the first one is kept.
          long latestDateAttempted = 0;
          Attempt attempt = new Attempt();

          for (Attempt tempAttempt : attemptArrayList) {
            long tempDate = tempAttempt.getCreated();
            if (tempDate > latestDateAttempted) {
              latestDateAttempted = tempDate;
              attempt = tempAttempt;
            }
          }
          allAttemptsPerActivity.put(entry.getKey(), attempt);
        }
        break;

      default:
        break;
    }

    // This whitelist (i.e. the selected attempts) is iterated through to remove all attempts that
    // are not required
    ListIterator<Attempt> attemptListIterator = attempts.listIterator();
    while (attemptListIterator.hasNext()) {
      Attempt attempt = attemptListIterator.next();
      if (!allAttemptsPerActivity.values().contains(attempt)) {
        attemptListIterator.remove();
      }
    }  // End of while filtering attempts loop
  }
}
