/*
 * Holds an immutable pair of a required non-null tag and a value that may be null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TaggedValue {

	public final String tag;
	public final String value;

	public TaggedValue(String tag, String value) {
		Intrinsics.checkNotNullParameter(tag, "tag");
		this.tag = tag;
		this.value = value;
	}

}
