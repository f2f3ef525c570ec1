// Stand-in for the analytics bridge (outside code that can't be had): it holds the session's context.
package com.diwublog.AnalyticX;

import android.content.Context;

public class AnalyticXBridge {

	public static Context sessionContext;
}
