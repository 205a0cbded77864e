/*
 * Maps an inflated layout root to its typed ViewDataBinding subclass for the AndroidX data binding
 * library, and answers the reverse lookups that library asks of a mapper. getDataBinder turns an
 * R.layout id into a small internal code through INTERNAL_LAYOUT_ID_LOOKUP, then reads the root
 * view's tag to choose among the configuration variants of that layout. getLayoutId goes the other
 * way, from a tag string to an R.layout id, through InnerLayoutIdLookup, and convertBrIdToString
 * names binding variable ids through InnerBrLookup. collectDependencies returns the base adapters
 * mapper, which gets a chance at ids this class answers with null. All tables are static and
 * filled once in static initializers; the methods here only read them.
 */
package uk.co.welsarex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.welsarex.databinding.ActivityAboutBindingImpl;
import uk.co.welsarex.databinding.ActivityDigipub2BindingImpl;
import uk.co.welsarex.databinding.ActivityDigipubBindingImpl;
import uk.co.welsarex.databinding.ActivityEpubBindingImpl;
import uk.co.welsarex.databinding.ActivityHtml5BindingImpl;
import uk.co.welsarex.databinding.ActivityLessonBindingImpl;
import uk.co.welsarex.databinding.ActivityLoginBindingImpl;
import uk.co.welsarex.databinding.ActivityLoginBindingLandImpl;
import uk.co.welsarex.databinding.ActivityLoginBindingPortImpl;
import uk.co.welsarex.databinding.ActivityLoginBindingSw600dpLandImpl;
import uk.co.welsarex.databinding.ActivityMainBindingImpl;
import uk.co.welsarex.databinding.ActivitySettingsBindingImpl;
import uk.co.welsarex.databinding.ActivitySubschoolBindingImpl;
import uk.co.welsarex.databinding.ActivityTeacherPhotolistBindingImpl;
import uk.co.welsarex.databinding.AssignmentsBookItemBindingImpl;
import uk.co.welsarex.databinding.BookCardRowBindingImpl;
import uk.co.welsarex.databinding.BookCardRowBindingLandImpl;
import uk.co.welsarex.databinding.BookCardRowBindingPortImpl;
import uk.co.welsarex.databinding.BookCardRowBindingSw600dpImpl;
import uk.co.welsarex.databinding.BookListRowBindingImpl;
import uk.co.welsarex.databinding.DrawerRowAssignmentsBindingImpl;
import uk.co.welsarex.databinding.DrawerRowBookmarksBindingImpl;
import uk.co.welsarex.databinding.DrawerRowContentsBindingImpl;
import uk.co.welsarex.databinding.DrawerRowContentsGroupBindingImpl;
import uk.co.welsarex.databinding.DrawerRowVideoBindingImpl;
import uk.co.welsarex.databinding.FragmentAssignmentsBindingImpl;
import uk.co.welsarex.databinding.FragmentBadgesBindingImpl;
import uk.co.welsarex.databinding.FragmentLessonPhotoFullscreenBindingImpl;
import uk.co.welsarex.databinding.FragmentLibraryBindingImpl;
import uk.co.welsarex.databinding.FragmentMissionsBindingImpl;
import uk.co.welsarex.databinding.FragmentNotificationsBindingImpl;
import uk.co.welsarex.databinding.FragmentProfileBindingImpl;
import uk.co.welsarex.databinding.FragmentProfileBindingLandImpl;
import uk.co.welsarex.databinding.FragmentProfileBindingSw600dpImpl;
import uk.co.welsarex.databinding.FragmentSettingsBindingImpl;
import uk.co.welsarex.databinding.ItemAssignmentBindingImpl;
import uk.co.welsarex.databinding.ItemAssignmentsHeaderBindingImpl;
import uk.co.welsarex.databinding.ItemBadgeBindingImpl;
import uk.co.welsarex.databinding.ItemDeviceBindingImpl;
import uk.co.welsarex.databinding.ItemLessonBindingImpl;
import uk.co.welsarex.databinding.ItemLessonPhotoBindingImpl;
import uk.co.welsarex.databinding.ItemMissionBindingImpl;
import uk.co.welsarex.databinding.ItemNotificationBindingImpl;
import uk.co.welsarex.databinding.ItemSubschoolBindingImpl;
import uk.co.welsarex.databinding.NsdDialogBindingImpl;
import uk.co.welsarex.databinding.PdfViewLayoutBindingImpl;
import uk.co.welsarex.databinding.ProgressOverlayLoginBindingImpl;

