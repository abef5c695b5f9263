/*
 * Test screen whose one button is wired to a QiyiUrlClickListener that is given this activity.
 * startDownloadApk fetches the helper APK through ApkLoader and reports to a BooleanEndListener.
 * startPlayer hands a URL to ApkRunner along with a StringEndListener. The string fields are fixed
 * sample inputs for these calls.
 */
package obvivex.android.common.otherapk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View.OnClickListener;
import android.widget.Button;
import com.obvivex.app.res.IdRes;
import com.obvivex.app.res.LayoutRes;
import com.obvivex.base.apk.ApkRunner;

public class PlayerUrlTestActivity extends Activity {

	String videoUrl = "http://g3.letv.cn/vod/v2/NjMvNDUvMzMvbGV0di11dHMvMTQvdmVyXzAwXzE0LTE5ODM3MjcxLWF2Yy0yMjk3NDYtYWFjLTMxOTkyLTYzNDQ2NjctMjE0ODg2MjkzLWExMjhiYWY4NWM4MDJlYjg1OGYyNTM2OWVhYjAxNWYxLTE0MDA3NDkxOTY0MDUubXA0?b=270&mmsid=20768727&tm=1401777973&key=87cc298d7f29ca891428e64e899d85b4&platid=3&splatid=322&playid=0&tss=0&vtype=21&cvid=2010137295134&format=1&sign=mb&dname=mobile&expect=3&tag=mobile";
	private String iqiyiUrl = "http://www.iqiyi.com/v_19rrifwg4k.html";
	private String platformCode = "M";
	private String albumId = "229595";
	private String tvInfoJson = "{\"tvId\":\"714696\",\"vid\":\"bec1dfc6ce75451697c9eb5c510156a4\",\"url\":\"http://www.iqiyi.com/v_19rrifwg4k.html\",\"qiyi\":\"20140813\"}";

	private Button playButton;
	private String pendingUrl;

	private void startDownloadApk() {
		String apkFilePath = "http://download.example/PlayerUrl.apk";

		// A new loader is created on each call, so its stored listener and tasks are not kept
		// between calls.
		ApkLoader apkLoader = new ApkLoader(PlayerUrlTestActivity.this);
		apkLoader.dowloadingApk(apkFilePath,
				new BooleanEndListener(PlayerUrlTestActivity.this));
	}

	final void startPlayer(String url) {
		// ApkRunner is built from the application object, not this activity.
		ApkRunner apkRunner = new ApkRunner(getApplication());
		apkRunner.loadingApkRunMethod(url, new StringEndListener(
				PlayerUrlTestActivity.this));
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.main);

		// The button id and layout come from the IdRes and LayoutRes constants.
		playButton = (Button) findViewById(IdRes.btn);
		OnClickListener listener = new QiyiUrlClickListener(this);
		playButton.setOnClickListener(listener);
	}

}
