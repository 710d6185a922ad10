/*
 * Holds two kinds of public static lookup values: route strings that all begin with the literal
 * prefix app:android::/ followed by a slash-separated path, and integer codes. Routes ending in %s
 * are String.format templates that take one argument for their last path segment; the others are
 * complete as written. Fields named codeNNNNNN hold the number their name spells and are mostly
 * grouped by their first three digits, while a later block uses descriptive names with values from
 * 190001 upward. No field is final, so none is a compile-time constant.
 */
package com.cyralor.ppw.config;

/**
 * 路由
 */
public class AppRoutes {
    /**
     * Fixed routes like this one have no format specifier, so they can be passed as they are;
     * String.format on one returns the same text, and any arguments given are ignored.
     */
    public static String indexPage = "app:android::/index";

    /**
     * hotFundList and featureFundList both use a hyphenated first segment followed by list.
     */
    public static String hotFundList = "app:android::/hot-fund/list";

    public static String featureFundList = "app:android::/feature-fund/list";

    /**
     * Template for one item: String.format(companyProfile, "42") gives
     * app:android::/company/profile/42. Calling format with no argument throws
     * MissingFormatArgumentException, and a null argument is written as the text null, giving
     * .../company/profile/null.
     */
    public static String companyProfile = "app:android::/company/profile/%s";

    /**
     * Shares the profile/%s ending with companyProfile and fundProfile, so the three templates
     * differ only in the segment before profile.
     */
    public static String managerProfile = "app:android::/manager/profile/%s";

    public static String fundProfile = "app:android::/fund/profile/%s";

    /**
     * The argument goes after feature/special/; this route uses a slash where featureFundList uses
     * the hyphen in feature-fund, and matching must keep that difference.
     */
    public static String featureSpecial = "app:android::/feature/special/%s";

    /**
     * The three ranking routes use the spelling raking in both field names and paths, so a lookup
     * written with another spelling will not match these strings.
     */
    public static String rakingFund = "app:android::/raking/fund";
    public static String rakingManager = "app:android::/raking/manager";
    public static String rakingCompany = "app:android::/raking/company";

    /**
     * roadshowList is fixed while roadshowDetail takes the id as its last segment:
     * String.format(roadshowDetail, 7) gives app:android::/roadshow/id/7, because %s renders an
     * Integer argument with its toString.
     */
    public static String roadshowList = "app:android::/roadshow/list";
    public static String roadshowDetail = "app:android::/roadshow/id/%s";

    public static String hotNewsList = "app:android::/hot-news/list";

    /**
     * The six research routes share the research/ segment and all are fixed paths with no
     * argument.
     */
    public static String researchList = "app:android::/research/list";
    public static String researchVisit = "app:android::/research/visit";
    public static String researchRating = "app:android::/research/rating";
    public static String researchIndustry = "app:android::/research/industry";
    public static String researchConfidence = "app:android::/research/confidence";
    public static String researchHedge = "app:android::/research/hedge";

    public static String interviewList = "app:android::/interview/list";

    /**
     * Uses the same id/%s ending as roadshowDetail and combinationDetail, so the segment before id
     * tells which kind of item is meant.
     */
    public static String newsDetail = "app:android::/news/id/%s";

    /**
     * The member routes from memberList to memberFavoriteAll are fixed paths; memberFavoriteAll is
     * the only one of them with a third path segment.
     */
    public static String memberList = "app:android::/member/list";
    public static String memberRisk = "app:android::/member/risk";
    public static String memberNotice = "app:android::/member/notice";
    public static String memberFeedback = "app:android::/member/feedback";
    public static String memberSetting = "app:android::/member/setting";
    public static String memberFavoriteAll = "app:android::/member/favorite/all";

    public static String messageList = "app:android::/message/list";

    /**
     * List and add share the fund-notebook segment and differ only in the last part, the same list
     * and add pairing that combinationList and combinationAdd use.
     */
    public static String fundNotebookList = "app:android::/fund-notebook/list";
    public static String fundNotebookAdd = "app:android::/fund-notebook/add";

    /**
     * The update routes under member/ put the action into one hyphenated segment, such as
     * update-nickname, instead of adding another level.
     */
    public static String memberUpdateNickname = "app:android::/member/update-nickname";

