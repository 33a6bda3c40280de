/*
 * Reads the formatted price and the price in micros from a JSON price object. A missing key yields
 * an empty string or 0, since optString and optLong return defaults instead of throwing.
 */
package billing;

import org.json.JSONObject;

public final class SkuPriceInfo {
    public final String formattedPrice;
    public final long priceAmountMicros;

    public SkuPriceInfo(JSONObject object) {
        object.optString("billingPeriod");
        object.optString("priceCurrencyCode");
        this.formattedPrice = object.optString("formattedPrice");
        this.priceAmountMicros = object.optLong("priceAmountMicros");
        object.optInt("recurrenceMode");
        object.optInt("billingCycleCount");
    }
}
