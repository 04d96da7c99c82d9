/*
 * Picks one of four reversed-corner drawables from the two flags: left or right first, then up or
 * down.
 */
package com.belrivan.corp.pear.util;

import com.belrivan.corp.pear.R;

public class CornerUtil {

    public static int getCornerDrawableRes(boolean leftSide, boolean upSide){
        int id = leftSide == true ? (upSide == true ? (R.drawable.ic_leftupcornerreverse) : (R.drawable.ic_leftdowncornerreverse))
                :(upSide == true ? (R.drawable.ic_rightupcornerreverse) : (R.drawable.ic_rightdowncornerreverse));
        return id;
    }

}
