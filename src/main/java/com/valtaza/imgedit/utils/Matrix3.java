package com.valtaza.imgedit.utils;

/**
 * A 3x3 matrix in the row-major order of android.graphics.Matrix.getValues.
 */
public class Matrix3 {
    private final float[] data;

    public Matrix3(float[] values) {
        this.data = values.clone();
    }

    public float[] getValues() {
        return data.clone();
    }

    /**
     * The inverse by the adjugate over the determinant. A singular matrix gives non-finite values.
     */
    public Matrix3 inverseMatrix() {
        float a = data[0], b = data[1], c = data[2];
        float d = data[3], e = data[4], f = data[5];
        float g = data[6], h = data[7], i = data[8];
        float A = e * i - f * h;
        float B = -(d * i - f * g);
        float C = d * h - e * g;
        float det = a * A + b * B + c * C;
        float[] inv = new float[]{
                A / det, -(b * i - c * h) / det, (b * f - c * e) / det,
                B / det, (a * i - c * g) / det, -(a * f - c * d) / det,
                C / det, -(a * h - b * g) / det, (a * e - b * d) / det
        };
        return new Matrix3(inv);
    }
}