    public static String memberUpdateEmail = "app:android::/member/update-email";
    public static String memberUpdatePassword = "app:android::/member/update-password";

    /**
     * The six search routes are fixed paths under search/; apart from mixed, each last segment
     * matches an item kind used by other routes in this class.
     */
    public static String searchMixed = "app:android::/search/mixed";
    public static String searchFund = "app:android::/search/fund";
    public static String searchManager = "app:android::/search/manager";
    public static String searchCompany = "app:android::/search/company";
    public static String searchRoadshow = "app:android::/search/roadshow";
    public static String searchNews = "app:android::/search/news";

    public static String memberLogin = "app:android::/member/login";
    public static String memberRegister = "app:android::/member/register";

    /**
     * memberForget is a string prefix of memberForgetGetCode below, so a startsWith test against
     * memberForget also matches the get-code route; only an equals test tells the two apart.
     */
    public static String memberForget = "app:android::/member/forget";

    /**
     * The optional routes go one level deeper than most, with fund or topic between optional and
     * list.
     */
    public static String optionalFundList = "app:android::/optional/fund/list";
    public static String optionalTopicList = "app:android::/optional/topic/list";

    /**
     * combinationDetail takes the combination id: String.format(combinationDetail, "c1") gives
     * app:android::/combination/id/c1.
     */
    public static String combinationList = "app:android::/combination/list";
    public static String combinationAdd = "app:android::/combination/add";
    public static String combinationDetail = "app:android::/combination/id/%s";

    public static String homeAd = "app:android::/home/ad";

    public static String memberForgetGetCode = "app:android::/member/forget/getcode";

    /**
     * The gesture-cipher routes for index, set and edit share one segment and take no argument.
     */
    public static String gestureCipherIndex = "app:android::/gesture-cipher/index";
    public static String gestureCipherSet = "app:android::/gesture-cipher/set";
    public static String gestureCipherEdit = "app:android::/gesture-cipher/edit";

    /**
     * The three enlarge templates put their argument after details/enlarge/ or drawndown/enlarge/;
     * drawndown is spelled that way in the path itself, so matching must use the same spelling.
     */
    public static String fundDetailsEnlarge = "app:android::/fund/details/enlarge/%s";
    public static String fundDrawndownEnlarge = "app:android::/fund/drawndown/enlarge/%s";
    public static String companyDetailsEnlarge = "app:android::/company/details/enlarge/%s";

    /**
     * Both account templates take one argument as their final segment; accountRelatedPosition is
     * not the same path as relatedPositions further down, which sits under asset/ and takes no
     * argument.
     */
    public static String accountAssets = "app:android::/account/assets/%s";
    public static String accountRelatedPosition = "app:android::/account/relatedPosition/%s";

    /**
     * With a single %s only the first format argument is used and any further ones are dropped, so
     * several values placed in this path have to be joined into one string first.
     */
    public static String fundComparison = "app:android::/fund/comparison/%s";

    /**
     * From bootPage on, the paths use camelCase segments such as inputPhone and rateDescription
     * instead of hyphens, and matching against them is case-sensitive.
     */
    public static String bootPage = "app:android::/bootPage";
    public static String accountInputPhone = "app:android::/account/inputPhone";
    public static String accountInputValidationCode = "app:android::/account/inputValidationCode";
    public static String accountSetPassport = "app:android::/account/setPassport";
    /**
     * All routes under page/ are fixed paths with no argument.
     */
    public static String pageCustomized = "app:android::/page/customized";
    public static String pageRateDescription = "app:android::/page/rateDescription";
    public static String pageScopeInvestment = "app:android::/page/scopeInvestment";
    public static String pageInvestmentStrategy = "app:android::/page/investmentStrategy";
    public static String pageDividendPolicy = "app:android::/page/dividendPolicy";
    public static String pageNetValueChange = "app:android::/page/netValueChange";
    public static String pageIncomeCalculation = "app:android::/page/incomeCalculation";



