/*
 * Listens for the result of an update check and, only when the status is 0, shows the library's
 * update dialog for the stored context with the returned response; other statuses do nothing.
 */
package obvivex.android.update;

import android.content.Context;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UmengUpdateHandler implements UmengUpdateListener {

    private final Context context;

    UmengUpdateHandler(Context context) {
	this.context = context;
    }

    /**
     * 在有版本更新的情况下显示更新对话框
     */
    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
	switch (updateStatus) {
	case 0: // 有更新
	    UmengUpdateAgent.showUpdateDialog(context, updateInfo);
	    break;
	}
    }
}