/**
 * Has no instance state, so any number of instances behave the same; each lookup goes through the
 * static tables below. Supporting a new binding layout means touching four places in step: a
 * LAYOUT_ constant, its INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder, and one
 * InnerLayoutIdLookup tag per resource folder variant.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The internal codes run densely from 1 to 39 and start at 1 on purpose: SparseIntArray.get
     * returns 0 for a missing key, so 0 must stay free to mean "not a layout of this module".
     * Giving any layout the code 0 would make getDataBinder skip it and return null.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;

    private static final int LAYOUT_ACTIVITYDIGIPUB = 2;

    private static final int LAYOUT_ACTIVITYDIGIPUB2 = 3;

    private static final int LAYOUT_ACTIVITYEPUB = 4;

    private static final int LAYOUT_ACTIVITYHTML5 = 5;

    private static final int LAYOUT_ACTIVITYLESSON = 6;

    /**
     * One code covers all four activity_login variants (default, land, port, sw600dp-land); the
     * variant is picked later from the view tag, not from this number.
     */
    private static final int LAYOUT_ACTIVITYLOGIN = 7;

    private static final int LAYOUT_ACTIVITYMAIN = 8;

    private static final int LAYOUT_ACTIVITYSETTINGS = 9;

    private static final int LAYOUT_ACTIVITYSUBSCHOOL = 10;

    private static final int LAYOUT_ACTIVITYTEACHERPHOTOLIST = 11;

    private static final int LAYOUT_ASSIGNMENTSBOOKITEM = 12;

    /**
     * Like activity_login, book_card_row has four folder variants behind this single code; the tag
     * decides which binding class is built.
     */
    private static final int LAYOUT_BOOKCARDROW = 13;

    private static final int LAYOUT_BOOKLISTROW = 14;

    private static final int LAYOUT_DRAWERROWASSIGNMENTS = 15;

    private static final int LAYOUT_DRAWERROWBOOKMARKS = 16;

    private static final int LAYOUT_DRAWERROWCONTENTS = 17;

    private static final int LAYOUT_DRAWERROWCONTENTSGROUP = 18;

    private static final int LAYOUT_DRAWERROWVIDEO = 19;

    private static final int LAYOUT_FRAGMENTASSIGNMENTS = 20;

    private static final int LAYOUT_FRAGMENTBADGES = 21;

    private static final int LAYOUT_FRAGMENTLESSONPHOTOFULLSCREEN = 22;

    private static final int LAYOUT_FRAGMENTLIBRARY = 23;

    private static final int LAYOUT_FRAGMENTMISSIONS = 24;

    private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 25;

    /**
     * Three fragment_profile variants share this code: default, land and sw600dp.
     */
    private static final int LAYOUT_FRAGMENTPROFILE = 26;

    private static final int LAYOUT_FRAGMENTSETTINGS = 27;

    private static final int LAYOUT_ITEMASSIGNMENT = 28;

    private static final int LAYOUT_ITEMASSIGNMENTSHEADER = 29;

    private static final int LAYOUT_ITEMBADGE = 30;

    private static final int LAYOUT_ITEMDEVICE = 31;

    private static final int LAYOUT_ITEMLESSON = 32;

    private static final int LAYOUT_ITEMLESSONPHOTO = 33;

    private static final int LAYOUT_ITEMMISSION = 34;

    private static final int LAYOUT_ITEMNOTIFICATION = 35;

    private static final int LAYOUT_ITEMSUBSCHOOL = 36;

    private static final int LAYOUT_NSDDIALOG = 37;

    private static final int LAYOUT_PDFVIEWLAYOUT = 38;

    private static final int LAYOUT_PROGRESSOVERLAYLOGIN = 39;

    /**
     * Keyed by the app's R.layout resource id and valued by the LAYOUT_ codes above. The initial
     * capacity of 39 equals the number of put calls in the static block, one per distinct layout,
     * not one per folder variant.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

    static {
        // Order of these puts does not matter for lookups, but each R.layout value must be a
        // different key; if two were equal the later put would overwrite the earlier one and that
        // layout would silently resolve to the wrong case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digipub, LAYOUT_ACTIVITYDIGIPUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digipub2, LAYOUT_ACTIVITYDIGIPUB2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_epub, LAYOUT_ACTIVITYEPUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_html5, LAYOUT_ACTIVITYHTML5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lesson, LAYOUT_ACTIVITYLESSON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subschool, LAYOUT_ACTIVITYSUBSCHOOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_photolist, LAYOUT_ACTIVITYTEACHERPHOTOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assignments_book_item, LAYOUT_ASSIGNMENTSBOOKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_card_row, LAYOUT_BOOKCARDROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_list_row, LAYOUT_BOOKLISTROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_row_assignments, LAYOUT_DRAWERROWASSIGNMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_row_bookmarks, LAYOUT_DRAWERROWBOOKMARKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_row_contents, LAYOUT_DRAWERROWCONTENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_row_contents_group, LAYOUT_DRAWERROWCONTENTSGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_row_video, LAYOUT_DRAWERROWVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assignments, LAYOUT_FRAGMENTASSIGNMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_badges, LAYOUT_FRAGMENTBADGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_photo_fullscreen, LAYOUT_FRAGMENTLESSONPHOTOFULLSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_missions, LAYOUT_FRAGMENTMISSIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assignment, LAYOUT_ITEMASSIGNMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assignments_header, LAYOUT_ITEMASSIGNMENTSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_badge, LAYOUT_ITEMBADGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson, LAYOUT_ITEMLESSON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_photo, LAYOUT_ITEMLESSONPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mission, LAYOUT_ITEMMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subschool, LAYOUT_ITEMSUBSCHOOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nsd_dialog, LAYOUT_NSDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_view_layout, LAYOUT_PDFVIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_overlay_login, LAYOUT_PROGRESSOVERLAYLOGIN);
    }

    /**
     * Builds the binding for a single-root layout. Flow: resource id to internal code, then the
     * root view's tag, then an exact string match inside the case for that code. Returns null when
     * the resource id is not one of this module's layouts, throws when it is but the tag is
     * missing or matches no known variant.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId yields 0 here, which skips the whole block and reaches the final
        // return null; the data binding library can then consult the mappers from
        // collectDependencies.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout id is known to belong here, so views from
            // other modules are never required to carry a tag by this method.
            final Object tag = view.getTag();
            // A missing tag is reported with a plain RuntimeException, separate from the
            // IllegalArgumentException used below for a tag that is present but wrong, so the two
            // failures can be told apart in a stack trace.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a new binding or throws, so no case falls through to the
            // next; control only reaches return null at the bottom when the internal code is 0.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYABOUT: {
                    // The literal is on the left so equals runs on a String against the Object
                    // tag; a tag of any non-String type, or a String with a different folder or
                    // name, compares false and reaches the throw below. The folder prefix and the
                    // trailing "_0" are both part of the exact match.
                    if ("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDIGIPUB: {
                    if ("layout/activity_digipub_0".equals(tag)) {
                        return new ActivityDigipubBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_digipub is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDIGIPUB2: {
                    if ("layout/activity_digipub2_0".equals(tag)) {
                        return new ActivityDigipub2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_digipub2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEPUB: {
                    if ("layout/activity_epub_0".equals(tag)) {
                        return new ActivityEpubBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_epub is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHTML5: {
                    if ("layout/activity_html5_0".equals(tag)) {
                        return new ActivityHtml5BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_html5 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLESSON: {
                    if ("layout/activity_lesson_0".equals(tag)) {
                        return new ActivityLessonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lesson is invalid. Received: " + tag);
                }
                // Each of the four tags maps to its own binding class, and matching is exact, not
                // by prefix. Example: a tag of "layout-sw600dp-land/activity_login_0" fails the
                // first test because it is not equal to "layout-land/activity_login_0", then
                // passes the second and builds ActivityLoginBindingSw600dpLandImpl. Because the
                // tests are exact, their order does not change the result.
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout-land/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingLandImpl(component, view);
                    }
                    if ("layout-sw600dp-land/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingSw600dpLandImpl(component, view);
                    }
                    if ("layout-port/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingPortImpl(component, view);
                    }
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    // Reached for a tag from a folder not listed above, such as a hypothetical
                    // "layout-sw600dp/activity_login_0"; adding a new resource folder variant
                    // needs a new test here and a matching InnerLayoutIdLookup entry.
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new ActivitySettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSUBSCHOOL: {
                    if ("layout/activity_subschool_0".equals(tag)) {
                        return new ActivitySubschoolBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_subschool is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTEACHERPHOTOLIST: {
                    if ("layout/activity_teacher_photolist_0".equals(tag)) {
                        return new ActivityTeacherPhotolistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_teacher_photolist is invalid. Received: " + tag);
                }
                case  LAYOUT_ASSIGNMENTSBOOKITEM: {
                    if ("layout/assignments_book_item_0".equals(tag)) {
                        return new AssignmentsBookItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for assignments_book_item is invalid. Received: " + tag);
                }
                // Four variants again: land, default, sw600dp and port, each with its own binding
                // class. Example: a root tagged "layout-port/book_card_row_0" misses the first
                // three exact tests and builds BookCardRowBindingPortImpl.
                case  LAYOUT_BOOKCARDROW: {
                    if ("layout-land/book_card_row_0".equals(tag)) {
                        return new BookCardRowBindingLandImpl(component, view);
                    }
                    if ("layout/book_card_row_0".equals(tag)) {
                        return new BookCardRowBindingImpl(component, view);
                    }
                    if ("layout-sw600dp/book_card_row_0".equals(tag)) {
                        return new BookCardRowBindingSw600dpImpl(component, view);
                    }
                    if ("layout-port/book_card_row_0".equals(tag)) {
                        return new BookCardRowBindingPortImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for book_card_row is invalid. Received: " + tag);
                }
                case  LAYOUT_BOOKLISTROW: {
                    if ("layout/book_list_row_0".equals(tag)) {
                        return new BookListRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for book_list_row is invalid. Received: " + tag);
                }
                case  LAYOUT_DRAWERROWASSIGNMENTS: {
                    if ("layout/drawer_row_assignments_0".equals(tag)) {
                        return new DrawerRowAssignmentsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for drawer_row_assignments is invalid. Received: " + tag);
                }
                case  LAYOUT_DRAWERROWBOOKMARKS: {
                    if ("layout/drawer_row_bookmarks_0".equals(tag)) {
                        return new DrawerRowBookmarksBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for drawer_row_bookmarks is invalid. Received: " + tag);
                }
                case  LAYOUT_DRAWERROWCONTENTS: {
                    if ("layout/drawer_row_contents_0".equals(tag)) {
                        return new DrawerRowContentsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for drawer_row_contents is invalid. Received: " + tag);
                }
                case  LAYOUT_DRAWERROWCONTENTSGROUP: {
                    if ("layout/drawer_row_contents_group_0".equals(tag)) {
                        return new DrawerRowContentsGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for drawer_row_contents_group is invalid. Received: " + tag);
                }
                case  LAYOUT_DRAWERROWVIDEO: {
                    if ("layout/drawer_row_video_0".equals(tag)) {
                        return new DrawerRowVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for drawer_row_video is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTASSIGNMENTS: {
                    if ("layout/fragment_assignments_0".equals(tag)) {
                        return new FragmentAssignmentsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assignments is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBADGES: {
                    if ("layout/fragment_badges_0".equals(tag)) {
                        return new FragmentBadgesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_badges is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLESSONPHOTOFULLSCREEN: {
                    if ("layout/fragment_lesson_photo_fullscreen_0".equals(tag)) {
                        return new FragmentLessonPhotoFullscreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_photo_fullscreen is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLIBRARY: {
                    if ("layout/fragment_library_0".equals(tag)) {
                        return new FragmentLibraryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMISSIONS: {
                    if ("layout/fragment_missions_0".equals(tag)) {
                        return new FragmentMissionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_missions is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNOTIFICATIONS: {
                    if ("layout/fragment_notifications_0".equals(tag)) {
                        return new FragmentNotificationsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
                }
                // Only default, land and sw600dp variants are recognised for fragment_profile; a
                // root tagged "layout-port/fragment_profile_0" would match none of the three tests
                // and throw.
                case  LAYOUT_FRAGMENTPROFILE: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingImpl(component, view);
                    }
                    if ("layout-land/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingLandImpl(component, view);
                    }
                    if ("layout-sw600dp/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingSw600dpImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMASSIGNMENT: {
                    if ("layout/item_assignment_0".equals(tag)) {
                        return new ItemAssignmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_assignment is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMASSIGNMENTSHEADER: {
                    if ("layout/item_assignments_header_0".equals(tag)) {
                        return new ItemAssignmentsHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_assignments_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBADGE: {
                    if ("layout/item_badge_0".equals(tag)) {
                        return new ItemBadgeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_badge is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDEVICE: {
                    if ("layout/item_device_0".equals(tag)) {
                        return new ItemDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLESSON: {
                    if ("layout/item_lesson_0".equals(tag)) {
                        return new ItemLessonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_lesson is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLESSONPHOTO: {
                    if ("layout/item_lesson_photo_0".equals(tag)) {
                        return new ItemLessonPhotoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_lesson_photo is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMISSION: {
                    if ("layout/item_mission_0".equals(tag)) {
                        return new ItemMissionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mission is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNOTIFICATION: {
                    if ("layout/item_notification_0".equals(tag)) {
                        return new ItemNotificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSUBSCHOOL: {
                    if ("layout/item_subschool_0".equals(tag)) {
                        return new ItemSubschoolBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_subschool is invalid. Received: " + tag);
                }
                case  LAYOUT_NSDDIALOG: {
                    if ("layout/nsd_dialog_0".equals(tag)) {
                        return new NsdDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nsd_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_PDFVIEWLAYOUT: {
                    if ("layout/pdf_view_layout_0".equals(tag)) {
                        return new PdfViewLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pdf_view_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_PROGRESSOVERLAYLOGIN: {
                    if ("layout/progress_overlay_login_0".equals(tag)) {
                        return new ProgressOverlayLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for progress_overlay_login is invalid. Received: " + tag);
                }
            }
        }
        // Only reachable when the internal code was 0, meaning the layout id is not in
        // INTERNAL_LAYOUT_ID_LOOKUP; callers must treat null as "ask another mapper", not as an
        // error.
        return null;
    }

    /**
     * Variant for layouts whose inflation yields several root views; only the first view's tag is
     * inspected. Null or empty arrays return null before any lookup, so views[0] is never read out
     * of bounds.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Same resource id to internal code step as the single-view method; 0 again means the
        // layout is not one of this module's.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            // For a known layout id a missing tag on views[0] still throws, even though no case
            // below can produce a binding.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so for any layout id, known or not, with a non-null tag on
            // the first view the method ends at return null; none of the 39 layouts here is bound
            // through this multi-root path.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Reverse of the tag matching in getDataBinder: turns a root view tag into the R.layout id of
     * the layout it came from. Several tags share one result; for example all four activity_login
     * tags return R.layout.activity_login, which getDataBinder then maps to code 7 and separates
     * again by tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 instead of reaching HashMap.get, keeping 0 as the single "unknown"
        // answer for both null and unrecognised tags.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes only when the key was found; an unknown tag such as "layout/not_here_0" gets
        // null from the map and is reported as 0, never as a NullPointerException from unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the binding variable name for a numeric variable id, or null when the id is outside
     * 0 to 41, since SparseArray.get yields null for an absent key. Example: 25 gives
     * "loginViewModel".
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * A new list is built on each call, holding exactly one mapper; the capacity of 1 matches that
     * single add. The data binding library can query this dependency for layouts that
     * getDataBinder answers with null.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder class: its static initializer runs on first access to sKeys, so the variable
     * name table is only built when convertBrIdToString is first called, and Java class
     * initialisation makes that one-time build thread safe.
     */
    private static class InnerBrLookup {
        /**
         * Keys are contiguous from 0 to 41, which is exactly the 42 entries the capacity allows
         * for; a new variable added past 41 would still work but should keep the numbering dense
         * so ids and names stay aligned.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(42);

        static {
            // Id 0 is the entry "_all" rather than a real variable, so the first real variable
            // name starts at id 1.
            sKeys.put(0, "_all");
            sKeys.put(1, "aboutActivity");
            sKeys.put(2, "assignmentRow");
            sKeys.put(3, "badgeItemDetails");
            sKeys.put(4, "biometricsSupported");
            sKeys.put(5, "bonjourViewModel");
            sKeys.put(6, "book");
            sKeys.put(7, "bookCardViewModel");
            sKeys.put(8, "bookItemDetails");
            sKeys.put(9, "bookState");
            sKeys.put(10, "bookmarkRow");
            sKeys.put(11, "companyLogoVariable");
            sKeys.put(12, "contentsRow");
            sKeys.put(13, "contentsRowHeader");
            sKeys.put(14, "deviceInfo");
            sKeys.put(15, "deviceItemDetails");
            sKeys.put(16, "digipubViewActivity");
            sKeys.put(17, "digipubViewModel");
            sKeys.put(18, "epubViewActivity");
            sKeys.put(19, "epubViewModel");
            sKeys.put(20, "html5ViewModel");
            sKeys.put(21, "lessonPhotoRow");
            sKeys.put(22, "lessonPhotoViewModel");
            sKeys.put(23, "lessonRow");
            sKeys.put(24, "lessonViewModel");
            sKeys.put(25, "loginViewModel");
            sKeys.put(26, "mainViewModel");
            sKeys.put(27, "missionlItemDetails");
            sKeys.put(28, "notificationItemDetails");
            sKeys.put(29, "pdfActivity");
            sKeys.put(30, "pdfViewModel");
            sKeys.put(31, "profileDetails");
            sKeys.put(32, "profileViewModel");
            sKeys.put(33, "progressBarVariable");
            sKeys.put(34, "settingsActivity");
            sKeys.put(35, "settingsFragment");
            sKeys.put(36, "subschoolItemDetails");
            sKeys.put(37, "subschoolViewModel");
            sKeys.put(38, "teacherPhotoFullscreenActivity");
            sKeys.put(39, "videoRow");
            sKeys.put(40, "view");
            sKeys.put(41, "viewPagerAppbarManager");
        }
    }

    /**
     * Second holder class, built lazily on the first getLayoutId call. It holds 47 tags for only
     * 39 distinct layout ids because activity_login and book_card_row contribute four tags each
     * and fragment_profile three.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are full tag strings, including the resource folder prefix and the "_0" suffix;
         * each must equal, character for character, the literal tested in getDataBinder, or
         * getLayoutId and getDataBinder will disagree about a view.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

        static {
            sKeys.put("layout/activity_about_0", R.layout.activity_about);
            sKeys.put("layout/activity_digipub_0", R.layout.activity_digipub);
            sKeys.put("layout/activity_digipub2_0", R.layout.activity_digipub2);
            sKeys.put("layout/activity_epub_0", R.layout.activity_epub);
            sKeys.put("layout/activity_html5_0", R.layout.activity_html5);
            sKeys.put("layout/activity_lesson_0", R.layout.activity_lesson);
            // These four keys intentionally share one value; getLayoutId cannot tell the login
            // variants apart, so the variant is only recovered later from the tag in
            // getDataBinder.
            sKeys.put("layout-land/activity_login_0", R.layout.activity_login);
            sKeys.put("layout-sw600dp-land/activity_login_0", R.layout.activity_login);
            sKeys.put("layout-port/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            sKeys.put("layout/activity_subschool_0", R.layout.activity_subschool);
            sKeys.put("layout/activity_teacher_photolist_0", R.layout.activity_teacher_photolist);
            sKeys.put("layout/assignments_book_item_0", R.layout.assignments_book_item);
            // Same pattern as activity_login: four folder variants of book_card_row all resolve to
            // one R.layout id.
            sKeys.put("layout-land/book_card_row_0", R.layout.book_card_row);
            sKeys.put("layout/book_card_row_0", R.layout.book_card_row);
            sKeys.put("layout-sw600dp/book_card_row_0", R.layout.book_card_row);
            sKeys.put("layout-port/book_card_row_0", R.layout.book_card_row);
            sKeys.put("layout/book_list_row_0", R.layout.book_list_row);
            sKeys.put("layout/drawer_row_assignments_0", R.layout.drawer_row_assignments);
            sKeys.put("layout/drawer_row_bookmarks_0", R.layout.drawer_row_bookmarks);
            sKeys.put("layout/drawer_row_contents_0", R.layout.drawer_row_contents);
            sKeys.put("layout/drawer_row_contents_group_0", R.layout.drawer_row_contents_group);
            sKeys.put("layout/drawer_row_video_0", R.layout.drawer_row_video);
            sKeys.put("layout/fragment_assignments_0", R.layout.fragment_assignments);
            sKeys.put("layout/fragment_badges_0", R.layout.fragment_badges);
            sKeys.put("layout/fragment_lesson_photo_fullscreen_0", R.layout.fragment_lesson_photo_fullscreen);
            sKeys.put("layout/fragment_library_0", R.layout.fragment_library);
            sKeys.put("layout/fragment_missions_0", R.layout.fragment_missions);
            sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
            // Three fragment_profile tags map to the same id; a tag from another folder variant is
            // absent here and would make getLayoutId return 0.
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout-land/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout-sw600dp/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/item_assignment_0", R.layout.item_assignment);
            sKeys.put("layout/item_assignments_header_0", R.layout.item_assignments_header);
            sKeys.put("layout/item_badge_0", R.layout.item_badge);
            sKeys.put("layout/item_device_0", R.layout.item_device);
            sKeys.put("layout/item_lesson_0", R.layout.item_lesson);
            sKeys.put("layout/item_lesson_photo_0", R.layout.item_lesson_photo);
            sKeys.put("layout/item_mission_0", R.layout.item_mission);
            sKeys.put("layout/item_notification_0", R.layout.item_notification);
            sKeys.put("layout/item_subschool_0", R.layout.item_subschool);
            sKeys.put("layout/nsd_dialog_0", R.layout.nsd_dialog);
            sKeys.put("layout/pdf_view_layout_0", R.layout.pdf_view_layout);
            // Last of the 47 entries; when a layout or variant is added, its tag goes here as well
            // as in the matching case of getDataBinder.
            sKeys.put("layout/progress_overlay_login_0", R.layout.progress_overlay_login);
        }
    }
}
