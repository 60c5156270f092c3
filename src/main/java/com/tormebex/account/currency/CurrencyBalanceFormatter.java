/*
 * Formats a balance as currency text in the device's default locale, using the balance's own
 * currency code and at most two fraction digits.
 */
package com.tormebex.account.currency;

import com.tormebex.account.api.model.Balance;
import com.tormebex.account.exceptions.ConversionException;

import java.text.NumberFormat;
import java.util.Currency;

public final class CurrencyBalanceFormatter implements BalanceFormatter {

    @Override
    public final String format(final Balance balance) throws ConversionException {

        // A null balance or currency code becomes a ConversionException, which BalanceFetcher
        // catches, instead of a NullPointerException.
        if (balance == null || balance.currencyCode == null) {
            throw new ConversionException("Currency code should not be null");
        }

        final String currencyCode = balance.currencyCode;
        final float amount = balance.balance;

        if (currencyCode == null) {
            throw new ConversionException("Account or currency code should not be null");
        }
        final NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance();

        // Currency.getInstance throws IllegalArgumentException for an unknown code; that is not a
        // ConversionException.
        currencyFormatter.setCurrency(Currency.getInstance(currencyCode));
        // Example: 1234.5 with "USD" in a US English locale gives "$1,234.50".
        currencyFormatter.setMaximumFractionDigits(2);

        return currencyFormatter.format(amount);
    }
}
