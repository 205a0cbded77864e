/*
 * Reuses the portrait progress activity's behaviour unchanged under its own class.
 */
package uk.co.welsarex.progressMVP.ui;

public class ProgressActivityLandscape extends ProgressActivityPortrait {

}
