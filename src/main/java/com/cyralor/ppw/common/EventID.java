/*
 * Names user-action events as string constants, grouped by screen under banner comments: home, the
 * detail pages, login and registration, the personal page, search, ranking lists, roadshows,
 * ledgers and the start-up ad. There are no methods, no mutable state and no call order to
 * respect, so the class is only a table of names. Every value is its field name with the first
 * letter upper-cased, except adCountTimeSkip and adImageEnter, whose values begin with a capital
 * AD. These are public static final Strings set from literals, which makes them compile-time
 * constants: the compiler copies each value into the classes that read it, so a changed value
 * reaches a class only after that class is recompiled.
 */
package com.cyralor.ppw.common;

/**
 * Being final, it cannot be subclassed; it has no instance fields or methods, and all access goes
 * through the static constants.
 */
public final class EventID {
    /********************** 首页 ***************************/
    public static final String boutiqueBannerItem = "BoutiqueBannerItem";           // 主页精品Banner的Item

    /********************* 发现 ***************************/
    // 基金公司详情
    public static final String companyDetailBaseInfo = "CompanyDetailBaseInfo";                // 基金公司详情--基本信息--打开基金公司介绍
    /**
     * Year-change ids exist per page: this one for the company page, managerDetailBaseInfoYear for
     * the manager page and managerDetailCompanyYear for the manager's employer list. Because the
     * strings differ, the same kind of action is reported separately for each place it happens.
     */
    public static final String companyDetailBaseInfoYear = "CompanyDetailBaseInfoYear";           // 基金公司详情--基本信息--修改年份
    public static final String companyDetailBaseInfoAllIntroduction = "CompanyDetailBaseInfoAllIntroduction";   // 基金公司详情--基本信息--打开详情(基金公司详细介绍)
    public static final String companyDetailBaseInfoAhoutRoadshow = "CompanyDetailBaseInfoAhoutRoadshow";   // 基金公司详情--基本信息--打开举办的路演
    public static final String companyDetailMoreCompany = "CompanyDetailMoreCompany";                // 基金公司详情--旗下基金公司--更多公司
    public static final String companyDetailInviteRoadshow = "CompanyDetailInviteRoadshow";            // 基金公司详情--申请路演--点击申请
    /**
     * Shares its description with companyDetailFund below, yet the strings differ
     * ("CompanyDetailFundDetail" versus "CompanyDetailFund"), so an event filed under one never
     * counts toward the other.
     */
    public static final String companyDetailFundDetail = "CompanyDetailFundDetail";               // 基金公司详情--打开产品详情
    public static final String companyDetailFundMoreFund = "CompanyDetailFundMoreFund";            // 基金公司详情--热门基金--打开所有旗下基金
    /**
     * Company-page counterpart of managerDetailFundMoreFundLoadMore, with the same suffix and a
     * different prefix, so the load-more action is told apart by the detail page it comes from.
     */
    public static final String companyDetailFundMoreFundLoadMore = "CompanyDetailFundMoreFundLoadMore";
    public static final String companyDetailManager = "CompanyDetailManager";                  // 基金公司详情--热门经理--打开所有经理
    /**
     * Sits in the company-detail group but has no CompanyDetail prefix; its value
     * "ManagerListItemShowDetail" is matched only by its own wording, not by that group's prefix.
     */
    public static final String managerListItemShowDetail = "ManagerListItemShowDetail";         // 打开旗下基金经理详情
    /**
     * One id covers both adding and removing, so the string alone does not say which way the
     * toggle went; managerDetailCollection below works the same way.
     */
    public static final String companyDetailCellection = "CompanyDetailCellection";             // 基金公司详情--点击收藏-取消收藏
    public static final String companyDetailShowDetail = "CompanyDetailShowDetail";             // 基金公司详情--打开基金公司详情
    public static final String companyDetailFund = "CompanyDetailFund";                   // 基金公司详情--打开产品详情

