/* Stand-in for the chart library (not served by any registry): a chart part that can be switched off, with a text size (dp). */
package com.github.mikephil.charting.components;

public class ComponentBase {

    private boolean mEnabled = true;
    private float mTextSize = 10f;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }
    public void setTextSize(float size) { mTextSize = size; }
    public float getTextSize() { return mTextSize; }
}