    /**
     * Each codeNNNNNN field holds the number spelled in its name, so changing a value without
     * renaming the field breaks that match. Because these fields are not final they are not
     * constant expressions, so they cannot serve as case labels in a switch and must be compared
     * with == instead.
     */
    public static int code100000 = 100000;
    public static int code100001 = 100001;
    public static int code100002 = 100002;
    public static int code100003 = 100003;
    public static int code100004 = 100004;
    public static int code100005 = 100005;
    /**
     * Numbers within a block are not contiguous: 100005 is followed by 100007, so a block cannot
     * be walked by adding one to a start value.
     */
    public static int code100007 = 100007;
    public static int code100008 = 100008;
    public static int code100013 = 100013;
    public static int code100019 = 100019;

    public static int code100022 = 100022;

    /**
     * Block 101 runs without gaps from 101000 to 101024, and 101025 is declared later in the mixed
     * block.
     */
    public static int code101000 = 101000;
    public static int code101001 = 101001;
    public static int code101002 = 101002;
    public static int code101003 = 101003;
    public static int code101004 = 101004;
    public static int code101005 = 101005;
    public static int code101006 = 101006;
    public static int code101007 = 101007;
    public static int code101008 = 101008;
    public static int code101009 = 101009;
    public static int code101010 = 101010;
    public static int code101011 = 101011;
    public static int code101012 = 101012;
    public static int code101013 = 101013;
    public static int code101014 = 101014;
    public static int code101015 = 101015;
    public static int code101016 = 101016;
    public static int code101017 = 101017;
    public static int code101018 = 101018;
    public static int code101019 = 101019;
    public static int code101020 = 101020;
    public static int code101021 = 101021;
    public static int code101022 = 101022;
    public static int code101023 = 101023;
    public static int code101024 = 101024;

    /**
     * Blocks 102 through 108 each begin at their NNN000 value, which is the lowest code in each of
     * them.
     */
    public static int code102000 = 102000;
    public static int code102001 = 102001;
    public static int code102002 = 102002;
    public static int code102003 = 102003;
    public static int code102004 = 102004;
    public static int code102005 = 102005;
    public static int code102006 = 102006;
    public static int code102007 = 102007;
    public static int code102008 = 102008;

    public static int code103000 = 103000;
    public static int code103001 = 103001;
    public static int code103002 = 103002;
    public static int code103003 = 103003;
    public static int code103004 = 103004;
    public static int code103005 = 103005;
    public static int code103006 = 103006;
    public static int code103007 = 103007;
    public static int code103008 = 103008;
    public static int code103009 = 103009;
    public static int code103010 = 103010;
    public static int code103011 = 103011;
    public static int code103012 = 103012;
    public static int code103013 = 103013;
    public static int code103014 = 103014;

    public static int code104000 = 104000;
    public static int code104001 = 104001;
    public static int code104002 = 104002;
    public static int code104003 = 104003;
    public static int code104004 = 104004;
    public static int code104005 = 104005;
    public static int code104006 = 104006;
    public static int code104007 = 104007;
    public static int code104008 = 104008;

    public static int code105000 = 105000;
    public static int code105001 = 105001;
    public static int code105002 = 105002;
    public static int code105003 = 105003;
    public static int code105004 = 105004;
    public static int code105005 = 105005;
    public static int code105006 = 105006;

    public static int code106000 = 106000;
    public static int code106001 = 106001;
    public static int code106002 = 106002;
    public static int code106003 = 106003;
    public static int code106004 = 106004;
    public static int code106005 = 106005;
    public static int code106006 = 106006;

    public static int code107000 = 107000;
    public static int code107002 = 107002;
    public static int code107003 = 107003;
    public static int code107004 = 107004;
    public static int code107005 = 107005;

    public static int code108000 = 108000;
    public static int code108001 = 108001;
    public static int code108002 = 108002;
    public static int code108003 = 108003;

    /**
     * Block 109 skips 109003 here, and 109009 and 109010 are declared in the mixed block instead.
     */
    public static int code109000 = 109000;
    public static int code109001 = 109001;
    public static int code109002 = 109002;
    public static int code109004 = 109004;
    public static int code109005 = 109005;
    public static int code109006 = 109006;
    public static int code109007 = 109007;
    public static int code109008 = 109008;