    // 基金经理详情
    public static final String managerDetailBaseInfo = "ManagerDetailBaseInfo";                // 基金经理详情--基本信息--打开基金经理介绍
    public static final String managerDetailBaseInfoYear = "ManagerDetailBaseInfoYear";           // 基金经理详情--基本信息--修改年份
    public static final String managerDetailMoreManager = "ManagerDetailMoreManager";                // 基金经理详情--旗下基金经理--更多经理
    public static final String managerDetailInviteRoadshow = "ManagerDetailInviteRoadshow";            // 基金经理详情--申请路演--点击申请
    public static final String managerDetailFund = "ManagerDetailFund";                   // 基金经理详情--打开基金
    public static final String managerDetailFundDetail = "ManagerDetailFundDetail";               // 基金经理详情--打开产品详情
    public static final String managerDetailFundMoreFund = "ManagerDetailFundMoreFund";            // 基金经理详情--九宫格--更多基金
    public static final String managerDetailFundMoreFundLoadMore = "ManagerDetailFundMoreFundLoadMore"; // 基金经理详情--九宫格--加载更多基金
    public static final String managerDetailCompanyYear = "ManagerDetailCompanyYear";             // 基金经理详情--基本信息--基金经理任职公司--点击修改年份
    public static final String managerDetailCompanyAllIntroduction = "ManagerDetailCompanyAllIntroduction";  // 基金经理详情--基本信息--基金经理任职公司--点击打开所有基金经理任职公司
    public static final String managerDetailCollection = "ManagerDetailCollection";              // 基金经理详情--点击收藏-取消收藏

    // 产品详情
    public static final String fundDetailBaseInfo = "FundDetailBaseInfo";                 // 产品详情--基本资料
    /**
     * The three All* ids extend the base-info id above, so a prefix match on "FundDetailBaseInfo"
     * finds all four values, not only the base-info one.
     */
    public static final String fundDetailBaseInfoAllNAV = "FundDetailBaseInfoAllNAV";          // 产品详情--基本资料-更多--全部净值 进入子页面
    public static final String fundDetailBaseInfoAllFactor = "FundDetailBaseInfoAllFactor";       // 产品详情--基本资料-更多--全部风险因子点击
    public static final String fundDetailBaseInfoAllNotice = "FundDetailBaseInfoAllNotice";       // 产品详情--基本资料-更多--全部公告点击
    public static final String fundDetailMoreFund = "FundDetailMoreFund";                  // 产品详情--推荐基金-更多基金打开
    public static final String fundDetailOrderNow = "FundDetailOrderNow";                  // 产品详情--立即预约
    public static final String fundDetailAllChildFund = "FundDetailAllChildFund";            // 产品详情--展开所有子基金
    public static final String fundDetailOption = "FundDetailOption";                    // 产品详情--自选
    public static final String fundDetailTally = "FundDetailTally";                      // 产品详情--记账

    /********************* Login ***********************/
    public static final String loginOpenLogin = "LoginOpenLogin";            // 打开登录界面
    public static final String loginOpenRegist = "LoginOpenRegist";           // 打开注册界面
    public static final String loginResetPsw = "LoginResetPsw";             // 点击重置密码
    /**
     * Which of this id and loginSuccessLogin is used is what carries the outcome; together the two
     * strings cover both results of a login.
     */
    public static final String loginFailedLogin = "LoginFailedLogin";          // 登录失败
    public static final String loginSuccessLogin = "LoginSuccessLogin";         // 登录成功

    /********************** Regist *********************/
    public static final String registCheckCodeGet = "RegistCheckCodeGet";       // 获取手机验证码
    public static final String registOpenPPWProtocol = "RegistOpenPPWProtocol";   // 打开服务协议
    /**
     * Attempt and outcome are separate ids: this one for the register action, then
     * registSuccessRegist or registFailedRegist for its result. For example, 10 attempts with 7
     * successes and 2 failures leave 1 attempt with no recorded outcome.
     */
    public static final String registOpenRegist = "RegistOpenRegist";         // 点击注册
    public static final String registSuccessRegist = "RegistSuccessRegist";     // 注册成功
    public static final String registFailedRegist = "RegistFailedRegist";      // 注册失败

