// Stand-in for DiscreteScrollView: the scale item transformer and its builder.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer {

    private final float minScale;

    private ScaleTransformer(float minScale) {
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

    /**
     * The library's builder also sets a maximum scale and pivots; here the maximum is fixed at 1.
     */
    public static class Builder {

        private float minScale = 1f;

        /** The scale of items one item away from the centre. */
        public Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            return new ScaleTransformer(minScale);
        }
    }
}
