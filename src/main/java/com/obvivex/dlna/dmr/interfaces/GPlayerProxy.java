package com.obvivex.dlna.dmr.interfaces;

//android本地DLNA播放接口
public interface GPlayerProxy {
	public	void addMediaListener(MediaEventListener listener);//监听播放状态
	public	void play();//播放
	public	void stop();//停止
	public	void pause();//暂停
	public	int getDuration();//获取视频总长度
	public	int getPosition();//获取播放位置
	public	void setMute(boolean mute);//是否静音
	public int getVolume();//得到当前的音量
	/**
	 * Volume is set as a double but read back as an int, so implementations must keep both scales
	 * in agreement.
	 */
	public	void setVolume(double volume);//调整音量
	public	void seek(long pos);//调整进度
	public	void setURL(String uri, String metaData);//设置播放地址
}
