/*
 * Describes the three columns of the like table for greenDAO: ordinal, Java type, field name,
 * primary-key flag and column name.
 */
package com.yy.k.db;

import org.greenrobot.greendao.Property;

public class LikeDao$Properties {

    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property CircleId = new Property(1, Long.class, "CircleId", false, "CIRCLE_ID");
    public final static Property IsLike = new Property(2, boolean.class, "isLike", false, "IS_LIKE");
}