    /******************** ResetPassword ******************/
    public static final String resetPswCheckCodeGet = "ResetPswCheckCodeGet";   // 获取校验码
    /**
     * Uses the same attempt/outcome split as registration: the submit id, then one of the two
     * result ids. The feedbackSubmit trio and the mineModify Save/Success pairs follow the same
     * shape.
     */
    public static final String resetPswSubmit = "ResetPswSubmit";           // 提交重置按钮点击
    public static final String resetPswSubmitSuccess = "ResetPswSubmitSuccess";    // 提交重置成功
    public static final String resetPswSubmitFailed = "ResetPswSubmitFailed";     // 提交重置失败

    /********************* MineFragment *********************/
    public static final String mineOpenLogin = "MineOpenLogin";             // 登录
    public static final String mineOpenRiskTest = "MineOpenRiskTest";         // 风险测试
    public static final String mineOpenPPWAbout = "MineOpenPPWAbout";         // 关于
    /**
     * Four ids end in Feedback under different prefixes: this one, menuItemFeedback,
     * searchOpenFeedback and analysisResultFeedback. As distinct strings they are reported
     * separately, so a total needs all four.
     */
    public static final String mineOpenFeedback = "MineOpenFeedback";         // 打开意见反馈
    public static final String mineOpenSetting = "MineOpenSetting";          // 打开设置
    public static final String mineOpenMyCollection = "MineOpenMyCollection";    // 打开我的收藏
    public static final String mineOpenHelpCenter = "MineOpenHelpCenter";      // 帮助中心

    /************************ MsgBox ****************************/
    public static final String msgBoxListItem = "MsgBoxListItem";  // 消息盒子列表

    /************************ Feedback ****************************/
    public static final String feedbackSubmit = "FeedbackSubmit";
    /**
     * These two carry no descriptions; their values follow the Submit, SubmitSuccess, SubmitFailed
     * pattern of the reset-password ids above.
     */
    public static final String feedbackSubmitSuccess = "FeedbackSubmitSuccess";
    public static final String feedbackSubmitFailed = "FeedbackSubmitFailed";

    /************************ Setting ***************************/
    public static final String settingCheckUpdate = "SettingCheckUpdate";     // 检查更新
    public static final String settingClearCache = "SettingClearCache";      // 清除缓存
    /**
     * settingAboutPPW and mineOpenPPWAbout put the same words in a different order, so neither
     * value can be derived from the other.
     */
    public static final String settingAboutPPW = "SettingAboutPPW";        // 关于
    public static final String settingLogout = "SettingLogout";          // 注销
    public static final String settingServiceHotline = "SettingServiceHotline";  // 服务热线

    /******************** HomeSearch ***************************/
    public static final String searchKeyWord = "SearchKeyWord";           // 点击热门关键词搜索
    /**
     * searchCancel is a single cancel id, while searchCancelAll through searchCancelCompany below
     * split cancel by result tab. The two kinds share no string, so a total of cancels must count
     * both.
     */
    public static final String searchCancel = "SearchCancel";           // 点击取消搜索
    public static final String searchClearHistory = "SearchClearHistory";     // 清除搜索历史
    public static final String searchOpenFeedback = "SearchOpenFeedback";     // 点击报错反馈
    /**
     * These four ids differ only by the source they name (home, ranking, roadshow, news);
     * searchOpen in the Home group is a fifth, separate id with a different prefix.
     */
    public static final String searchEnterHome = "SearchEnterHome";         // 从首页进入搜索
    public static final String searchEnterRank = "SearchEnterRank";         // 从排行进入搜索
    public static final String searchEnterRoadshow = "SearchEnterRoadshow";     // 从路演进入搜索
    public static final String searchEnterNews = "SearchEnterNews";         // 从资讯进入搜索
    public static final String searchCancelAll = "SearchCancelAll";         // 全部搜索--取消
    public static final String searchCancelRoadshow = "SearchCancelRoadshow";    // 路演搜索--取消
    public static final String searchCancelNews = "SearchCancelNews";        // 资讯搜索--取消
    public static final String searchCancelFund = "SearchCancelFund";        // 基金搜索--取消
    public static final String searchCancelManager = "SearchCancelManager";     // 经理搜索--取消
    public static final String searchCancelCompany = "SearchCancelCompany";     // 公司搜索--取消
    /**
     * Five "more" ids, one per result kind in the mixed search list. Because the kind is part of
     * the string, a new result kind needs its own constant here.
     */
    public static final String searchAllMoreFund = "SearchAllMoreFund";       // 全部搜索--更多基金
    public static final String searchAllMoreManager = "SearchAllMoreManager";    // 全部搜索--更多经理
    public static final String searchAllMoreCompany = "SearchAllMoreCompany";    // 全部搜索--更多公司
    public static final String searchAllMoreRoadshow = "SearchAllMoreRoadshow";   // 全部搜索--更多路演
    public static final String searchAllMoreNews = "SearchAllMoreNews";       // 全部搜索--更多资讯

