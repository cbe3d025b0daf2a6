/*
 * Turns cent amounts into money text through MoneyFormatter.
 */
package com.norletor.haowujiayi.utils;

import com.norletor.haowujiayi.core.util.MoneyFormatter;

/**
 * Money texts of the order screens.
 */
public class PriceUtils {

    /**
     * The shop's earning on one product row, in yuan ("12.50") from its profit in cents. The
     * supply price (cents) is what the profit was earned over; the text needs only the profit.
     */
    public static String formatEarning(int profitCents, int supplyCents) {
        // Only the profit reaches the formatter, as its decimal string: a profit of 1250 is passed
        // as "1250".
        return MoneyFormatter.formatMoney(String.valueOf(profitCents));
    }
}
