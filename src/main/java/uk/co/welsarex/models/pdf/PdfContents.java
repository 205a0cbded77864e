/*
 * Holds a PDF's contents as four collections: a list of strings, a map from string keys to page
 * lists, a flat list of pages and a list of headers. It only stores them and hands them out
 * through getters.
 */
package uk.co.welsarex.models.pdf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PdfContents {

    private List<String> listDataHeader;
    private HashMap<String, List<PdfPage>> childList;

    private List<PdfPage> PagesList;
    private List<PdfHeader> HeadersList;


    // Constructor
    public PdfContents(List<String> listDataHeader, HashMap<String, List<PdfPage>> childList,
                       List<PdfPage> pagesList, List<PdfHeader> headersList) {
        // The given collections are stored by reference, not copied, so later changes by the
        // caller show through the getters.
        this.listDataHeader = listDataHeader;
        this.childList = childList;
        this.PagesList = pagesList;
        this.HeadersList = headersList;
    }

    /**
     * Creates empty contents.
     */
    public PdfContents() {
        // Each collection starts empty and mutable, so callers can fill them through the getters.
        this.listDataHeader = new ArrayList<String>();
        this.childList = new HashMap<String, List<PdfPage>>();
        this.PagesList = new ArrayList<PdfPage>();
        this.HeadersList = new ArrayList<PdfHeader>();
    }

    /**
     * The getters return the live collections, so changes made through them alter this object's
     * state.
     */
    public List<String> getListDataHeader() {
        return listDataHeader;
    }

    public HashMap<String, List<PdfPage>> getChildList() {
        return childList;
    }

    public List<PdfPage> getPagesList() {
        return PagesList;
    }

    public List<PdfHeader> getHeadersList() {
        return HeadersList;
    }
}
