package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates into every app that uses
 * binding adapters; this app has none of its own, so it is empty, as generated.
 */
public interface DataBindingComponent {
}