    /***********************  Home **************************/
    public static final String mainTabItems = "MainTabItems";             // 主页Tab点击
    public static final String searchOpen = "SearchOpen";               // 点击进入搜索
    public static final String menuOpen = "MenuOpen";                 // 打开Menu
    public static final String menuItemGoHome = "MenuItemGoHome";           // 到首页
    public static final String menuItemTabMsgDismiss = "MenuItemTabMsgDismiss";    // 关闭消息提示
    public static final String menuItemFeedback = "MenuItemFeedback";         // 打开意见反馈
    /**
     * Share has a tap id and a separate success id (menuItemShareSuccess), so a tap with no
     * matching success shows up as a difference between the two counts.
     */
    public static final String menuItemShare = "MenuItemShare";            // 分享按钮点击
    public static final String menuItemShareSuccess = "MenuItemShareSuccess"; // 分享
    /**
     * The slot position is part of the string. Slots 1 to 5 each get a constant whose last
     * character is the slot number, so the third banner is "NewShotBanner3". No constant exists
     * for a sixth slot.
     */
    public static final String newShotBanner1 = "NewShotBanner1";           // 新鲜出炉Banner点击
    public static final String newShotBanner2 = "NewShotBanner2";           // 新鲜出炉Banner点击
    public static final String newShotBanner3 = "NewShotBanner3";           // 新鲜出炉Banner点击
    public static final String newShotBanner4 = "NewShotBanner4";           // 新鲜出炉Banner点击
    public static final String newShotBanner5 = "NewShotBanner5";           // 新鲜出炉Banner点击
    /**
     * Uses the same positional scheme as the banners above, with five item slots and no id beyond
     * NewShotItem5.
     */
    public static final String newShotItem1 = "NewShotItem1";             // 新鲜出炉Item点击
    public static final String newShotItem2 = "NewShotItem2";             // 新鲜出炉Item点击
    public static final String newShotItem3 = "NewShotItem3";             // 新鲜出炉Item点击
    public static final String newShotItem4 = "NewShotItem4";             // 新鲜出炉Item点击
    public static final String newShotItem5 = "NewShotItem5";             // 新鲜出炉Item点击

    /************************* 详情页 *****************************/
    public static final String newsDetailCollection = "NewsDetailCollection"; // 新鲜出炉收藏点击
    public static final String newsReportInterview = "NewsReportInterview";  // 路演
    public static final String newsReportRate = "NewsReportRate";       // 评级
    public static final String newsReportField = "NewsReportField";      // 行业覆盖
    public static final String newsReportConfidence = "NewsReportConfidence"; // 评级信心指数
    public static final String newsReportHedge = "NewsReportHedge";      // 评级变化
    public static final String newsReportRzRate = "NewsReportRzRate";     // 融资融券进入

