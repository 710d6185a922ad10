/*
 * Static text helpers: checks for empty values, phone masking, locale-aware formatting, file size
 * strings, spans and HTML for colored percentages, highlight markers, URL pieces, unicode escape
 * decoding and units specific to this app. Most of the number setters share one pattern. Empty
 * text, the text "null" or anything containing "--" shows "--", mostly in the aa color. Any other
 * text is parsed with NumberUtil.parseFloat and colored income_red above zero, income_green below
 * zero and income_black at zero; setAccentColorText and setPercentTextSized use accent for
 * positive values. Formatting goes through formatString, which returns null instead of throwing.
 * The methods at the end are aliases that delegate to the helpers above.
 */
package com.cyralor.ppw.util;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.cyralor.ppw.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * 文本工具类
 */
public class TextUtil {

  /**
   * The literal text "null" also counts as empty, so a value stringified from a null still reads
   * as missing; each check tolerates null, so a null input returns true.
   */
  public static boolean isEmptyOrNull(String msg) {
    return "".equals(msg) || msg == null || "null".equals(msg);
  }

  public static boolean isPhoneNumber(String mobiles) {
    // Eleven digits: a leading 1, a second digit from 3 to 9, then nine more digits. "13812345678"
    // matches and "12812345678" does not. Callers must pass non-null text, because matches is
    // called on it.
    String regexp = "^[1][3456789][0-9]{9}$";
    return mobiles.matches(regexp);
  }

  public static String maskPhone(String mobiles) {
    if (mobiles == null || mobiles.length() == 0) {
      return null;
    }
    // Only text that passes isPhoneNumber is masked, keeping the first three and last four digits,
    // so "13812345678" becomes "138****5678"; other non-empty text is returned unchanged, and
    // empty or null input gives null.
    if (isPhoneNumber(mobiles)) {
      return mobiles.substring(0, 3) + "****" + mobiles.substring(7, mobiles.length());
    }
    return mobiles;
  }

  public static String formatPhone(String mobiles) {
    // Groups the digits 3-4-rest, so "13812345678" becomes "138 1234 5678". Nothing is validated,
    // so the input must have at least seven characters or substring throws.
    return mobiles.substring(0, 3) + " " + mobiles.substring(3, 7) + " " + mobiles
        .substring(7, mobiles.length());
  }

  /**
   * 格式化string资源.
   */
  public static String formatResString(int resId, Object... args) {
    String result = null;
    try {
      // Looks up the resource text and then formats it; any failure, such as an unknown id or a
      // pattern that does not fit args, yields null instead of throwing.
      String str = UiUtil.getString(resId);
      result = formatString(str, args);
    } catch (Exception e) {
      // Override any Exception to avoid exception (i.e. RuntimeException) when execute.
    }
    return result;
  }

  /**
   * 格式化string.
   */
  public static String formatString(String str, Object... args) {
    String result = null;
    try {
      // Uses the device locale, so the decimal separator follows it: "%.1f" of 1.5 gives "1,5"
      // under a locale that writes decimals with a comma. A bad pattern or argument returns null.
      result = String.format(Locale.getDefault(), str, args);
    } catch (Exception e) {
      // Override any Exception to avoid exception (i.e. RuntimeException) when execute.
    }
    return result;
  }

