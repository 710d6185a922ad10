package com.cyralor.ppw.util.avalidations.validations;

import com.cyralor.ppw.util.avalidations.rules.PasswordValidator;

/**
 * 密码验证; the rule is {@link PasswordValidator}'s.
 */
public class PasswordValidation extends PasswordValidator {
}
