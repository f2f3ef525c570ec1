// Stand-in for a third-party SDK whose code can't be had: its start, which does nothing more here.
package com.puruq.vzg;

import android.content.Context;

public class yoxfv {

	public static void vz(Context context) {
	}
}
