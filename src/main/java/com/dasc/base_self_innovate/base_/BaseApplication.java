/*
 * Application entry that stores itself as the static instance first, so getAppContext works for
 * everything started afterwards. It then starts AppContext, registers AppManager for activity
 * lifecycle callbacks, and sets up ARouter. Route tables are found by scanning class loader
 * resources for generated route classes. Each one is registered through LogisticsCenter before
 * ARouter.init, since registration must come first.
 */
package com.dasc.base_self_innovate.base_;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import app.base.common.util.AppContext;
import lib.base.common.util.AppManager;

/**
 * 应用入口：保存的状态、页面记录（AppManager）、ARouter 路由表
 */
public class BaseApplication extends Application {

    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // Only valid after onCreate has stored instance; before that it throws
        // NullPointerException.
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
        registerActivityLifecycleCallbacks(new AppManager());
        initRouter();
    }

    private void initRouter() {
        // 同一进程里再次启动（测试每次新建 Application）：先销毁上一次的 ARouter，只有调试模式才能销毁
        try {
            // ARouter.getInstance throws InitException when ARouter was never initialised in this
            // process. That case is swallowed, so a first start goes straight to registration.
            ARouter router = ARouter.getInstance();
            ARouter.openDebug();
            router.destroy();
        } catch (InitException notYetInitialised) {
        }
        registerRoutes();
        ARouter.init(this);
    }

    /**
     * ARouter 扫描 dex 找路由表，这里没有 dex：像 arouter-register 插件一样，在 init 之前
     * 把 com.alibaba.android.arouter.routes 里的每个 Root、Providers、Interceptors 表交给 LogisticsCenter.register
     */
    private void registerRoutes() {
        try {
            // The TreeSet removes duplicate names seen both in a directory and in a jar, and
            // registers them in alphabetical order.
            TreeSet<String> names = new TreeSet<>();
            ClassLoader loader = BaseApplication.class.getClassLoader();
            for (Enumeration<URL> e = loader.getResources(ROUTES); e.hasMoreElements(); ) {
                URL url = e.nextElement();
                // Class directories are listed one level deep and jars are scanned entry by entry;
                // addRoute filters both.
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(url.toURI()).listFiles();
                    if (files != null) for (File f : files) addRoute(names, ROUTES + "/" + f.getName());
                } else if ("jar".equals(url.getProtocol())) {
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        for (Enumeration<JarEntry> je = jar.entries(); je.hasMoreElements(); ) addRoute(names, je.nextElement().getName());
                    }
                }
            }
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // register is reached by reflection with setAccessible, so its access level does not
            // matter. Any failure anywhere becomes an IllegalStateException that stops startup.
            for (String name : names) register.invoke(null, name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void addRoute(TreeSet<String> names, String path) {
        // Accepts only .class files placed directly in the routes folder. A path with an extra
        // folder after routes/ fails the slash check.
        if (!path.startsWith(ROUTES + "/") || !path.endsWith(".class") || path.indexOf('/', ROUTES.length() + 1) >= 0) return;
        // Example: routes/ARouter$$Root$$main.class gives the simple name ARouter$$Root$$main; 6
        // is the length of .class.
        String simple = path.substring(ROUTES.length() + 1, path.length() - 6);
        if (simple.startsWith("ARouter$$Root$$") || simple.startsWith("ARouter$$Providers$$")
                || simple.startsWith("ARouter$$Interceptors$$")) {
            // Swapping slashes for dots turns the path into the class name, for example
            // com.alibaba.android.arouter.routes.ARouter$$Root$$main.
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }
}