    /************************* Home **************************/
    public static final String homeBanner1 = "HomeBanner1"; // 主页Banner点击
    /**
     * Six banner slots numbered from 1, with no HomeBanner0. A caller holding a zero-based index
     * must add one, so index 2 maps to "HomeBanner3", and index 6 or more has no id.
     */
    public static final String homeBanner2 = "HomeBanner2"; // 主页Banner点击
    public static final String homeBanner3 = "HomeBanner3"; // 主页Banner点击
    public static final String homeBanner4 = "HomeBanner4"; // 主页Banner点击
    public static final String homeBanner5 = "HomeBanner5"; // 主页Banner点击
    public static final String homeBanner6 = "HomeBanner6"; // 主页Banner点击
    /**
     * Five item slots plus a separate homeMoreGoodFund id for the "more" action. The rank,
     * roadshow and news blocks below repeat this shape with five, two and three slots.
     */
    public static final String homeGoodFundItem1 = "HomeGoodFundItem1"; // 主页数字基金Item点击
    public static final String homeGoodFundItem2 = "HomeGoodFundItem2"; // 主页数字基金Item点击
    public static final String homeGoodFundItem3 = "HomeGoodFundItem3"; // 主页数字基金Item点击
    public static final String homeGoodFundItem4 = "HomeGoodFundItem4"; // 主页数字基金Item点击
    public static final String homeGoodFundItem5 = "HomeGoodFundItem5"; // 主页数字基金Item点击
    public static final String homeMoreGoodFund = "HomeMoreGoodFund";  // 主页数字基金 更多
    public static final String homeRankItem1 = "HomeRankItem1";    // 主页排名榜点击
    public static final String homeRankItem2 = "HomeRankItem2";    // 主页排名榜点击
    public static final String homeRankItem3 = "HomeRankItem3";    // 主页排名榜点击
    public static final String homeRankItem4 = "HomeRankItem4";    // 主页排名榜点击
    public static final String homeRankItem5 = "HomeRankItem5";    // 主页排名榜点击
    public static final String homeMoreRank = "HomeMoreRank";     // 主页排名榜 更多
    public static final String homeRoadshowItem1 = "HomeRoadshowItem1"; // 主页最近路演 点击
    public static final String homeRoadshowItem2 = "HomeRoadshowItem2"; // 主页最近路演 点击
    public static final String homeMoreRoadshow = "HomeMoreRoadshow";  // 主页最近路演 更多
    public static final String homeNewsItem1 = "HomeNewsItem1";    // 主页新鲜出炉 点击
    public static final String homeNewsItem2 = "HomeNewsItem2";    // 主页新鲜出炉 点击
    public static final String homeNewsItem3 = "HomeNewsItem3";    // 主页新鲜出炉 点击
    public static final String homeMoreNews = "HomeMoreNews";     // 主页新鲜出炉 更多

    /************************* Tab Click **************************/
    public static final String homeTab = "HomeTab";       // 首页
    /**
     * Five fixed per-tab ids sit alongside mainTabItems in the Home group, which is a single id
     * for any tab. Only the per-tab ids say which tab was involved.
     */
    public static final String randTab = "RandTab";       // 排行
    public static final String optionTab = "OptionTab";     // 自选
    public static final String roadshowTab = "RoadshowTab";   // 路演
    public static final String mineTab = "MineTab";       // 我的 eventID也是MineTab

    /***********************分栏页面******************************/
    public static final String hotTopicItem = "HotTopicItem";

    /***********************精品基金分栏页面******************************/

    public static final String goodFundItem = "GoodFundItem";
    // 首页--精品基金item

    /***********************热搜基金详情页******************************/
    public static final String hotTopicDetailCollection = "HotTopicDetailCollection";
    /**
     * Shares the HotTopicDetail prefix with the collection id above, which keeps these apart from
     * the list-level hotTopicItem value.
     */
    public static final String hotTopicDetailMore = "HotTopicDetailMore";
    public static final String hotTopicDetailReservationBuy = "HotTopicDetailReservationBuy";
    // 首页--精品基金 更多打开
    // 首页-精品基金 打开详情--收藏
    // 首页-精品基金 打开详情--立即预约


