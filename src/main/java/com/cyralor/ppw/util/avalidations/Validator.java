/*
 * Rule that a field's text must satisfy; EditTextValidator calls validate with its stored context
 * and the field's text.
 */
package com.cyralor.ppw.util.avalidations;

import android.content.Context;

/**
 * 输入内容的验证规则
 */
public abstract class Validator {

	public abstract boolean validate(Context context, String string);
	
}