    /**
     * Block 110 jumps from 110000 to 110005 and from 110008 to 110010, then runs without gaps up
     * to 110022.
     */
    public static int code110000 = 110000;
    public static int code110005 = 110005;
    public static int code110006 = 110006;
    public static int code110007 = 110007;
    public static int code110008 = 110008;
    public static int code110010 = 110010;
    public static int code110011 = 110011;
    public static int code110012 = 110012;
    public static int code110013 = 110013;
    public static int code110014 = 110014;
    public static int code110015 = 110015;
    public static int code110016 = 110016;
    public static int code110017 = 110017;
    public static int code110018 = 110018;
    public static int code110019 = 110019;
    public static int code110020 = 110020;
    public static int code110021 = 110021;
    public static int code110022 = 110022;

    public static int code111000 = 111000;
    public static int code111001 = 111001;
    public static int code111002 = 111002;
    public static int code111003 = 111003;
    public static int code111004 = 111004;
    public static int code111005 = 111005;
    public static int code111006 = 111006;
    public static int code111007 = 111007;
    public static int code111008 = 111008;

    /**
     * Block 112 is the largest, contiguous from 112000 through 112034.
     */
    public static int code112000 = 112000;
    public static int code112001 = 112001;
    public static int code112002 = 112002;
    public static int code112003 = 112003;
    public static int code112004 = 112004;
    public static int code112005 = 112005;
    public static int code112006 = 112006;
    public static int code112007 = 112007;
    public static int code112008 = 112008;
    public static int code112009 = 112009;
    public static int code112010 = 112010;
    public static int code112011 = 112011;
    public static int code112012 = 112012;
    public static int code112013 = 112013;
    public static int code112014 = 112014;
    public static int code112015 = 112015;
    public static int code112016 = 112016;
    public static int code112017 = 112017;
    public static int code112018 = 112018;
    public static int code112019 = 112019;
    public static int code112020 = 112020;
    public static int code112021 = 112021;
    public static int code112022 = 112022;
    public static int code112023 = 112023;
    public static int code112024 = 112024;
    public static int code112025 = 112025;
    public static int code112026 = 112026;
    public static int code112027 = 112027;
    public static int code112028 = 112028;
    public static int code112029 = 112029;
    public static int code112030 = 112030;
    public static int code112031 = 112031;
    public static int code112032 = 112032;
    public static int code112033 = 112033;
    public static int code112034 = 112034;

    /**
     * Blocks 113, 114, 115 and 118 do not begin at NNN000: 113, 115 and 118 start at 001 and 114
     * at 002, so no base value can be derived from the block number alone.
     */
    public static int code113001 = 113001;
    public static int code113002 = 113002;
    public static int code113003 = 113003;
    public static int code113004 = 113004;
    public static int code113005 = 113005;
    public static int code113006 = 113006;
    public static int code113007 = 113007;
    public static int code113008 = 113008;
    public static int code113009 = 113009;
    public static int code113010 = 113010;
    public static int code113011 = 113011;
    public static int code113012 = 113012;
    public static int code113013 = 113013;
    public static int code113014 = 113014;

    public static int code114002 = 114002;
    public static int code114003 = 114003;
    public static int code114004 = 114004;
    public static int code114005 = 114005;
    public static int code114006 = 114006;
    public static int code114007 = 114007;

    public static int code115001 = 115001;
    public static int code115002 = 115002;
    public static int code115003 = 115003;
    public static int code115004 = 115004;
    public static int code115005 = 115005;

    /**
     * Block 116 runs without gaps from 116000 to 116015.
     */
    public static int code116000 = 116000;
    public static int code116001 = 116001;
    public static int code116002 = 116002;
    public static int code116003 = 116003;
    public static int code116004 = 116004;
    public static int code116005 = 116005;
    public static int code116006 = 116006;
    public static int code116007 = 116007;
    public static int code116008 = 116008;
    public static int code116009 = 116009;
    public static int code116010 = 116010;
    public static int code116011 = 116011;
    public static int code116012 = 116012;
    public static int code116013 = 116013;
    public static int code116014 = 116014;
    public static int code116015 = 116015;

    /**
     * Blocks 117 and 118 are sparse: 117 jumps from 117001 to 117008, and 118 holds only 118001
     * and 118007.
     */
    public static int code117000 = 117000;
    public static int code117001 = 117001;
    public static int code117008 = 117008;
    public static int code117009 = 117009;

