package com.cyralor.ppw.util.avalidations.validations;

import com.cyralor.ppw.util.avalidations.rules.VerifyCodeValidator;

/**
 * 验证码验证; the rule is {@link VerifyCodeValidator}'s.
 */
public class CheckCodeValidation extends VerifyCodeValidator {
}
