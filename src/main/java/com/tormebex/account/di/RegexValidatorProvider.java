/*
 * Creates a new string validator on each call. Each is a RegexValidator built from the username or
 * password pattern in the Whapi configuration, read when the method is called.
 */
package com.tormebex.account.di;

import com.tormebex.util.holders.RegexValidator;
import com.tormebex.util.holders.Validator;

public final class RegexValidatorProvider {

    public static Validator<String> createUsernameValidator() {
        return new RegexValidator(
                AccountConfigurationHolder.accountConfiguration().getWhapiConfiguration().getUsernameRegex());
    }

    public static Validator<String> createPasswordValidator() {
        return new RegexValidator(
                AccountConfigurationHolder.accountConfiguration().getWhapiConfiguration().getPasswordRegex());
    }
}
