// Stand-in for the renamed live-streaming SDK "pelvador" (not served): constants LiveParam reads.
package com.pelvador.vhalllive.common;

public interface Constants {
}
