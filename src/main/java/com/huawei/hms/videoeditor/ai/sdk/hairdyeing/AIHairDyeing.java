package com.huawei.hms.videoeditor.ai.sdk.hairdyeing;

import android.graphics.Bitmap;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.ai.internal.client.Objects;

/**
 * Hair Dye<br/>
 *
 */
@KeepOriginal
public class AIHairDyeing {

    /**
     * store hairdyeing bitmap.
     */
    public final Bitmap masks;
    
    /**
     * Stores the given bitmap reference as is; a null mask is accepted.
     */
    public AIHairDyeing(Bitmap masks) {

        this.masks = masks;
    }

    /**
     * Returns if another object is equal to the bitmap process object.
     *
     * @param obj another object.
     * @return whether the objects are equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Check if the obj objects are the same obj.
        if (this == obj) {
            // The same reference skips the mask comparison.
            return true;
        }
        // Check if the obj objects are the same class.
        if (!(obj instanceof AIHairDyeing)) {
            return false;
        }

        AIHairDyeing bitmapProcess = (AIHairDyeing)obj;
        // Equality depends only on masks, matching hashCode, so results with the same mask compare
        // equal.
        return Objects.equal(this.masks, bitmapProcess.getMasks());
    }

    /**
     * Get the hairdyeing bitmap.
     *
     * @return hairdyeing bitmap.
     */
    public Bitmap getMasks() {
        return masks;
    }

    /**
     * An object supports the hashCode contract.
     *
     * @return int type's hashcode.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(masks);
    }

}
