package obvivex.android.common.download;

/**
 * 文件下载回调接口
 */
public interface DownloadCallback {

    /**
     * 下载进度
     * 
     * @param progress
     */
    public void onProgress(int progress);

    /**
     * 完成下载
     */
    public void onFinish();

    /**
     * 下载失败
     * 
     * @param isExist
     *            指定路径：下载失败的回调
     * @param message
     *            失败信息
     */
    public void onFailed(boolean isExist, String message);

}
