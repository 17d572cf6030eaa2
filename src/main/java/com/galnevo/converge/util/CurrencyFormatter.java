package com.galnevo.converge.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats money amounts for the finance screens, statements and payment summaries.
 */
public class CurrencyFormatter {

    /**
     * Two decimals with thousands separators, for example 1234567.5 gives "1,234,567.50". The
     * symbols are fixed (comma and dot) whatever the device locale.
     */
    public static String format2DecAmountDouble(double amount) {
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(amount);
    }
}
