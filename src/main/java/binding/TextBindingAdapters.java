package binding;

import com.google.android.play.core.review.ReviewInfo;

/** Holds the in-app review info that ReviewRequestListener keeps once the review flow request succeeds. */
public final class TextBindingAdapters {
    private TextBindingAdapters() {
    }

    /** Null until the request succeeds (never where the store is absent). */
    public static ReviewInfo reviewInfo;
}
