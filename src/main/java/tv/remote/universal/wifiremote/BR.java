package tv.remote.universal.wifiremote;

/**
 * The data-binding variable ids (normally generated with R). The bindings here set their variables
 * through their own setters; _all (0) is the id that notifyPropertyChanged uses for "every field".
 */
public class BR {
    public static final int _all = 0;
}
