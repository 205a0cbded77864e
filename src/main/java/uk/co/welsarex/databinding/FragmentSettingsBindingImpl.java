/*
 * Concrete binding for the settings layout. It finds the layout's views in a 52-slot array, routes
 * clicks and switch changes through numbered callback ids to SettingsFragment methods, and pushes
 * the app version text and biometrics visibility onto views. Each setter ORs a dirty bit (0x1
 * device info, 0x2 fragment, 0x4 biometrics; 0x8 means a full refresh) and requests a rebind.
 * executeBindings takes and clears those bits under the lock, then applies only the view updates
 * whose mask matches. Callbacks read mSettingsFragment when an event arrives, so a null fragment
 * turns every event into a no-op.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.R;

/**
 * Implements both callback Listener interfaces so that each listener wrapper can call back into
 * this object with its own source id.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener, uk.co.welsarex.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13–51 of the binding array; slots 0–12 are filled by mapBindings from
     * the other views of the layout, as the constructor's casts show.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id needs its own slot below 52, the array size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 13);
        sViewsWithIds.put(R.id.download_preferences_top_separation_line, 14);
        sViewsWithIds.put(R.id.download_preferences_container, 15);
        sViewsWithIds.put(R.id.download_preferences_label, 16);
        sViewsWithIds.put(R.id.download_preferences_separation_line, 17);
        sViewsWithIds.put(R.id.cellular_text, 18);
        sViewsWithIds.put(R.id.download_preferences_bottom_separation_line, 19);
        sViewsWithIds.put(R.id.biometrics_preferences_label, 20);
        sViewsWithIds.put(R.id.biometrics_preferences_separation_line, 21);
        sViewsWithIds.put(R.id.biometrics_text, 22);
        sViewsWithIds.put(R.id.p2p_top_separation_line, 23);
        sViewsWithIds.put(R.id.p2p_preferences_container, 24);
        sViewsWithIds.put(R.id.p2p_preferences_label, 25);
        sViewsWithIds.put(R.id.p2p_preferences_separation_line, 26);
        sViewsWithIds.put(R.id.p2p_text, 27);
        sViewsWithIds.put(R.id.p2p_bottom_separation_line, 28);
        sViewsWithIds.put(R.id.data_preferences_top_separation_line, 29);
        sViewsWithIds.put(R.id.data_preferences_container, 30);
        sViewsWithIds.put(R.id.data_preferences_label, 31);
        sViewsWithIds.put(R.id.data_preferences_separation_line, 32);
        sViewsWithIds.put(R.id.data_preferences_text, 33);
        sViewsWithIds.put(R.id.data_preferences_bottom_separation_line, 34);
        sViewsWithIds.put(R.id.support_top_separation_line, 35);
        sViewsWithIds.put(R.id.support_text, 36);
        sViewsWithIds.put(R.id.support_bottom_separation_line, 37);
        sViewsWithIds.put(R.id.about_top_separation_line, 38);
        sViewsWithIds.put(R.id.about_container, 39);
        sViewsWithIds.put(R.id.about_label, 40);
        sViewsWithIds.put(R.id.about_label_separation_line, 41);
        sViewsWithIds.put(R.id.about_text, 42);
        sViewsWithIds.put(R.id.about_right_arrow, 43);
        sViewsWithIds.put(R.id.about_separation_line, 44);
        sViewsWithIds.put(R.id.terms_text, 45);
        sViewsWithIds.put(R.id.terms_right_arrow, 46);
        sViewsWithIds.put(R.id.terms_separation_line, 47);
        sViewsWithIds.put(R.id.privacy_text, 48);
        sViewsWithIds.put(R.id.privacy_right_arrow, 49);
        sViewsWithIds.put(R.id.about_bottom_separation_line, 50);
        sViewsWithIds.put(R.id.copyright_text, 51);
    }
    // views
    @NonNull
    private final android.widget.ScrollView settingsScrollView;
    // listeners
    private final android.view.View.OnClickListener aboutRowClickListener;
    /**
     * Each listener wraps this binding with a source id: checked changes use 1 cellular, 2
     * biometrics, 3 p2p, 4 data preferences; clicks use 5 support, 6 about, 7 terms, 8 privacy.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener biometricsSwitchListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener cellularSwitchListener;
    private final android.view.View.OnClickListener privacyRowClickListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener dataPreferencesSwitchListener;
    private final android.view.View.OnClickListener supportContainerClickListener;
    private final android.view.View.OnClickListener termsRowClickListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener p2pSwitchListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and fills a 52-element array, indexed by the slot
     * numbers used below.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot in the layout; for example bindings[9]
     * becomes aboutRow and bindings[1] becomes cellularSwitch.
     */
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.view.View) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[44]
            , (android.widget.TextView) bindings[42]
            , (android.view.View) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[51]
            , (android.view.View) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.view.View) bindings[32]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.view.View) bindings[26]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[48]
            , (android.view.View) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[35]
            , (android.widget.ImageView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[45]
            );
        // The views reset here are exactly slots 0–12, the ones not listed in sViewsWithIds, so
        // their tags are null once they are held in fields.
        this.aboutRow.setTag(null);
        this.appVersion.setTag(null);
        this.biometricsPreferencesBottomSeparationLine.setTag(null);
        this.biometricsPreferencesContainer.setTag(null);
        this.biometricsPreferencesTopSeparationLine.setTag(null);
        this.biometricsSwitch.setTag(null);
        this.cellularSwitch.setTag(null);
        this.dataPreferencesSwitch.setTag(null);
        this.settingsScrollView = (android.widget.ScrollView) bindings[0];
        this.settingsScrollView.setTag(null);
        this.p2pSwitch.setTag(null);
        this.privacyRow.setTag(null);
        this.supportContainer.setTag(null);
        this.termsRow.setTag(null);
        // Links the root view to this binding so that later lookups on that view can return it.
        setRootTag(root);
        // listeners
        this.supportContainerClickListener = new uk.co.welsarex.generated.callback.OnClickListener(this, 5);
        this.privacyRowClickListener = new uk.co.welsarex.generated.callback.OnClickListener(this, 8);
        this.aboutRowClickListener = new uk.co.welsarex.generated.callback.OnClickListener(this, 6);
        this.cellularSwitchListener = new uk.co.welsarex.generated.callback.OnCheckedChangeListener(this, 1);
        this.termsRowClickListener = new uk.co.welsarex.generated.callback.OnClickListener(this, 7);
        this.p2pSwitchListener = new uk.co.welsarex.generated.callback.OnCheckedChangeListener(this, 3);
        this.biometricsSwitchListener = new uk.co.welsarex.generated.callback.OnCheckedChangeListener(this, 2);
        this.dataPreferencesSwitchListener = new uk.co.welsarex.generated.callback.OnCheckedChangeListener(this, 4);
        // Schedules the first full bind, which attaches the listeners and sets the text and
        // visibility.
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than ORing it, replacing the all-ones starting value; 0x8 lies inside
     * every mask that executeBindings tests (0x9, 0xc, 0x8), so every update runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the all-ones starting value before the
     * constructor's invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setDeviceInfo((uk.co.welsarex.models.DeviceInfo) variable);
        }
        else if (35 == variableId) {
            setSettingsFragment((uk.co.welsarex.view.ui.settings.SettingsFragment) variable);
        }
        else if (4 == variableId) {
            setBiometricsSupported((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1 is ORed, so the next bind refreshes the app version text and leaves listeners
     * and visibility alone.
     */
    public void setDeviceInfo(@Nullable uk.co.welsarex.models.DeviceInfo DeviceInfo) {
        this.mDeviceInfo = DeviceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in none of the masks that executeBindings tests, so no view changes; the
     * callbacks pick up the new fragment on the next event.
     */
    public void setSettingsFragment(@Nullable uk.co.welsarex.view.ui.settings.SettingsFragment SettingsFragment) {
        this.mSettingsFragment = SettingsFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is covered by mask 0xc, so the next bind re-applies the biometrics section's
     * visibility.
     */
    public void setBiometricsSupported(boolean BiometricsSupported) {
        this.mBiometricsSupported = BiometricsSupported;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * There are no observable fields to react to, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, so a setter that runs during
     * binding sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.welsarex.models.DeviceInfo deviceInfo = mDeviceInfo;
        uk.co.welsarex.view.ui.settings.SettingsFragment settingsFragment = mSettingsFragment;
        boolean biometricsSupported = mBiometricsSupported;
        java.lang.String deviceInfoAppVersionWithPrefix = null;
        int biometricsSupportedViewVISIBLEViewGONE = 0;

        // Example: after setDeviceInfo alone the flags are 0x1; 0x1 & 0x9 is nonzero, so the text
        // updates, while 0x1 & 0xc and 0x1 & 0x8 are zero, so visibility and listeners are
        // skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null deviceInfo the text value stays null and null is passed to setText.
                if (deviceInfo != null) {
                    // read deviceInfo.appVersionWithPrefix
                    deviceInfoAppVersionWithPrefix = deviceInfo.appVersionWithPrefix;
                }
        }
        // Example: with the flags at 0x8 and the default false, this yields View.GONE, which
        // removes the section from the layout.
        if ((dirtyFlags & 0xcL) != 0) {



                // read biometricsSupported ? View.VISIBLE : View.GONE
                biometricsSupportedViewVISIBLEViewGONE = ((biometricsSupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full refresh; they never change afterwards because the
        // callbacks read the fragment themselves.
        if ((dirtyFlags & 0x8L) != 0) {

            this.aboutRow.setOnClickListener(this.aboutRowClickListener);
            // The null InverseBindingListener means only the checked-change listener is installed,
            // with no two-way binding of the checked state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.biometricsSwitch, this.biometricsSwitchListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cellularSwitch, this.cellularSwitchListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.dataPreferencesSwitch, this.dataPreferencesSwitchListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.p2pSwitch, this.p2pSwitchListener, (androidx.databinding.InverseBindingListener)null);
            this.privacyRow.setOnClickListener(this.privacyRowClickListener);
            this.supportContainer.setOnClickListener(this.supportContainerClickListener);
            this.termsRow.setOnClickListener(this.termsRowClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs for mask 0x9, either when the device info changed or on a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersion, deviceInfoAppVersionWithPrefix);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // All three views share one value, so the separators appear and disappear together
            // with the container.
            this.biometricsPreferencesBottomSeparationLine.setVisibility(biometricsSupportedViewVISIBLEViewGONE);
            this.biometricsPreferencesContainer.setVisibility(biometricsSupportedViewVISIBLEViewGONE);
            this.biometricsPreferencesTopSeparationLine.setVisibility(biometricsSupportedViewVISIBLEViewGONE);
        }
    }
    /**
     * Called by the click wrappers with their source id (5–8); an id outside that range does
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // settingsFragment
        uk.co.welsarex.view.ui.settings.SettingsFragment settingsFragment = mSettingsFragment;
        // settingsFragment != null
        boolean settingsFragmentJavaLangObjectNull = false;
        // Resources_getString_aboutRowString
        java.lang.String aboutRowStringResourcesGetString = null;
        // Resources_getString_termsRowString
        java.lang.String termsRowStringResourcesGetString = null;
        // Resources_getString_privacyRowString
        java.lang.String privacyRowStringResourcesGetString = null;

        switch(sourceId) {
            case 5: {

                // Reads the field again at click time, so the handler always uses the fragment
                // that is set when the click happens.
                settingsFragment = mSettingsFragment;
                settingsFragmentJavaLangObjectNull = (settingsFragment) != (null);
                if (settingsFragmentJavaLangObjectNull) {




                    // The support container takes the fragment to its email client method with no
                    // arguments.
                    settingsFragment.openEmailClient();
                }
                break;
            }
            case 8: {

                settingsFragment = mSettingsFragment;
                settingsFragmentJavaLangObjectNull = (settingsFragment) != (null);
                if (settingsFragmentJavaLangObjectNull) {


                    // read Resources_getString_privacyRowString
                    privacyRowStringResourcesGetString = privacyRow.getResources().getString(R.string.privacy_text);

                    settingsFragment.onAboutPagesClicked(privacyRowStringResourcesGetString);
                }
                break;
            }
            case 6: {

                settingsFragment = mSettingsFragment;
                settingsFragmentJavaLangObjectNull = (settingsFragment) != (null);
                if (settingsFragmentJavaLangObjectNull) {


                    // read Resources_getString_aboutRowString
                    aboutRowStringResourcesGetString = aboutRow.getResources().getString(R.string.about);

                    settingsFragment.onAboutPagesClicked(aboutRowStringResourcesGetString);
                }
                break;
            }
            case 7: {

                settingsFragment = mSettingsFragment;
                settingsFragmentJavaLangObjectNull = (settingsFragment) != (null);
                if (settingsFragmentJavaLangObjectNull) {


                    // read Resources_getString_termsRowString
                    termsRowStringResourcesGetString = termsRow.getResources().getString(R.string.terms_text);

                    settingsFragment.onAboutPagesClicked(termsRowStringResourcesGetString);
                }
                break;
            }
        }
    }
    /**
     * Called by the checked-change wrappers with source ids 1–4; callbackArg_1 is the switch's new
     * checked state, forwarded unchanged. A programmatic setChecked that changes the state also
     * arrives here.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // settingsFragment != null
        boolean settingsFragmentJavaLangObjectNull = false;
        // settingsFragment
        uk.co.welsarex.view.ui.settings.SettingsFragment settingsFragment = mSettingsFragment;

        switch(sourceId) {
            case 1: {

                // With no fragment set, the change is dropped but the switch keeps its new state.
                settingsFragment = mSettingsFragment;
                settingsFragmentJavaLangObjectNull = (settingsFragment) != (null);
                if (settingsFragmentJavaLangObjectNull) {




                    settingsFragment.onCellularCheckedChanged(callbackArg_1);
                }
                break;
            }
            case 2: {

                settingsFragment = mSettingsFragment;
                settingsFragmentJavaLangObjectNull = (settingsFragment) != (null);
                if (settingsFragmentJavaLangObjectNull) {




                    // The biometrics switch can only be used while its container is visible, which
                    // requires mBiometricsSupported to be true.
                    settingsFragment.onBiometricsCheckedChanged(callbackArg_1);
                }
                break;
            }
            case 3: {

                settingsFragment = mSettingsFragment;
                settingsFragmentJavaLangObjectNull = (settingsFragment) != (null);
                if (settingsFragmentJavaLangObjectNull) {




                    settingsFragment.onP2PCheckedChanged(callbackArg_1);
                }
                break;
            }
            case 4: {

                settingsFragment = mSettingsFragment;
                settingsFragmentJavaLangObjectNull = (settingsFragment) != (null);
                if (settingsFragmentJavaLangObjectNull) {




                    // The data-preferences switch reports to onPreferencesCheckedChanged, and the
                    // cellular and p2p switches above have their own fragment methods.
                    settingsFragment.onPreferencesCheckedChanged(callbackArg_1);
                }
                break;
            }
        }
    }
}
