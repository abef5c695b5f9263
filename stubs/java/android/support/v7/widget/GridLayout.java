/* Stand-in for the support library's android.support.v7.widget.GridLayout (gridlayout-v7), which no registry serves: it hands on to android.widget.GridLayout. */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GridLayout extends android.widget.GridLayout {
	public GridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
