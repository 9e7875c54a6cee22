package com.yy.a151_q.dataBase;

import org.greenrobot.greendao.Property;

/**
 * Each index gives the property's position in the entity's column order, from 0 to 12. Reordering
 * or renaming changes how rows map to fields. The last argument is the SQLite column name.
 */
public class UserDao$Properties
{
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");// Id，主键
    public static final Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
    public static final Property Nick = new Property(2, String.class, "nick", false, "NICK");
    public static final Property HeadPhoto = new Property(3, String.class, "headPhoto", false, "HEAD_PHOTO");
    public static final Property Birth = new Property(4, Long.class, "birth", false, "BIRTH");
    /**
     * Age, Sex and Height are declared with primitive types, unlike the other fields.
     */
    public static final Property Age = new Property(5, int.class, "age", false, "AGE");
    public static final Property Sex = new Property(6, byte.class, "sex", false, "SEX");
    public static final Property Job = new Property(7, String.class, "job", false, "JOB");
    public static final Property Education = new Property(8, String.class, "education", false, "EDUCATION");
    public static final Property City = new Property(9, String.class, "city", false, "CITY");
    public static final Property Home = new Property(10, String.class, "home", false, "HOME");
    public static final Property Height = new Property(11, int.class, "height", false, "HEIGHT");
    public static final Property SocialWill = new Property(12, String.class, "socialWill", false, "SOCIAL_WILL");
}
