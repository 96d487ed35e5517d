// Stand-in for MPAndroidChart's chart entry (com.github.mikephil.charting.data.Entry): an x/y value pair.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
