// Stand-in for the shrunk copy of the Android desugar runtime's ThrowableExtension
// (com.google.a.a.a.a.a.a, not served): b(Throwable) is printStackTrace(Throwable) and prints the trace.
package com.google.a.a.a.a.a;

public final class a {

    private a() {
    }

    public static void b(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }
}
