package com.cyralor.ppw.util.avalidations.validations;

import com.cyralor.ppw.util.avalidations.rules.MobilePhoneValidator;

/**
 * 手机号码验证; the rule is {@link MobilePhoneValidator}'s.
 */
public class UserPhoneValidation extends MobilePhoneValidator {
}
