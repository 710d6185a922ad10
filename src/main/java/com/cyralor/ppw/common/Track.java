package com.cyralor.ppw.common;

/**
 * Track信息
 */
public class Track {
    // 首页
    public static String trackIndexPath = "app:android::/index";
    // 精选基金列表页
    public static String trackHotFundListPath = "app:android::/hot-fund/list";
    // 精选基金 item 点击
    public static String trackFeatureFundListPath = "app:android::/feature-fund/list";
    // 基金公司简介页面
    public static String trackCompanyProfilePath = "app:android::/company/profile/%s";
    // 基金公司旗下基金页面
    public static String trackCompanyFundListPath = "app:android::/company/fundlist/%s";
    // 基金公司经理页面
    public static String trackCompanyManagerListPath = "app:android::/company/managerlist/%s";
    // 基金经理介绍页面
    public static String trackManagerProfilePath = "app:android::/manager/profile/%s";
    // 基金经理管理基金页面
    public static String trackManagerFundListPath = "app:android::/manager/fundlist/%s";
    // 基金经理任职公司页面
    public static String trackManagerEmployedByPath = "app:android::/manager/employedby/%s";
    // 产品详情页
    public static String trackFundProfilePath = "app:android::/fund/profile/%s";
    // 产品详情-基金经理页
    public static String trackFundManagerPath = "app:android::/fund/manager/%s";
    // 产品详情-资产管理页
    public static String trackFundCompanyPath = "app:android::/fund/company/%s";
    // 专题列表页item
    public static String trackFeatureSpecialPath = "app:android::/feature/special/%s";
    // 基金排名
    public static String trackRankingFundPath = "app:android::/raking/fund";
    // 经理排名
    public static String trackRankingManagerPath = "app:android::/raking/manager";
    // 公司排名
    public static String trackRankingCompanyPath = "app:android::/raking/company";
    // 路演学院-列表
    public static String trackRoadshowListPath = "app:android::/roadshow/list";
    // 路演学院-详情
    public static String trackRoadshowIdPath = "app:android::/roadshow/id/%s";
    // 新鲜出炉
    public static String trackNewsListPath = "app:android::/news/list";
    // 热点资讯
    public static String trackHotNewsListPath = "app:android::/hot-news/list";
    // 微访问
    public static String trackResearchListPath = "app:android::/research/list";
    // 访问频度
    public static String trackResearchVisitPath = "app:android::/research/visit";
    // 评级变化
    public static String trackResearchRatingPath = "app:android::/research/rating";
    // 行业覆盖
    public static String trackResearchIndustryPath = "app:android::/research/industry";
    // 信心指数
    public static String trackResearchConfidencePath = "app:android::/research/confidence";
    // 对冲风险
    public static String trackResearchHedgePath = "app:android::/research/hedge";
    // 访谈列表
    public static String trackInterviewListPath = "app:android::/interview/list";
    // 新鲜出炉-详情
    public static String trackNewsIdPath = "app:android::/news/id/%s";
    // 我的页面
    public static String trackMemberListPath = "app:android::/member/list";
    // 我的-风险测试
    public static String trackMemberRiskPath = "app:android::/member/risk";
    // 我的-帮助中心
    public static String trackMemberNoticePath = "app:android::/member/notice";
    // 我的-意见反馈
    public static String trackMemberFeedbackPath = "app:android::/member/feedback";
    // 我的-设置
    public static String trackMemberSettingPath = "app:android::/member/setting";
    // 我的-我的收藏-我的路演
    public static String trackMemberFavoriteAllPath = "app:android::/member/favorite/all";
    // 我的-我的收藏-基金经理
    public static String trackMemberFavoriteFundPath = "app:android::/member/favorite/fund";
    // 我的-消息盒子
    public static String trackMessageListPath = "app:android::/message/list";
    // 看看
    public static String trackFundNotebookListPath = "app:android::/fund-notebook/list";
    // 我的-投资分析
    public static String trackFundNotebookAddPath = "app:android::/fund-notebook/add";
    // 我的-账户设置-修改用户名
    public static String trackMemberUpdateNicknamePath = "app:android::/member/update-nickname";
    // 我的-账户设置-修改邮箱
    public static String trackMemberUpdateEmailPath = "app:android::/member/update-email";
    // 我的-账户设置-修改密码
    public static String trackMemberUpdatePasswordPath = "app:android::/member/update-password";
    // 全部搜索结果
    public static String trackSearchMixedPath = "app:android::/search/mixed";
    // 全部-基金更多列表
    public static String trackSearchFundPath = "app:android::/search/fund";
    // 全部-基金经理更多列表
    public static String trackSearchManagerPath = "app:android::/search/manager";
    // 全部-基金公司更多列表
    public static String trackSearchCompanyPath = "app:android::/search/company";
    // 全部-路演更多列表
    public static String trackSearchRoadshowPath = "app:android::/search/roadshow";
    // 全部-新鲜出炉更多列表
    public static String trackSearchNewsPath = "app:android::/search/news";
    // 登录页面
    public static String trackMemberLoginPath = "app:android::/member/login";
    // 注册页面
    public static String trackMemberRegisterPath = "app:android::/member/register";
    // 忘记密码
    public static String trackMemberForgetPath = "app:android::/member/forget";
    // 自选基金列表
    public static String trackOptionalFundListPath = "app:android::/optional/fund/list";
    // 组合列表
    public static String trackCombinationListPath = "app:android::/combination/list";
    // 创建组合
    public static String trackCombinationAddPath = "app:android::/combination/add";
    // 组合详情
    public static String trackCombinationIdPath = "app:android::/combination/id/%s";
    // 开机广告
    public static String trackHomeAdPath = "app:android::/home/ad";
    // 注册页面获取验证码
    public static String trackMemberRegisterCodePath = "app:android::/member/register/getcode";
    // 忘记密码页面获取验证码
    public static String trackMemberForgetCodePath = "app:android::/member/forget/getcode";


