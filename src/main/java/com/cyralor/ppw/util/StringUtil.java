/*
 * Static helpers that turn raw strings into display text: blank checks, phone masking,
 * locale-aware formatting, file sizes and names, and coloured text for percentages and values. The
 * percentage and value methods share one pattern. A blank value, or one containing "--", becomes a
 * "--" placeholder. Otherwise the text is parsed with NumberUtil.parseFloat and coloured red_light
 * when zero or above and green_light when below zero. Colour is applied as HTML font markup
 * through buildColoredHtml, as a ForegroundColorSpan through highlightText, or by setting a
 * TextView colour directly, and many of the later methods are one-line aliases that delegate to
 * these.
 */
package com.cyralor.ppw.util;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.cyralor.ppw.R;

import java.util.Locale;

/**
 * 字符串辅助工具类
 */
public class StringUtil {
    /**
     * Replacements for the [h] and [/h] markers, used by boldTagsToHtml.
     */
    private static final String openBoldTag = "<b>";
    private static final String closeBoldTag = "</b>";

    /**
     * 判断字符串是否为空
     *
     * @param input
     * @return 为空(null、""或"null"):   true    其它:   false
     */
    public static boolean isBlank(String input) {
        // Also true for the four-letter text "null", so such a value is treated like a missing
        // one; "".equals(null) is false, so a null input reaches the null check without throwing.
        return "".equals(input) || input == null || "null".equals(input);
    }

    /**
     * 手机号码验证
     *
     * @param mobiles
     * @return 手机号码符合标准:   true    手机号码不符合标准:   false
     */
    public static boolean isPhoneNumber(String mobiles) {
        // Eleven digits in all: a leading 1, a second digit from 3, 4, 5, 7 or 8, then nine more;
        // "13800000000" matches, "12800000000" does not.
        String regex = "^[1][34578][0-9]{9}$";
        // A null argument throws NullPointerException here; maskPhoneNumber screens null out
        // before calling.
        return mobiles.matches(regex);
    }

    /**
     * 处理手机号只显示前三位后四位，中间其他位用*代替的方法
     *
     * @param mobileNo 手机号
     * @return 除了前三位和后四位，其他位用*代替
     */
    public static String maskPhoneNumber(String mobileNo) {
        if (mobileNo == null || mobileNo.length() == 0) {
            return null;
        }
        // Only strings that pass isPhoneNumber are masked; anything else is returned unchanged, so
        // callers can receive unmasked text.
        if (isPhoneNumber(mobileNo)) {
            String begin = mobileNo.substring(0, 3);
            // A valid number always has 11 characters, so keeping indices 0-2 and 7-10 leaves four
            // middle digits, which the four asterisks replace: "13800001234" becomes
            // "138****1234".
            String end = mobileNo.substring(7, mobileNo.length());
            return begin + "****" + end;
        }
        return mobileNo;
    }

    /**
     * 字符串拼接
     *
     * @param resString
     * @param var
     */
    public static String formatResource(int resString, Object... var) {
        // Loads the pattern from string resources, then formats it with the device locale exactly
        // as formatString does.
        String str = UiUtil.getString(resString);
        return formatString(str, var);
    }

    /**
     * 字符串拼接
     *
     * @param resString
     * @param var
     */
    public static String formatString(String resString, Object... var) {
        // The default locale decides the decimal separator; a pattern whose specifiers don't fit
        // the arguments throws an IllegalFormatException.
        return String.format(Locale.getDefault(), resString, var);
    }

