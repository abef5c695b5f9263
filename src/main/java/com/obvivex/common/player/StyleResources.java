/*
 * Holds integer identifiers for style resources that other code refers to by name.
 */
package com.obvivex.common.player;

public final class StyleResources {
	public static final int AppBaseTheme = 0x7f070000;
	public static final int AppTheme = 0x7f070001;
	public static final int MediaController_SeekBar = 0x7f070002;
	public static final int MediaController_Text = 0x7f070003;
	public static final int custom_progress_style = 0x7f070004;
}
