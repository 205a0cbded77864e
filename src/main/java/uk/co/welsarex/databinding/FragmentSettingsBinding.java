/*
 * Holds typed references to the views of the fragment_settings layout, plus three bindable inputs
 * for a settings screen: the settings fragment, the device info and a biometrics flag. The static
 * inflate and bind factories pass R.layout.fragment_settings to ViewDataBinding, which builds the
 * binding for that layout. Every view field is set once in the constructor and never changes. The
 * abstract setters are implemented by the subclass, which stores each value and schedules a
 * rebind, while the getters here only read the stored fields.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;
import uk.co.welsarex.models.DeviceInfo;
import uk.co.welsarex.view.ui.settings.SettingsFragment;

/**
 * Subclasses must pass every view to the constructor in parameter order and implement the three
 * setters so that a new value reaches the views.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, filled from the views found in the inflated or bound
   * layout, so it can be used without checks once the binding exists.
   */
  @NonNull
  public final View aboutBottomSeparationLine;

  @NonNull
  public final ConstraintLayout aboutContainer;

  @NonNull
  public final ConstraintLayout aboutLabel;

  @NonNull
  public final View aboutLabelSeparationLine;

  @NonNull
  public final ImageView aboutRightArrow;

  @NonNull
  public final ConstraintLayout aboutRow;

  @NonNull
  public final View aboutSeparationLine;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final View aboutTopSeparationLine;

  /**
   * The subclass fills this text from deviceInfo's appVersionWithPrefix on each bind that covers
   * the device info.
   */
  @NonNull
  public final TextView appVersion;

  /**
   * This separator, the container and the top separator below share one visibility, driven by
   * mBiometricsSupported in the subclass.
   */
  @NonNull
  public final View biometricsPreferencesBottomSeparationLine;

  @NonNull
  public final ConstraintLayout biometricsPreferencesContainer;

  @NonNull
  public final ConstraintLayout biometricsPreferencesLabel;

  @NonNull
  public final View biometricsPreferencesSeparationLine;

  @NonNull
  public final View biometricsPreferencesTopSeparationLine;

  /**
   * Checked changes on this switch and on the cellular, p2p and data-preferences switches go to
   * the settings fragment through the subclass's callbacks.
   */
  @NonNull
  public final SwitchCompat biometricsSwitch;

  @NonNull
  public final TextView biometricsText;

  @NonNull
  public final SwitchCompat cellularSwitch;

  @NonNull
  public final TextView cellularText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final View dataPreferencesBottomSeparationLine;

  @NonNull
  public final ConstraintLayout dataPreferencesContainer;

  @NonNull
  public final ConstraintLayout dataPreferencesLabel;

  @NonNull
  public final View dataPreferencesSeparationLine;

  @NonNull
  public final SwitchCompat dataPreferencesSwitch;

  @NonNull
  public final TextView dataPreferencesText;

  @NonNull
  public final View dataPreferencesTopSeparationLine;

  @NonNull
  public final View downloadPreferencesBottomSeparationLine;

  @NonNull
  public final ConstraintLayout downloadPreferencesContainer;

  @NonNull
  public final ConstraintLayout downloadPreferencesLabel;

  @NonNull
  public final View downloadPreferencesSeparationLine;

  @NonNull
  public final View downloadPreferencesTopSeparationLine;

  @NonNull
  public final View p2pBottomSeparationLine;

  @NonNull
  public final ConstraintLayout p2pPreferencesContainer;

  @NonNull
  public final ConstraintLayout p2pPreferencesLabel;

  @NonNull
  public final View p2pPreferencesSeparationLine;

  @NonNull
  public final SwitchCompat p2pSwitch;

  @NonNull
  public final TextView p2pText;

  @NonNull
  public final View p2pTopSeparationLine;

  /**
   * The privacy, about and terms rows and the support container are the clickable entries, each
   * wired in the subclass to a settings-fragment method.
   */
  @NonNull
  public final ImageView privacyRightArrow;

  @NonNull
  public final ConstraintLayout privacyRow;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final View supportBottomSeparationLine;

  @NonNull
  public final ConstraintLayout supportContainer;

  @NonNull
  public final TextView supportText;

  @NonNull
  public final View supportTopSeparationLine;

  @NonNull
  public final ImageView termsRightArrow;

  @NonNull
  public final ConstraintLayout termsRow;

  @NonNull
  public final View termsSeparationLine;

  @NonNull
  public final TextView termsText;

  /**
   * The object that receives every click and switch change; while it is null, those events are
   * dropped.
   */
  @Bindable
  protected SettingsFragment mSettingsFragment;

  /**
   * Source of the app version text; null leaves that text unset.
   */
  @Bindable
  protected DeviceInfo mDeviceInfo;

  /**
   * Defaults to false, so the first full bind in the subclass hides the biometrics section (GONE)
   * until true is set.
   */
  @Bindable
  protected boolean mBiometricsSupported;

  /**
   * The view arguments arrive in the same order as the fields; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View aboutBottomSeparationLine, ConstraintLayout aboutContainer,
      ConstraintLayout aboutLabel, View aboutLabelSeparationLine, ImageView aboutRightArrow,
      ConstraintLayout aboutRow, View aboutSeparationLine, TextView aboutText,
      View aboutTopSeparationLine, TextView appVersion,
      View biometricsPreferencesBottomSeparationLine,
      ConstraintLayout biometricsPreferencesContainer,
      ConstraintLayout biometricsPreferencesLabel, View biometricsPreferencesSeparationLine,
      View biometricsPreferencesTopSeparationLine, SwitchCompat biometricsSwitch,
      TextView biometricsText, SwitchCompat cellularSwitch, TextView cellularText,
      ConstraintLayout container, TextView copyrightText,
      View dataPreferencesBottomSeparationLine, ConstraintLayout dataPreferencesContainer,
      ConstraintLayout dataPreferencesLabel, View dataPreferencesSeparationLine,
      SwitchCompat dataPreferencesSwitch, TextView dataPreferencesText,
      View dataPreferencesTopSeparationLine, View downloadPreferencesBottomSeparationLine,
      ConstraintLayout downloadPreferencesContainer, ConstraintLayout downloadPreferencesLabel,
      View downloadPreferencesSeparationLine, View downloadPreferencesTopSeparationLine,
      View p2pBottomSeparationLine, ConstraintLayout p2pPreferencesContainer,
      ConstraintLayout p2pPreferencesLabel, View p2pPreferencesSeparationLine,
      SwitchCompat p2pSwitch, TextView p2pText, View p2pTopSeparationLine,
      ImageView privacyRightArrow, ConstraintLayout privacyRow, TextView privacyText,
      View supportBottomSeparationLine, ConstraintLayout supportContainer, TextView supportText,
      View supportTopSeparationLine, ImageView termsRightArrow, ConstraintLayout termsRow,
      View termsSeparationLine, TextView termsText) {
    // The base class must be set up before the fields, because Java requires the super call to
    // come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutBottomSeparationLine = aboutBottomSeparationLine;
    this.aboutContainer = aboutContainer;
    this.aboutLabel = aboutLabel;
    this.aboutLabelSeparationLine = aboutLabelSeparationLine;
    this.aboutRightArrow = aboutRightArrow;
    this.aboutRow = aboutRow;
    this.aboutSeparationLine = aboutSeparationLine;
    this.aboutText = aboutText;
    this.aboutTopSeparationLine = aboutTopSeparationLine;
    this.appVersion = appVersion;
    this.biometricsPreferencesBottomSeparationLine = biometricsPreferencesBottomSeparationLine;
    this.biometricsPreferencesContainer = biometricsPreferencesContainer;
    this.biometricsPreferencesLabel = biometricsPreferencesLabel;
    this.biometricsPreferencesSeparationLine = biometricsPreferencesSeparationLine;
    this.biometricsPreferencesTopSeparationLine = biometricsPreferencesTopSeparationLine;
    this.biometricsSwitch = biometricsSwitch;
    this.biometricsText = biometricsText;
    this.cellularSwitch = cellularSwitch;
    this.cellularText = cellularText;
    this.container = container;
    this.copyrightText = copyrightText;
    this.dataPreferencesBottomSeparationLine = dataPreferencesBottomSeparationLine;
    this.dataPreferencesContainer = dataPreferencesContainer;
    this.dataPreferencesLabel = dataPreferencesLabel;
    this.dataPreferencesSeparationLine = dataPreferencesSeparationLine;
    this.dataPreferencesSwitch = dataPreferencesSwitch;
    this.dataPreferencesText = dataPreferencesText;
    this.dataPreferencesTopSeparationLine = dataPreferencesTopSeparationLine;
    this.downloadPreferencesBottomSeparationLine = downloadPreferencesBottomSeparationLine;
    this.downloadPreferencesContainer = downloadPreferencesContainer;
    this.downloadPreferencesLabel = downloadPreferencesLabel;
    this.downloadPreferencesSeparationLine = downloadPreferencesSeparationLine;
    this.downloadPreferencesTopSeparationLine = downloadPreferencesTopSeparationLine;
    this.p2pBottomSeparationLine = p2pBottomSeparationLine;
    this.p2pPreferencesContainer = p2pPreferencesContainer;
    this.p2pPreferencesLabel = p2pPreferencesLabel;
    this.p2pPreferencesSeparationLine = p2pPreferencesSeparationLine;
    this.p2pSwitch = p2pSwitch;
    this.p2pText = p2pText;
    this.p2pTopSeparationLine = p2pTopSeparationLine;
    this.privacyRightArrow = privacyRightArrow;
    this.privacyRow = privacyRow;
    this.privacyText = privacyText;
    this.supportBottomSeparationLine = supportBottomSeparationLine;
    this.supportContainer = supportContainer;
    this.supportText = supportText;
    this.supportTopSeparationLine = supportTopSeparationLine;
    this.termsRightArrow = termsRightArrow;
    this.termsRow = termsRow;
    this.termsSeparationLine = termsSeparationLine;
    this.termsText = termsText;
  }

  /**
   * Implementations store the fragment; clicks read it at event time, so a later change takes
   * effect without rebinding the views.
   */
  public abstract void setSettingsFragment(@Nullable SettingsFragment settingsFragment);

  /**
   * Returns the last value given to the setter, or null if none was given.
   */
  @Nullable
  public SettingsFragment getSettingsFragment() {
    return mSettingsFragment;
  }

  /**
   * Implementations store the value and mark the app version text for refresh on the next bind.
   */
  public abstract void setDeviceInfo(@Nullable DeviceInfo deviceInfo);

  @Nullable
  public DeviceInfo getDeviceInfo() {
    return mDeviceInfo;
  }

  /**
   * Implementations store the flag and mark the biometrics section's visibility for refresh.
   */
  public abstract void setBiometricsSupported(boolean biometricsSupported);

  public boolean getBiometricsSupported() {
    return mBiometricsSupported;
  }

  /**
   * Uses the library's default binding component; when attachToRoot is true the inflated layout is
   * added to root.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type of the generic inflateInternal call.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means layout params from a parent are not applied
    // during inflation.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * The view must be the root of a fragment_settings layout; the default component is used.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding created for R.layout.fragment_settings.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
