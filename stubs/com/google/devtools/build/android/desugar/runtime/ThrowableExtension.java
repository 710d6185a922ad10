// Stand-in for the Android desugar runtime's ThrowableExtension (not served on Maven Central):
// only printStackTrace(Throwable), which the code calls; it prints the trace as the runtime does.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }
}
