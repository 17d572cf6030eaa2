/*
 * Stand-in for com.github.mikephil.charting.components.Description of MPAndroidChart (not served here); a small working subset written from the app's calls.
 * The chart's description label; the app only turns it off, and this subset draws none.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
