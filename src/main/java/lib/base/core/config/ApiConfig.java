package lib.base.core.config;

/**
 * 服务端地址。是设置项：系统属性 yym.base_url / yym.wx_base_url，或启动时直接赋值。
 */
public class ApiConfig {

    /** app 服务端 */
    public static String BASE_URL = System.getProperty("yym.base_url", "http://127.0.0.1:8080");

    /** 微信网页接口；为空时用 BASE_URL（同一个替身服务） */
    public static String WX_BASE_URL = System.getProperty("yym.wx_base_url", "");
}
