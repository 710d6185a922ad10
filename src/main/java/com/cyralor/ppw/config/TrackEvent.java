/*
 * Defines analytics event names as string constants, grouped by name prefix such as Rank, Login,
 * Regist, Mine, Search, Home, Roadshow, Company, Manager and Fund. Apart from two fields, each
 * value equals its field name letter for letter. The values are constant expressions, so the
 * compiler copies them into every class that uses them. Changing a value therefore takes effect
 * only after those classes are recompiled. The class has no methods or state.
 */
package com.cyralor.ppw.config;

/**
 * 统计埋点事件名
 */
public final class TrackEvent {
    /**
     * FundRankPeriod and FundRankStrategy use the FundRank prefix, while the fund list and filter
     * events use RankFund. A report grouped by prefix needs both.
     */
    public static final String FundRankPeriod = "FundRankPeriod";
    public static final String FundRankStrategy = "FundRankStrategy";
    public static final String RankFundLocation = "RankFundLocation";
    public static final String RankFundLocationKeyWord = "RankFundLocationKeyWord";
    public static final String RankFundListItem = "RankFundListItem";
    /**
     * Five numbered slots, RankFundItem1 to RankFundItem5. No constant exists for a sixth
     * position, so an index-based choice must stay within 1 to 5.
     */
    public static final String RankFundItem1 = "RankFundItem1";
    public static final String RankFundItem2 = "RankFundItem2";
    public static final String RankFundItem3 = "RankFundItem3";
    public static final String RankFundItem4 = "RankFundItem4";
    public static final String RankFundItem5 = "RankFundItem5";
    /**
     * An OpenFilter and SureFilters pair is declared for the fund list here. The same pairing
     * repeats for the company list and, further down, for the manager list.
     */
    public static final String RankFundOpenFilter = "RankFundOpenFilter";
    public static final String RankFundSureFilters = "RankFundSureFilters";
    /**
     * ManagerRankYears and ManagerRankBackground use the ManagerRank prefix, while the numbered
     * manager items and list events use RankManager.
     */
    public static final String ManagerRankYears = "ManagerRankYears";
    public static final String RankManagerItem1 = "RankManagerItem1";
    public static final String RankManagerItem2 = "RankManagerItem2";
    public static final String RankManagerItem3 = "RankManagerItem3";
    public static final String RankManagerItem4 = "RankManagerItem4";
    public static final String RankManagerItem5 = "RankManagerItem5";
    public static final String ManagerRankBackground = "ManagerRankBackground";
    public static final String CompanyRankPeriod = "CompanyRankPeriod";
    public static final String CompanyRankCity = "CompanyRankCity";
    /**
     * Company items follow the same 1 to 5 numbering as the fund and manager items.
     */
    public static final String RankCompanyItem1 = "RankCompanyItem1";
    public static final String RankCompanyItem2 = "RankCompanyItem2";
    public static final String RankCompanyItem3 = "RankCompanyItem3";
    public static final String RankCompanyItem4 = "RankCompanyItem4";
    public static final String RankCompanyItem5 = "RankCompanyItem5";
    public static final String RankCompanyOpenFilter = "RankCompanyOpenFilter";
    public static final String RankCompanySureFilters = "RankCompanySureFilters";
    public static final String RankCompanyListItem = "RankCompanyListItem";
    public static final String RankManagerOpenFilter = "RankManagerOpenFilter";
    public static final String RankManagerSureFilters = "RankManagerSureFilters";
    public static final String RankManagerListItem = "RankManagerListItem";
    /**
     * Login results are split into LoginFailedLogin and LoginSuccessLogin. LoginOpenRegist and
     * LoginResetPsw sit under the Login prefix, apart from the Regist and ResetPsw groups below.
     */
    public static final String LoginOpenLogin = "LoginOpenLogin";
    public static final String LoginOpenRegist = "LoginOpenRegist";
    public static final String LoginResetPsw = "LoginResetPsw";
    public static final String LoginFailedLogin = "LoginFailedLogin";
    public static final String LoginSuccessLogin ="LoginSuccessLogin";
    /**
     * The registration and password-reset groups each begin with a CheckCodeGet value, followed by
     * submit, success and failure values. The registration submit is named RegistOpenRegist.
     */
    public static final String  RegistCheckCodeGet = "RegistCheckCodeGet";
    public static final String RegistOpenPPWProtocol = "RegistOpenPPWProtocol";
    public static final String RegistOpenRegist = "RegistOpenRegist";
    public static final String RegistSuccessRegist = "RegistSuccessRegist";
    public static final String RegistFailedRegist ="RegistFailedRegist";
    public static final String  ResetPswCheckCodeGet = "ResetPswCheckCodeGet";
    public static final String ResetPswSubmit = "ResetPswSubmit";
    public static final String ResetPswSubmitSuccess = "ResetPswSubmitSuccess";
    public static final String ResetPswSubmitFailed = "ResetPswSubmitFailed";
    /**
     * Seven Mine-prefixed open events; MineOpenLogin is a different value from LoginOpenLogin
     * above.
     */
    public static final String MineOpenLogin = "MineOpenLogin";
    public static final String MineOpenRiskTest = "MineOpenRiskTest";
    public static final String MineOpenPPWAbout = "MineOpenPPWAbout";
    public static final String MineOpenFeedback = "MineOpenFeedback";
    public static final String MineOpenSetting = "MineOpenSetting";
    public static final String MineOpenMyCollection = "MineOpenMyCollection";
    public static final String MineOpenHelpCenter = "MineOpenHelpCenter";
    public static final String MsgBoxListItem = "MsgBoxListItem";
    /**
     * Feedback uses the same Submit, SubmitSuccess, SubmitFailed triple as ResetPsw.
     */
    public static final String FeedbackSubmit = "FeedbackSubmit";
    public static final String FeedbackSubmitSuccess = "FeedbackSubmitSuccess";
    public static final String FeedbackSubmitFailed = "FeedbackSubmitFailed";
    public static final String SettingCheckUpdate = "SettingCheckUpdate";
    public static final String SettingClearCache = "SettingClearCache";
    /**
     * SettingAboutPPW and MineOpenPPWAbout are different values, with the words in a different
     * order, so the two cannot stand in for each other.
     */
    public static final String SettingAboutPPW = "SettingAboutPPW";
    public static final String SettingLogout = "SettingLogout";
    public static final String SettingServiceHotline = "SettingServiceHotline";
    /**
     * NewShotItem5 is declared here, apart from NewShotItem1 to NewShotItem4 further down.
     * Declaration order has no effect on the values.
     */
    public static final String NewShotItem5 = "NewShotItem5";
    public static final String NewsDetailCollection = "NewsDetailCollection";
    public static final String NewsReportInterview = "NewsReportInterview";
    /**
     * The six NewsReport values differ only in their suffix.
     */
    public static final String NewsReportRate = "NewsReportRate";
    public static final String NewsReportField = "NewsReportField";
    public static final String NewsReportConfidence = "NewsReportConfidence";
    public static final String NewsReportHedge = "NewsReportHedge";
    public static final String NewsReportRzRate = "NewsReportRzRate";
    /**
     * Eight events share the Ledgers prefix. HomeQuickLedgers further down carries Ledgers as a
     * suffix instead, so a prefix match does not find it.
     */
    public static final String LedgersMidAdd = "LedgersMidAdd";
    public static final String LedgersBottomAdd ="LedgersBottomAdd";
    public static final String LedgersAddUsage="LedgersAddUsage";
    public static final String LedgersAddSave="LedgersAddSave";
    public static final String LedgersEditDelete="LedgersEditDelete";
    public static final String LedgersFundListEdit="LedgersFundListEdit";
    public static final String LedgersFundListDelete="LedgersFundListDelete";
    public static final String LedgersAddIncome = "LedgersAddIncome";
    /**
     * AnalysisSuccess and AnalysisFailed form the outcome pair. CompanyDetailMoreCompany sits
     * among the AnalysisResult values but belongs to the CompanyDetail prefix.
     */
    public static final String AnalysisSuccess = "AnalysisSuccess";
    public static final String AnalysisFailed = "AnalysisFailed";
    public static final String AnalysisResultSeeAllFundRatio = "AnalysisResultSeeAllFundRatio";
    public static final String AnalysisResultKnowAbout = "AnalysisResultKnowAbout";
    public static final String AnalysisResultGetAdvice = "AnalysisResultGetAdvice";
    public static final String CompanyDetailMoreCompany="CompanyDetailMoreCompany";
    public static final String AnalysisResultResetInfo="AnalysisResultResetInfo";
    public static final String AnalysisResultFeedback="AnalysisResultFeedback";
    /**
     * Each MineModify action has a start value (Save, or the bare MineModifyHeadImg) and a Success
     * value, but no failure value, unlike the Feedback and ResetPsw triples.
     */
    public static final String MineMyAccount = "MineMyAccount";
    public static final String MineModifyHeadImg="MineModifyHeadImg";
    public static final String MineModifyHeadImgSuccess="MineModifyHeadImgSuccess";
    public static final String MineModifyAccountSave="MineModifyAccountSave";
    public static final String MineModifyAccountSuccess="MineModifyAccountSuccess";
    public static final String MineModifyEmailSave="MineModifyEmailSave";
    public static final String MineModifyEmailSuccess="MineModifyEmailSuccess";
    public static final String MineModifyPwdSave = "MineModifyPwdSave";
    public static final String MineModifyPwdSuccess="MineModifyPwdSuccess";
    /**
     * Only three roadshow categories are declared, numbered 1 to 3.
     */
    public static final String RoadshowCategory1 = "RoadshowCategory1";
    public static final String RoadshowCategory2 = "RoadshowCategory2";
    public static final String RoadshowCategory3 = "RoadshowCategory3";
    public static final String SearchRoadshowFilterTop = "SearchRoadshowFilterTop";
    public static final String SearchRoadshowFilterCompany = "SearchRoadshowFilterCompany";
    public static final String SearchEnterHome = "SearchEnterHome";
    public static final String SearchEnterRank = "SearchEnterRank";
    public static final String SearchEnterRoadshow = "SearchEnterRoadshow";
    public static final String SearchEnterNews = "SearchEnterNews";
    /**
     * SearchCancel has an All variant plus five typed variants. The SearchAllMore values cover the
     * same five types: Fund, Manager, Company, Roadshow and News.
     */
    public static final String SearchCancelAll = "SearchCancelAll";
    public static final String SearchCancelRoadshow = "SearchCancelRoadshow";
    public static final String SearchCancelNews = "SearchCancelNews";
    public static final String SearchCancelFund = "SearchCancelFund";
    public static final String SearchCancelManager = "SearchCancelManager";
    public static final String SearchCancelCompany = "SearchCancelCompany";
    public static final String SearchAllMoreFund = "SearchAllMoreFund";
    public static final String SearchAllMoreManager = "SearchAllMoreManager";
    public static final String SearchAllMoreCompany = "SearchAllMoreCompany";
    public static final String SearchAllMoreRoadshow = "SearchAllMoreRoadshow";
    public static final String SearchAllMoreNews = "SearchAllMoreNews";
    /**
     * Home numbered items differ in range: good fund and rank run 1 to 5, roadshow 1 to 2 and news
     * 1 to 3. Each group ends with a HomeMore value.
     */
    public static final String HomeGoodFundItem1 = "HomeGoodFundItem1";
    public static final String HomeGoodFundItem2 = "HomeGoodFundItem2";
    public static final String HomeGoodFundItem3 = "HomeGoodFundItem3";
    public static final String HomeGoodFundItem4 = "HomeGoodFundItem4";
    public static final String HomeGoodFundItem5 = "HomeGoodFundItem5";
    public static final String HomeMoreGoodFund = "HomeMoreGoodFund";
    public static final String HomeRankItem1 = "HomeRankItem1";
    public static final String HomeRankItem2 = "HomeRankItem2";
    public static final String HomeRankItem3 = "HomeRankItem3";
    public static final String HomeRankItem4 = "HomeRankItem4";
    public static final String HomeRankItem5 = "HomeRankItem5";
    public static final String HomeMoreRank = "HomeMoreRank";
    /**
     * Only two HomeRoadshowItem slots exist, fewer than the other home groups.
     */
    public static final String HomeRoadshowItem1 = "HomeRoadshowItem1";
    public static final String HomeRoadshowItem2 = "HomeRoadshowItem2";
    public static final String HomeMoreRoadshow = "HomeMoreRoadshow";
    public static final String HomeNewsItem1 = "HomeNewsItem1";
    public static final String HomeNewsItem2 = "HomeNewsItem2";
    public static final String HomeNewsItem3 = "HomeNewsItem3";
    public static final String HomeMoreNews = "HomeMoreNews";
    /**
     * The second tab's field and value are both the literal RandTab, so reports list it under that
     * exact spelling.
     */
    public static final String HomeTab = "HomeTab";
    public static final String RandTab = "RandTab";
    public static final String OptionTab = "OptionTab";
    public static final String RoadshowTab = "RoadshowTab";
    public static final String MineTab = "MineTab";
    public static final String HotTopicItem = "HotTopicItem";
    public static final String GoodFundItem = "GoodFundItem";
    public static final String HotTopicDetailCollection = "HotTopicDetailCollection";
    public static final String HotTopicDetailMore = "HotTopicDetailMore";
    public static final String HotTopicDetailReservationBuy = "HotTopicDetailReservationBuy";
    /**
     * MenuItemShare and MenuItemShareSuccess are separate values, so a share event and its success
     * are recorded apart.
     */
    public static final String SearchOpen = "SearchOpen";
    public static final String MenuOpen = "MenuOpen";
    public static final String MenuItemGoHome = "MenuItemGoHome";
    public static final String MenuItemFeedback = "MenuItemFeedback";
    public static final String MenuItemShare = "MenuItemShare";
    public static final String MenuItemShareSuccess = "MenuItemShareSuccess";
    /**
     * NewShotBanner runs 1 to 5, and NewShotItem also reaches 5 once the earlier NewShotItem5 is
     * counted.
     */
    public static final String NewShotBanner1 = "NewShotBanner1";
    public static final String NewShotBanner2 = "NewShotBanner2";
    public static final String NewShotBanner3 = "NewShotBanner3";
    public static final String NewShotBanner4 = "NewShotBanner4";
    public static final String NewShotBanner5 = "NewShotBanner5";
    public static final String NewShotItem1 = "NewShotItem1";
    public static final String NewShotItem2 = "NewShotItem2";
    public static final String NewShotItem3 = "NewShotItem3";
    public static final String NewShotItem4 = "NewShotItem4";
    /**
     * The value differs from the field name: it reads CompanyDetailBaseInfoAhoutRoadshow. Code
     * refers to the field, but the recorded event is the string, so match reports against the
     * string itself.
     */
    public static final String CompanyDetailBaseInfoAboutRoadshow = "CompanyDetailBaseInfoAhoutRoadshow";
    public static final String CompanyDetailBaseInfoAllIntroduction = "CompanyDetailBaseInfoAllIntroduction";

