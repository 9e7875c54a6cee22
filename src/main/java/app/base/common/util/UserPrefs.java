/*
 * Stores a user id as a long under key userId in the private user_prefs file, written
 * asynchronously by apply. Needs BaseApplication to have started.
 */
package app.base.common.util;

import android.content.Context;

import com.dasc.base_self_innovate.base_.BaseApplication;

/**
 * 保存用户 id
 */
public class UserPrefs {

    public static void saveUserId(long userId) {
        BaseApplication.getAppContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
                .edit().putLong("userId", userId).apply();
    }
}