  public static void setFontFromAsset(TextView textView, String fontFileName) {
    try {
      // Fonts are read from the assets fonts folder, so "a.ttf" loads assets/fonts/a.ttf; a
      // missing file is caught and the TextView keeps its current typeface.
      Typeface typeface = Typeface.createFromAsset(UiUtil.getAppContext().getAssets(), "fonts/" + fontFileName);
      textView.setTypeface(typeface);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 文件大小格式化:
   * <li>大于1024B小于1MB，就显示xx.xKB;
   * <li>大于1MB，就显示xx.xMB;(数字部分较小时（小于或等于两位数，如10+MB以下），用一位小数表示，否则（大于等于三位数，即100+MB以上）整数表示)
   * <li>大于1GB，就显示xx.xGB;不足1KB，显示整数xxB;
   */
  public static String formatFileSize(long size) {
    final long KB = 1024L;
    final long MB = KB * KB;
    final long GB = MB * KB;
    // Thresholds are powers of 1024. Worked values: 1536 gives "1.5KB"; 150 * 1048576 gives
    // "150MB", because values above 100 drop the decimal; exactly 100 MB gives "100.0MB"; 500
    // gives "500B". The GB branch always keeps one decimal.
    if (size >= GB) {
      return formatString("%.1fGB", size * 1.0f / GB);
    } else if (size >= MB) {
      float value = (size * 1.0f / MB);
      return formatString(value > 100 ? "%.0fMB" : "%.1fMB", value);
    } else if (size >= KB) {
      float value = (size * 1.0f / KB);
      return formatString(value > 100 ? "%.0fKB" : "%.1fKB", value);
    }
    return formatString("%dB", size);
  }

  /**
   * 使一段文本中的某一段文字高亮显示
   *
   * @param fullText 完整的文本
   * @param highlightColor 高亮颜色
   * @param highlightText 需要高亮的文字
   */
  public static SpannableStringBuilder highlightText(String fullText, int highlightColor, String highlightText) {
    // Empty text, null or the text "null" becomes an empty builder.
    if (TextUtil.isEmptyOrNull(fullText)) {
      fullText = "";
    }

    SpannableStringBuilder builder = new SpannableStringBuilder(fullText);

    if (fullText == null || highlightText == null) {
      return builder;
    }

    // Only the first occurrence is colored. SPAN_EXCLUSIVE_INCLUSIVE makes text inserted later
    // right after the match take the color too. A null highlightText returns the text uncolored.
    if (fullText.contains(highlightText)) {
      int start = fullText.indexOf(highlightText);
      int end = start + highlightText.length();
      builder.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    return builder;
  }

  /**
   * 为一段文字染色
   */
  public static Spanned buildColoredHtml(String prefix, int coloredColor, String suffix) {
    // Prefix and suffix are joined as HTML source, with the color int written as decimal text
    // inside the font tag, and the result is parsed by Html.fromHtml.
    return Html.fromHtml(prefix + "<font color='" + coloredColor + "'>" + suffix + "</font>");
  }

  /**
   * 将百分比的百分号字号调小
   */
  public static void setPercentText(TextView textView, String percent) {
    if (isEmptyOrNull(percent) || percent.contains("--")) {
      textView.setText("--");
      textView.setTextColor(UiUtil.getColor(R.color.aa));
      return;
    }

    float v = NumberUtil.parseFloat(percent);
    int color = UiUtil.getColor(R.color.income_black);
    if (v > 0.0f) {// 如果涨了
      color = UiUtil.getColor(R.color.income_red);
    } else if (v < 0.0f) {// 如果降了
      color = UiUtil.getColor(R.color.income_green);
    }

    // 加上百分号，调整字号为50%
    percent = formatString("%.2f%%", v);
    // "3.456" becomes "3.46%"; the span covers only the last character, the percent sign, which is
    // drawn at half size.
    SpannableString percentSpan = new SpannableString(percent);
    percentSpan.setSpan(new RelativeSizeSpan(0.5f), percent.length() - 1, percent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    textView.setText(percentSpan);
    textView.setTextColor(color);
  }

  /**
   * 给百分比加上百分号，且百分号字号减半
   */
  public static SpannableString buildPercentSpan(CharSequence content) {
    return buildPercentSpanWithSize(content, 0.5f);
  }

  /**
   * 给百分比加上百分号，且按比例调整百分号的字号
   */
  public static SpannableString buildPercentSpanWithSize(CharSequence content, float size) {

    SpannableString spannableString;
    // Empty text or any text containing "--" gives a plain "--". Otherwise "12.5" becomes "12.5%"
    // with the sign scaled by size, and text that already ends in % gets no second one.
    if (TextUtils.isEmpty(content) || String.valueOf(content).contains("--")) {
      spannableString = SpannableString.valueOf("--");
    } else {
      if (!TextUtils.isEmpty(content) && !String.valueOf(content).endsWith("%")) {
        content = content + "%";
      }
      // The span covers the final character, which after the step above is always the % sign.
      spannableString = buildRelativeSizeSpan(content, size, content.length() - 1, content.length());
    }
    return spannableString;
  }

  /**
   * start and end are indices into content and must lie within it; the "--" placeholder gets no
   * span.
   */
  public static SpannableString buildRelativeSizeSpan(CharSequence content, float relativeSize, int start, int end) {
    SpannableString spannableString;
    if (TextUtils.isEmpty(content) || String.valueOf(content).contains("--")) {
      spannableString = SpannableString.valueOf("--");
    } else {
      spannableString = SpannableString.valueOf(content);
      spannableString.setSpan(new RelativeSizeSpan(relativeSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannableString;
  }

  /**
   * 根据涨跌为百分比染色，显示二位小数
   */
  public static Spanned buildColoredPercentHtml(String text, String percent) {
    Spanned spanned;
    // Follows the same color rule as setPercentText but returns HTML. The text stays uncolored,
    // and only the two-decimal percent sits in the font tag, so "-1.234" becomes "-1.23%" in
    // income_green.
    if (isEmptyOrNull(percent) || percent.contains("--")) {
      spanned = buildColoredHtml(text, UiUtil.getColor(R.color.aa), "--");
    } else {
      float v = NumberUtil.parseFloat(percent);
      int color = UiUtil.getColor(R.color.income_black);
      if (v > 0.0f) {
        color = UiUtil.getColor(R.color.income_red);
      } else if (v < 0.0f) {
        color = UiUtil.getColor(R.color.income_green);
      }
      spanned = buildColoredHtml(text, color, formatString("%.2f%%", v));
    }

    return spanned;
  }

  public static Spanned buildPercentHtml(String percent) {
    // With an empty prefix, only the colored percent is produced.
    return buildColoredPercentHtml("", percent);
  }

  /**
   * 设置百分比(根据大于、小于、等于0，设置不同颜色)
   */
  public static void setPercentColor(TextView textView, String percent) {
    if (isEmptyOrNull(percent) || percent.contains("--")) {
      textView.setTextColor(UiUtil.getColor(R.color.aa));
      textView.setText("--");
      return;
    }

    float v = NumberUtil.parseFloat(percent);
    int color = UiUtil.getColor(R.color.income_black);
    if (v > 0.0f) {
      color = UiUtil.getColor(R.color.income_red);
    } else if (v < 0.0f) {
      color = UiUtil.getColor(R.color.income_green);
    }
    textView.setTextColor(color);
    // Unlike setPercentText, the % keeps its full size and no + sign is added, so "2" shows
    // "2.00%".
    textView.setText(formatString("%.2f%%", v));
  }

  /**
   * 设置百分比(根据大于、小于、等于0，设置不同颜色，且百分号调小)
   */
  public static void setPercentWithDecimals(TextView textView, String percent, int decimal) {
    if (isEmptyOrNull(percent) || percent.contains("--")) {
      textView.setTextColor(UiUtil.getColor(R.color.aa));
      textView.setText("--");
      return;
    }

    float v = NumberUtil.parseFloat(percent);
    int color = UiUtil.getColor(R.color.income_black);
    if (v > 0.0f) {
      color = UiUtil.getColor(R.color.income_red);
    } else if (v < 0.0f) {
      color = UiUtil.getColor(R.color.income_green);
    }

    // 加上百分号，调整字号为50%
    percent = formatString("%." + decimal + "f%%", v);
    // decimal sets the digits after the point, so 3 turns "1.5" into "1.500%", and the last
    // character of that text is then drawn at half size.
    SpannableString percentSpan = new SpannableString(percent);
    percentSpan.setSpan(new RelativeSizeSpan(0.5f), percent.length() - 1, percent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    textView.setText(percentSpan);
    textView.setTextColor(color);
  }

  /**
   * 设置数值，大于0时前面加"+"号，保留2位小数
   */
  public static void setSignedValueText(TextView textView, String unitValue) {
    if (isEmptyOrNull(unitValue) || unitValue.contains("--")) {
      textView.setText("--");
      return;
    }

    // Only positive values get a sign, and negatives keep the minus from formatting: "2" gives
    // "+2.00" and "-2" gives "-2.00". No color is set here.
    float v = NumberUtil.parseFloat(unitValue);
    String sign = "";
    if (v > 0.0f) {
      sign = "+";
    }
    textView.setText(new StringBuilder(sign).append(formatString("%.2f", v)));
  }

  /**
   * 设置在百分数后加"%"号
   */
  public static void setPercentSuffix(TextView textView, String percent) {
    if (isEmptyOrNull(percent) || percent.contains("--")) {
      textView.setText("--");
    } else {
      // Appends % to the raw text without parsing it, so "abc" shows "abc%", and the text color is
      // left unchanged.
      textView.setText(percent + "%");
    }
  }

  public static boolean isPlaceholderDash(String text) {
    // Only an exact "--" matches; text that merely contains it returns false.
    return "--".equals(text);
  }

  /**
   * 设置百分比，前面有"+"号,分两位小数
   *
   * @param pct 小数形式，这里会乘以100
   */
  public static void setScaledPercent(TextView textView, String pct) {
    if (isEmptyOrNull(pct) || pct.contains("--")) {
      textView.setTextColor(UiUtil.getColor(R.color.aa));
      textView.setText("--");

    } else {
      // The input is a fraction: "0.0123" becomes 1.23 and shows "+1.23%" in income_red, while
      // "-0.05" shows "-5.00%" in income_green.
      float v = NumberUtil.parseFloat(pct) * 100f;
      int pctColor;
      String append = "";
      if (v > 0) {
        pctColor = UiUtil.getColor(R.color.income_red);
        append = "+";
      } else if (v < 0) {
        pctColor = UiUtil.getColor(R.color.income_green);
      } else {
        pctColor = UiUtil.getColor(R.color.income_black);
      }
      textView.setTextColor(pctColor);
      textView.setText(String.format("%s%s", append, formatString("%.2f%%", v)));
    }
  }

  /**
   * 设置有正负号的百分比(根据大于、小于、等于0，设置不同颜色)
   * 保留2位小数，大于0就显示+
   */
  public static void setSignedPercent(TextView textView, String percent) {
    if (isEmptyOrNull(percent) || percent.contains("--")) {
      textView.setTextColor(UiUtil.getColor(R.color.aa));
      textView.setText("--");

    } else {
      // "1.5" shows "+1.50%"; zero shows "0.00%" in income_black with no sign.
      float v = NumberUtil.parseFloat(percent);
      String append = "";
      int color;
      if (v > 0.0f) {
        color = UiUtil.getColor(R.color.income_red);
        append = "+";

      } else if (v < 0.0f) {
        color = UiUtil.getColor(R.color.income_green);
      } else {
        color = UiUtil.getColor(R.color.income_black);
      }
      textView.setTextColor(color);
      String percentStr = String.format("%s%s", append, formatString("%.2f%%", v));
      textView.setText(percentStr);
    }
  }

  /**
   * 同上 带百分号 且百分号 小字体
   *
   * @param percent 百分数
   */
  public static void setSignedPercentSpan(TextView textView, String percent) {
    if (isEmptyOrNull(percent) || percent.contains("--")) {
      textView.setTextColor(UiUtil.getColor(R.color.aa));
      textView.setText("--");

    } else {
      float v = NumberUtil.parseFloat(percent);
      String append = "";
      int color;
      if (v > 0.0f) {
        color = UiUtil.getColor(R.color.income_red);
        append = "+";
      } else if (v < 0.0f) {
        color = UiUtil.getColor(R.color.income_green);
      } else {
        color = UiUtil.getColor(R.color.income_black);
      }
      textView.setTextColor(color);
      String percentStr = String.format("%s%s", append, formatString("%.2f%%", v));
      // Builds the same text as setSignedPercent, then draws the final % at half size.
      SpannableString percentSpan = new SpannableString(percentStr);
      percentSpan.setSpan(new RelativeSizeSpan(0.5f), percentStr.length() - 1, percentStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      textView.setText(percentSpan);
    }
  }

  /**
   * 设置有正负号的数字(根据大于、小于、等于0，设置不同颜色，大于0时前面加"+"号，末尾追加后缀)
   */
  public static void setSignedText(TextView textView, String cash, String append) {
    if (isEmptyOrNull(cash) || cash.contains("--")) {
      textView.setTextColor(UiUtil.getColor(R.color.aa));
      textView.setText("--");
    } else {
      float v = NumberUtil.parseFloat(cash);
      int color;
      String prefix = "";
      if (v > 0.0f) {
        color = UiUtil.getColor(R.color.income_red);
        prefix = "+";
      } else if (v < 0.0f) {
        color = UiUtil.getColor(R.color.income_green);
      } else {
        color = UiUtil.getColor(R.color.income_black);
      }

      textView.setTextColor(color);
      // The original text is shown, not a formatted number, so "5" with the suffix "元" shows
      // "+5元"; the parsed value only picks the sign and the color.
      textView.setText(new StringBuilder(prefix).append(cash).append(append));
    }
  }

  /**
   * 设置文本颜色(根据大于、小于、等于0)
   */
  public static void setAccentColorText(TextView textView, String content) {
    if (isEmptyOrNull(content) || content.contains("--")) {
      textView.setTextColor(UiUtil.getColor(R.color.aa));
      textView.setText("--");
      return;
    }

    float value = NumberUtil.parseFloat(content);
    // Positive values use the accent color instead of income_red; the text itself is shown
    // unchanged.
    textView.setTextColor(value > 0.0f ? UiUtil.getColor(R.color.accent) : (value < 0.0f ? UiUtil.getColor(R.color.income_green) : UiUtil.getColor(R.color.income_black)));
    textView.setText(content);
  }

  public static void setSmallPercentText(TextView textView, String percent) {
    setPercentTextSized(textView, percent, true);
  }

  /**
   * 设置涨幅(根据大于、小于、等于0，设置不同颜色)
   *
   * @param smallSize 是否用小字号
   */
  public static void setPercentTextSized(TextView textView, String percent, boolean smallSize) {
    if (isEmptyOrNull(percent) || percent.contains("--")) {
      // Here the placeholder uses income_black, not aa.
      textView.setTextColor(UiUtil.getColor(R.color.income_black));
      textView.setText("--");
      return;
    }

    float v = NumberUtil.parseFloat(percent);
    textView.setTextColor(v > 0.0f ? UiUtil.getColor(R.color.accent) : (v < 0.0f ? UiUtil.getColor(R.color.income_green)
        : UiUtil.getColor(R.color.income_black)));
    if (smallSize) {
      // 0.74 shrinks the % sign. Size 1 keeps it at full size, but the sign is still added when it
      // is missing.
      textView.setText(buildPercentSpanWithSize(percent, 0.74f));
    } else {
      textView.setText(buildPercentSpanWithSize(percent, 1));
    }
  }

  /**
   * 设置文本，将其中的"*"高亮显示
   */
  public static void setHighlightedText(TextView textView, String content) {
    if (isEmptyOrNull(content) || content.contains("--")) {
      textView.setTextColor(UiUtil.getColor(R.color.aa));
      textView.setText("--");
    } else {
      if (content.contains("*")) {
        // Only the first asterisk is colored, because highlightText stops at the first match.
        SpannableStringBuilder sb = TextUtil.highlightText(content, UiUtil.getColor(R.color.accent), "*");
        textView.setText(sb);
      } else {
        textView.setText(content);
      }
    }
  }

  /**
   * 拼接文本信息
   */
  public static void setConcatText(TextView textView, String desc, String content) {
    if (isEmptyOrNull(content) || content.contains("--")) {
      // Only content is checked, and desc is always prefixed, so ("Fee: ", null) shows "Fee: --".
      content = "--";
    }
    textView.setText(desc + content);
  }

  public static String replaceOrAppend(String text, String search, String replacement) {
    // Replaces every occurrence of search, and appends the replacement when there is none, so
    // ("ab", "x", "y") gives "aby". A null text or search throws.
    if (text.contains(search)) {
      return text.replace(search, replacement);
    } else {
      return text + replacement;
    }
  }

  /**
   * 转换高亮标签 [h] ==> <font color='#dc4137'>, [/h] ==> </font>
   */
  public static String convertHighlightTags(String text) {
    if (!TextUtils.isEmpty(text)) {
      // Each [h] opens a font tag and each [/h] closes one. Pairs are not checked, so unbalanced
      // markers give unbalanced HTML. Null or empty text is returned unchanged.
      text = text.replace("[h]", RED_OPEN_TAG).replace("[/h]", FONT_CLOSE_TAG);
    }
    return text;
  }

  /**
   * Both tags are shared by convertHighlightTags and wrapWithRedFont.
   */
  private static final String RED_OPEN_TAG = "<font color='#dc4137'>";
  private static final String FONT_CLOSE_TAG = "</font>";

  /**
   * 去掉高亮标签 [h][/h]
   */
  public static String stripHighlightTags(String text) {
    if (!TextUtils.isEmpty(text)) {
      text = text.replace("[h]", "").replace("[/h]", "");
    }
    return text;
  }

  /**
   * 包一层 红色的字体标签
   */
  public static String wrapWithRedFont(String text) {
    if (!TextUtils.isEmpty(text)) {
      // Null or empty text is returned unchanged, so no empty font tag is produced.
      text = RED_OPEN_TAG + text + FONT_CLOSE_TAG;
    }
    return text;
  }

  /**
   * 获取文件名和后缀
   */
  public static String[] splitFileNameAndExtension(String url) {
    String[] result = new String[2];

    if (!TextUtils.isEmpty(url)) {
      // The extension keeps its dot, so ".../a/report.pdf" gives ["report", ".pdf"]. Without a
      // dot after the last slash, the extension is "". Null or empty input leaves both elements
      // null.
      int dotIndex = url.lastIndexOf(".");
      // A dot before the last slash belongs to a directory, as in "a.b/c", so it does not start an
      // extension and the whole tail becomes the name.
      if (dotIndex <= url.lastIndexOf("/")) {
        dotIndex = url.length();
      }
      result[0] = url.substring(url.lastIndexOf("/") + 1, dotIndex);
      result[1] = url.substring(dotIndex, url.length()); // 文件推荐名后缀
    }
    return result;
  }

  /**
   * 获取文件名
   */
  public static String getFileName(String url) {
    String result = "";
    if (!TextUtils.isEmpty(url)) {
      // Takes everything after the last slash: with no slash the whole text is returned, and a
      // trailing slash gives "".
      result = url.substring(url.lastIndexOf("/") + 1, url.length());
    }
    return result;
  }

  /**
   * 生成UUID
   */
  public static String generateUuid() {
    // A random version 4 UUID in its 36-character dashed form.
    return UUID.randomUUID().toString();
  }

  /**
   * 解码包含Unicode转义（\\uxxxx）的文本
   */
  public static String decodeUnicodeEscapes(String userName) {
    // "null", empty and null inputs are returned as they came.
    if (isEmptyOrNull(userName)) {
      return userName;
    }

    StringBuilder sb = new StringBuilder();
    char[] chars = userName.toCharArray();
    for (int i = 0; i < chars.length; ) {
      char aChar = chars[i];
      if ((i + 6 <= chars.length) && (aChar == '\\') && (chars[i + 1] == 'u')) {
        String hex = userName.substring(i + 2, i + 6);
        try {
          Character c = (char) Integer.parseInt(hex, 16);
          sb.append(c);
        } catch (NumberFormatException e) {
          e.fillInStackTrace();
        }
        // All six characters are consumed even when the hex part fails to parse, so an invalid
        // escape disappears from the result.
        i = i + 6;
      } else {
        sb.append(userName.charAt(i));
        i++;
      }
    }

    return sb.toString();
  }

  // -------------------------------------- 这里后面的代码是本应用特有的需求 -----------------------------------------------------------------

  /**
   * 获取短的天数对应的名称
   *
   * @param days 天数
   */
  public static String getDayUnitShort(int days) {
    // Only 1, 30 and 365 days have units; every other count gives "--".
    String unit = "--";
    if (days == 1) { //日
      unit = "日";
    } else if (days == 30) {//月
      unit = "月";
    } else if (days == 365) {//年
      unit = "年";
    }
    return unit;
  }

  /**
   * 获取长的天数对应的名称
   *
   * @param days 天数
   */
  public static String getDayUnitLong(int days) {
    // Same mapping as getDayUnitShort, except that 1 day reads as 天.
    String unit = "--";
    if (days == 1) { //日
      unit = "天";
    } else if (days == 30) {//月
      unit = "月";
    } else if (days == 365) {//年
      unit = "年";
    }
    return unit;
  }

  public static void setRandomAdvText(TextView adv) {
    String[] pullAdvContent = UiUtil.getStringArray(R.array.pull_adv_content);
    Random random = new Random();
    // An empty array makes nextInt throw, because its bound must be positive.
    adv.setText(pullAdvContent[random.nextInt(pullAdvContent.length)]);
  }

  /**
   * 假设输入n，返回"近N年"，N为n向上取到的5的倍数，n为0时返回5
   */
  public static String formatRecentYears(String years) {
    if (isEmptyOrNull(years) || "--".equals(years)) {
      return "--";
    }
    // Integer.valueOf throws NumberFormatException for text such as "3.5". Worked values: 7 gives
    // (7 / 5 + 1) * 5 = 10, so "近10年"; 10 stays "近10年"; 0 gives "近5年".
    int age = Integer.valueOf(years);
    if (age % 5 == 0 && age != 0) { // 能被5整除
      return "近" + age + "年";
    }
    return "近" + (age / 5 + 1) * 5 + "年"; // 返回5的倍数
  }

  /**
   * 保留1位小数：先经String转为double，加0.05后按#.0格式化
   */
  public static String formatOneDecimal(float oneDecimal) {
    // The float goes through its String form so the double keeps the short decimal value: 5.26f
    // stays 5.26 instead of becoming 5.260000228881836.
    double result = Double.valueOf(String.valueOf(oneDecimal));
    DecimalFormat df = new DecimalFormat("#.0");
    // 0.05 is added before the #.0 pattern rounds, so 5.26 becomes 5.31 and prints "5.3". The #
    // requires no integer digit, so values under 1 print without a leading zero.
    return df.format(result + 0.05);
  }

  private static String getQueryPart(String url) {
    String sURLTemp = url.trim();
    String[] sURLs = sURLTemp.split("[?]");
    // The text is trimmed, then the part between the first ? and any second ? is returned, so
    // "p?a=1&b" gives "a=1&b"; no ?, or nothing after it, gives null.
    if (sURLTemp.length() <= 1 || sURLs.length <= 1 || sURLs[1] == null) {
      return null;
    } else {
      return sURLs[1];
    }
  }

  /**
   * 解析URL中的search部分参数
   */
  public static Map<String, String> parseQueryParams(String url) {
    Map<String, String> result = new HashMap<>();
    String params = getQueryPart(url);
    if (params == null) {
      return result;
    }
    // Pairs are split on & and then on =. Values are not URL-decoded, a later duplicate key
    // replaces an earlier one, and for "a=b=c" only b is kept for a.
    String[] paramArray = params.split("[&]");
    String[] keyValuePair;
    for (String param : paramArray) {
      keyValuePair = param.split("[=]");
      if (keyValuePair.length > 1) {
        result.put(keyValuePair[0], keyValuePair[1]);
      } else {
        // A bare key such as "flag" maps to "", and empty segments from "&&" are skipped.
        if (!"".equals(keyValuePair[0])) {
          result.put(keyValuePair[0], "");
        }
      }
    }
    return result;
  }


  /** Same as {@link #isEmptyOrNull(String)}. */
  public static boolean isEmpty(String msg) {
    return isEmptyOrNull(msg);
  }

  /** 收益率: see {@link #buildPercentHtml(String)}. */
  public static Spanned formatIncome(String percent) {
    return buildPercentHtml(percent);
  }

  /** 收益率 on a TextView: see {@link #setPercentColor(TextView, String)}. */
  public static void setIncomeText(TextView textView, String percent) {
    setPercentColor(textView, percent);
  }

  public static void setFundIncomeText(TextView textView, String percent) {
    // Shows the same as setIncomeText, through setPercentColor.
    setPercentColor(textView, percent);
  }

  /** 评分: one decimal, see {@link #formatOneDecimal(float)}. */
  public static String formatScore(float score) {
    return formatOneDecimal(score);
  }

  /**
   * 从业年限: a number of years with one decimal ("5.26" gives "5.3"); empty or "--" gives "--",
   * text that is not a number is returned as it is.
   */
  public static String formatWorkingLife(String years) {
    if (isEmptyOrNull(years) || "--".equals(years)) {
      return "--";
    }
    try {
      return formatOneDecimal(Float.parseFloat(years.trim()));
    } catch (NumberFormatException e) {
      return years;
    }
  }

  /** File name part of a url, see {@link #getFileName(String)}. */
  public static String fileNameFromUrl(String url) {
    return getFileName(url);
  }

  /** 广告语: a random line of R.array.pull_adv_content, see {@link #setRandomAdvText(TextView)}. */
  public static void setAdTip(TextView tip) {
    setRandomAdvText(tip);
  }

  /** Same as {@link #formatString(String, Object...)}. */
  public static String format(String str, Object... args) {
    return formatString(str, args);
  }

  /** Same as {@link #formatResString(int, Object...)}. */
  public static String format(int resId, Object... args) {
    return formatResString(resId, args);
  }

  /**
   * An int first argument selects this overload, so the call formats a string resource, not a
   * pattern.
   */
  public static String formatString(int resId, Object... args) {
    return formatResString(resId, args);
  }

  /** Highlight markers to HTML, see {@link #convertHighlightTags(String)}. */
  public static String formatKeyword(String text) {
    return convertHighlightTags(text);
  }

  /** Text without highlight markers, see {@link #stripHighlightTags(String)}. */
  public static String toPlainText(String text) {
    return stripHighlightTags(text);
  }

  /** See {@link #highlightText(String, int, String)}. */
  public static SpannableStringBuilder highlight(String fullText, int highlightColor, String highlightText) {
    return highlightText(fullText, highlightColor, highlightText);
  }
}
