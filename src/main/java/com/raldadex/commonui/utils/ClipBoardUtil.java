/*
 * Writes, reads and empties the system clipboard as plain text. Each method reaches the clipboard
 * through the application context held by BaseApplication, so callers pass no context.
 */
package com.raldadex.commonui.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.raldadex.commonui.base.BaseApplication;

public class ClipBoardUtil {

	@SuppressWarnings("deprecation")
	public static void push(String label,String str) {
		ClipboardManager clip;
		clip = (ClipboardManager) BaseApplication.getmInstance().getContext()
		        .getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData data = ClipData.newPlainText(label, str);
		clip.setPrimaryClip(data);
	}

	@SuppressWarnings("deprecation") public static String paste() {
		try {
			ClipboardManager clip = (ClipboardManager) BaseApplication.getmInstance().
					getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			if (clip != null&&clip.hasPrimaryClip()&&clip.getPrimaryClip().getItemCount()>0) {
				// Only the first item's text is returned. A null text becomes the string "null",
				// and any exception gives "".
				return String.valueOf(clip.getPrimaryClip().getItemAt(0).getText());
			}
		}catch (Exception e){
		}
		return "";
	}

	@SuppressWarnings("deprecation") public static void clear() {
		ClipboardManager clip;
		clip = (ClipboardManager) BaseApplication.getmInstance().
				getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		if (clip != null) {
			try {
				// Ends by replacing the primary clip with an empty plain-text clip; failures are
				// printed and ignored.
				clip.setPrimaryClip(clip.getPrimaryClip());
				ClipData clipData = ClipData.newPlainText("","");
				clip.setPrimaryClip(clipData);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