    /***********************记账独立界面******************************/
    public static final String ledgersMidAdd = "LedgersMidAdd";
    /**
     * Differs from ledgersMidAdd only in Mid versus Bottom, so the same add action is reported
     * under two strings depending on where it started.
     */
    public static final String ledgersBottomAdd = "LedgersBottomAdd";
    public static final String ledgersFundListEdit = "LedgersFundListEdit";
    public static final String ledgersFundListDelete = "LedgersFundListDelete";
    /**
     * The add-form ids start with LedgersAdd, while the two entry ids above put Add last. A match
     * on "LedgersAdd" therefore finds these three and neither LedgersMidAdd nor LedgersBottomAdd.
     */
    public static final String ledgersAddUsage = "LedgersAddUsage";
    public static final String ledgersAddIncome = "LedgersAddIncome";
    public static final String ledgersAddSave = "LedgersAddSave";
    /**
     * Two delete ids exist: this one from the edit form and ledgersFundListDelete from the list.
     * They share no prefix beyond "Ledgers".
     */
    public static final String ledgersEditDelete = "LedgersEditDelete";
    // 主页--记账独立界面--主页打开
    // 记账独立界面--主页点击修改修改记账模型
    // 记账独立界面--主页点击删除
    // 主页添加记账记录--用途点击--打开选项
    // 主页添加记账记录--手续费点击--打开计算器
    // 主页添加记账记录-- 保存
    // 修改记录时删除记录

    // 独立分栏下个人理财部分
    public static final String analysisSuccess = "AnalysisSuccess";
    /**
     * Outcome pair for the analysis, split into two strings like the login and register outcomes.
     */
    public static final String analysisFailed = "AnalysisFailed";
    /**
     * The five AnalysisResult ids share a prefix, which separates them from the two outcome ids
     * above that start with "Analysis" only.
     */
    public static final String analysisResultSeeAllFundRatio = "AnalysisResultSeeAllFundRatio";
    public static final String analysisResultKnowAbout = "AnalysisResultKnowAbout";
    public static final String analysisResultGetAdvice = "AnalysisResultGetAdvice";
    public static final String analysisResultResetInfo = "AnalysisResultResetInfo";
    public static final String analysisResultFeedback = "AnalysisResultFeedback";
    // --分析成功
    // --分析失败
    // --点击查看全部基金配比
    // --点击了解配比
    // --点击获取投资建议
    // --点击--重新填写信息
    // --我有疑问

    /**
     * 我的账号
     */
    public static final String mineMyAccount = "MineMyAccount";            // 打开我的账户
    public static final String mineModifyHeadImg = "MineModifyHeadImg";       // 修改头像
    /**
     * Success counterpart of mineModifyHeadImg. Unlike the pairs below, its attempt id carries no
     * Save suffix, so the Save/Success naming rule does not find it.
     */
    public static final String mineModifyHeadImgSuccess = "MineModifyHeadImgSuccess";
    /**
     * Each account edit has a Save id and a Success id, giving three such pairs. A success count
     * can be compared with the save count for the same field.
     */
    public static final String mineModifyAccountSave = "MineModifyAccountSave";   // 保存昵称
    public static final String mineModifyAccountSuccess = "MineModifyAccountSuccess";// 保存昵称
    public static final String mineModifyEmailSave = "MineModifyEmailSave";     // 保存邮箱
    public static final String mineModifyEmailSuccess = "MineModifyEmailSuccess";   // 保存邮箱
    public static final String mineModifyPwdSave = "MineModifyPwdSave";       // 保存密码
    public static final String mineModifyPwdSuccess = "MineModifyPwdSuccess";    // 保存密码