    /**
     * From here the fields are declared public final static, which means the same as public static
     * final; modifier order has no effect.
     */
    public final static String HomeBanner = "HomeBanner";
    public final static String BoutiqueBannerItem = "BoutiqueBannerItem";
    /**
     * The two AD values are the only ones beginning with an upper-case AD prefix.
     */
    public final static String ADCountTimeSkip = "ADCountTimeSkip";
    public final static String ADImageEnter = "ADImageEnter";
    /**
     * Twelve HomeQuick events, one per quick entry on the home page, each ending in the target's
     * name.
     */
    public final static String HomeQuickLedgers = "HomeQuickLedgers";
    public final static String HomeQuickInterview = "HomeQuickInterview";
    public final static String HomeQuickNews = "HomeQuickNews";
    public final static String HomeQuickSimuCollege = "HomeQuickSimuCollege";
    public final static String HomeQuickMyCollection = "HomeQuickMyCollection";
    public final static String HomeQuickSimuRoadshow = "HomeQuickSimuRoadshow";
    public final static String HomeQuickResearchReport = "HomeQuickResearchReport";
    public final static String HomeQuickHotTopic = "HomeQuickHotTopic";
    public final static String HomeQuickGoodFund = "HomeQuickGoodFund";
    public final static String HomeQuickManagerRank = "HomeQuickManagerRank";
    public final static String HomeQuickCompanyRank = "HomeQuickCompanyRank";
    public final static String HomeQuickFundRank = "HomeQuickFundRank";
    /**
     * Six values ending in GesturePwd; DeleteGesturePwd and CancelDeleteGesturePwd are separate
     * values.
     */
    public final static String OpenGesturePwd = "OpenGesturePwd";
    public final static String CloseGesturePwd = "CloseGesturePwd";
    public final static String ChangeGesturePwd = "ChangeGesturePwd";
    public final static String ForgotGesturePwd = "ForgotGesturePwd";
    public final static String DeleteGesturePwd = "DeleteGesturePwd";
    public final static String CancelDeleteGesturePwd = "CancelDeleteGesturePwd";
    public final static String SearchKeyWord = "SearchKeyWord";
    /**
     * SearchCancel has no scope suffix and is a different value from SearchCancelAll and the typed
     * SearchCancel values above.
     */
    public final static String SearchCancel = "SearchCancel";
    public final static String SearchClearHistory = "SearchClearHistory";
    public final static String SearchOpenFeedback = "SearchOpenFeedback";
    public final static String OptionCreateGroup = "OptionCreateGroup";
    public final static String FundDetailOption = "FundDetailOption";
    public final static String FundDetailTally = "FundDetailTally";
    /**
     * Two more FundRank-prefixed filter values, joining FundRankPeriod and FundRankStrategy.
     */
    public final static String FundRankFilterIncomeRate = "FundRankFilterIncomeRate";
    public final static String FundRankFilterSharpRatio = "FundRankFilterSharpRatio";
    /**
     * CompanyDetail and ManagerDetail each have InviteRoadshow, FundMoreFund and
     * FundMoreFundLoadMore values with matching suffixes.
     */
    public final static String CompanyDetailInviteRoadshow = "CompanyDetailInviteRoadshow";
    public final static String CompanyDetailFundMoreFund = "CompanyDetailFundMoreFund";
    public final static String CompanyDetailFundMoreFundLoadMore = "CompanyDetailFundMoreFundLoadMore";
    public final static String ManagerListItemShowDetail = "ManagerListItemShowDetail";

