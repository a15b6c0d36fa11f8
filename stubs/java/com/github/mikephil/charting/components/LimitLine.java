// Stand-in for MPAndroidChart (com.github.mikephil.charting): a limit line (the code only declares one).
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
}