    public static int code118001 = 118001;
    public static int code118007 = 118007;

    /**
     * Block 119 skips 119006 and 119007 here, and its later values 119014 to 119017 are declared
     * in the mixed block.
     */
    public static int code119000 = 119000;
    public static int code119001 = 119001;
    public static int code119002 = 119002;
    public static int code119003 = 119003;
    public static int code119004 = 119004;
    public static int code119005 = 119005;
    public static int code119008 = 119008;
    public static int code119009 = 119009;
    public static int code119010 = 119010;
    public static int code119011 = 119011;
    public static int code119012 = 119012;
    public static int code119013 = 119013;

    /**
     * Blocks 120 and 121 are contiguous from their NNN000 start.
     */
    public static int code120000 = 120000;
    public static int code120001 = 120001;
    public static int code120002 = 120002;
    public static int code120003 = 120003;
    public static int code120004 = 120004;
    public static int code120005 = 120005;

    public static int code121000 = 121000;
    public static int code121001 = 121001;
    public static int code121002 = 121002;
    public static int code121003 = 121003;
    public static int code121004 = 121004;

    /**
     * This block mixes prefixes out of order, adding later numbers to blocks 100, 101, 104, 109
     * and 119 and opening block 122; each value here differs from every earlier one, so the rule
     * that name equals value still yields unique codes.
     */
    public static int code100033 = 100033;
    public static int code100036 = 100036;
    public static int code100037 = 100037;
    public static int code100038 = 100038;
    public static int code100039 = 100039;
    public static int code100040 = 100040;
    public static int code100041 = 100041;
    public static int code100042 = 100042;
    public static int code100043 = 100043;
    public static int code100044 = 100044;
    public static int code100045 = 100045;
    public static int code100046 = 100046;
    public static int code101025 = 101025;
    public static int code104009 = 104009;
    public static int code109009 = 109009;
    public static int code109010 = 109010;
    public static int code119014 = 119014;
    public static int code119015 = 119015;
    public static int code119016 = 119016;
    public static int code119017 = 119017;
    /**
     * Block 122 appears only here and is contiguous from 122000 to 122010.
     */
    public static int code122000 = 122000;
    public static int code122001 = 122001;
    public static int code122002 = 122002;
    public static int code122003 = 122003;
    public static int code122004 = 122004;
    public static int code122005 = 122005;
    public static int code122006 = 122006;
    public static int code122007 = 122007;
    public static int code122008 = 122008;
    public static int code122009 = 122009;
    public static int code122010 = 122010;

    /**
     * Live roadshow page; String.format with the room id.
     */
    public static String PAGE_ROADSHOW_LIVE = "app:android::/roadshow/live/%s";
    /**
     * Fixed path under asset/ that differs from the account/relatedPosition/%s template in
     * segment, spelling and argument.
     */
    public static String relatedPositions = "app:android::/asset/related-positions";

    /*
     * Event codes the screens name but whose numbers the code does not give; they are numbered in
     * a block of their own, apart from the codeNNNNNN values above.
     */
    public static int OPEN_GESTURE_PWD = 190001;
    /**
     * Values rise one by one from 190001 to 190012 with no gap or repeat, and the 190xxx range
     * lies above the largest codeNNNNNN value, 122010, so none of them equals an earlier code.
     */
    public static int CLOSE_GESTURE_PWD = 190002;
    public static int REGISTER_SUCCESS = 190003;
    public static int PLATFORM_REGISTER_SUCCESS = 190004;
    public static int CODE_LOGIN_SUCCESS = 190005;
    public static int HOME_DINGQI_CLICK = 190006;
    public static int RANK_FUND_CODE_POSITION = 190007;
    public static int RANK_FUND_CODE_SEARCH_CODE_CLICK = 190008;
    public static int RANK_FUND_CODE_SEARCH_NAME_CLICK = 190009;
    /**
     * The names change from upper snake case to camelCase here, but the values keep counting up by
     * one, so the next unused value is 190013.
     */
    public static int companyRoadshowItemClick = 190010;
    public static int companyNewsItemClick = 190011;
    public static int codePlaybackDetailClickPlayButton = 190012;
}