    /**
     * The value reads CompanyDetailCellection, unlike the field name. ManagerDetailCollection,
     * NewsDetailCollection and HotTopicDetailCollection keep their names' spelling, so these
     * collection values do not share one suffix in reports.
     */
    public final static String CompanyDetailCollection = "CompanyDetailCellection";
    public final static String CompanyDetailShowDetail = "CompanyDetailShowDetail";
    /**
     * Chart values come in Enlarge and Close pairs, for the company achievement, fund profit and
     * fund back charts.
     */
    public final static String CompanyAchievementChartEnlarge = "CompanyAchievementChartEnlarge";
    public final static String CompanyAchievementChartClose = "CompanyAchievementChartClose";
    public final static String CompanyInvestmentPhilosophy = "CompanyInvestmentPhilosophy";
    public final static String CompanyAboutNews = "CompanyAboutNews";
    public final static String ManagerDetailMoreManager = "ManagerDetailMoreManager";
    public final static String ManagerDetailInviteRoadshow = "ManagerDetailInviteRoadshow";
    public final static String ManagerDetailFundMoreFund = "ManagerDetailFundMoreFund";
    public final static String ManagerDetailFundMoreFundLoadMore = "ManagerDetailFundMoreFundLoadMore";
    public final static String ManagerDetailNews = "ManagerDetailNews";
    public final static String ManagerDetailCollection = "ManagerDetailCollection";
    public final static String FundProfitChartEnlarge = "FundProfitChartEnlarge";
    public final static String FundProfitChartClose = "FundProfitChartClose";
    /**
     * FundProfitTimeMove and FundProfitTimeClick are two separate values under the FundProfitTime
     * prefix.
     */
    public final static String FundProfitTimeMove = "FundProfitTimeMove";
    public final static String FundProfitTimeClick = "FundProfitTimeClick";
    public final static String FundBackChartEnlarge = "FundBackChartEnlarge";
    public final static String FundBackChartClose = "FundBackChartClose";
    public final static String FundDetailBaseInfoAllNAV = "FundDetailBaseInfoAllNAV";
    public final static String FundDetailBaseInfoAllFactor = "FundDetailBaseInfoAllFactor";
    public final static String FundDetailMoreFund = "FundDetailMoreFund";
    public final static String FundDetailOrderNow = "FundDetailOrderNow";
    public final static String FundDetailAllChildFund = "FundDetailAllChildFund";
    /**
     * MainTabItems is a single value, separate from the five per-tab values HomeTab to MineTab.
     */
    public static final String MainTabItems = "MainTabItems";
    public static final String RoadshowOpenAboutInfo = "RoadshowOpenAboutInfo";
    public static final String RoadshowBannerItem = "RoadshowBannerItem";
    public static final String RoadshowBannerItemBottomButton = "RoadshowBannerItemBottomButton";
    public static final String RoadshowListItem = "RoadshowListItem";
    /**
     * Eight RoadshowDetail values; RoadshowDetailAboutRoadshow spells About correctly, unlike the
     * CompanyDetail value above.
     */
    public static final String RoadshowDetailTopButton = "RoadshowDetailTopButton";
    public static final String RoadshowDetailAllIntroduction = "RoadshowDetailAllIntroduction";
    public static final String RoadshowDetailAboutRoadshow = "RoadshowDetailAboutRoadshow";
    public static final String RoadshowDetailKnowAgence = "RoadshowDetailKnowAgence";
    /**
     * RoadshowDetailOrderNow and FundDetailOrderNow share the OrderNow suffix but are distinct
     * values.
     */
    public static final String RoadshowDetailOrderNow = "RoadshowDetailOrderNow";
    public static final String RoadshowDetailEnterLive = "RoadshowDetailEnterLive";
    public static final String RoadshowDetailBackSee = "RoadshowDetailBackSee";
    /**
     * RoadshowDetailCollect ends in Collect, not the Collection used by the other detail-page
     * values.
     */
    public static final String RoadshowDetailCollect = "RoadshowDetailCollect";
}
