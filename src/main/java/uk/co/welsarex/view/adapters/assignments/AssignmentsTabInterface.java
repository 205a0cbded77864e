package uk.co.welsarex.view.adapters.assignments;

import uk.co.welsarex.models.dao.Assignment;

// An interface for every row listener on the tab of assignments
public interface AssignmentsTabInterface {
    /**
     * Implemented by the assignments adapter; row and header objects report their clicks here.
     */
    void onClickAssignmentTitle(Assignment assignment);
    void onClickSyncAssignment(long id);
    /**
     * Fired by the sync button in a book header, with the book id.
     */
    void onClickSyncBookProgress(long id);
}
