// Stand-in for MPAndroidChart (com.github.mikephil.charting): easing names for chart animations.
package com.github.mikephil.charting.animation;

public enum Easing { Linear }
