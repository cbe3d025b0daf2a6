// Stand-in for DiscreteScrollView: the scale item transformer and its builder (a_2; a(float) = minimum scale, a() = build).
package com.yarolegovich.discretescrollview.a;

import android.view.View;

public class c_2 {

    private final float minScale;

    private c_2(float minScale) {
        this.minScale = minScale;
    }

    /**
     * Scales an item by its distance from the centre, in item widths (-1..1 and beyond): full
     * size at the centre, minScale one item away or further.
     */
    public void transform(View item, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - minScale) * distance;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class a_2 {

        private float minScale = 1f;

        /** The scale of items one item away from the centre. */
        public a_2 a(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public c_2 a() {
            return new c_2(minScale);
        }
    }
}
