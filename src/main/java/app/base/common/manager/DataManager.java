/*
 * Single, eagerly created instance that wipes what the previous account left behind: the app cache
 * directory and the stored teenager date.
 */
package app.base.common.manager;

import com.dasc.base_self_innovate.base_.BaseApplication;

import app.base.common.util.AppContext;
import lib.base.common.util.CacheUtils;

/**
 * 登录、注销时清理上一个账号留下的数据：缓存目录和青少年提示日期
 */
public class DataManager {

    private static final DataManager instance = new DataManager();

    public static DataManager getInstance() {
        return instance;
    }

    public void clear() {
        // Needs BaseApplication.onCreate to have run, since getAppContext reads the static
        // instance it sets.
        new CacheUtils().clear(BaseApplication.getAppContext().getCacheDir().getPath());
        // Resets the value to the empty string, which is also what getLastTeenagerDate returns
        // when nothing was ever saved.
        AppContext.saveTeenagerDate("");
    }
}
