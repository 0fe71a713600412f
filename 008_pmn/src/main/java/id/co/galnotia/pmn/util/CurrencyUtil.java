package id.co.galnotia.pmn.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Writes amounts the Indonesian way: "1.250.000", or "1.250.000,00" with decimals; with the symbol,
 * "Rp 1.250.000". An empty amount is written as zero.
 */
public class CurrencyUtil {

	public static String getCurrencyToRupiah(String amount, boolean withSymbol) {
		return format(amount, "#,##0", withSymbol);
	}

	public static String getCurrencyToRupiahWithDec(String amount, boolean withSymbol) {
		return format(amount, "#,##0.00", withSymbol);
	}

	private static String format(String amount, String pattern, boolean withSymbol) {
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		symbols.setGroupingSeparator('.');
		symbols.setDecimalSeparator(',');
		BigDecimal value = amount == null || amount.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(amount.trim());
		String text = new DecimalFormat(pattern, symbols).format(value);
		return withSymbol ? "Rp " + text : text;
	}
}
