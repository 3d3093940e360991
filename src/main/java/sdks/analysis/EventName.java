package sdks.analysis;

/** 事件统计名称 */
public class EventName {

    /** 游戏名称 */
    public static final String gameName = "slopego";

    /** 游戏启动事件 */
    public static final String _App_Start = gameName + "_app_start";
    /** 离开游戏事件 */
    public static final String _App_Leave = gameName + "_app_leave";
    /** 回到游戏事件 */
    public static final String _App_Resume = gameName + "_app_resume";

    /** Facebook是否存在 */
    public static final String _Fb_Exist = gameName + "_fb_install";

    /** 用户信息 */
    public static final String _User = gameName + "_user";

    /** 保活 */
    public static final String _App_Alive = gameName + "_app_live";

    /** AppsFlyer 渠道 */
    public static final String _Af_Channel = gameName + "_af_channel";

    /** 广告请求事件 */
    public static final String _Ad_Request = gameName + "_ad_request";
    /** 广告填充事件 */
    public static final String _Ad_Fill = gameName + "_ad_fill";
    /** 广告显示事件 */
    public static final String _Ad_Show = gameName + "_ad_show";
    /** 广告点击事件 */
    public static final String _Ad_Click = gameName + "_ad_click";

    /** 广告事件相关参数 -- keys */
    public class EventAdKey {

        /** 广告来源 */
        public static final String _Ad_Source = "ad_source";
        /** 广告 Id */
        public static final String _Ad_Id = "ad_id";
        /** 广告状态 */
        public static final String _Ad_State = "ad_state";
        /** 广告请求错误 */
        public static final String _Ad_Cause = "ad_cause";

    }
}
