/*
 * Static checks of strings against fixed regular expressions and length limits: phone and landline
 * numbers, email, user names, passwords, numeric ids and Chinese text. Each call compiles its
 * Pattern anew. Every method calls length() or matcher() on the argument directly, so a null
 * argument throws NullPointerException.
 */
package com.cyralor.ppw.util.avalidations;

import java.util.regex.Pattern;

/**
 * 正则表达式验证规则
 */
public class PhoneValidator {

	/**
	 * Eleven digits starting with 13 to 19; for example, 13812345678 matches and 12812345678 does
	 * not.
	 */
	private static final String REGEX_PHONE = "^((13|14|15|16|17|18|19)\\d{9})$";
	private static final String REGEX_EMAIL = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
	/**
	 * Letters, digits and underscore only, with at least one character.
	 */
	private static final String REGEX_USERNAME = "^[a-zA-Z_0-9_]+$";
	/**
	 * A digit first, then digits or underscores; for example, 12_3 matches and _12 does not.
	 */
	private static final	String REGEX_INT = "^[0-9][0-9_]*$";
	private static final String REGEX_PASSWORD = "^[a-zA-Z_0-9][a-zA-Z0-9_]+$";
	/**
	 * These three patterns are used with find(), so each one asks whether at least one such
	 * character occurs anywhere in the string.
	 */
	private static final String REGEX_IS_NUMBER = "[0-9]+?";
	private static final String REGEX_IS_LETTER = "[a-zA-Z]+?";
	private static final String REGEX_IS_CONNECTOR = "[_]+?";
	/**
	 * The character class spans U+0391 to U+FFE5, which takes in more than Chinese ideographs, for
	 * example Greek capital letters.
	 */
	private static final String REGEX_LETTER_AND_CHINESE = "^[\u0391-\uffe5A-Za-z]+$";
	private static final String REGEX_CHINESE = "^[\u0391-\uffe5]+$";
	private static final String REGEX_USER_NAME ="^[\u0391-\uffe5\\w]+$";
	/**
	 * A leading 0, then 2 or 3 digits, a hyphen, and 7 or 8 digits; for example, 010-12345678.
	 */
	private static final String REGEX_TEL = "^0\\d{2,3}-\\d{7,8}$";

	/**
	 * 是否是正确的用户名
	 * @return
	 */
	public static boolean isValidUsername(String string){
		// The length must be 6 to 30 inclusive, and it is checked before the pattern.
		if(string.length() < 6 || string.length() >30){
			return false;
		}
		if(Pattern.compile(REGEX_USERNAME).matcher(string).matches()){
			return true;
		}
		return false;
	}

	/**
	 * 只包含字母和汉字
	 * @param string
	 * @return
	 */
	public static  boolean isChineseOrLetters(String string){

		return Pattern.compile(REGEX_LETTER_AND_CHINESE).matcher(string).matches();

	}

	/**
	 * 手机号格式
	 * @param phone
	 * @return
	 */
	public static boolean isValidPhone(String phone){
		return Pattern.compile(REGEX_PHONE).matcher(phone).matches();
	}
	
	/**
	 * 数字ID的验证
	 * @param string
	 * @return
	 */
	public static boolean isNumericId(String string){
		if(Pattern.compile(REGEX_INT).matcher(string).matches()){
			return true;
		}
		return false;
	}

	/**
	 * 密码的验证
	 * @param password
	 * @return
	 */
	public static boolean isValidPassword(String password){
		// Requires a length of 6 to 20, only letters, digits and underscore, and at least two of
		// the three kinds. For example, abc123 scores 2 and passes, abcdef scores 1 and fails, and
		// abc_12 scores 3.
		if(password.length() < 6 || password.length() > 20){
			return false;
		}
		Pattern pattern = Pattern.compile(REGEX_PASSWORD);
		Pattern numberPastern = Pattern.compile(REGEX_IS_NUMBER);
		Pattern letterPastern = Pattern.compile(REGEX_IS_LETTER);
		Pattern connectorPastern = Pattern.compile(REGEX_IS_CONNECTOR);

		// 数字、字母、下划线中至少包含两种
		int judge = 0;
		if(numberPastern.matcher(password).find())
			judge++;
		if(letterPastern.matcher(password).find())
			judge++;
		if(connectorPastern.matcher(password).find())
			judge++;
		if(pattern.matcher(password).matches()
				&& (judge > 1))
			return true;
		
		return false;
	}

	/**
	 * @param string
	 * @return
	 */
	public static boolean isValidEmail(String string) {
		return Pattern.compile(REGEX_EMAIL).matcher(string).matches();
	}

	/**
	 * 长度是否为4
	 * @param codeStr
	 * @return
	 */
	public static boolean isFourCharLength(String codeStr) {
		return codeStr.length() == 4;
	}

    public static boolean isNotTooLong(String string) {
        return string.length() <= 120;
    }

	/**
	 * 中文姓名
	 * @param text
	 * @return
	 */
	public static boolean isChineseName(String text) {
		// A length over 10 is rejected before the pattern runs; an empty string fails because the
		// pattern needs at least one character.
		if(text.length() > 10){
			return false;
		}
		return Pattern.compile(REGEX_CHINESE).matcher(text).matches();
	}

	/**
	 * 座机号
	 * @param text
	 * @return
	 */
	public static boolean isValidTelephone(String text) {

		return Pattern.compile(REGEX_TEL).matcher(text).matches();
	}

	/**
	 * 用户名
	 * @param text
	 * @return
	 */
	public static boolean isChineseOrWordChars(String text) {
		return Pattern.compile(REGEX_USER_NAME).matcher(text).matches();
	}

	public static boolean isMobileNumber(String phone) {
		return isValidPhone(phone);
	}

	public static boolean isMobile(String phone) {
		return isValidPhone(phone);
	}

	public static boolean isEmail(String string) {
		return isValidEmail(string);
	}

	/**
	 * 姓名: a Chinese name, see isChineseName.
	 */
	public static boolean isName(String text) {
		return isChineseName(text);
	}

	/**
	 * Prints the check for a sample name; "affag1daf_" has 10 allowed characters, so it prints
	 * true.
	 */
	public static void main(String []args) {
		boolean b = isValidUsername("affag1daf_");
		System.out.println(b);
	}

}
