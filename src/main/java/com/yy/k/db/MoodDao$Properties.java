/*
 * Declares greenDAO column descriptors for the mood table, with ordinals 0 to 7 in column order;
 * only Id is the primary key, and it maps to column _id.
 */
package com.yy.k.db;

import org.greenrobot.greendao.Property;

public class MoodDao$Properties {

    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
    public final static Property MoodId = new Property(2, Long.class, "moodId", false, "MOOD_ID");
    public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
    public final static Property Photo = new Property(4, String.class, "photo", false, "PHOTO");
    /**
     * MoodType, IsLike and ReleaseTime use primitive types, while the three id columns use
     * nullable Long.
     */
    public final static Property MoodType = new Property(5, int.class, "moodType", false, "MOOD_TYPE");
    public final static Property IsLike = new Property(6, boolean.class, "isLike", false, "IS_LIKE");
    public final static Property ReleaseTime = new Property(7, long.class, "releaseTime", false, "RELEASE_TIME");
}
