/*
 * Splits a string into dot-separated segments one at a time, and can also package its position and
 * source as a BillingResult.
 */
package billing;

public final class DotSegmentReader {
    /**
     * Index of the next segment's start; -1 means every segment has been returned.
     */
    public int position;
    public String source;

    public DotSegmentReader() {
        this.source = "";
    }

    public DotSegmentReader(String string) {
        this.source = string;
        this.position = 0;
    }

    public final BillingResult toBillingResult() {
        BillingResult billingResult = new BillingResult();
        // The position is copied as the response code and the source as the debug message.
        billingResult.responseCode = this.position;
        billingResult.debugMessage = this.source;
        return billingResult;
    }

    // Returns the next '.'-separated segment, or null once the source is exhausted.
    public final String nextToken() {
        int position = this.position;
        if (position == -1) {
            return null;
        }
        // For example, "a.b" yields "a", then "b" (setting position to -1), then null. An empty
        // source yields "" once, then null.
        int indexOf = source.indexOf(46, position);
        if (indexOf == -1) {
            String substring = this.source.substring(this.position);
            this.position = -1;
            return substring;
        }
        String substring = this.source.substring(this.position, indexOf);
        this.position = indexOf + 1;
        return substring;
    }
}