    /***************** 路演 ************************/
    public static final String roadshowOpenAboutInfo = "RoadshowOpenAboutInfo";       // 打开路演说明
    public static final String roadshowBannerItem = "RoadshowBannerItem";          // Banner
    /**
     * The banner and its bottom button have separate ids, so a tap on the button is recorded apart
     * from a tap on the banner.
     */
    public static final String roadshowBannerItemBottomButton = "RoadshowBannerItemBottomButton"; // Banner底部按钮点击
    public static final String roadshowListItem = "RoadshowListItem";             // RoadshowListItem列表条目点击
    /**
     * Eight ids share the RoadshowDetail prefix, from TopButton through Collect. A match on that
     * prefix finds all eight and none of the list or banner ids.
     */
    public static final String roadshowDetailTopButton = "RoadshowDetailTopButton";     // 路演详情--顶部按钮
    public static final String roadshowDetailAllIntroduction = "RoadshowDetailAllIntroduction"; // 路演详情--打开路演机构所有信息
    public static final String roadshowDetailAboutRoadshow = "RoadshowDetailAboutRoadshow";  // 路演详情--打开路演机构所举办的所有路演
    public static final String roadshowDetailKnowAgence = "RoadshowDetailKnowAgence";   // 路演详情--打开路演详情的路演机构
    public static final String roadshowDetailOrderNow = "RoadshowDetailOrderNow";      // 路演详情--打开路演详情的立即预约
    public static final String roadshowDetailEnterLive = "RoadshowDetailEnterLive";     // 路演详情--打开路演详情的进入直播
    public static final String roadshowDetailBackSee = "RoadshowDetailBackSee";       // 路演详情--打开路演详情的立即回看
    public static final String roadshowDetailCollect = "RoadshowDetailCollect";       // 路演详情--打开路演详情的收藏
    /**
     * Four category slots numbered 1 to 4, with the position in the string; a fifth category would
     * need a new constant.
     */
    public static final String roadshowCategory1 = "RoadshowCategory1";           // 路演分类点击
    public static final String roadshowCategory2 = "RoadshowCategory2";           // 路演分类点击
    public static final String roadshowCategory3 = "RoadshowCategory3";           // 路演分类点击
    public static final String roadshowCategory4 = "RoadshowCategory4";           // 路演分类点击

    /***************** 排行 ************************/
    // 基金排行
    public static final String rankFundOpenFilter = "RankFundOpenFilter";            // 基金排行打开筛选
    /**
     * Opening and confirming the filter are separate ids, and the manager and company groups
     * repeat the pair. A count of opens minus confirms shows filters that were opened but not
     * confirmed.
     */
    public static final String rankFundSureFilters = "RankFundSureFilters";            // 基金排行筛选确定点击
    /**
     * Two locate ids share one description; the KeyWord variant differs only by its suffix.
     */
    public static final String rankFundLocation = "RankFundLocation";               // 基金排行定位
    public static final String rankFundLocationKeyWord = "RankFundLocationKeyWord";       // 基金排行定位
    /**
     * A generic list-item id and five positional ids (RankFundItem1 to 5) coexist as separate
     * strings, so the same kind of tap can be spread over six values. The manager and company
     * groups repeat this shape.
     */
    public static final String rankFundListItem = "RankFundListItem";              // 基金排行基金Item点击
    public static final String rankFundItem1 = "RankFundItem1";                // 基金排行基金Item点击
    public static final String rankFundItem2 = "RankFundItem2";                // 基金排行基金Item点击
    public static final String rankFundItem3 = "RankFundItem3";                // 基金排行基金Item点击
    public static final String rankFundItem4 = "RankFundItem4";                // 基金排行基金Item点击
    public static final String rankFundItem5 = "RankFundItem5";                // 基金排行基金Item点击
    /**
     * These four start with FundRank rather than RankFund, so a prefix match on "RankFund" misses
     * them. The manager and company groups mix RankManager/ManagerRank and RankCompany/CompanyRank
     * in the same way.
     */
    public static final String fundRankPeriod = "FundRankPeriod";                 // 基金排行期间排序点击
    public static final String fundRankStrategy = "FundRankStrategy";               // 基金排行投资策略排序点击
    public static final String fundRankFilterIncomeRate = "FundRankFilterIncomeRate";   // 基金排行风险收益筛选点击
    public static final String fundRankFilterSharpRatio = "FundRankFilterSharpRatio";   // 基金排行夏普比率筛选点击

