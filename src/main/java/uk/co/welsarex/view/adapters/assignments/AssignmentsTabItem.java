/*
 * Wraps one book as a card in the assignments list; its assignments are read from the book on
 * every call rather than stored here.
 */
package uk.co.welsarex.view.adapters.assignments;

import java.util.List;

import uk.co.welsarex.models.dao.Assignment;
import uk.co.welsarex.models.dao.Book;

public class AssignmentsTabItem {
    Book book;
    public AssignmentsTabItem(Book book)
    {
        this.book= book;
    }

    public List<Assignment> getAssignments(){ return book.getAssignments();}
    public Book getBook(){return book;}

}
