// Stand-in for MPAndroidChart's Description (library not served): the chart description component (the app only switches it off).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
