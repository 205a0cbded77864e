/*
 * Gives each of a fixed set of names a distinct public static final int, numbered consecutively
 * from 0 in alphabetical order of the names. Other code can then refer to a name by a compile-time
 * constant. The class holds no other state and no methods.
 */
package uk.co.welsarex;

public class BR {
  /**
   * _all takes 0 and sorts first because the underscore comes before the lowercase letters in
   * ASCII order.
   */
  public static final int _all = 0;

  public static final int aboutActivity = 1;

  public static final int assignmentRow = 2;

  public static final int badgeItemDetails = 3;

  public static final int biometricsSupported = 4;

  public static final int bonjourViewModel = 5;

  public static final int book = 6;

  public static final int bookCardViewModel = 7;

  public static final int bookItemDetails = 8;

  public static final int bookState = 9;

  public static final int bookmarkRow = 10;

  public static final int companyLogoVariable = 11;

  public static final int contentsRow = 12;

  public static final int contentsRowHeader = 13;

  public static final int deviceInfo = 14;

  public static final int deviceItemDetails = 15;

  public static final int digipubViewActivity = 16;

  public static final int digipubViewModel = 17;

  public static final int epubViewActivity = 18;

  public static final int epubViewModel = 19;

  public static final int html5ViewModel = 20;

  public static final int lessonPhotoRow = 21;

  public static final int lessonPhotoViewModel = 22;

  public static final int lessonRow = 23;

  public static final int lessonViewModel = 24;

  public static final int loginViewModel = 25;

  public static final int mainViewModel = 26;

  /**
   * Renaming a constant such as missionlItemDetails breaks any code that refers to it by that
   * identifier.
   */
  public static final int missionlItemDetails = 27;

  public static final int notificationItemDetails = 28;

  public static final int pdfActivity = 29;

  public static final int pdfViewModel = 30;

  public static final int profileDetails = 31;

  public static final int profileViewModel = 32;

  public static final int progressBarVariable = 33;

  public static final int settingsActivity = 34;

  public static final int settingsFragment = 35;

  public static final int subschoolItemDetails = 36;

  public static final int subschoolViewModel = 37;

  public static final int teacherPhotoFullscreenActivity = 38;

  public static final int videoRow = 39;

  public static final int view = 40;

  /**
   * At 41 this is the highest value, so the 42 constants run 0 to 41 with no gaps. Java inlines
   * these constants into callers, so changing a value needs dependent code to be recompiled.
   */
  public static final int viewPagerAppbarManager = 41;
}