    /**
     * 设置字体
     *
     * @param textView
     * @param path
     */
    public static void setFontFromAsset(TextView textView, String path) {
        // The font is looked up under the assets "fonts/" folder; a missing file or any other
        // failure is only printed, and the view keeps its current typeface.
        try {
            Typeface typeface = Typeface.createFromAsset(UiUtil.getAppContext().getAssets(), "fonts/" + path);
            textView.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文件大小转换
     *
     * @param sizeLong
     */
    public static String formatFileSize(long sizeLong) {
        // Thresholds are binary, 1024-based, and each branch picks the largest unit the size
        // reaches.
        long GB = 1024L * 1024L * 1024L;// 定义GB的计算常量
        long MB = 1024L * 1024L;// 定义MB的计算常量
        long KB = 1024L;// 定义KB的计算常量

        String sizeStr = "";
        if (sizeLong >= GB) {
            // Example: 1610612736 bytes is 1.5 GB and prints "1.5GB"; the GB branch always keeps
            // one decimal.
            sizeStr = formatString("%.1fGB", sizeLong * 1.0f / GB);//大于GB
        } else if (sizeLong >= MB) {
            float filesize = sizeLong * 1.0f / MB;
            // Above 100 units the decimals are dropped: 157286400 bytes is 150 MB and prints
            // "150MB", while 1572864 bytes prints "1.5MB".
            if (filesize > 100) {
                sizeStr = formatString("%.0fMB", filesize);//大于MB
            } else {
                sizeStr = formatString("%.1fMB", filesize);//大于MB
            }
        } else if (sizeLong >= KB) {
            float filesize = sizeLong * 1.0f / KB;
            if (filesize > 100) {
                sizeStr = formatString("%.0fKB", filesize);//大于KB
            } else {
                sizeStr = formatString("%.1fKB", filesize);//大于KB
            }
        } else {
            // Below 1024 the raw count is printed as an integer; zero gives "0B" and a negative
            // input such as -5 gives "-5B".
            sizeStr = formatString("%dB", sizeLong);
        }
        return sizeStr;
    }

    /**
     * 将文本中第一次出现的highlightText设为指定颜色
     */
    public static SpannableStringBuilder highlightText(String text, int color, String highlightText) {
        // Blank text, including "null", becomes an empty builder, so the result is never null.
        if (isBlank(text)) {
            text = "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // text can no longer be null here; the highlightText null check keeps contains from
        // throwing.
        if (text != null && highlightText != null && text.contains(highlightText)) {
            int index = text.indexOf(highlightText);
            // Only the first occurrence is coloured: for "a*b*" and "*", only index 1 is spanned.
            // SPAN_EXCLUSIVE_INCLUSIVE means text later inserted right after the match takes the
            // colour too.
            builder.setSpan(new ForegroundColorSpan(color), index, index + highlightText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    /**
     * Wraps suffix in a font tag whose color attribute is the int colour in decimal form, then
     * parses the markup with Html.fromHtml; prefix and suffix are inserted as markup, so any tags
     * they contain are interpreted as well.
     */
    public static Spanned buildColoredHtml(String prefix, int color, String suffix) {
        return Html.fromHtml(prefix + "<font color='" + color + "'>" + suffix + "</font>");
    }

    public static Spanned formatStarText(String text) {
        Spanned spanned;
        // Checked in order: blank or "--" gives a grey "--", any "*" colours the whole text
        // red_light, and any other text is grey text_666.
        if (isBlank(text) || text.contains("--")) {
            spanned = buildColoredHtml("", UiUtil.getColor(R.color.text_666), "--");
        } else if (text.contains("*")) {
            spanned = buildColoredHtml("", UiUtil.getColor(R.color.red_light), text);
        } else {
            spanned = buildColoredHtml("", UiUtil.getColor(R.color.text_666), text);
        }
        return spanned;
    }

    /**
     * 默认格式化百分比, 值小于0显示绿色, 其它显示红色
     *
     * @param percentText 以百位分比的小数
     * @return 已格式化后的文本, 默认保留两位小数, 新增百分号显示
     */
    public static Spanned formatPercentColored(String prefix, String percentText) {
        Spanned spanned;
        // Blank values, or those containing "--", show the prefix followed by a grey "--" instead
        // of a number.
        if (isBlank(percentText) || percentText.contains("--")) {
            spanned = buildColoredHtml(prefix, UiUtil.getColor(R.color.text_666), "--");
        } else {
            // The parsed value is shown as it is, not multiplied by 100, so "1.234" becomes
            // "1.23%".
            float percent = NumberUtil.parseFloat(percentText);
            int color;
            // Zero falls to the last branch and is red_light like a positive value; only negative
            // values are green_light.
            if (percent > 0) {
                color = UiUtil.getColor(R.color.red_light);
            } else if (percent < 0) {
                color = UiUtil.getColor(R.color.green_light);
            } else {
                color = UiUtil.getColor(R.color.red_light);
            }
            // "%%" emits a literal percent sign after the two-decimal value.
            spanned = buildColoredHtml(prefix, color, formatString("%.2f%%", percent));
        }
        return spanned;
    }

    /**
     * 默认格式化百分比, 值小于0显示绿色, 其它显示红色
     *
     * @param percentText 以百位分比的小数
     * @return 已格式化后的文本, 默认保留两位小数, 新增百分号显示
     */
    public static Spanned formatPercent(String percentText) {
        // An empty prefix yields just the coloured percentage.
        return formatPercentColored("", percentText);
    }

    /**
     * 默认格式化百分比, 值小于0显示绿色, 其它显示红色, 保留两位小数, 新增百分号显示
     *
     * @param textView
     * @param percentText 以百位分比的小数
     */
    public static void setPercentText(TextView textView, String percentText) {
        // Unlike the Spanned variants, this colours the whole TextView and uses text_333 for the
        // placeholder.
        if (isBlank(percentText) || percentText.contains("--")) {
            textView.setTextColor(UiUtil.getColor(R.color.text_333));
            textView.setText("--");
        } else {
            float percent = NumberUtil.parseFloat(percentText);
            int color;
            if (percent > 0) {
                color = UiUtil.getColor(R.color.red_light);
            } else if (percent < 0) {
                color = UiUtil.getColor(R.color.green_light);
            } else {
                color = UiUtil.getColor(R.color.red_light);
            }
            textView.setTextColor(color);
            // Example: "-0.5" is shown in green_light as "-0.50%".
            textView.setText(formatString("%.2f%%", percent));
        }
    }

    /**
     * 默认格式化数值, 值小于0显示绿色, 其它显示红色, 保留两位小数
     *
     * @param textView
     * @param percentText 数值文本
     */
    public static void setNumberText(TextView textView, String percentText) {
        // Same rules as setPercentText, but without the percent sign: "3" shows as "3.00".
        if (isBlank(percentText) || percentText.contains("--")) {
            textView.setTextColor(UiUtil.getColor(R.color.text_333));
            textView.setText("--");
        } else {
            float percent = NumberUtil.parseFloat(percentText);
            int color;
            if (percent > 0) {
                color = UiUtil.getColor(R.color.red_light);
            } else if (percent < 0) {
                color = UiUtil.getColor(R.color.green_light);
            } else {
                color = UiUtil.getColor(R.color.red_light);
            }
            textView.setTextColor(color);
            textView.setText(formatString("%.2f", percent));
        }
    }

    /**
     * Colours by the sign of the parsed value but shows str itself, unformatted; zero and above
     * are red_light.
     */
    public static void setChangeText(TextView textView, String str) {
        if (isBlank(str) || str.contains("--")) {
            textView.setTextColor(UiUtil.getColor(R.color.text_333));
            textView.setText("--");
        } else {
            float percent = NumberUtil.parseFloat(str);
            textView.setTextColor(percent >= 0 ? UiUtil.getColor(R.color.red_light) : UiUtil.getColor(R.color.green_light));
            textView.setText(str);
        }
    }

    /**
     * 高亮文本中包含的*
     *
     * @param textView 目标TextView
     * @param text
     */
    public static void setStarHighlightText(TextView textView, String text) {
        // In the non-placeholder branch the TextView colour is not set, so the text keeps whatever
        // colour the view already had, which may be text_333 left over from an earlier
        // placeholder.
        CharSequence newText = text;
        if (isBlank(text) || text.contains("--")) {
            textView.setTextColor(UiUtil.getColor(R.color.text_333));
            textView.setText("--");
        } else {
            if (text.contains("*")) {
                // Only the first "*" is coloured red_light, because highlightText spans a single
                // occurrence.
                newText = StringUtil.highlightText(text, UiUtil.getColor(R.color.red_light), "*");
            }
            textView.setText(newText);
        }
    }

    /**
     * 不包含旧内容时追加新内容
     *
     * @param origin     原串
     * @param oldContent 旧内容
     * @param newContent 新内容
     * @return 不包含旧内容时返回追加后的原串, 否则返回旧内容
     */
    public static String appendIfAbsent(String origin, String oldContent, String newContent) {
        // Throws NullPointerException if origin or oldContent is null. When origin already
        // contains oldContent, the result is oldContent alone, not origin: ("ab", "b", "c")
        // returns "b", while ("a", "b", "c") returns "ac".
        if (!origin.contains(oldContent)) {
            return origin + newContent;
        }
        return oldContent;
    }

    /**
     * 将服务端[h] 和 [/h]改为富文本的<b> </b>
     */
    public static String boldTagsToHtml(String origin) {
        // Null or empty input is returned as it is; every occurrence of each marker is replaced,
        // not just the first.
        if (!TextUtils.isEmpty(origin)) {
            origin = origin.replace("[h]", openBoldTag);
            origin = origin.replace("[/h]", closeBoldTag);
        }
        return origin;
    }

    /**
     * 将[h]和[/h]原文本删除
     */
    public static String stripBoldMarkers(String origin) {
        // Same handling as boldTagsToHtml, but each marker is removed and its surrounding text is
        // kept.
        if (!TextUtils.isEmpty(origin)) {
            origin = origin.replace("[h]", "");
            origin = origin.replace("[/h]", "");
        }
        return origin;
    }

    /**
     * 获取文件的文件名 & 后缀名
     * @param path 文件路径
     */
    public static String[] splitPathAndExtension(String path){
        String[] pathAndExtension = new String[2];
        if (!TextUtils.isEmpty(path)) {
            // "/a/b/file.pdf" gives {"file", ".pdf"}; the extension keeps its dot. Without a dot
            // after the last slash, the extension is "". Null or empty leaves both entries null.
            int point = path.lastIndexOf(".");
            // "/a.b/file" gives {"file", ""} because its only dot is in a directory name; a bare
            // "file" also takes this branch, since both indexes are -1.
            if (point <= path.lastIndexOf("/")) {
                point = path.length();
            }
            // With no slash, lastIndexOf returns -1, so the name starts at index 0.
            pathAndExtension[0] = path.substring(path.lastIndexOf("/") + 1, point);
            pathAndExtension[1] = path.substring(point, path.length());
        }
        return pathAndExtension;
    }

    /**
     * 获取文件路径的文件名
     * @param path 文件路径
     */
    public static String fileNameFromPath(String path){
        String fileName = "";
        if (!TextUtils.isEmpty(path)) {
            // Takes everything after the last slash: a path ending in "/" yields "", and a path
            // without any slash is returned whole.
            fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
        }
        return fileName;
    }


    /** Same as {@link #isBlank(String)}. */
    public static boolean isEmpty(String input) {
        return isBlank(input);
    }

    /** 收益率: see {@link #formatPercent(String)}. */
    public static Spanned formatIncome(String percentText) {
        return formatPercent(percentText);
    }

    /**
     * Same as formatPercent.
     */
    public static Spanned formatProfit(String percentText) {
        return formatPercent(percentText);
    }

    /**
     * Same as formatPercentColored; the prefix comes before the coloured value.
     */
    public static Spanned formatProfit(String prefix, String percentText) {
        return formatPercentColored(prefix, percentText);
    }

    /** 涨跌幅: see {@link #formatPercent(String)}. */
    public static Spanned formatRate(String percentText) {
        return formatPercent(percentText);
    }

    /** 收益: the value as given, coloured by its sign, see {@link #setChangeText(TextView, String)}. */
    public static void setIncomeText(TextView textView, String income) {
        setChangeText(textView, income);
    }

    /** 净值: the value as given in text_333, "--" when blank. */
    public static void setNavText(TextView textView, String nav) {
        textView.setTextColor(UiUtil.getColor(R.color.text_333));
        textView.setText(isBlank(nav) ? "--" : nav);
    }

    /** 手机号: masked, see {@link #maskPhoneNumber(String)}. */
    public static String formatPhone(String mobileNo) {
        return maskPhoneNumber(mobileNo);
    }

    /** Server highlight markers to HTML, see {@link #boldTagsToHtml(String)}. */
    public static String toHtml(String origin) {
        return boldTagsToHtml(origin);
    }

    /** Same as {@link #formatString(String, Object...)}. */
    public static String format(String format, Object... var) {
        return formatString(format, var);
    }

    /** Same as {@link #formatResource(int, Object...)}. */
    public static String format(int resString, Object... var) {
        return formatResource(resString, var);
    }

    /**
     * Loads the resource pattern and formats it, like formatResource.
     */
    public static String formatString(int resString, Object... var) {
        return formatResource(resString, var);
    }

    /**
     * Same as formatResource.
     */
    public static String formatResString(int resString, Object... var) {
        return formatResource(resString, var);
    }

    /**
     * This runs the resource text through String.format, so a literal % in the resource must be
     * written as %%.
     */
    public static String getString(int resString, Object... var) {
        return formatResource(resString, var);
    }

    /** See {@link #formatPercent(String)}. */
    public static Spanned formatRatio(String percentText) {
        return formatPercent(percentText);
    }

    /**
     * Same as formatPercent; the text is parsed as a number.
     */
    public static Spanned formatText(String percentText) {
        return formatPercent(percentText);
    }

    /** The label followed by the coloured percentage, see {@link #formatPercentColored(String, String)}. */
    public static Spanned labelValue(String label, String percentText) {
        return formatPercentColored(label, percentText);
    }

    /** See {@link #buildColoredHtml(String, int, String)}. */
    public static Spanned coloredLabelValue(String label, int color, String value) {
        return buildColoredHtml(label, color, value);
    }

    /**
     * Same as buildColoredHtml.
     */
    public static Spanned buildColorText(String prefix, int color, String suffix) {
        return buildColoredHtml(prefix, color, suffix);
    }

    /** See {@link #highlightText(String, int, String)}. */
    public static SpannableStringBuilder highlight(String text, int color, String highlightText) {
        return highlightText(text, color, highlightText);
    }

    /** Text without the server's highlight markers, see {@link #stripBoldMarkers(String)}. */
    public static String toPlainText(String origin) {
        return stripBoldMarkers(origin);
    }

    /** File name part of a path or url, see {@link #fileNameFromPath(String)}. */
    public static String toFileName(String path) {
        return fileNameFromPath(path);
    }
}
