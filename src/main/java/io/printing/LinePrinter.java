/*
 * Writes a line to either a PrintStream or a PrintWriter, chosen by kind when the printer is
 * built.
 */
package io.printing;

import java.io.PrintStream;
import java.io.PrintWriter;

import output.LineOutput;

public final class LinePrinter extends LineOutput {
    public final int kind;
    public final Object sink;

    public LinePrinter(Object sink, int kind) {
        this.kind = kind;
        this.sink = sink;
    }

    public final void printLine(String message) {
        // kind 0 casts sink to PrintStream, and any other value casts it to PrintWriter, so a sink
        // of the wrong type throws ClassCastException on the first printLine.
        switch (this.kind) {
            case 0: {
                ((PrintStream)this.sink).println(message);
                return;
            }
            default: {
                ((PrintWriter)this.sink).println(message);
                return;
            }
        }
    }
}