    // 首页 111 - [13101] 打开精选基金列表页面
    public static int trackCode13101 = 13101;
    // 首页 111 - [13111] 打开精选精选分红基金列表页面
    public static int trackCode13111 = 13111;
    // 首页 111 - [13112] 打开精选精选稳健基金列表页面
    public static int trackCode13112 = 13112;
    // 首页 111 - [13113] 打开精选精选成长基金列表页面
    public static int trackCode13113 = 13113;
    // 首页 111 - [13114] 打开精选精选激进基金列表页面
    public static int trackCode13114 = 13114;
    // 首页 111 - [13501] 分红打开推荐基金null页面
    public static int trackCode13501 = 13501;
    // 首页 111 - [13502] 稳健打开推荐基金null页面
    public static int trackCode13502 = 13502;
    // 首页 111 - [13503] 成长打开推荐基金null页面
    public static int trackCode13503 = 13503;
    // 首页 111 - [13504] 激进打开推荐基金null页面
    public static int trackCode13504 = 13504;
    // 首页 111 - [13505] 股票打开推荐基金null页面
    public static int trackCode13505 = 13505;
    // 首页 111 - [13115] 精选基金item点击
    public static int trackCode13115 = 13115;
    // 首页 111 - [13120] 专题列表页item点击
    public static int trackCode13120 = 13120;
    // 首页 111 - [13130] 点击新鲜出炉列表页面
    public static int trackCode13130 = 13130;
    // 首页 111 - [13131] 阅读资讯详情页
    public static int trackCode13131 = 13131;
    // 首页 111 - [13150] 打开路演机构列表页面
    public static int trackCode13150 = 13150;
    // 首页 111 - [13151] 阅读路演详情页
    public static int trackCode13151 = 13151;
    // 首页 111 - [13160] 评级变化打开（报告）
    public static int trackCode13160 = 13160;
    // 首页 111 - [13161] 评级变化打开单篇报告详情
    public static int trackCode13161 = 13161;
    // 首页 111 - [13170] 微访问-打开列表
    public static int trackCode13170 = 13170;
    // 首页 111 - [13171] 微访问-访问频度
    public static int trackCode13171 = 13171;
    // 首页 111 - [13172] 微访问-评级变化
    public static int trackCode13172 = 13172;
    // 首页 111 - [13173] 微访问-行业覆盖
    public static int trackCode13173 = 13173;
    // 首页 111 - [13174] 微访问-信心指数
    public static int trackCode13174 = 13174;
    // 首页 111 - [13175] 微访问-对冲风险
    public static int trackCode13175 = 13175;
    // 首页 111 - [13181] 打开微访问列表页面
    public static int trackCode13181 = 13181;
    // 首页 111 - [13201] 阅读访谈详情页
    public static int trackCode13201 = 13201;
    // 首页 111 - [10002] 首页-路演轮播广告
    public static int trackCode10002 = 10002;
    // 首页 111 - [10003] 首页-城市轮播广告
    public static int trackCode10003 = 10003;
    // 首页 111 - [10004] 首页-牛市能量轮播广告
    public static int trackCode10004 = 10004;
    // 首页 111 - [10005] 首页-第一个ICON点击
    public static int trackCode10005 = 10005;
    // 首页 111 - [10007] 首页基金公司列表区域item
    public static int trackCode10007 = 10007;
    // 首页 111 - [10008] 首页-第二个ICON点击
    public static int trackCode10008 = 10008;
    // 首页 111 - [10009] 首页-基金经理列表区域item点击
    public static int trackCode10009 = 10009;
    // 首页 111 - [10010] 首页-第三个ICON点击
    public static int trackCode10010 = 10010;
    // 首页 111 - [10011] 首页-第四个ICON点击
    public static int trackCode10011 = 10011;
    // 首页 111 - [10012] 首页-第五个ICON点击
    public static int trackCode10012 = 10012;
    // 首页 111 - [10013] 首页-第六个ICON点击
    public static int trackCode10013 = 10013;
    // 首页 111 - [10015] 首页-精品基金item点击
    public static int trackCode10015 = 10015;
    // 首页 111 - [13002] 精品基金item点击
    public static int trackCode13002 = 13002;
    // 首页 111 - [10016] 首页-精品基金列表区域点击更多
    public static int trackCode10016 = 10016;
    // 首页 111 - [10017] 首页-数字基金列表区域item点击
    public static int trackCode10017 = 10017;
    // 首页 111 - [10018] 首页-数字基金列表区域点击更多
    public static int trackCode10018 = 10018;
    // 首页 111 - [10019] 首页-精品路演区域item点击
    public static int trackCode10019 = 10019;
    // 首页 111 - [10020] 首页-精品路演区域点击更多
    public static int trackCode10020 = 10020;
    // 首页 111 - [10021] 首页-新鲜出炉区域item点击
    public static int trackCode10021 = 10021;
    // 首页 111 - [10022] 首页-新鲜出炉区域点击更多
    public static int trackCode10022 = 10022;
    // 首页 111 - [10023] 首页-排名区域item点击
    public static int trackCode10023 = 10023;
    // 首页 111 - [10025] 首页-排名区域次级分类item点击
    public static int trackCode10025 = 10025;
    // 首页 111 - [13003] 精品基金打开推荐基金null页面
    public static int trackCode13003 = 13003;
    // 首页 111 - [10027] 首页-精品基金列表区域item预约购买
    public static int trackCode10027 = 10027;
    // 首页 111 - [10028] 首页-轮播资讯item点击
    public static int trackCode10028 = 10028;
    // 首页 111 - [10029] 首页-精选基金item点击
    public static int trackCode10029 = 10029;
    // 首页 111 - [10030] 首页-热点资讯item点击
    public static int trackCode10030 = 10030;
    // 首页 111 - [10031] 首页-搜索记录item点击
    public static int trackCode10031 = 10031;
    // 首页 111 - [10032] 首页-热搜基金item点击
    public static int trackCode10032 = 10032;
    // 首页 111 - [13001] 精选基金打开推荐基金null页面
    public static int trackCode13001 = 13001;
    // 首页 111 - [13221] 打开精品资讯列表页面
    public static int trackCode13221 = 13221;
    // 首页 111 - [13222] 打开热搜基金列表页面
    public static int trackCode13222 = 13222;
    // 首页 111 - [13223] 阅读精品资讯详情页
    public static int trackCode13223 = 13223;
    // 首页 111 - [13224] 热搜基金item点击
    public static int trackCode13224 = 13224;
    // 首页 111 - [10033] 阅读精品资讯详情页面
    public static int trackCode10033 = 10033;
    // 首页 111 - [10034] 基金推荐
    public static int trackCode10034 = 10034;
    // 首页 111 - [10035] 阅读热点资讯详情页面
    public static int trackCode10035 = 10035;
    // 首页 111 - [10501] 首页底部bar - 首页点击
    public static int trackCode10501 = 10501;
    // 首页 111 - [13004] 推荐基金列表页面--产品详情页
    public static int trackCode13004 = 13004;
    // 首页 111 - [13005] 推荐基金列表页面--经理基本信息
    public static int trackCode13005 = 13005;
    // 首页 111 - [13013] 推荐基金列表页面点击加载
    public static int trackCode13013 = 13013;
    // 首页 111 - [10036] 推荐基金列表页面--经理基本信息
    public static int trackCode10036 = 10036;
    // 首页 111 - [10037] 推荐基金列表页面--查看全局概况
    public static int trackCode10037 = 10037;
    // 首页 111 - [10601] 首页底部bar - 排行点击
    public static int trackCode10601 = 10601;
    // 首页 111 - [13006] 排行榜页面--产品详情页
    public static int trackCode13006 = 13006;
    // 首页 111 - [13007] 排行榜页面--经理基本信息
    public static int trackCode13007 = 13007;
    // 首页 111 - [10038] 排行榜页面--产品详情页
    public static int trackCode10038 = 10038;
    // 首页 111 - [10039] 排行榜页面--经理基本信息
    public static int trackCode10039 = 10039;
    // 首页 111 - [10801] 首页底部bar - 路演点击
    public static int trackCode10801 = 10801;
    // 首页 111 - [13008] 路演列表页面--路演学院-详情页
    public static int trackCode13008 = 13008;
    // 首页 111 - [13009] 路演列表页面--路演机构详情
    public static int trackCode13009 = 13009;
    // 首页 111 - [10040] 路演列表页面--路演学院-详情页
    public static int trackCode10040 = 10040;
    // 首页 111 - [10041] 路演列表页面--在线路演
    public static int trackCode10041 = 10041;
    // 首页 111 - [10042] 推荐的专题列表页，点击了专题item
    public static int trackCode10042 = 10042;
    // 首页 111 - [10043] 推荐的专题列表页，点击了查看更多
    public static int trackCode10043 = 10043;
    // 首页 111 - [10044] 精选基金列表，点击某个基金
    public static int trackCode10044 = 10044;
    // 首页 111 - [10045] 精选基金列表，点击"同步刷新"
    public static int trackCode10045 = 10045;
    // 首页 111 - [10046] 点击了分红稳健项
    public static int trackCode10046 = 10046;
    // 首页 111 - [10047] 点击了稳健增长
    public static int trackCode10047 = 10047;
    // 首页 111 - [10048] 点击了创新激进
    public static int trackCode10048 = 10048;
    // 首页 111 - [13011] 搜索-最近搜索-点击查看
    public static int trackCode13011 = 13011;
    // 首页 111 - [10049] 点击了基金公司
    public static int trackCode10049 = 10049;
    // 首页 111 - [10050] 点击了基金经理
    public static int trackCode10050 = 10050;
    // 首页 111 - [10051] 点击了最近搜索的保存条目
    public static int trackCode10051 = 10051;
    // 首页 111 - [10052] 点击了路演
    public static int trackCode10052 = 10052;
    // 首页 111 - [10053] 点击了新鲜出炉
    public static int trackCode10053 = 10053;
    // 首页 111 - [10054] 点击了基金代码、基金名、关键字
    public static int trackCode10054 = 10054;
    // 首页 111 - [10055] 搜索结果，点击了搜索公司，
    public static int trackCode10055 = 10055;
    // 首页 111 - [10056] 搜索结果，点击了搜索基金经理
    public static int trackCode10056 = 10056;
    // 首页 111 - [10057] 搜索结果，点击了某个具体行
    public static int trackCode10057 = 10057;
    // 首页 111 - [10058] 搜索结果，点击了某个具体行
    public static int trackCode10058 = 10058;
    // 首页 111 - [10059] 滚动列表到底部
    public static int trackCode10059 = 10059;
    // 首页 111 - [10060] 点击了展示全部
    public static int trackCode10060 = 10060;
    // 首页 111 - [10061] 搜索结果，点击了搜索公司，
    public static int trackCode10061 = 10061;
    // 首页 111 - [10062] 搜索结果，点击了搜索基金经理
    public static int trackCode10062 = 10062;
    // 首页 111 - [10063] 搜索结果，点击了某个具体行
    public static int trackCode10063 = 10063;
    // 首页 111 - [10064] 搜索结果，点击了某个具体行
    public static int trackCode10064 = 10064;
    // 首页 111 - [10065] 滚动列表到底部
    public static int trackCode10065 = 10065;
    // 首页 111 - [10066] 点击了展示全部
    public static int trackCode10066 = 10066;
    // 首页 111 - [10067] 搜索结果，点击了搜索公司，
    public static int trackCode10067 = 10067;
    // 首页 111 - [10068] 搜索结果，点击了某个具体行
    public static int trackCode10068 = 10068;
    // 首页 111 - [10069] 搜索结果，点击了某个具体行
    public static int trackCode10069 = 10069;
    // 首页 111 - [10070] 滚动列表到底部
    public static int trackCode10070 = 10070;
    // 首页 111 - [10071] 搜索结果，点击了搜索公司，
    public static int trackCode10071 = 10071;
    // 首页 111 - [10072] 搜索结果，点击了运行大赛
    public static int trackCode10072 = 10072;
    // 首页 111 - [10073] 搜索结果，点击了某个具体行
    public static int trackCode10073 = 10073;
    // 首页 111 - [10074] 搜索结果，点击了某个具体行
    public static int trackCode10074 = 10074;
    // 首页 111 - [10075] 搜索结果，点击了某个具体行
    public static int trackCode10075 = 10075;
    // 首页 111 - [10076] 搜索结果，点击了某个具体行
    public static int trackCode10076 = 10076;
    // 首页 111 - [10077] 搜索结果，点击了某个具体行
    public static int trackCode10077 = 10077;
    // 首页 111 - [10078] 滚动列表到底部
    public static int trackCode10078 = 10078;
    // 首页 111 - [10079] 点击了展示全部
    public static int trackCode10079 = 10079;
    // 首页 111 - [10080] 搜索页，恢复搜索前的页面
    public static int trackCode10080 = 10080;
    // 首页 111 - [10081] 首页左侧,，点击logo单击
    public static int trackCode10081 = 10081;
    // 首页 111 - [10082] 首页，点击搜索框搜索图标
    public static int trackCode10082 = 10082;
    // 首页 111 - [10083] 首页，点击消息盒子box
    public static int trackCode10083 = 10083;
    // 首页 111 - [10085] 首页左侧，点击logo单击
    public static int trackCode10085 = 10085;
    // 首页 111 - [10086] 首页，点击搜索框搜索图标，
    public static int trackCode10086 = 10086;
    // 首页 111 - [10087] 点击筛选
    public static int trackCode10087 = 10087;
    // 首页 111 - [10088] 点击消息box
    public static int trackCode10088 = 10088;
    // 首页 111 - [10089] 排行中-进入到搜索
    public static int trackCode10089 = 10089;
    // 首页 111 - [10901] 首页底部bar - 我的点击
    public static int trackCode10901 = 10901;
    // 首页 111 - [11001] 推荐基金列表页--基金详情页
    public static int trackCode11001 = 11001;
    // 首页 111 - [13012] 推荐基金页点击加载
    public static int trackCode13012 = 13012;
    // 首页 111 - [11101] 点击头像登录
    public static int trackCode11101 = 11101;
    // 首页 111 - [11102] 点击--消息盒子
    public static int trackCode11102 = 11102;
    // 首页 111 - [11103] 点击--风险测试
    public static int trackCode11103 = 11103;
    // 首页 111 - [11104] 点击--帮助中心
    public static int trackCode11104 = 11104;
    // 首页 111 - [11105] 点击--意见反馈
    public static int trackCode11105 = 11105;
    // 首页 111 - [11106] 点击--设置
    public static int trackCode11106 = 11106;
    // 首页 111 - [11201] 排行中-基金详情-返回
    public static int trackCode11201 = 11201;
    // 首页 111 - [11401] 排行中-标签--基金行
    public static int trackCode11401 = 11401;
    // 首页 111 - [11501] 排行中-标签--基金经理行
    public static int trackCode11501 = 11501;
    // 首页 111 - [11601] 排行中-基金--基金公司行
    public static int trackCode11601 = 11601;
    // 首页 111 - [11701] 排行中-城市类--基金公司行
    public static int trackCode11701 = 11701;
    // 首页 111 - [11801] 排行中-其他下拉--更多筛选
    public static int trackCode11801 = 11801;
    // 首页 111 - [11301] 排行中-基金列表,点击“返回”
    public static int trackCode11301 = 11301;
    // 首页 111 - [12000] 排行中-基金列表--立即定位
    public static int trackCode12000 = 12000;
    // 首页 111 - [13301] 我的页面--点击头像
    public static int trackCode13301 = 13301;
    // 首页 111 - [13302] 我的页面--点击--我的路演
    public static int trackCode13302 = 13302;
    // 首页 111 - [13303] 我的页面--点击--消息盒子
    public static int trackCode13303 = 13303;
    // 首页 111 - [13304] 我的页面--点击--风险测试
    public static int trackCode13304 = 13304;
    // 首页 111 - [13305] 我的页面--点击--帮助中心
    public static int trackCode13305 = 13305;
    // 首页 111 - [13311] 我的页面--点击头像
    public static int trackCode13311 = 13311;
    // 首页 111 - [13312] 我的页面--点击--基金经理
    public static int trackCode13312 = 13312;
    // 首页 111 - [13313] 我的页面--点击--昵称与账户设置
    public static int trackCode13313 = 13313;
    // 首页 111 - [13314] 我的页面--点击--消息盒子
    public static int trackCode13314 = 13314;
    // 首页 111 - [13321] 我的页面--点击头像
    public static int trackCode13321 = 13321;
    // 首页 111 - [13322] 我的页面--点击--基金经理
    public static int trackCode13322 = 13322;
    // 首页 111 - [13323] 我的页面--点击--风险测试
    public static int trackCode13323 = 13323;
    // 首页 111 - [13324] 我的页面--点击--路演学院
    public static int trackCode13324 = 13324;
    // 首页 111 - [13325] 我的页面--点击--帮助中心
    public static int trackCode13325 = 13325;
    // 首页 111 - [13326] 我的页面--点击--意见反馈
    public static int trackCode13326 = 13326;
    // 首页 111 - [13327] 我的页面--点击--设置项
    public static int trackCode13327 = 13327;
    // 首页 111 - [13331] 我的页面--点击头像
    public static int trackCode13331 = 13331;
    // 首页 111 - [13332] 我的页面--点击设置项
    public static int trackCode13332 = 13332;
    // 首页 111 - [13333] 我的页面--点击设置项
    public static int trackCode13333 = 13333;
    // 首页 111 - [13334] 我的页面--点击--安全退出
    public static int trackCode13334 = 13334;
    // 首页 111 - [13335] 我的页面--点击设置项
    public static int trackCode13335 = 13335;
    // 首页 111 - [13336] 我的页面--版本号
    public static int trackCode13336 = 13336;
    // 首页 111 - [13337] 我的-设置-点击-用户协议
    public static int trackCode13337 = 13337;
    // 首页 111 - [13338] 我的-设置-点击-
    public static int trackCode13338 = 13338;
    // 首页 111 - [13339] 我的-设置-点击-
    public static int trackCode13339 = 13339;
    // 首页 111 - [13401] 我的页面--点击头像
    public static int trackCode13401 = 13401;
    // 首页 111 - [13411] 我的-投资分析--显示看看
    public static int trackCode13411 = 13411;
    // 首页 111 - [13412] 我的-投资分析--显示探探
    public static int trackCode13412 = 13412;
    // 首页 111 - [13413] 我的-投资分析--显示测测
    public static int trackCode13413 = 13413;
    // 首页 111 - [13414] 我的-看看--点击--开始分析（填表返回）
    public static int trackCode13414 = 13414;
    // 首页 111 - [13415] 我的-看看--点击--重新填写信息(表单页面)
    public static int trackCode13415 = 13415;
    // 首页 111 - [13416] 我的-看看--点击--重新填写信息(错误页面)
    public static int trackCode13416 = 13416;
    // 首页 111 - [13417] 我的-看看--点击--查看全部基金配比
    public static int trackCode13417 = 13417;
    // 首页 111 - [13418] 我的-看看--点击--了解配比
    public static int trackCode13418 = 13418;
    // 首页 111 - [13419] 我的-看看--点击--获取投资建议
    public static int trackCode13419 = 13419;
    // 首页 111 - [13420] 我的-看看--点击--意见反馈
    public static int trackCode13420 = 13420;
    // 首页 111 - [13421] 我的-看看--滑动到底部  (错误反馈页面)
    public static int trackCode13421 = 13421;
    // 首页 111 - [13422] 我的-探探--点击--开始规划（填表返回）
    public static int trackCode13422 = 13422;
    // 首页 111 - [13423] 我的-探探--点击--重新填写信息(表单页面)
    public static int trackCode13423 = 13423;
    // 首页 111 - [13424] 我的-探探--点击--重新填写信息(错误页面)
    public static int trackCode13424 = 13424;
    // 首页 111 - [13425] 我的-探探--滑动页面到底部
    public static int trackCode13425 = 13425;
    // 首页 111 - [13600] 我的记账--点击--列表页
    public static int trackCode13600 = 13600;
    // 首页 111 - [13601] 我的记账--点击--列表页--返回
    public static int trackCode13601 = 13601;
    // 首页 111 - [13506] 我的-我的收藏-我的路演-路演详情页
    public static int trackCode13506 = 13506;
    // 首页 111 - [13507] 我的-我的收藏-我的路演-列表页
    public static int trackCode13507 = 13507;
    // 首页 111 - [13508] 我的-我的收藏-我的路演-选择主题
    public static int trackCode13508 = 13508;
    // 首页 111 - [13509] 我的-我的收藏-我的路演-选择路演机构
    public static int trackCode13509 = 13509;
    // 首页 111 - [13510] 我的-我的收藏-基金经理-列表页
    public static int trackCode13510 = 13510;
    // 首页 111 - [13511] 我的-设置-基金计算器-列表页
    public static int trackCode13511 = 13511;
    // 首页 111 - [13512] 点击了左侧栏登陆
    public static int trackCode13512 = 13512;
    // 首页 111 - [13513] 我的界面=》点击多少人在看
    public static int trackCode13513 = 13513;
    // 首页 111 - [13801] 我的底部导航-忘记密码
    public static int trackCode13801 = 13801;
    // 首页 111 - [13802] 我的底部导航-忘记密码-发送验证码
    public static int trackCode13802 = 13802;
    // 首页 111 - [13803] 我的底部导航-忘记密码-提交进入
    public static int trackCode13803 = 13803;
    // 首页 111 - [13701] 我的底部导航-登录页
    public static int trackCode13701 = 13701;
    // 首页 111 - [13804] 自选页面=》打开微信登录的界面
    public static int trackCode13804 = 13804;
    // 首页 111 - [13805] 我的界面
    public static int trackCode13805 = 13805;
    // 首页 111 - [13806] 路演详情=》打开公司简介
    public static int trackCode13806 = 13806;
    // 首页 111 - [13807] 路演详情
    public static int trackCode13807 = 13807;



    /*
     * Codes the screens name but whose numbers the code does not give; numbered in a block of
     * their own. HOT_TOPIC_ITEM is a base to which the item position is added.
     */
    public static int HOT_TOPIC_ITEM = 191000;
    public static int LEDGERS_FUND_LIST_EDIT = 191101;
    public static int LEDGERS_FUND_LIST_DELETE = 191102;
    public static int ROADSHOW_ABOUT = 191103;
    public static int ROADSHOW_SEARCH = 191104;
}