    // 经理排行
    public static final String rankManagerOpenFilter = "RankManagerOpenFilter";         // 经理排行打开筛选
    public static final String rankManagerSureFilters = "RankManagerSureFilters";         // 经理排行筛选确定点击
    public static final String rankManagerListItem = "RankManagerListItem";           // 经理排行列表Item
    public static final String rankManagerItem1 = "RankManagerItem1";             // 经理排行列表Item
    public static final String rankManagerItem2 = "RankManagerItem2";             // 经理排行列表Item
    public static final String rankManagerItem3 = "RankManagerItem3";             // 经理排行列表Item
    public static final String rankManagerItem4 = "RankManagerItem4";             // 经理排行列表Item
    public static final String rankManagerItem5 = "RankManagerItem5";             // 经理排行列表Item
    public static final String managerRankBackground = "ManagerRankBackground";       // 经理排行投资背景点击
    public static final String managerRankYears = "ManagerRankYears";              // 经理排行在任年点击

    // 公司排行
    public static final String rankCompanyOpenFilter = "RankCompanyOpenFilter";         // 公司排行打开筛选
    public static final String rankCompanySureFilters = "RankCompanySureFilters";         // 公司排行筛选确定点击
    public static final String rankCompanyListItem = "RankCompanyListItem";           // 公司排行列表Item
    public static final String companyRankPeriod = "CompanyRankPeriod";             // 公司排行期间
    public static final String companyRankCity = "CompanyRankCity";               // 公司排行城市
    public static final String rankCompanyItem1 = "RankCompanyItem1";             // 公司排行列表Item
    public static final String rankCompanyItem2 = "RankCompanyItem2";             // 公司排行列表Item
    public static final String rankCompanyItem3 = "RankCompanyItem3";             // 公司排行列表Item
    public static final String rankCompanyItem4 = "RankCompanyItem4";             // 公司排行列表Item
    public static final String rankCompanyItem5 = "RankCompanyItem5";             // 公司排行列表Item

    /***************** 开机广告界面 ************************/
    public static final String adCountTimeSkip = "ADCountTimeSkip";    // 开机广告--点击跳过
    /**
     * These two values start with a capital AD. They are the only values that are not just the
     * field name with its first letter raised, so deriving an id from the field name would give
     * "AdImageEnter" instead of "ADImageEnter".
     */
    public static final String adImageEnter = "ADImageEnter";       // 开机广告--点击进入

    /***************** 首页 更多栏点击 ************************/
    public static final String homeQuickLedgers = "HomeQuickLedgers";

    /**
     * Sits in the home quick-entry block, but its value starts with Option, not HomeQuick, so a
     * match on the HomeQuick prefix leaves it out.
     */
    public static final String optionCreateGroup = "OptionCreateGroup";

    /**
     * Together with homeQuickLedgers above, a match on the HomeQuick prefix finds twelve ids, one
     * per quick-entry target.
     */
    public static final String homeQuickInterview = "HomeQuickInterview";
    public static final String homeQuickNews = "HomeQuickNews";
    public static final String homeQuickSimuCollege = "HomeQuickSimuCollege";
    public static final String homeQuickMyCollection = "HomeQuickMyCollection";
    public static final String homeQuickSimuRoadshow = "HomeQuickSimuRoadshow";
    public static final String homeQuickResearchReport = "HomeQuickResearchReport";
    public static final String homeQuickHotTopic = "HomeQuickHotTopic";
    public static final String homeQuickGoodFund = "HomeQuickGoodFund";
    public static final String homeQuickManagerRank = "HomeQuickManagerRank";
    public static final String homeQuickCompanyRank = "HomeQuickCompanyRank";
    /**
     * The three ranking quick entries end in FundRank, CompanyRank and ManagerRank. They share no
     * prefix with the ranking-page ids such as RankFundListItem, so the two sets are counted
     * apart.
     */
    public static final String homeQuickFundRank = "HomeQuickFundRank";
}
