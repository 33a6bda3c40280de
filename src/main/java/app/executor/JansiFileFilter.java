/*
 * Accepts file names that start with "jansi-" plus the version reported by NativeLibraryLoader and
 * do not end in ".lck". The only constructor selects this prefix mode.
 */
package app.executor;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.regex.Pattern;

public final class JansiFileFilter implements FilenameFilter {

    public final Serializable filter;
    public final int mode;
    public JansiFileFilter() {
        this.mode = 1;
        String fileName = "jansi-" + ag.NativeLibraryLoader.getVersion();
        this.filter = fileName;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // Mode 0 treats filter as a regex Pattern. The constructor always sets mode 1, so the
        // prefix branch below is the one taken.
        switch (mode) {
            case 0:
                Pattern pattern = ((Pattern) this.filter);
                return pattern.matcher(name).matches();
            default:
                return name.startsWith((String) this.filter) && !name.endsWith(".lck");
        }
    }
}
