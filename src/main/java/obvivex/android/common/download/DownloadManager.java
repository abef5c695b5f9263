/*
 * Runs downloads on a shared fixed-size pool: each downloadFile call wraps its arguments in a
 * DownloadTask and submits it, so at most THREAD_POOL_SIZE tasks run at once and later ones wait
 * in the queue. setThreadPoolSize resizes that same executor.
 */
package obvivex.android.common.download;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 文件下载管理器：由多线程线程池实现.
 */
public class DownloadManager {

    private static final int THREAD_POOL_SIZE = 3; // 默认下载线程类个数

    private ThreadPoolExecutor executor; // 下载任务线程池

    private static DownloadManager instance; // 下载任务管理器单例对象

    /**
     * 构造函数
     */
    public DownloadManager() {
	// Executors.newFixedThreadPool returns a ThreadPoolExecutor, so the cast holds and exposes the
	// resizing setters.
	this.executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(THREAD_POOL_SIZE);
    }

    /**
     * 提供单例对象
     * 
     * @return
     */
    public static DownloadManager getInstance() {
	// Creates the manager on first call; later calls return that same object and pool.
	instance = instance == null ? new DownloadManager() : instance;
	return instance;
    }

    /**
     * 文件下载的实现
     * 
     * @param downloadPath
     *            下载地址
     * @param saveDir
     *            保存文件路径
     * @param fileName
     *            文件名称
     */
    public void downloadFile(String downloadPath, String saveDir, String fileName) {
	// With a null callback the task reports nothing.
	this.executor.submit(new DownloadTask(downloadPath, saveDir, fileName, null));
    }

    /**
     * 文件下载的实现
     * 
     * @param downloadPath
     *            下载地址
     * @param saveDir
     *            保存文件路径
     * @param fileName
     *            文件名称
     */
    public void downloadFile(String downloadPath, String saveDir, String fileName, DownloadCallback callback) {
	this.executor.submit(new DownloadTask(downloadPath, saveDir, fileName, callback));
    }

    /**
     * 设置线程池数量
     * 
     * @param threadPoolSize
     *            默认为 3
     */
    public void setThreadPoolSize(int threadPoolSize) {
	// Core size may not exceed maximum, so growing raises the maximum first and shrinking lowers
	// the core first; e.g. 3 to 5 sets max 5 then core 5, and 3 to 2 sets core 2 then max 2.
	if (threadPoolSize > this.executor.getMaximumPoolSize()) {
	    this.executor.setMaximumPoolSize(threadPoolSize);
	    this.executor.setCorePoolSize(threadPoolSize);
	} else {
	    this.executor.setCorePoolSize(threadPoolSize);
	    this.executor.setMaximumPoolSize(threadPoolSize);
	}
    }
}
