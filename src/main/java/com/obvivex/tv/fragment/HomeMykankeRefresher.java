/*
 * Refreshes the fragment's icons and backgrounds first, then its shadows.
 */
package com.obvivex.tv.fragment;

/**
 * 刷新图标和阴影的 Runnable。
 */
class HomeMykankeRefresher implements Runnable {
	final HomeMykankeFragment fragment;
	HomeMykankeRefresher(HomeMykankeFragment fragment) { this.fragment = fragment; }
	@Override
	public void run() {
		fragment.setIconsAndBackgrounds();
		fragment.refreshShadows();
	}
}
