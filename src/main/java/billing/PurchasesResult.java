/*
 * Immutable value pairing a Play Billing library BillingResult (not this package's class) with a
 * purchase list. The constructor throws if either argument is null. equals and hashCode both use
 * the two fields, so equal results hash alike.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchasesResult {
    public final BillingResult billingResult;
    public final List purchasesList;

    public PurchasesResult(BillingResult billingResult, List purchasesList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
        this.billingResult = billingResult;
        this.purchasesList = purchasesList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PurchasesResult)) {
            return false;
        }
        PurchasesResult other = (PurchasesResult) o;
        // Intrinsics.areEqual delegates to each field's own equals, so list equality is element by
        // element.
        if (!Intrinsics.areEqual(this.billingResult, other.billingResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchasesList, other.purchasesList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = billingResult.hashCode();
        // For example, hashes 2 and 5 give 2 * 31 + 5 = 67.
        return purchasesList.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "PurchasesResult(billingResult=" + billingResult + ", purchasesList=" + purchasesList + ")";
    }
}
