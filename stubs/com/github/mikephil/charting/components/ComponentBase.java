// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase: the library is not served here (JitPack only).
// Keeps the enabled flag so a run can read it.
package com.github.mikephil.charting.components;

/**
 * A part of a chart that can be shown or hidden.
 */
public abstract class ComponentBase {

    private boolean mEnabled = true;

    /** Shows or hides the component. */
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /** Whether the component is shown. */
    public boolean isEnabled() {
        return mEnabled;
    }
}
