/*
 * Turns a fetched balance into display text, throwing ConversionException when it cannot.
 */
package com.tormebex.account.currency;

import com.tormebex.account.api.model.Balance;
import com.tormebex.account.exceptions.ConversionException;

public interface BalanceFormatter {

    String format(Balance balance) throws ConversionException;

}
