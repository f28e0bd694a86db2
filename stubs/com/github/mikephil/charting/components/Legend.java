// Stand-in for MPAndroidChart's Legend (library not served): form and text colour of the data-set labels drawn under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE }

    /** Null draws a small coloured square before each label; NONE draws the label alone. */
    private LegendForm mForm;

    public void setForm(LegendForm form) { mForm = form; }
    public LegendForm getForm() { return mForm; }
}
